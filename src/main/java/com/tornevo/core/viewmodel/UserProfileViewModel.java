/*
 * Manages the signed-in user's profile in two ways: Retrofit calls and Firebase Storage. The
 * Retrofit calls fetch the user's details into shared preferences, rename the user, post a profile
 * update and upload an Aadhar image. Each request reads the user id, name and number from
 * LoginManager and reports back through a listener, a Toast or both. A photo upload runs as a
 * chain: the file goes to Storage, its download URL is resolved, and that URL is posted through
 * updateProfile. After a successful post, updateProfile saves the URL locally under "photo".
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import database.FirebaseDatabaseManager;
import d3.AadharUploadListener;
import d3.UserDetailsListener;

import f3.ApiService;
import g3.LoginManager;

import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.TaskCompletionSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import te.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import te.StorageTaskScheduler;
import com.google.firebase.storage.UploadTask;

import kotlin.Unit;

import com.google.gson.Gson;

public final class UserProfileViewModel extends CustomViewModel {

    /**
     * Obtained once in the constructor; uploadImage uses its storageReference as the root for
     * photo uploads.
     */
    private FirebaseDatabaseManager fireBaseDatabaseManager;

    public UserProfileViewModel(Application application) {
        super(application);
        fireBaseDatabaseManager = FirebaseDatabaseManager.getInstance(application);
    }

    public final void getUserDetails(UserDetailsListener listener) {
        // Offline calls never reach the network; the final fallthrough reports onUserDetailsError
        // at once.
        if (isOnline()) {
            ApiService api = getApi();
            String userId = getLoginManager().getUserId();
            // The stored user id must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            api.getUserDetails(Integer.parseInt(userId)).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onFailure(Call<GeneralResponse> apiCall, Throwable th) {
                    Timber.e(th);
                    listener.onUserDetailsError();
                }

                @Override
                public void onResponse(Call<GeneralResponse> apiCall, Response<GeneralResponse> apiResponse) {
                    // unit stays null unless the details were saved, so it acts as the success
                    // flag for the check below.
                    Unit unit = null;
                    if (apiResponse.isSuccessful()) {
                        GeneralResponse generalResponse = apiResponse.body();
                        if (generalResponse != null) {
                            List<GeneralModel> data = generalResponse.getData();
                            if (data != null) {
                                CustomViewModel customViewModel = UserProfileViewModel.this;
                                UserDetailsListener userDetailsListener = listener;
                                // Only the first element of data is kept, serialized to JSON under
                                // "USER_DETAILS"; the list must hold at least one element or
                                // get(0) throws.
                                customViewModel.getSharedPreferences().edit().putString("USER_DETAILS", new Gson().toJson(data.get(0))).apply();
                                userDetailsListener.onUserDetailsFetched();
                                unit = Unit.INSTANCE;
                            }
                        }
                        // No body or no data counts as a failed fetch
                        if (unit == null) {
                            listener.onUserDetailsError();
                        }
                        return;
                    }
                    // For an HTTP error the status code goes to handleErrorAuth first, and the
                    // listener still receives onUserDetailsError, so callers see an error on every
                    // non-success path.
                    UserProfileViewModel.this.handleErrorAuth(listener, apiResponse.code());
                    listener.onUserDetailsError();
                }
            });
            return;
        }
        listener.onUserDetailsError();
    }

    public final void updateName(Context context, String str) {
        getApi().updateName(getLoginManager().getUserId(), str).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> apiCall, Response<UpdateNameResponse> apiResponse) {
                if (apiResponse.isSuccessful()) {
                    UpdateNameResponse updateNameResponse = apiResponse.body();
                    if (updateNameResponse.getData() != null) {
                        // The local name changes only after the server returns data, so a rejected
                        // rename leaves LoginManager unchanged.
                        UserProfileViewModel.this.getLoginManager().setName(str);
                        Context context2 = context;
                        UpdateNameResponse updateNameResponse2 = apiResponse.body();
                        // Duration 1 is Toast.LENGTH_LONG; the error paths use 0,
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(context2, updateNameResponse2.getMessage(), 1).show();
                        return;
                    }
                    return;
                }
                Toast.makeText(context, "error " + apiResponse.errorBody(), 0).show();
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> apiCall, Throwable th) {
                Toast.makeText(context, th.getMessage(), 0).show();
            }
        });
    }

    /**
     * Posts the whole profile, with name and phone taken from LoginManager and str as the photo
     * value; the photo upload chain calls this with the resolved download URL.
     */
    public final void updateProfile(String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        String userId = getLoginManager().getUserId();
        hashMap.put("userid", userId);
        String name = getLoginManager().getName();
        hashMap.put("name", name);
        String number = getLoginManager().getNumber();
        hashMap.put("phone", number);
        hashMap.put("photo", str);
        getApi().updateProfile(hashMap).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(Call<StatusResponseModel> apiCall, Throwable th) {
                Application application = UserProfileViewModel.this.getApplication();
                Toast.makeText(application, th.getMessage(), 0).show();
            }

            @Override
            public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> apiResponse) {
                if (apiResponse.isSuccessful()) {
                    if (apiResponse.body() != null) {
                        LoginManager loginManager = UserProfileViewModel.this.getLoginManager();
                        // The photo value is saved to the default shared preferences of the
                        // LoginManager's context, and only after a success with a non-null body.
                        PreferenceManager.getDefaultSharedPreferences(loginManager.context).edit().putString("photo", str).apply();
                        Application application = UserProfileViewModel.this.getApplication();
                        StatusResponseModel statusResponseModel = apiResponse.body();
                        Toast.makeText(application, statusResponseModel.getMessage(), 1).show();
                        return;
                    }
                    return;
                }
                Toast.makeText(UserProfileViewModel.this.getApplication(), "Error " + apiResponse.errorBody(), 0).show();
            }
        });
    }

    /**
     * Reuses the updateProfile endpoint, sending aadhar_image in place of photo alongside the same
     * id, name and phone.
     */
    public final void uploadAadharImage(String str, AadharUploadListener listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        String userId = getLoginManager().getUserId();
        hashMap.put("userid", userId);
        String name = getLoginManager().getName();
        hashMap.put("name", name);
        String number = getLoginManager().getNumber();
        hashMap.put("phone", number);
        hashMap.put("aadhar_image", str);
        if (isOnline()) {
            listener.showProgress();
            getApi().updateProfile(hashMap).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(Call<StatusResponseModel> apiCall, Throwable th) {
                    listener.hideProgress();
                    // A network failure reaches handleError as code 500, the same value an HTTP
                    // 500 response would pass.
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> apiResponse) {
                    // Progress is hidden before the result is checked, so it ends on every
                    // response; a success with no body shows nothing further.
                    listener.hideProgress();
                    if (apiResponse.isSuccessful()) {
                        if (apiResponse.body() != null) {
                            Application application = UserProfileViewModel.this.getApplication();
                            StatusResponseModel statusResponseModel = apiResponse.body();
                            Toast.makeText(application, statusResponseModel.getMessage(), 1).show();
                            listener.onAadharUploaded();
                            return;
                        }
                        return;
                    }
                    handleError(listener, apiResponse.code());
                }
            });
            return;
        }
        // Offline requests skip showProgress, so there is no hideProgress to balance, and
        // handleError receives 1001 directly.
        handleError(listener, 1001);
    }

    /**
     * Shows a dialog, uploads uri to Storage and updates the dialog's message as bytes arrive. On
     * success it hands off to the download-URL step; the dialog closes on failure or once the URL
     * has been passed to updateProfile.
     */
    public final void uploadImage(Context context, Uri uri) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Uploading...");
        progressDialog.show();
        // The path depends only on the user id, so each new photo from the same user is written to
        // the same storage object.
        StorageReference ref = this.fireBaseDatabaseManager.storageReference.child("new_atulya_academy").child("images/" + getLoginManager().getUserId() + "/user_image");
        StorageTask<UploadTask.TaskSnapshot> uploadTask = ref.putFile(uri);
        uploadTask.addOnSuccessListener(taskSnapshot -> uploadImage$lambda_1(ref, this, progressDialog, taskSnapshot));
        uploadTask.addOnFailureListener(e -> uploadImage$lambda_2(progressDialog, context, e));
        uploadTask.addOnProgressListener(taskSnapshot -> uploadImage$lambda_3(progressDialog, taskSnapshot));
    }

    private static final void uploadImage$lambda_2(ProgressDialog progressDialog, Context context, Exception exc) {
        progressDialog.dismiss();
        Toast.makeText(context, "Error Uploading Image", 0).show();
    }

    private static final void uploadImage$lambda_3(ProgressDialog progressDialog, UploadTask.TaskSnapshot taskSnapshot) {
        // Percent uploaded is computed as a double and then truncated: 512 of 2048 bytes gives
        // 100*512/2048 = 25.0, shown as "Uploaded 25%".
        double progress = (((double) 100) * ((double) taskSnapshot.bytesTransferred)) / ((double) taskSnapshot.owner.totalByteCount);
        progressDialog.setMessage("Uploaded " + ((int) progress) + '%');
    }

    private static final void uploadImage$lambda_1(StorageReference ref, UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, UploadTask.TaskSnapshot taskSnapshot) {
        // Resolves the uploaded file's download URL
        TaskCompletionSource<Uri> task = new TaskCompletionSource<>();
        // GetDownloadUrlTask runs on the storage command executor and completes task with the URL,
        // which the listener below then consumes.
        StorageTaskScheduler.COMMAND_EXECUTOR.execute(new GetDownloadUrlTask(ref, task));
        task.getTask().addOnSuccessListener(uri -> uploadImage$lambda_1$lambda_0(userProfileViewModel, progressDialog, uri));
    }

    private static final void uploadImage$lambda_1$lambda_0(UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, Uri uri) {
        Timber.i(uri.toString());
        String uri2 = uri.toString();
        // updateProfile only enqueues the request, so the dialog closes before the server replies;
        // that reply is shown later by a Toast.
        userProfileViewModel.updateProfile(uri2);
        progressDialog.dismiss();
    }

    /** The profile photo's download URL is known (ValueCallback route 1). */
    public static void handleDownloadUrl(UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, Uri uri) {
        // Runs the last step of the uploadImage chain: logs the URL, posts it as the photo and
        // closes the dialog.
        uploadImage$lambda_1$lambda_0(userProfileViewModel, progressDialog, uri);
    }

    /** Upload progress of the profile photo (DialogCallback route 1). */
    public static void handleUploadProgress(ProgressDialog progressDialog, StorageTask.SnapshotBase snapshot) {
        // The snapshot is cast to UploadTask.TaskSnapshot, so any other SnapshotBase subtype
        // throws ClassCastException.
        uploadImage$lambda_3(progressDialog, (UploadTask.TaskSnapshot) snapshot);
    }

    /** The profile photo is uploaded (ViewModelCallback route 2): its download URL is resolved next. */
    public static void handleUploadSuccess(StorageReference ref, UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, StorageTask.SnapshotBase snapshot) {
        // Same step as the success listener registered in uploadImage, with the same cast of the
        // snapshot to UploadTask.TaskSnapshot.
        uploadImage$lambda_1(ref, userProfileViewModel, progressDialog, (UploadTask.TaskSnapshot) snapshot);
    }
}
