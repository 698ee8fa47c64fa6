// Stand-in for Firebase Storage StorageReference (firebase-storage, not served here): uploads copy the bytes to a local file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        if (joined.endsWith("/")) joined = joined.substring(0, joined.length() - 1);
        return new StorageReference(storage, joined.startsWith("/") ? joined : "/" + joined);
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference getParent() {
        int slash = path.lastIndexOf('/');
        // A top-level path such as /a gives null in this stub, while Firebase gives the root
        // reference there and gives null only for the root.
        return slash <= 0 ? null : new StorageReference(storage, path.substring(0, slash));
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File file() {
        return new File(storage.folder, path);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, () -> {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot read " + uri);
            return in;
        });
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes));
    }

    public UploadTask putStream(InputStream stream) {
        return new UploadTask(this, () -> stream);
    }

    /** The stored file's address (a file:// URL); fails when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = file();
        if (file.exists()) {
            source.setResult(Uri.fromFile(file));
        } else {
            source.setException(new StorageException("Object does not exist at location."));
        }
        return source.getTask();
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (file().delete()) source.setResult(null); else source.setException(new StorageException("Object does not exist at location."));
        return source.getTask();
    }

    @Override
    public String toString() {
        return "gs://local" + getPath();
    }

    // Shrunk names the app's code calls: b = child, f = putFile, e = the address the file gets here.

    public StorageReference b(String pathString) {
        return child(pathString);
    }

    public UploadTask f(Uri uri) {
        return putFile(uri);
    }

    /** The download address of this location (the file:// URL getDownloadUrl answers once the file is there). */
    public String e() {
        return Uri.fromFile(file()).toString();
    }
}
