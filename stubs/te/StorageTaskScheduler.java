// Stand-in for Firebase Storage's StorageTaskScheduler (firebase-storage internal, inlined by the app's code; not served here): the executor storage commands run on.
package te;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {

    public static final Executor COMMAND_EXECUTOR = Executors.newSingleThreadExecutor();

    private StorageTaskScheduler() {
    }
}
