// Stand-in for Firebase Storage's GetDownloadUrlTask (firebase-storage internal, inlined by the app's code; not served here): resolves a reference's download URL into a TaskCompletionSource.
package te;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;

public class GetDownloadUrlTask implements Runnable {

    private final StorageReference storageRef;
    private final TaskCompletionSource<Uri> pendingResult;

    public GetDownloadUrlTask(StorageReference storageRef, TaskCompletionSource<Uri> pendingResult) {
        this.storageRef = storageRef;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        storageRef.getDownloadUrl()
                .addOnSuccessListener(pendingResult::setResult)
                .addOnFailureListener(pendingResult::setException);
    }
}
