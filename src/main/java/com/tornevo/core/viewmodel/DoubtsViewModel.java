/*
 * Backs the doubts and comments screens with queries on a FirebaseDatabaseManager and uploads to
 * Firebase Storage. Init must run first, since it sets the manager and preferences that every
 * other method uses. Reads return a fresh LiveData fed by a listener class chosen from the
 * isMyDoubts flag and the exam filter, and the newest LiveData of each kind is also kept in a
 * field. Writes build comment, doubt and user-detail models from LoginManager and saved
 * preferences and hand them to the manager with completion listeners. Image uploads report their
 * result through one shared LiveData.
 */
package com.tornevo.core.viewmodel;

import database.CompletionListeners;
import database.CommentsListener;
import database.DoubtDeleteListener;
import database.DoubtsListener;
import database.ExamDoubtsListener;
import database.ExamsListener;
import database.FirebaseDatabaseManager;
import database.ProfileCompletionListeners;
import database.UserDoubtsListener;
import database.UserFilteredDoubtsListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.UserDetailModel;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import listeners.DoubtActionListener;
import listeners.DoubtErrorListener;

import utils.AppUtils;
import g3.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DoubtsViewModel extends ViewModel {
    private FirebaseDatabaseManager fireBaseDatabaseManager;
    /**
     * One LiveData shared by every isImageUploaded call, so observers see the outcome of whichever
     * upload finished last.
     */
    private MutableLiveData<String> isImageUploaded = new MutableLiveData<>();
    private MutableLiveData<List<String>> exams;
    private MutableLiveData<List<DoubtsModel>> doubtLiveData;
    private MutableLiveData<List<DoubtCommentModel>> allComments;
    private SharedPreferences sharedPreferences;
    /**
     * Set by Init; when true, getAllDoubts queries the logged-in user's doubts instead of all
     * doubts.
     */
    public boolean isMyDoubts;

    /**
     * Must be called before any other method, because every read and write dereferences the
     * manager or preferences set here, and both are null until then.
     */
    public void Init(boolean isMyDoubts, Context context) {
        this.fireBaseDatabaseManager = FirebaseDatabaseManager.getInstance(context);

        this.isMyDoubts = isMyDoubts;

        sharedPreferences = AppUtils.getDefaultPreferences(context);
    }

    /**
     * Stamps the comment with approval flag 0, the current time, the logged-in user and the doubt
     * id before writing it, then raises the doubt's comment count and saves the doubt.
     */
    public void SubmitAnswer(DoubtCommentModel doubtComment, DoubtsModel doubt, DoubtActionListener doubtActionListener, DoubtErrorListener doubtErrorListener) {
        doubtComment.setApprovalFlag(0);

        doubtComment.setCommentTimeStamp(System.currentTimeMillis());

        doubtComment.setUserId(LoginManager.getInstance().getUserId());

        doubtComment.setUserName(LoginManager.getInstance().getUserName());

        doubtComment.setDoubtId(doubt.getDoubtId());

        fireBaseDatabaseManager.commentsRef.s().t(doubtComment).e(CompletionListeners.ON_COMPLETE);

        // A non-empty COMMENT_MODEL in preferences takes the place of the submitted comment for
        // the doubt's own list; otherwise the submitted comment is used.
        String commentJson = sharedPreferences.getString("COMMENT_MODEL", "");

        DoubtCommentModel comment = commentJson != null && !commentJson.isEmpty()
                ? new Gson().fromJson(commentJson, new com.google.gson.reflect.TypeToken<DoubtCommentModel>() {
        }.getType())
                : doubtComment;

        // Only a doubt with no comments gets a new list holding that comment, and the count rises
        // by one either way: a count of 0 gives a one-item list and a total of 1, while 3 leaves
        // the list untouched and becomes 4.
        if (doubt.getTotalComments() == 0) {
            doubt.setAllComments(new ArrayList<>());

            doubt.getAllComments().add(comment);
        }

        doubt.setTotalComments(doubt.getTotalComments() + 1);

        fireBaseDatabaseManager.saveDoubt(doubt, doubtActionListener, doubtErrorListener);
    }

    /**
     * Success or error reaches the callers through a DoubtDeleteListener built from the context
     * and both listeners.
     */
    public void deleteDoubt(Context context, String doubtId, DoubtActionListener doubtActionListener, DoubtErrorListener doubtErrorListener) {
        fireBaseDatabaseManager.doubtsRef.q(doubtId).t(null).e(new DoubtDeleteListener(context, doubtActionListener, doubtErrorListener));
    }

    /**
     * Each call returns a new LiveData with its own backing list, and that LiveData also replaces
     * allComments.
     */
    public LiveData<List<DoubtCommentModel>> getAllComments(String doubtId) {
        MutableLiveData<List<DoubtCommentModel>> commentsLiveData = new MutableLiveData<>();

        ArrayList comments = new ArrayList<>();

        // Only one comments listener is kept attached at a time
        CommentsListener previousListener = fireBaseDatabaseManager.commentsListener;
        if (previousListener != null) {
            fireBaseDatabaseManager.commentsRef.m(previousListener);
            fireBaseDatabaseManager.commentsListener = null;
        }

        // The manager's commentsListener field is the single slot this method checks, so storing
        // the new listener here is what lets the next call find it and detach it.
        fireBaseDatabaseManager.commentsListener = new CommentsListener(comments, commentsLiveData);
        fireBaseDatabaseManager.commentsRef.l("doubtId").f(doubtId).k(50).b(fireBaseDatabaseManager.commentsListener);

        allComments = commentsLiveData;

        return commentsLiveData;
    }

    /**
     * Chooses one of four listener classes: for my doubts, UserFilteredDoubtsListener with the
     * exam or UserDoubtsListener, both using the logged-in user's id; otherwise ExamDoubtsListener
     * or DoubtsListener.
     */
    public LiveData<List<DoubtsModel>> getAllDoubts(String exam, String userId) {
        MutableLiveData<List<DoubtsModel>> doubtsLiveData;
        if (isMyDoubts) {
            String currentUserId = LoginManager.getInstance().getUserId();

            doubtsLiveData = new MutableLiveData<>();

            // An exam counts as a filter unless it is null, empty or "all" in any letter case, so
            // "All" and "ALL" both take the unfiltered branch.
            if (exam != null && !exam.isEmpty() && !exam.toLowerCase().equals("all")) {
                fireBaseDatabaseManager.doubtsRef.l("userId").f(currentUserId).b(new UserFilteredDoubtsListener(exam, doubtsLiveData));
            } else {
                fireBaseDatabaseManager.doubtsRef.l("userId").f(currentUserId).b(new UserDoubtsListener(doubtsLiveData));
            }
        } else {
            doubtsLiveData = new MutableLiveData<>();

            if (exam != null && !exam.isEmpty() && !exam.toLowerCase().equals("all")) {
                fireBaseDatabaseManager.doubtsRef.l("examName").f(exam).b(new ExamDoubtsListener(doubtsLiveData));
            } else {
                fireBaseDatabaseManager.doubtsRef.j(10).b(new DoubtsListener(doubtsLiveData));
            }
        }

        doubtLiveData = doubtsLiveData;

        return doubtsLiveData;
    }

    /**
     * Returns a new LiveData filled by an ExamsListener and keeps it in exams.
     */
    public LiveData<List<String>> getAllExams() {
        MutableLiveData<List<String>> examsLiveData = new MutableLiveData<>();

        fireBaseDatabaseManager.examsRef.b(new ExamsListener(examsLiveData));

        exams = examsLiveData;

        return examsLiveData;
    }

    public void SelectImage(Activity activity) {

    }

    /**
     * Returns nothing; the query uses the logged-in user's id, and its outcome is handled only by
     * the attached listener.
     */
    public void getUserDetails() {
        this.fireBaseDatabaseManager.usersRef.l("userId").f(LoginManager.getInstance().getUserId()).j(1).b(new com.paytm.pgsdk.e_2());
    }

    /**
     * Starts an upload and returns the shared LiveData; with a null URI nothing is uploaded and
     * the LiveData keeps its previous value.
     */
    public LiveData<String> isImageUploaded(Context context, Uri imageUri) {
        uploadImage(imageUri, context, isImageUploaded);
        return isImageUploaded;
    }

    /**
     * Saves the doubt deserialized from DOUBT_MODEL in preferences with no error listener, so only
     * doubtActionListener hears the outcome.
     */
    public void postDoubt(DoubtsModel doubt, DoubtActionListener doubtActionListener) {
        String doubtJson = sharedPreferences.getString("DOUBT_MODEL", "");

        DoubtsModel doubtModel = new Gson().fromJson(doubtJson, new com.google.gson.reflect.TypeToken<DoubtsModel>() {}.getType());

        fireBaseDatabaseManager.saveDoubt(doubtModel, doubtActionListener, null);
    }

    /**
     * Collects email, id, phone and name from LoginManager and the username from default
     * preferences (empty if unset), then writes the model through usersRef using the user id,
     * reporting through ProfileCompletionListeners.ON_COMPLETE.
     */
    public void pushUserDetails() {
        String userId = LoginManager.getInstance().getUserId();

        UserDetailModel userDetail = new UserDetailModel();
        userDetail.setEmail(LoginManager.getInstance().getEmail());
        userDetail.setUserId(LoginManager.getInstance().getUserId());
        userDetail.setPhone(LoginManager.getInstance().getPhone());
        userDetail.setUsername(PreferenceManager.getDefaultSharedPreferences(LoginManager.getInstance().context).getString("username", ""));
        userDetail.setName(LoginManager.getInstance().getUserName());

        fireBaseDatabaseManager.usersRef.q(userId).t(userDetail).e(ProfileCompletionListeners.ON_COMPLETE);
    }

    /**
     * For a null URI nothing happens and no dialog is shown; otherwise the dialog stays up until
     * the upload's success or failure listener dismisses it.
     */
    public void uploadImage(Uri imageURI, Context context, MutableLiveData<String> liveData) {
        StorageReference riversRef;
        if (imageURI != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Uploading...");
            progressDialog.show();

            // A random UUID under images/ gives each upload its own object name, so repeated
            // uploads do not overwrite each other.
            riversRef = fireBaseDatabaseManager.storageRef.child("new_atulya_academy").child("images/" + UUID.randomUUID().toString());
            // This string is taken before the upload starts, and it is the value that success
            // posts to the LiveData; failure posts null and shows a toast.
            String downloadUrl = riversRef.e();

            UploadTask uploadTask = riversRef.putFile(imageURI);

            uploadTask.addOnSuccessListener(taskSnapshot -> {
                progressDialog.dismiss();
                liveData.setValue(downloadUrl);
            });

            uploadTask.addOnFailureListener(exception -> {
                progressDialog.dismiss();
                liveData.setValue(null);
                Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
            });

            uploadTask.addOnProgressListener(taskSnapshot -> {
                // Percentage of bytes sent, truncated for display: 512 of 2048 bytes gives 25.0
                // and the message "Uploaded 25%".
                double progress = (100.0 * taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount());
                progressDialog.setMessage("Uploaded " + (int) progress + "%");
            });
        }
    }
}
