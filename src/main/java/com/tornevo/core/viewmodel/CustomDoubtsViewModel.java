/*
 * Passes a course screen's doubt actions to a REST API through Retrofit: posting and deleting
 * doubts and comments, and loading doubts, comments, exams and teachers. It also uploads recorded
 * audio through Amplify Storage. Each network method checks connectivity first, then chooses a
 * route by baseUrl, which the constructor reads once. Results arrive asynchronously and go to the
 * listener fragment's callbacks. Failures go to the inherited handleError with an HTTP code or a
 * fixed number. An audio upload stores a timestamp-named .mp3 under a per-course folder and hands
 * the listener a public link built from the stored key.
 */
package com.tornevo.core.viewmodel;

import app.course.ui.DoubtsFragment;
import android.app.Application;

import a0.EditTextHelper;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import app.course.ui.CourseDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

/**
 * isOnline, handleError, getApi, getStudyPassApi, getSharedPreferences, getEditor and
 * getApplication all come from CustomViewModel or its parents. This class only chooses among them
 * and shapes the arguments.
 */
public final class CustomDoubtsViewModel extends CustomViewModel {
    // A non-empty value routes requests to the selected stack instead of the default API.
    private final String baseUrl;

    public CustomDoubtsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // This value is read once per instance and never reloaded, so a later change to
        // SELECTED_STACK does not affect this object. The default of "" sends every method down
        // its getApi branch.
        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Posts one doubt and reports to the listener. Offline gives handleError(1001). An HTTP
     * success gives onDoubtAdded. Any other HTTP reply gives handleError with that reply's code,
     * and a transport failure gives handleError(500).
     */
    public final void addNewDoubt(final CourseDetailFragment courseDetailFragment, AddDoubtModel addDoubtModel) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(addDoubtModel, "model");
        // The connectivity check runs before showLoading, so the offline path returns without
        // leaving a loading indicator to clear.
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
            return;
        }
        courseDetailFragment.showLoading();
        // A non-empty baseUrl sends the write through getStudyPassApi(baseUrl). An empty one falls
        // through to the default getApi call below.
        if (!AppUtils.isEmpty(this.baseUrl)) {
            // All nine model fields are passed by position. Their order must match the addDoubt
            // declaration, because a swapped pair of String fields would still compile.
            getStudyPassApi(this.baseUrl).addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(), addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(), addDoubtModel.getTeacherName(), addDoubtModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    // The indicator is hidden before the branch, so it clears whether the reply is
                    // a success or an error.
                    courseDetailFragment.hideLoading();
                    if (apiResponse.isSuccessful()) {
                        courseDetailFragment.onDoubtAdded();
                    } else {
                        // A non-2xx reply passes its status through unchanged. For example, a 404
                        // reaches handleError as 404.
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    courseDetailFragment.hideLoading();
                    // With no HTTP reply, every throwable is reported with the same fixed 500. The
                    // throwable itself is neither logged nor passed on.
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
            // Without this return, execution would reach the default-route call below and post the
            // same doubt a second time.
            return;
        }
        // This is the default route when no stack is selected. Its callback handling matches the
        // stack route above.
        getApi().addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(), addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(), addDoubtModel.getTeacherName(), addDoubtModel.getAudio()).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                courseDetailFragment.hideLoading();
                if (apiResponse.isSuccessful()) {
                    courseDetailFragment.onDoubtAdded();
                } else {
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                courseDetailFragment.hideLoading();
                CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
            }
        });
    }

    /**
     * Adds a comment to an existing doubt, with the same offline check, loading indicator, route
     * choice and error codes as addNewDoubt. Success also calls onDoubtAdded, so the listener
     * handles both kinds of post through one callback.
     */
    public final void addNewDoubtComment(final CourseDetailFragment courseDetailFragment, AddDoubtCommentModel addDoubtCommentModel) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(addDoubtCommentModel, "model");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
            return;
        }
        courseDetailFragment.showLoading();
        if (!AppUtils.isEmpty(this.baseUrl)) {
            // Six model fields go by position here, starting with the target doubt's id.
            getStudyPassApi(this.baseUrl).addDoubtComment(addDoubtCommentModel.getDoubtId(), addDoubtCommentModel.getComment(), addDoubtCommentModel.getUserId(), addDoubtCommentModel.getUserName(), addDoubtCommentModel.getImage(), addDoubtCommentModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    courseDetailFragment.hideLoading();
                    if (apiResponse.isSuccessful()) {
                        courseDetailFragment.onDoubtAdded();
                    } else {
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    courseDetailFragment.hideLoading();
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
            // This return keeps the comment from also being posted through the default route.
            return;
        }
        getApi().addDoubtComment(addDoubtCommentModel.getDoubtId(), addDoubtCommentModel.getComment(), addDoubtCommentModel.getUserId(), addDoubtCommentModel.getUserName(), addDoubtCommentModel.getImage(), addDoubtCommentModel.getAudio()).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                courseDetailFragment.hideLoading();
                if (apiResponse.isSuccessful()) {
                    courseDetailFragment.onDoubtAdded();
                } else {
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                courseDetailFragment.hideLoading();
                CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
            }
        });
    }

    /**
     * Returns the stack address chosen at construction, which is "" when none was selected.
     */
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Loads the comments of one doubt. Unlike the write methods, it shows no loading indicator. A
     * reply that fails isValidResponse is dropped without any listener call, and only a transport
     * failure reaches handleError(500).
     */
    public final void getDoubtComments(final CourseDetailFragment courseDetailFragment, String str) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(str, "doubtId");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
        } else if (!AppUtils.isEmpty(this.baseUrl)) {
            // On the stack route, this read still goes through getApi, not getStudyPassApi. The
            // result of EditTextHelper.buildUrl(baseUrl, endpoint path) is passed as the first
            // argument, and "-1" plus the doubt id follow on both routes.
            getApi().getDoubtComments(EditTextHelper.buildUrl(new StringBuilder(), this.baseUrl, "doubt/get_doubt_comments"), "-1", str).enqueue(new Callback<DoubtCommentResponseModel>() {
                @Override
                public void onResponse(Call<DoubtCommentResponseModel> apiCall, Response<DoubtCommentResponseModel> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        // Once isValidResponse has accepted the reply, a null body still throws
                        // here instead of reaching showComments.
                        Intrinsics.checkNotNull(body);
                        listener.showComments(((DoubtCommentResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<DoubtCommentResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        } else {
            // The default route sends the same "-1" and doubt id without an endpoint argument.
            getApi().getDoubtComments("-1", str).enqueue(new Callback<DoubtCommentResponseModel>() {
                @Override
                public void onResponse(Call<DoubtCommentResponseModel> apiCall, Response<DoubtCommentResponseModel> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        Intrinsics.checkNotNull(body);
                        listener.showComments(((DoubtCommentResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<DoubtCommentResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        }
    }

    /**
     * Fetches the exam list. It caches the list in preferences and then shows it. Both routes
     * share the single callback below, because only the Call object differs.
     */
    public final void getDoubtExams(final CourseDetailFragment courseDetailFragment) {
        CourseDetailFragment courseDetailFragment2 = courseDetailFragment;
        Intrinsics.checkNotNullParameter(courseDetailFragment2, "listener");
        if (!isOnline()) {
            handleError(courseDetailFragment2, 1001);
            return;
        }
        Call<DoubtExamResponseModel> doubtExams;
        if (!AppUtils.isEmpty(this.baseUrl)) {
            // baseUrl and the path are joined with no separator. A stored "stack/" gives
            // "stack/doubt/get_doubt_exams", so the stored value must end with a slash for this
            // path to form.
            doubtExams = getApi().getDoubtExams(this.baseUrl + "doubt/get_doubt_exams", "-1");
        } else {
            doubtExams = getApi().getDoubtExams("-1");
        }
        doubtExams.enqueue(new Callback<DoubtExamResponseModel>() {
            @Override
            public void onResponse(Call<DoubtExamResponseModel> apiCall, Response<DoubtExamResponseModel> apiResponse) {
                if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                    // The list is saved as JSON under DOUBT_EXAMS before showExams runs, and only
                    // on an accepted reply. apply() writes to disk asynchronously, so a read right
                    // after this line sees the in-memory value.
                    CustomDoubtsViewModel.this.getEditor().putString("DOUBT_EXAMS", new Gson().toJson(apiResponse.body().getData())).apply();
                    CourseDetailFragment listener = courseDetailFragment;
                    Object body = apiResponse.body();
                    Intrinsics.checkNotNull(body);
                    listener.showExams(((DoubtExamResponseModel) body).getData());
                }
            }

            @Override
            public void onFailure(Call<DoubtExamResponseModel> apiCall, Throwable th) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
            }
        });
    }

    /**
     * Loads the doubts for one user in one course. It follows getDoubtComments: no loading
     * indicator, replies rejected by isValidResponse are ignored, and transport failures go to
     * handleError(500).
     */
    public final void getDoubtList(final CourseDetailFragment courseDetailFragment, String str, String str2) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(str, "userId");
        Intrinsics.checkNotNullParameter(str2, "courseId");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
        } else if (!AppUtils.isEmpty(this.baseUrl)) {
            // Argument order on the stack route is the built endpoint, then "-1", then userId,
            // then courseId. The default route below drops only the endpoint.
            getApi().getDoubtList(EditTextHelper.buildUrl(new StringBuilder(), this.baseUrl, "doubt/get_doubt_list"), "-1", str, str2).enqueue(new Callback<DoubtListResponseModel>() {
                @Override
                public void onResponse(Call<DoubtListResponseModel> apiCall, Response<DoubtListResponseModel> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        Intrinsics.checkNotNull(body);
                        listener.showDoubtList(((DoubtListResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<DoubtListResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        } else {
            getApi().getDoubtList("-1", str, str2).enqueue(new Callback<DoubtListResponseModel>() {
                @Override
                public void onResponse(Call<DoubtListResponseModel> apiCall, Response<DoubtListResponseModel> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        Intrinsics.checkNotNull(body);
                        listener.showDoubtList(((DoubtListResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<DoubtListResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        }
    }

    /**
     * Loads the teachers for a course, which is identified here by an int id rather than a String.
     * The stack route uses plain concatenation, so the same trailing-slash rule as getDoubtExams
     * applies.
     */
    public final void getTeachers(final CourseDetailFragment courseDetailFragment, int i) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
        } else if (!AppUtils.isEmpty(this.baseUrl)) {
            getApi().getTeachers(this.baseUrl + "get/getteacherbycourse", i).enqueue(new Callback<TeacherCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherCourseResponseModel> apiCall, Response<TeacherCourseResponseModel> apiResponse) {
                    // On top of isValidResponse, only status codes below 300 reach showTeachers. A
                    // rejected reply is ignored without calling handleError.
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response") && apiResponse.code() < 300) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        Intrinsics.checkNotNull(body);
                        listener.showTeachers(((TeacherCourseResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<TeacherCourseResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        } else {
            getApi().getTeachers(i).enqueue(new Callback<TeacherCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherCourseResponseModel> apiCall, Response<TeacherCourseResponseModel> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response") && apiResponse.code() < 300) {
                        CourseDetailFragment listener = courseDetailFragment;
                        Object body = apiResponse.body();
                        Intrinsics.checkNotNull(body);
                        listener.showTeachers(((TeacherCourseResponseModel) body).getData());
                    }
                }

                @Override
                public void onFailure(Call<TeacherCourseResponseModel> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        }
    }

    /**
     * Deletes a doubt by id. Unlike the read methods, a reply that isValidResponse rejects is
     * reported through handleError with its HTTP code.
     */
    public final void removeDoubt(final CourseDetailFragment courseDetailFragment, String str) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(str, "doubtId");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
        } else if (!AppUtils.isEmpty(this.baseUrl)) {
            getStudyPassApi(this.baseUrl).removeDoubt(str).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        // false tells the listener that the removed item was a doubt;
                        // removeDoubtComment passes true for a comment.
                        courseDetailFragment.onItemRemoved(false);
                    } else {
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        } else {
            // The default route keeps the same success and error handling as the stack route.
            getApi().removeDoubt(str).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        courseDetailFragment.onItemRemoved(false);
                    } else {
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        }
    }

    /**
     * Deletes one comment by id, with the same route choice and error reporting as removeDoubt.
     */
    public final void removeDoubtComment(final CourseDetailFragment courseDetailFragment, String str) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(str, "commentId");
        if (!isOnline()) {
            handleError(courseDetailFragment, 1001);
        } else if (!AppUtils.isEmpty(this.baseUrl)) {
            getStudyPassApi(this.baseUrl).removeDoubtComment(str).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        // true tells onItemRemoved that a comment, not a doubt, was removed.
                        courseDetailFragment.onItemRemoved(true);
                    } else {
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        } else {
            getApi().removeDoubtComment(str).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> apiCall, Response<CustomResponse> apiResponse) {
                    if (EditTextHelper.isValidResponse(apiCall, "call", apiResponse, "response")) {
                        courseDetailFragment.onItemRemoved(true);
                    } else {
                        CustomDoubtsViewModel.this.handleError(courseDetailFragment, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> apiCall, Throwable th) {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    CustomDoubtsViewModel.this.handleError(courseDetailFragment, 500);
                }
            });
        }
    }

    /**
     * Stores the whole record model as JSON under SELECTED_RECORD_VIDEO. commit() writes
     * synchronously, unlike the apply() used for DOUBT_EXAMS.
     */
    public final void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel));
        getEditor().commit();
    }

    /**
     * Uploads a recorded clip for the course screen and returns its public link through
     * onAudioUploaded. A failed upload is only logged and clears the loading indicator, so the
     * listener gets no error callback.
     */
    public final void uploadAudio(final CourseDetailFragment courseDetailFragment, String str, InputStream inputStream) {
        Intrinsics.checkNotNullParameter(courseDetailFragment, "listener");
        Intrinsics.checkNotNullParameter(str, "courseId");
        Intrinsics.checkNotNullParameter(inputStream, "inStream");
        // The loading indicator appears before the connectivity check, so the offline branch must
        // hide it itself.
        courseDetailFragment.showLoading();
        // Files are grouped per course unless no real course id is given.
        String str2 = "new_client_app/doubts/";
        // An empty id or "-1" keeps the shared folder. For example, courseId "42" gives
        // "new_client_app/doubts/42/", and "-1" gives "new_client_app/doubts/".
        if (!(AppUtils.isEmpty(str) || Intrinsics.areEqual("-1", str))) {
            str2 = str2 + str + '/';
        }
        // Here connectivity is tested with AppUtils.isNetworkConnected on the application, not
        // with the isOnline used by the Retrofit methods.
        if (AppUtils.isNetworkConnected(getApplication())) {
            // The file name is the current time in milliseconds plus ".mp3". A clock reading of
            // 123456 gives "123456.mp3".
            String str3 = System.currentTimeMillis() + ".mp3";
            // Storage calls back with either a result or a StorageException. Both lambdas delegate
            // to the static helpers, which the handleUpload routes below share.
            Amplify.Storage.uploadInputStream(EditTextHelper.buildPath(str2, str3), inputStream,
                    result -> onUploadSuccess(courseDetailFragment, result),
                    storageFailure -> onUploadFailure(courseDetailFragment, storageFailure));
        } else {
            // Hiding the indicator here balances the showLoading call made before the connectivity
            // check.
            courseDetailFragment.hideLoading();
            handleError(courseDetailFragment, 1001);
        }
    }

    /**
     * Static so that the lambdas and handleUploadResult can share it without an instance. The link
     * passed to onAudioUploaded is a fixed public-storage prefix followed by the key Amplify
     * reports.
     */
    private static void onUploadSuccess(CourseDetailFragment courseDetailFragment2, StorageUploadInputStreamResult storageUploadInputStreamResult) {
        Intrinsics.checkNotNullParameter(courseDetailFragment2, "$listener");
        Intrinsics.checkNotNullParameter(storageUploadInputStreamResult, "result");
        Timber.d("Successfully uploaded: " + storageUploadInputStreamResult.getKey());
        courseDetailFragment2.hideLoading();
        courseDetailFragment2.onAudioUploaded("https://storage.example/public/" + storageUploadInputStreamResult.getKey());
    }

    /**
     * The exception message is logged and the indicator is hidden. No handleError call is made, so
     * the screen shows no error code for this case.
     */
    private static void onUploadFailure(CourseDetailFragment courseDetailFragment2, StorageException storageException) {
        Intrinsics.checkNotNullParameter(courseDetailFragment2, "$listener");
        Intrinsics.checkNotNullParameter(storageException, "storageFailure");
        Timber.d("Upload failed" + storageException.getMessage());
        courseDetailFragment2.hideLoading();
    }

    /** StorageResultConsumer route 0: a doubt's audio is stored (the listener is the course screen). */
    public static void handleUploadResult(d3.CustomDoubtsListener listener, StorageUploadInputStreamResult result) {
        // The cast throws ClassCastException unless the given listener is a CourseDetailFragment.
        onUploadSuccess((CourseDetailFragment) listener, result);
    }

    /** StorageErrorConsumer route 0: a doubt's audio upload failed. */
    public static void handleUploadError(d3.CustomDoubtsListener listener, StorageException storageException) {
        // The same cast applies, and a failure here is only logged and clears the loading
        // indicator.
        onUploadFailure((CourseDetailFragment) listener, storageException);
    }

    /**
     * A doubt's audio from the doubts page, stored like uploadAudio's; once stored, the doubt is
     * submitted with the audio's link. A failed upload is only logged.
     */
    public final void uploadAudio(final DoubtsFragment doubtsFragment, String courseId, InputStream inputStream) {
        // This overload reports progress with showProgressDialog and dismissProgressDialog instead
        // of showLoading and hideLoading. The dialog opens before the connectivity check.
        doubtsFragment.showProgressDialog();
        String folder = "new_client_app/doubts/";
        // The folder rule matches the other uploadAudio: the course id becomes a subfolder unless
        // it is empty or "-1".
        if (!(AppUtils.isEmpty(courseId) || Intrinsics.areEqual("-1", courseId))) {
            folder = folder + courseId + '/';
        }
        if (AppUtils.isNetworkConnected(getApplication())) {
            // The upload key is the folder plus a millisecond timestamp with ".mp3", built the
            // same way as in the course-screen upload.
            Amplify.Storage.uploadInputStream(EditTextHelper.buildPath(folder, System.currentTimeMillis() + ".mp3"), inputStream,
                    result -> {
                        doubtsFragment.dismissProgressDialog();
                        // The dialog is dismissed first, and then submitDoubt receives the clip's
                        // public link built from the stored key.
                        doubtsFragment.submitDoubt("https://storage.example/public/" + result.getKey());
                    },
                    storageFailure -> {
                        Timber.d("Upload failed" + storageFailure.getMessage());
                        doubtsFragment.dismissProgressDialog();
                    });
        } else {
            // Offline, the dialog is dismissed and handleError receives 1001, the same number the
            // Retrofit methods pass when isOnline fails.
            doubtsFragment.dismissProgressDialog();
            handleError(doubtsFragment, 1001);
        }
    }
}
