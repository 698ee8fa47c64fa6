/*
 * Forwards Firebase Storage upload progress snapshots and a ProgressDialog to a view-model
 * handler. A nonzero selector uses UserProfileViewModel.handleUploadProgress, and zero uses
 * AdminUserChatViewModel.handleUploadProgress.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

public final class DialogCallback implements OnProgressListener {
    public final int selector;
    public final ProgressDialog dialog;

    public DialogCallback(ProgressDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(Object result) {
        if ((this.selector) != 0) {
            UserProfileViewModel.handleUploadProgress(this.dialog, ((StorageTask.SnapshotBase) result));
        } else {
            AdminUserChatViewModel.handleUploadProgress(this.dialog, ((StorageTask.SnapshotBase) result));
        }
    }
}
