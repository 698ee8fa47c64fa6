/*
 * Rebuilds the solution view of a finished test through a chain of asynchronous Retrofit calls,
 * using a TestViewModel for the selected test and the cached test paper. When no paper is cached,
 * fetchTestAttemptWithUrl loads the attempt, fetchTestPaper downloads the paper from its answer
 * URL and saves it, and fetchTestQuestionsSolution follows; with a cached paper it goes straight
 * to the solutions. If the selected test has a second question URL,
 * fetchTestQuestionsSolutionTranslated loads that list as well before TestActivity.showSolutions
 * receives the paper and both lists. The listener is cast to TestActivity throughout, so it must
 * be one.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestAttemptModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import listeners.TestListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import utils.AppUtils;

public class TestResultViewModel extends CustomViewModel {
    /**
     * Built here from the same Application; it supplies the selected test title and stores the
     * downloaded paper, and it is public so callers can reach it directly.
     */
    public TestViewModel testViewModel;

    public TestResultViewModel(Application application) {
        super(application);
        testViewModel = new TestViewModel(application);
    }

    public void fetchTestAttemptWithUrl(final TestListener listener) {
        Timber.d("fetchTestAttemptWithUrl");

        // A cached paper lets the attempt and paper requests be skipped.
        if (testViewModel.getCurrentTestPaper() == null) {
            if (!AppUtils.isNetworkAvailable(getApplication())) {
                handleErrorAndDismissDialog(listener, 1001);
                return;
            }

            // The attempt is looked up by the selected test's id and the logged-in user id.
            getApi().getTestAttempt(testViewModel.getSelectedTestTitle().getId(), getLoginManager().getUserId()).enqueue(new Callback<TestAttemptServerResponseModel>() {
                @Override
                public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                    Timber.d("fetchTestAttemptWithUrl Code :%s", response.code());

                    // Both handlers run for an error status: handleErrorAuth with the code, then
                    // the dialog-closing path, which calls handleError with the same code.
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(listener, response.code());
                        handleErrorAndDismissDialog(listener, response.code());
                    }
                    else if (response.body() != null) {
                        Timber.d("fetchTestAttemptWithUrl Response :%s", response.body());
                        // A reply with no result model is treated as code 404, which closes the
                        // screen.
                        if (response.body().getTestResultResponseModel() == null) {
                            handleErrorAndDismissDialog(listener, 404);
                        } else {
                            fetchTestPaper(listener, response.body().getTestResultResponseModel().getTestAttempt());
                        }
                    }
                    else {
                        // A successful reply with no body shows a toast and closes the activity
                        // directly, not through handleErrorAndDismissDialog.
                        Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                        ((TestActivity) listener).close();
                    }
                }

                @Override
                public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
                    // Any transport failure is reported as code 500.
                    handleErrorAndDismissDialog(listener, 500);
                }
            });
        } else {
            fetchTestQuestionsSolution(listener);
        }
    }

    public void fetchTestPaper(final TestListener listener, TestAttemptModel testAttemptModel) {
        Timber.d("fetchTestPaper");

        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handleErrorAndDismissDialog(listener, 1001);
            return;
        }

        // The paper is fetched from the attempt's answer URL.
        getApi().getTestPaper(testAttemptModel.getAnswerUrl()).enqueue(new Callback<TestPaperModel>() {
            @Override
            public void onResponse(Call<TestPaperModel> call, Response<TestPaperModel> response) {
                Timber.d("fetchTestPaper Code :%s", response.code());

                if (!response.isSuccessful() || response.code() >= 300) {
                    handleErrorAndDismissDialog(listener, response.code());
                }
                else {
                    Timber.d("fetchTestPaper Response :%s", response.body());

                    if (response.body() == null) {
                        Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                        ((TestActivity) listener).close();
                    }
                    else {
                        // Saving comes before fetchTestQuestionsSolution because showSolutions
                        // later reads the paper back through getCurrentTestPaper.
                        testViewModel.saveTestPaper(response.body());
                        fetchTestQuestionsSolution(listener);
                    }
                }
            }

            @Override
            public void onFailure(Call<TestPaperModel> call, Throwable t) {
                Timber.d("fetchTestPaper onFailure :%s", t.toString());
                handleErrorAndDismissDialog(listener, 500);
            }
        });
    }

    public void fetchTestQuestionsSolution(final TestListener listener) {
        Timber.d("fetchTestQuestionsSolution");

        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handleErrorAndDismissDialog(listener, 1001);
            return;
        }

        // The first solution list comes from the selected test's getTestQuestionUrl.
        getApi().getTestQuestionSolutions(testViewModel.getSelectedTestTitle().getTestQuestionUrl()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
            @Override
            public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
                Timber.d("fetchTestQuestionsSolution Code :%s", response.code());

                // An error status closes through handleErrorAndDismissDialog, and a missing body
                // toasts and closes. A blank getTestQuestionUrl2 shows the solutions with null in
                // place of the second list; otherwise the second list is fetched.
                if (!response.isSuccessful() || response.code() >= 300) {
                    handleErrorAndDismissDialog(listener, response.code());
                }
                else if (response.body() == null) {
                    Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                    ((TestActivity) listener).close();
                }
                else if (AppUtils.isBlank(testViewModel.getSelectedTestTitle().getTestQuestionUrl2())) {
                    ((TestActivity) listener).showSolutions(testViewModel.getCurrentTestPaper(), response.body(), null);
                }
                else {
                    fetchTestQuestionsSolutionTranslated(listener, response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                handleErrorAndDismissDialog(listener, 500);
            }
        });
    }

    /**
     * sol is the list from the first URL, passed on unchanged so that showSolutions receives it as
     * the second argument and this reply as the third.
     */
    public void fetchTestQuestionsSolutionTranslated(final TestListener listener, final List<TestQuestionSolutionModel> sol) {
        Timber.d("fetchTestQuestionsSolutionTranslated");

        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handleErrorAndDismissDialog(listener, 1001);
            return;
        }

        getApi().getTestQuestionSolutions(testViewModel.getSelectedTestTitle().getTestQuestionUrl2()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
            @Override
            public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
                Timber.d("fetchTestQuestionsSolutionTranslated Code :%s", response.code());

                if (!response.isSuccessful() || response.code() >= 300) {
                    handleErrorAndDismissDialog(listener, response.code());
                }
                else if (response.body() != null) {
                    Timber.d("fetchTestQuestionsSolutionTranslated Response :%s", response.body());
                    ((TestActivity) listener).showSolutions(testViewModel.getCurrentTestPaper(), sol, response.body());
                }
                else {
                    Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                    ((TestActivity) listener).close();
                }
            }

            @Override
            public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                handleErrorAndDismissDialog(listener, 500);
            }
        });
    }

    /**
     * The state is cleared and close() is called before handleError reports the code, so the
     * listener's error handling runs after the screen has started closing.
     */
    public void handleErrorAndDismissDialog(TestListener listener, int code) {
        ((TestActivity) listener).clearState();
        ((TestActivity) listener).close();
        handleError(listener, code);
    }
}
