// Stand-in for the commit-content listener of the keyboard connection (androidx.core's InputConnectionCompat.OnCommitContentListener as the app's shrunk build names it, r0.d_2).
package r0;

import android.os.Bundle;

public interface d_2 {
    /** Content the keyboard commits; true when it was taken. */
    boolean d(e_2 contentInfo, int flags, Bundle opts);
}
