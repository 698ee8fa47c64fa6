// Stand-in for Firebase Storage UploadTask (firebase-storage, not served here): copies the bytes into the local storage folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    private static final Executor UPLOADS = Executors.newSingleThreadExecutor();

    interface Source {
        InputStream open() throws IOException;
    }

    private final StorageReference ref;

    /** Total byte count of this upload. */
    public long totalByteCount;

    UploadTask(StorageReference ref, Source data) {
        this.ref = ref;
        // Unlike Firebase, which sends the bytes over the network in chunks and reports progress
        // as they go, this stub copies them into the file ref gives, on one executor shared by all
        // uploads, and reports progress once, at the end.
        UPLOADS.execute(() -> {
            File file = ref.file();
            file.getParentFile().mkdirs();
            long copied = 0;
            try (InputStream in = data.open(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    copied += n;
                }
            } catch (IOException e) {
                source.setException(new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
                return;
            }
            n = copied;
            totalByteCount = copied;
            TaskSnapshot done = new TaskSnapshot(copied, copied, null);
            progress(done);
            source.setResult(done);
        });
    }

    /** The state of an upload. */
    public class TaskSnapshot extends StorageTask.b_2 {
        public final long bytesTransferred;
        private final long totalByteCount;
        private final Exception error;
        /** The upload this snapshot belongs to. */
        public final UploadTask owner = UploadTask.this;

        TaskSnapshot(long bytesTransferred, long totalByteCount, Exception error) {
            super(UploadTask.this, bytesTransferred);
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.error = error;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageReference getStorage() {
            return ref;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }

        @Override
        public Exception getError() {
            return error;
        }
    }

    // Shrunk names the app's code calls: y = addOnSuccessListener, w = addOnFailureListener, x = addOnProgressListener.

    public StorageTask<TaskSnapshot> y(com.google.android.gms.tasks.OnSuccessListener<? super TaskSnapshot> listener) {
        return addOnSuccessListener(listener);
    }

    public StorageTask<TaskSnapshot> w(com.google.android.gms.tasks.OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    public StorageTask<TaskSnapshot> x(OnProgressListener<? super TaskSnapshot> listener) {
        return addOnProgressListener(listener);
    }
}
