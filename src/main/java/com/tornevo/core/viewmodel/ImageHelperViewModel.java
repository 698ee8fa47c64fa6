package com.tornevo.core.viewmodel;

import android.app.Application;
import android.net.Uri;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import d3.UploadListener;

import java.io.FileNotFoundException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Uploads images through Amplify Storage and reports the result to an UploadListener.
 */
public final class ImageHelperViewModel extends CustomViewModel {
    public ImageHelperViewModel(Application application) {
        super(application);
    }

    /**
     * Failure hides progress and passes an empty message, while success passes the public URL. The
     * listener can only tell the two apart by the message.
     */
    private static void onUploadFailure(UploadListener listener, StorageException storageFailure) {
        listener.hideProgress();
        listener.showMessage("");
        Timber.d("Upload failed -- %s", String.valueOf(storageFailure.getCause()));
        Timber.d("Upload failed -- %s", storageFailure.getMessage());
        Timber.d("Upload failed -- %s", storageFailure.getRecoverySuggestion());
    }

    private static void onUploadSuccess(UploadListener listener, StorageUploadInputStreamResult result) {
        listener.hideProgress();
        Timber.d("Successfully uploaded: https://media-bucket.example/public/" + result.getKey());
        listener.showMessage("https://media-bucket.example/public/" + result.getKey());
    }

    /**
     * The key is "demo_institute/" + current millis + extension; for example, 1234 and ".png" give
     * "demo_institute/1234.png". The extension must carry its own dot. Two uploads in the same
     * millisecond get the same key.
     */
    public final void uploadImage(UploadListener listener, InputStream inputStream, String extension) {
        listener.showProgress();
        String key = "demo_institute/" + System.currentTimeMillis() + extension;
        Amplify.Storage.uploadInputStream(key, inputStream, result -> onUploadSuccess(listener, result), storageFailure -> onUploadFailure(listener, storageFailure));
    }

    /** StorageResultConsumer route 1: the upload finished. */
    public static void handleUploadResult(UploadListener listener, StorageUploadInputStreamResult result) {
        onUploadSuccess(listener, result);
    }

    /** StorageErrorConsumer route 1: the upload failed. */
    public static void handleUploadError(UploadListener listener, StorageException storageFailure) {
        onUploadFailure(listener, storageFailure);
    }

    /**
     * Uploads an image picked for the course chat: the picked file is read through the content
     * resolver and sent like uploadImage does, always with ".png", whatever the picked type. A
     * file that can't be opened is logged and nothing is uploaded.
     */
    public final void uploadImageToChat(Uri uri, UploadListener listener) {
        InputStream stream;
        try {
            stream = getApplication().getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Timber.d(e.toString());
            return;
        }
        if (stream != null) {
            uploadImage(listener, stream, ".png");
        }
    }
}
