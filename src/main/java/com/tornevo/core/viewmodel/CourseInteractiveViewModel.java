/*
 * Sends tutor requests and uploads images to Firebase Storage for interactive classes. A Bitmap is
 * first saved into the device image store to get a content Uri, and that Uri then goes to the Uri
 * upload. The listener receives the storage path on success, or an empty string on failure.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import cloud.Callbacks;
import cloud.StorageProvider;

import com.tornevo.core.model.CourseInteractiveModel;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import d3.UploadListener;

import java.util.UUID;

import timber.log.Timber;

public final class CourseInteractiveViewModel extends CustomViewModel {

    public CourseInteractiveViewModel(Application application) {
        super(application);
    }

    /**
     * Passes the model's user id, then the model itself, along
     * databaseManager.courseInteractiveReference, with Callbacks.taskListener as the final
     * argument.
     */
    public final void requestForTutor(CourseInteractiveModel courseInteractiveModel) {
        this.databaseManager.courseInteractiveReference.q(courseInteractiveModel.getUserId()).t(courseInteractiveModel).e(Callbacks.taskListener);
    }


    public final void uploadImage(Bitmap bitmap, Context context, UploadListener listener) {
        Uri filepath = getImageUri(context, bitmap);
        this.uploadImage(filepath, context, listener);
    }

    /**
     * Writes the bitmap into the shared image collection under a random UUID title and parses the
     * returned location string into a Uri.
     */
    private final Uri getImageUri(Context context, Bitmap bitmap) {
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, UUID.randomUUID().toString(), null));
    }

    public final void uploadImage(Uri filePath, Context context, UploadListener listener) {
        // A fresh random UUID for each upload keeps stored names from colliding. The path is read
        // before the upload starts, so success reports exactly that location.
        StorageReference ref = StorageProvider.getInstance(context).storage.b("new_atulya_academy").b("interactiveClass/" +UUID.randomUUID());
        String key = ref.getPath();
        UploadTask uploadTask = ref.putFile(filePath);
        uploadTask.addOnSuccessListener(e -> {
                    listener.onUploadComplete(key);
                    Timber.d(key);
        });
        uploadTask.addOnFailureListener(e -> {
            // Failure also calls onUploadComplete, with an empty key, so listeners tell the two
            // outcomes apart by checking for "".
            listener.onUploadComplete("");
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
        });
    }

    /** A tutor-request image is stored under the given key (ValueCallback route 0). */
    public static void handleUploadSuccess(UploadListener listener, String key, com.google.firebase.storage.StorageTask.SnapshotBase snapshot) {
        // Reports the key and then logs it, the same steps as the success lambda in uploadImage.
        listener.onUploadComplete(key);
        Timber.d(key);
    }
}
