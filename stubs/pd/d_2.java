// Stand-in for Firebase Realtime Database's Pair<Task, CompletionListener> (firebase-database internal, shrunk as pd.d_2; not served here): a = the write's task, b = what completes it.
package pd;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 {

    public final Task<Void> a;
    public final TaskCompletionSource<Void> b;

    public d_2(Task<Void> a, TaskCompletionSource<Void> b) {
        this.a = a;
        this.b = b;
    }
}
