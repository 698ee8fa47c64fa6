// Stand-in for a task continuation of the app's shrunk libraries (ka.a_2; only the merged callback MultiCallback implements it, over a gms Task).
package ka;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    /** Runs when task has finished. */
    Object C(Task task);
}
