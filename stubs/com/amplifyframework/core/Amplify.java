// Stand-in for Amplify (com.amplifyframework:core, not served here): Storage keeps uploads in a folder on this machine and answers with the key.
package com.amplifyframework.core;

import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Amplify {

    public static final StorageCategory Storage = new StorageCategory();

    private Amplify() {
    }

    public static final class StorageCategory {
        private final File folder = new File(System.getProperty("java.io.tmpdir"), "amplify-storage");
        private final Executor uploads = Executors.newSingleThreadExecutor();

        StorageCategory() {
        }

        /**
         * Unlike Amplify, which uploads to the configured remote bucket and returns an operation
         * the caller can cancel, this stub copies the file into a local temp folder and returns
         * nothing.
         */
        public void uploadFile(String key, File local, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
            uploads.execute(() -> {
                try (InputStream in = new FileInputStream(local)) {
                    store(key, in);
                } catch (IOException e) {
                    onError.accept(new StorageException("Failed to upload " + local, e, "Check the file and try again."));
                    return;
                }
                onSuccess.accept(new StorageUploadFileResult(key));
            });
        }

        public void uploadInputStream(String key, InputStream local, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
            uploads.execute(() -> {
                try (InputStream in = local) {
                    store(key, in);
                } catch (IOException e) {
                    onError.accept(new StorageException("Failed to upload the stream", e, "Check the stream and try again."));
                    return;
                }
                onSuccess.accept(new StorageUploadInputStreamResult(key));
            });
        }

        private void store(String key, InputStream in) throws IOException {
            File target = new File(folder, key);
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
