// Stand-in for Firebase Realtime Database's Utilities (firebase-database internal, shrunk as pd.k_2; not served here).
package pd;

import com.google.android.gms.tasks.TaskCompletionSource;

public class k_2 {

    private k_2() {
    }

    /** hardAssert. */
    public static void b(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }

    /** wrapOnComplete: a task and the source that completes it. */
    public static d_2 h() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        return new d_2(source.getTask(), source);
    }
}
