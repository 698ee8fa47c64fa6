/*
 * Fetches quiz data over the app's API and pushes each result into the listener passed in, which
 * the callbacks cast to ReloadFragment, QuizDataView or BaseFragment depending on the method. Each
 * request method first checks isOnline and reports code 1001 through handleError when offline.
 * Otherwise it enqueues a Retrofit call whose callback sends the body's data, or null, to the
 * listener, sends a non-2xx code to handleError (handleErrorAuth for the rank call), and reports
 * 500 on transport failure. Submitting answers is a three-step chain: saveResponse writes the JSON
 * to a local file and uploads it with Amplify Storage, and on upload success saveResponse$lambda_0
 * registers the stored file's public address with the API. The wait dialog shown at the start of
 * that chain is dismissed in each callback that ends it.
 */
package com.tornevo.core.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.course.ui.BaseFragment;
import ui.QuizDataView;
import app.course.ui.ReloadFragment;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import listeners.QuizListener;
import listeners.QuizQuestionListener;
import listeners.TopScorersListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import prefs.ApiVersionPrefs;

import timber.log.Timber;

public final class QuizMainViewModel extends CustomViewModel {

    public QuizMainViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Shows the rank as "rank/total" in the fragment's rankText, so rank 3 of total 120 becomes
     * "3/120". The listener must be a ReloadFragment because it is cast before the request is
     * sent. Loading is switched off on success and on transport failure. A non-2xx response goes
     * to handleErrorAuth, and this method does not clear loading on that path.
     */
    @SuppressLint("DefaultLocale")
    public final void getQuizRank(int quiz_id, @NotNull String userId, final int offset, final int limit, final @NotNull TopScorersListener listener) {
        if(this.isOnline()){
            ReloadFragment fragment = (ReloadFragment)listener;
            fragment.setLoading(true);
            this.getApi().getQuizRank(quiz_id, userId, offset, limit).enqueue((new Callback<RankResponse>() {
                public void onResponse(@NotNull Call<RankResponse> call, @NotNull Response<RankResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        int rank = response.body().getData().getRank();
                        int total = response.body().getData().getTotal();
                        ((ReloadFragment)listener).binding.rankText.setText((CharSequence)String.format("%d/%d", Arrays.copyOf(new Object[]{rank, total}, 2)));
                        ((ReloadFragment)listener).setLoading(false);
                    } else {
                        QuizMainViewModel.this.handleErrorAuth(listener, response.code());
                    }

                }

                public void onFailure(@NotNull Call<RankResponse> call, @NotNull Throwable t) {
                    ((ReloadFragment)listener).setLoading(false);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * Sends a request only when ApiVersionPrefs.shouldFetch allows the POPUP_API_VERSION key. When
     * it does not, the method returns without any callback to the listener.
     */
    public final void getPopups(final @NotNull TopScorersListener listener) {
        if (this.isOnline()) {
            Application application = this.getApplication();
            final ApiVersionPrefs helper = new ApiVersionPrefs(application);
            // Popups are fetched only when the helper allows it for this key
            if (helper.shouldFetch("POPUP_API_VERSION")) {
                this.getApi().getPopUps(0, this.getLoginManager().getUserId()).enqueue((new Callback<PopUpResponseModel>() {
                    public void onResponse(@NotNull Call<PopUpResponseModel> call, @NotNull Response<PopUpResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            // The key is marked right after a 2xx response and before the body is
                            // checked, so a bodiless reply still counts as fetched. Error codes
                            // and transport failures leave the key unmarked.
                            helper.markFetched("POPUP_API_VERSION");
                            // A success with no body still calls setPopups, passing null, so the
                            // listener hears back on every 2xx reply.
                            if (response.body() != null) {
                                ArrayList<PopUpModel> popUpModelArrayList = response.body().getPopUpModelArrayList();
                                ((ReloadFragment)listener).setPopups(popUpModelArrayList);
                            } else {
                                ((ReloadFragment)listener).setPopups(null);
                            }
                        } else {
                            QuizMainViewModel.this.handleError(listener, response.code());
                        }

                    }

                    public void onFailure(@NotNull Call<PopUpResponseModel> call, @NotNull Throwable t) {
                        QuizMainViewModel.this.handleError(listener, 500);
                    }
                }));
            }
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * Delivers the quiz's top scorers to the ReloadFragment listener. Loading is cleared first,
     * and an empty list is then reported as 404 through handleError instead of being passed on.
     */
    public final void fetchQuizTopScorers(final @NotNull TopScorersListener listener, int quiz_id) {
        if(this.isOnline()){
            this.getApi().getQuizTopScorers(quiz_id).enqueue((new Callback<TopScorersResponseModel>() {
                public void onResponse(@NotNull Call<TopScorersResponseModel> call, @NotNull Response<TopScorersResponseModel> response) {
                    Timber.d("fetchQuizTopScorers Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        QuizMainViewModel.this.handleError(listener, response.code());
                    } else if (response.body() != null) {
                        Timber.d("fetchQuizTopScorers Response :%s", response.body());
                        ((ReloadFragment)listener).setLoading(false);
                        if (response.body().getData().size() == 0) {
                            QuizMainViewModel.this.handleError(listener, 404);
                        } else {
                            List<TopScorerItem> data = response.body().getData();
                            ((ReloadFragment)listener).setTopScorers(data);
                        }
                    }

                }

                public void onFailure(@NotNull Call<TopScorersResponseModel> call, @NotNull Throwable t) {
                    QuizMainViewModel.this.handleError(listener, 500);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * A null body reaches setQuizExams as null. On transport failure the listener gets
     * setQuizExams(null) first and then the 500 error, in that order.
     */
    public final void getQuizExams(@NotNull final QuizListener listener) {
        if(this.isOnline()){
            this.getApi().getQuizExams().enqueue((new Callback<QuizExamsResponse>() {
                public void onResponse(@NotNull Call<QuizExamsResponse> call, @NotNull Response<QuizExamsResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        QuizMainViewModel.this.handleError(listener, response.code());
                    } else {
                        listener.setQuizExams(response.body() != null ? response.body().getData() : null);
                    }
                }

                public void onFailure(@NotNull Call<QuizExamsResponse> call, @NotNull Throwable t) {
                    listener.setQuizExams(null);
                    QuizMainViewModel.this.handleError(listener, 500);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * Calls the same titles endpoint as getQuizTitles with an empty filter and hands the result to
     * setLatestQuiz instead of setQuizTitles. Failure handling follows the same null-then-500
     * order.
     */
    public final void getLatestQuiz(int exam_id, @NotNull final QuizListener listener) {
        if(this.isOnline()){
            this.getApi().getQuizTitles(exam_id, this.getLoginManager().getUserId(), "").enqueue((new Callback<QuizTitlesResponseModel>() {
                public void onResponse(@NotNull Call<QuizTitlesResponseModel> call, @NotNull Response<QuizTitlesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        QuizMainViewModel.this.handleError(listener, response.code());
                    } else {
                        listener.setLatestQuiz(response.body() != null ? response.body().getData() : null);
                    }
                }

                public void onFailure(@NotNull Call<QuizTitlesResponseModel> call, @NotNull Throwable t) {
                    listener.setLatestQuiz(null);
                    QuizMainViewModel.this.handleError(listener, 500);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * The filter string is passed through unchanged to the titles request.
     */
    public final void getQuizTitles(int exam_id, @NotNull String filter, @NotNull final QuizListener listener) {
        if(this.isOnline()){
            this.getApi().getQuizTitles(exam_id, this.getLoginManager().getUserId(), filter).enqueue((new Callback<QuizTitlesResponseModel>() {
                public void onResponse(@NotNull Call<QuizTitlesResponseModel> call, @NotNull Response<QuizTitlesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        QuizMainViewModel.this.handleError(listener, response.code());
                    } else {
                        listener.setQuizTitles(response.body() != null ? response.body().getData() : null);
                    }
                }

                public void onFailure(@NotNull Call<QuizTitlesResponseModel> call, @NotNull Throwable t) {
                    listener.setQuizTitles(null);
                    QuizMainViewModel.this.handleError(listener, 500);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * The listener must also be a QuizDataView. The cast happens inside the callbacks, so the type
     * is only checked once the response arrives.
     */
    public final void getQuizQuestions(int batch_id, int exam_id, @NotNull final QuizQuestionListener listener) {
        if(this.isOnline()){
            this.getApi().getQuizQuestions(batch_id, exam_id).enqueue((new Callback<QuizQuestionsResponse>() {
                public void onResponse(@NotNull Call<QuizQuestionsResponse> call, @NotNull Response<QuizQuestionsResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        QuizMainViewModel.this.handleError(listener, response.code());
                    } else {
                        List data;
                        QuizDataView quizDataView = (QuizDataView)listener;
                        if (response.body() != null) {
                            data = response.body().getData();
                        } else {
                            data = null;
                        }

                        quizDataView.setQuizQuestions(data);
                    }
                }

                public void onFailure(@NotNull Call<QuizQuestionsResponse> call, @NotNull Throwable t) {
                    ((QuizDataView)listener).setQuizQuestions(null);
                    QuizMainViewModel.this.handleError(listener, 500);
                }
            }));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * The listener must be both a BaseFragment, which owns the wait dialog, and a QuizDataView,
     * which receives the solution. The dialog opens here and stays up across the write, the upload
     * and the follow-up API call.
     */
    public final void saveResponse(@NotNull Context context, final int quiz_id, @NotNull String response, @NotNull final QuizQuestionListener listener) {
        if(this.isOnline()){
            final BaseFragment baseFragment = (BaseFragment) listener;
            baseFragment.showPleaseWaitDialog();
            // The storage key is a fixed folder, the quiz id and a timestamped name. For quiz 42
            // at millis 12345 the key ends in "42/quiz_response_12345.json", so submissions made
            // in different milliseconds get distinct keys.
            String path = "new_demo_institute/" + quiz_id + "/";
            final String fileName = "quiz_response_" + System.currentTimeMillis() + ".json";
            // The local copy goes in the app's private files directory under the same file name as
            // the storage key's last part.
            File filesDir = new File(context.getFilesDir(), fileName);

            try {
                // FileWriter replaces any existing file of that name. close() flushes the buffered
                // text, which has to happen before the file is handed to the upload.
                BufferedWriter writer = new BufferedWriter(new FileWriter(filesDir));
                writer.append(response);
                writer.close();
            } catch (Exception e) {
                Timber.d("Upload failed - %s", e.getMessage());
                baseFragment.dismissPleaseWaitDialog();
            }

            // The upload runs asynchronously. Its success lambda starts the API registration, and
            // its failure lambda only logs and closes the dialog, so storage failures never reach
            // handleError.
            Amplify.Storage.uploadFile(path + fileName, filesDir,
                    result -> saveResponse$lambda_0(this, quiz_id, listener, result),
                    storageFailure -> saveResponse$lambda_1(listener, storageFailure));
        } else {
            this.handleError(listener, 1001);
        }

    }

    /**
     * Runs once the file is in storage. It sends the user id, the quiz id as a string, and a URL
     * built from a fixed base plus the returned storage key to saveQuizResponse. Both callbacks
     * dismiss the dialog before reporting. A transport failure gives setQuizSolution(null)
     * followed by a 500 error.
     */
    private static final void saveResponse$lambda_0(final QuizMainViewModel this$0, int $quiz_id, final QuizQuestionListener $listener, StorageUploadFileResult result) {
        Timber.d("Successfully uploaded: %s", result.getKey());
        this$0.getApi().saveQuizResponse(this$0.getLoginManager().getUserId(), String.valueOf($quiz_id), "https://quiz-storage.example/public/" + result.getKey()).enqueue((new Callback<QuizSolutionResponseModel>() {
            public void onResponse(@NotNull Call<QuizSolutionResponseModel> call, @NotNull Response<QuizSolutionResponseModel> response) {
                ((BaseFragment)$listener).dismissPleaseWaitDialog();
                if (!response.isSuccessful() || response.code() >= 300) {
                    this$0.handleError($listener, response.code());
                } else {
                    ((QuizDataView)$listener).setQuizSolution(response.body() != null ? response.body().getData() : null);
                }
            }

            public void onFailure(@NotNull Call<QuizSolutionResponseModel> call, @NotNull Throwable t) {
                ((BaseFragment)$listener).dismissPleaseWaitDialog();
                ((QuizDataView)$listener).setQuizSolution(null);
                this$0.handleError($listener, 500);
            }
        }));
    }

    /**
     * Ends the submission without a result or error code reaching the listener; only the log entry
     * and the dialog dismissal happen.
     */
    private static final void saveResponse$lambda_1(QuizQuestionListener listener, StorageException storageFailure) {
        Timber.d("Upload failed - %s", storageFailure.getMessage());
        ((BaseFragment)listener).dismissPleaseWaitDialog();
    }

    /**
     * An upload failure reported through StorageErrorHandler: as in saveResponse's failure path,
     * it is logged and the wait dialog (the listener is a BaseFragment) is dismissed.
     */
    public static void handleUploadError(d3.QuizMainListener listener, StorageException storageFailure) {
        Timber.d("Upload failed - %s", storageFailure.getMessage());
        ((BaseFragment) listener).dismissPleaseWaitDialog();
    }
}
