/*
 * Calls the doubt API for instant-doubt answers, similar questions and video-view updates, and
 * uploads question images through Amplify Storage, reporting every result to one
 * InstantDoubtsListener. Each API method checks isOnline first; when offline it calls handleError
 * with 1001 and sends no request. Transport failures call handleError with 500. The answer and
 * similar-question lookups show progress before the call and hide it in both callbacks. Uploads
 * store the stream under a time-based key and report the public URL built from that key through
 * onUploadResult.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsRequestBody;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;

import d3.InstantDoubtsListener;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class InstantDoubtsViewModel extends CustomViewModel {
    public InstantDoubtsViewModel(Application application) {
        super(application);
    }

    /**
     * Reports success with the public media URL, which is the fixed public prefix followed by the
     * stored key, so the key made in uploadImage forms its tail.
     */
    private static void onUploadSuccess(InstantDoubtsListener instantDoubtsListener, StorageUploadInputStreamResult result) {
        instantDoubtsListener.hideProgress();
        Timber.d("Successfully uploaded: https://media-bucket.example/public/" + result.getKey());
        instantDoubtsListener.onUploadResult(true, "Success", "https://media-bucket.example/public/" + result.getKey());
    }

    /**
     * Hides progress and reports false with the exception message. String.valueOf turns a null
     * message into the text "null", and the URL argument is null.
     */
    private static void onUploadFailure(InstantDoubtsListener instantDoubtsListener, StorageException storageFailure) {
        instantDoubtsListener.hideProgress();
        instantDoubtsListener.onUploadResult(false, String.valueOf(storageFailure.getMessage()), null);
        Timber.d("Upload failed -- %s", String.valueOf(storageFailure.getCause()));
        Timber.d("Upload failed -- %s", storageFailure.getMessage());
        Timber.d("Upload failed -- %s", storageFailure.getRecoverySuggestion());
    }

    /**
     * Fetches the answer for questionId under parentId. onAnswerLoaded is called on every response
     * path: with null on a transport failure or a non-2xx status, and with the body's data on
     * success.
     */
    public final void getAnswerByQuestionId(final InstantDoubtsListener instantDoubtsListener, String parentId, String questionId) {
        if (isOnline()) {
            instantDoubtsListener.showProgress();
            getDoubtNutApi().getAnswerByQuestionId(parentId, questionId).enqueue(new Callback<InstantDoubtsAnswerResponse>() {
                @Override
                public void onFailure(Call<InstantDoubtsAnswerResponse> apiCall, Throwable t) {
                    instantDoubtsListener.hideProgress();
                    // Null is delivered before handleError, so onAnswerLoaded runs on this path as
                    // it does on the others.
                    instantDoubtsListener.onAnswerLoaded(null);
                    InstantDoubtsViewModel.this.handleError(instantDoubtsListener, 500);
                }

                @Override
                public void onResponse(Call<InstantDoubtsAnswerResponse> apiCall, Response<InstantDoubtsAnswerResponse> apiResponse) {
                    instantDoubtsListener.hideProgress();
                    // A non-2xx status returns here with a null answer; unlike the
                    // transport-failure path, handleError is not called.
                    if (!apiResponse.isSuccessful() || apiResponse.code() >= 300) {
                        instantDoubtsListener.onAnswerLoaded(null);
                        return;
                    }
                    InstantDoubtsAnswerResponse body = apiResponse.body();
                    instantDoubtsListener.onAnswerLoaded(body.getData());
                }
            });
        } else {
            handleError(instantDoubtsListener, 1001);
        }
    }

    /**
     * Looks up similar questions using only the request body's image URL; no other field of the
     * body is sent.
     */
    public final void getSimilarQuestions(final InstantDoubtsListener instantDoubtsListener, InstantDoubtsRequestBody instantDoubtsRequestBody) {
        if (isOnline()) {
            instantDoubtsListener.showProgress();
            getDoubtNutApi().getSimilarQuestions(instantDoubtsRequestBody.getImageUrl()).enqueue(new Callback<InstantDoubtsResponse>() {
                @Override
                public void onFailure(Call<InstantDoubtsResponse> apiCall, Throwable t) {
                    instantDoubtsListener.hideProgress();
                    InstantDoubtsViewModel.this.handleError(instantDoubtsListener, 500);
                }

                @Override
                public void onResponse(Call<InstantDoubtsResponse> apiCall, Response<InstantDoubtsResponse> apiResponse) {
                    instantDoubtsListener.hideProgress();
                    if (apiResponse.isSuccessful() && apiResponse.code() < 300) {
                        InstantDoubtsResponse body = apiResponse.body();
                        instantDoubtsListener.onSimilarQuestionsLoaded(body.getData());
                    } else if (apiResponse.code() == 502) {
                        Toast.makeText(InstantDoubtsViewModel.this.getApplication(), "Internet Error", 0).show();
                    }
                }
            });
        } else {
            handleError(instantDoubtsListener, 1001);
        }
    }

    /**
     * Sends the engagement time and video time for viewId. A successful response is ignored, so
     * the listener hears only of failures.
     */
    public final void updateVideoView(final InstantDoubtsListener instantDoubtsListener, String viewId, String engageTime, String videoTime) {
        if (isOnline()) {
            getDoubtNutApi().updateVideoView(viewId, engageTime, videoTime).enqueue(new Callback<InstantDoubtsUpdateViewResponseModel>() {
                @Override
                public void onFailure(Call<InstantDoubtsUpdateViewResponseModel> apiCall, Throwable t) {
                    InstantDoubtsViewModel.this.handleError(instantDoubtsListener, 500);
                }

                @Override
                public void onResponse(Call<InstantDoubtsUpdateViewResponseModel> apiCall, Response<InstantDoubtsUpdateViewResponseModel> apiResponse) {
                }
            });
        } else {
            handleError(instantDoubtsListener, 1001);
        }
    }

    /**
     * Shows progress, then uploads under a key made of the fixed folder prefix, the current time
     * in milliseconds and extension. For example, at 1000 ms with ".jpg" the key is
     * demo_institute/1000.jpg. No dot is added, so extension must include its own.
     */
    public final void uploadImage(InstantDoubtsListener instantDoubtsListener, InputStream inputStream, String extension) {
        instantDoubtsListener.showProgress();
        String key = "demo_institute/" + System.currentTimeMillis() + extension;
        Amplify.Storage.uploadInputStream(key, inputStream, result -> onUploadSuccess(instantDoubtsListener, result), storageFailure -> onUploadFailure(instantDoubtsListener, storageFailure));
    }

    /** An upload failure reported through StorageErrorHandler: the same as uploadImage's failure path. */
    public static void handleUploadError(InstantDoubtsListener instantDoubtsListener, StorageException storageFailure) {
        // Static, so it needs no view-model instance. It hides progress and reports false, just
        // like the failure lambda in uploadImage.
        onUploadFailure(instantDoubtsListener, storageFailure);
    }
}
