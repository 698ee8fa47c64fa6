/*
 * Success listener whose selector decides how the result is read. Nonzero treats it as a download
 * Uri for UserProfileViewModel.handleDownloadUrl, with the view model and ProgressDialog. Zero
 * treats it as an upload snapshot for CourseInteractiveViewModel.handleUploadSuccess, with an
 * UploadListener and a String.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;
import android.net.Uri;

import d3.UploadListener;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.storage.StorageTask;

public final class ValueCallback implements OnSuccessListener {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    public ValueCallback(Object first, Object second, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void onSuccess(Object result) {
        if ((this.selector) != 0) {
            UserProfileViewModel.handleDownloadUrl(((UserProfileViewModel) this.firstArg), ((ProgressDialog) this.secondArg), ((Uri) result));
        } else {
            CourseInteractiveViewModel.handleUploadSuccess(((UploadListener) this.firstArg), ((String) this.secondArg), ((StorageTask.SnapshotBase) result));
        }
    }
}
