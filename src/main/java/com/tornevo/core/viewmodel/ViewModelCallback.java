/*
 * Success listener that holds up to three captured arguments and sends the task result to one of
 * three handlers chosen by the selector. 0 is an admin chat upload, 1 is a comments DataSnapshot,
 * and any other value is a user profile upload. Each branch casts the slots differently, so the
 * constructor's arguments must match the selector used.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;

import listeners.CommentsLoadListener;
import d3.UploadListener;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

public final class ViewModelCallback implements OnSuccessListener {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ViewModelCallback(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Fixes selector 2 and stores the progress dialog in firstArg and the reference and view model
     * in secondArg and thirdArg, the slots the default branch reads.
     */
    public ViewModelCallback(StorageReference storageReference, UserProfileViewModel viewModel, ProgressDialog progress) {
        this.selector = 2;
        this.secondArg = storageReference;
        this.thirdArg = viewModel;
        this.firstArg = progress;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.selector) {
            case 0:
                AdminUserChatViewModel.handleUploadSuccess((ProgressDialog) this.firstArg, (UploadListener) this.secondArg, (String) this.thirdArg, (StorageTask.SnapshotBase) result);
                break;
            case 1:
                // This branch expects firstArg as the FirebaseViewModel, secondArg as a List,
                // thirdArg as the CommentsLoadListener, and the result as a DataSnapshot.
                FirebaseViewModel.handleCommentsSnapshot((FirebaseViewModel) this.firstArg, (List) this.secondArg, (CommentsLoadListener) this.thirdArg, (DataSnapshot) result);
                break;
            default:
                UserProfileViewModel.handleUploadSuccess((StorageReference) this.secondArg, (UserProfileViewModel) this.thirdArg, (ProgressDialog) this.firstArg, (StorageTask.SnapshotBase) result);
        }
    }
}
