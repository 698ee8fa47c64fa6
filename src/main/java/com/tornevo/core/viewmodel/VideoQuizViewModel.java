/*
 * Drives the test and quiz flows behind a video player screen: it fetches quiz and test
 * definitions from the API, decides whether a test may be opened, and reports back through the
 * PlaybackStateListener it is given. Opening a test runs setTestTitleClick, then
 * offlineTestAttemptClick, then getTestAttemptsCount, then testAttemptCountSuccess, with
 * reattemptTest on the reattempt path. Each route ends either in a toast or in openTest on the
 * listener. Before openTest it stores a mode number under the "SHOW_RESULT" preference via
 * setTestMode, so that value is always written before the listener is told to open. Locally saved
 * test papers come from two JSON lists in shared preferences: a full one, and a shortened copy
 * built and cached on first use.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.new_atulya_academy.R;

import listener.PlaybackStateListener;

import com.google.gson.reflect.TypeToken;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class VideoQuizViewModel extends CustomViewModel {
    
    /**
     * Pattern used to parse a test's start and end date strings in offlineTestAttemptClick.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    private ApiService api;
    /**
     * Shared by both preference readers, each of which overwrites it with the same list type
     * before parsing.
     */
    private Type type;
    /**
     * Read once at construction from "SELECTED_STACK". When it is empty, the attempt-check and
     * reattempt calls use the API's default endpoints instead of URLs built on this prefix.
     */
    private final String baseUrl;
    public LoginManager loginManager;

    public VideoQuizViewModel(Application application) {
        super(application);
        api = ApiClientFactory.getInstance().getApiService();
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
        loginManager = new LoginManager(getApplication());
    }

    // Shows the result or resumes a saved paper; otherwise checks the attempt count before starting.
    private void offlineTestAttemptClick(PlaybackStateListener videoQuizActivity, TestTitleModel testTitleModel, boolean isReattempt) {
        // Both bounds are parsed with the shared format, and the window check below compares them
        // as millisecond values against the device clock.
        long startDate = AppUtils.parseDateTime(testTitleModel.getDateTime(), format);
        long endDate = AppUtils.parseDateTime(testTitleModel.getEndDateTime(), format);
        long currentDate = System.currentTimeMillis();
        // Blocks only when all of these hold: now lies outside [start, end], the two bounds
        // differ, and AppUtils.checkDateTime rejects the start string. Example: with start 1000,
        // end 2000 and now 2500, now is out of the window and start ≤ end, so the toast shows
        // unless checkDateTime passes. If start equals end, the window check is skipped entirely.
        if ((currentDate < startDate || currentDate > endDate) && startDate != endDate && (currentDate < startDate || startDate <= endDate)
         && !AppUtils.checkDateTime(testTitleModel.getDateTime())) {
            AppUtils.processDateTime(testTitleModel.getEndDateTime());
            Toast.makeText(getApplication(), "This test is not available at this time", Toast.LENGTH_SHORT).show();
            return;
        }
        // A test goes through the checks below unless it is already attempted and completed with
        // no reattempt requested; that finished case goes straight to mode 3.
        if (isReattempt || !testTitleModel.isAttempted() || !testTitleModel.isCompleted()) {
            // A reattempt, or a test with no saved paper, must first pass the server attempt
            // check, which opens the test asynchronously, so this path returns without calling
            // openTest. Mode 2 is used when a saved paper exists.
            if (!isTestPaperPresent(testTitleModel) || isReattempt) {
                getTestAttemptsCount(videoQuizActivity, testTitleModel, isReattempt);
                return;
            } else {
                setTestMode(2);
            }
        } else {
            setTestMode(3);
        }
        videoQuizActivity.openTest(testTitleModel);
    }

    public void fetchQuizByTitleId(PlaybackStateListener videoQuizListener, String id) {
        // Loading is set before the online check, so every exit path below, including the offline
        // one, clears it.
        videoQuizListener.setLoading(true);
        if (AppUtils.isOnline(getApplication())) {
            api.getQuizByTitleId(id, loginManager.getUserId()).enqueue(new Callback<QuizTitleByIdResponse>() {
                @Override
                public void onResponse(Call<QuizTitleByIdResponse> call, Response<QuizTitleByIdResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("onResponse: " + response.body().toString());
                        videoQuizListener.onQuizLoaded(response.body().getData());
                    } else {
                        handleError(videoQuizListener, response.code());
                    }
                    // Cleared after the listener is notified, on both the success and the error
                    // branch.
                    videoQuizListener.setLoading(false);
                }

                @Override
                public void onFailure(Call<QuizTitleByIdResponse> call, Throwable t) {
                    Timber.d("onFailure: " + t);
                    Toast.makeText(getApplication(), "Failed to fetch quiz", Toast.LENGTH_SHORT).show();
                    videoQuizListener.setLoading(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), "Please check your connection", Toast.LENGTH_SHORT).show();
            videoQuizListener.setLoading(false);
        }
    }

    public void fetchTestByTitleId(PlaybackStateListener videoQuizListener, String id, boolean isReattempt) {
        videoQuizListener.setLoading(true);
        if (AppUtils.isOnline(getApplication())) {
            api.getTestByTitleId(id, loginManager.getUserId()).enqueue(new Callback<TestTitleByIdResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleByIdResponseModel> call, Response<TestTitleByIdResponseModel> response) {
                    // Unlike the quiz fetch, loading is cleared before the listener receives the
                    // test, so onTestLoaded runs with loading already false.
                    videoQuizListener.setLoading(false);
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("onResponse: " + response.body().toString());
                        // The reattempt flag is handed back unchanged together with the loaded
                        // test.
                        videoQuizListener.onTestLoaded(response.body().getTestTitleModel(), isReattempt);
                    } else {
                        handleError(videoQuizListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<TestTitleByIdResponseModel> call, Throwable t) {
                    Timber.d("onFailure: " + t);
                    Toast.makeText(getApplication(), "Failed to fetch test", Toast.LENGTH_SHORT).show();
                    videoQuizListener.setLoading(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), "Please check your connection", Toast.LENGTH_SHORT).show();
            videoQuizListener.setLoading(false);
        }
    }

    /**
     * Returns the cached shortened list when present; otherwise builds it from the full list and
     * persists it. Because getTestPaperList never returns null, a missing cache always triggers a
     * rebuild, even from an empty full list. The caller never receives null.
     */
    public ArrayList<TestPaperModel> getShortenTestPaperList() {
        type = new TypeToken<ArrayList<TestPaperModel>>() {}.getType();
        ArrayList<TestPaperModel> arrayList = (ArrayList) new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST_SHORTENED", null), type);
        if ((arrayList == null) && (getTestPaperList() != null)) {
            arrayList = shortenTestPaperList(getTestPaperList());
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    public void getTestAttempt(PlaybackStateListener test, TestTitleModel model, boolean reattemtped) {
        // Always sets mode 3 and opens the test; the reattempt flag is not consulted.
        setTestMode(3);
        test.openTest(model);
    }

    public void getTestAttemptsCount(PlaybackStateListener videoQuizActivity, TestTitleModel testTitleModel, boolean z) {
        // When offline this does nothing: no toast and no listener call.
        if (AppUtils.isOnline(getApplication())) {
            if (!AppUtils.isNullOrEmpty(baseUrl)) {
                // The test id must be numeric, because Integer.parseInt throws
                // NumberFormatException before any request is sent otherwise.
                getApi().checkTestAttemptsAt(baseUrl + "Test_Series/check_test_attempts", Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {
                    @Override
                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        Timber.d("OnResponse : %s", response.code());
                        // Any successful status with a non-null body counts as a pass; the body's
                        // fields are not read.
                        if (response.isSuccessful() && response.body() != null) {
                            testAttemptCountSuccess(videoQuizActivity, testTitleModel, z);
                        } else {
                            handleErrorAuth(videoQuizActivity, response.code());
                            // When the check is refused, a reattempt only shows the limit toast,
                            // while a first attempt is reported back through onAttemptCheckFailed.
                            if (z) {
                                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                            } else {
                                videoQuizActivity.onAttemptCheckFailed(testTitleModel, z);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                        // A network failure is handled the same as a passed check, so the test
                        // still proceeds when the server cannot be reached.
                        testAttemptCountSuccess(videoQuizActivity, testTitleModel, z);
                    }
                });
            } else {
                // Same flow as above, sent to the default endpoint when no stack URL is stored.
                getApi().checkTestAttempts(Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {
                    @Override
                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        Timber.d("OnResponse : %s", response.code());
                        if (response.isSuccessful() && response.body() != null) {
                            testAttemptCountSuccess(videoQuizActivity, testTitleModel, z);
                        } else {
                            handleErrorAuth(videoQuizActivity, response.code());
                            if (z) {
                                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                            } else {
                                videoQuizActivity.onAttemptCheckFailed(testTitleModel, z);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                        testAttemptCountSuccess(videoQuizActivity, testTitleModel, z);
                    }
                });
            }
        }
    }

    public ArrayList<TestPaperModel> getTestPaperList() {
        this.type = new TypeToken<ArrayList<TestPaperModel>>() {}.getType();
        // A missing key passes null to Gson, which yields null. That null is replaced by an empty
        // list below, so callers never see null.
        ArrayList<TestPaperModel> list = (ArrayList)new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST", null), this.type);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Linear search of the shortened list by id, which re-reads and parses preferences on every
     * call. Returns null when no paper matches, and the model id must be non-null.
     */
    public TestPaperModel getTestPaperPresent(TestTitleModel model) {
        for (TestPaperModel next : getShortenTestPaperList()) {
            if (model.getId().equals(next.getId())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Same id match as getTestPaperPresent, reduced to a yes or no.
     */
    public boolean isTestPaperPresent(TestTitleModel testTitleModel) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitleModel.getId().equals(testPaperModel.getId())) {
                return true;
            }
        }
        return false;
    }

    public void reattemptTest(TestTitleModel testTitleModel, PlaybackStateListener videoQuizActivity, boolean z) {
        // Built before the online check. When offline, nothing is sent and no message is shown.
        ReattemptTestModel reattemptTestModel = new ReattemptTestModel(testTitleModel.getId(), getLoginManager().getUserId());
        if (AppUtils.isOnline(getApplication())) {
            if (!AppUtils.isNullOrEmpty(baseUrl)) {

                getApi().reattemptTestAt(baseUrl + "Test_Series/reattempt_test", reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Timber.d("Reattempt Test Submitted");
                        // Any status below 400 counts as accepted, so the test opens in mode 1,
                        // the same mode a first attempt with no saved paper gets.
                        if (response.code() >= 400) {
                            handleErrorAuth(videoQuizActivity, response.code());
                        } else {
                            setTestMode(1);
                            videoQuizActivity.openTest(testTitleModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Timber.d("Reattempt Test Failed : " + t.getMessage());
                        Toast.makeText(getApplication(), "Failed to reattempt test", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                getApi().reattemptTest(reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Timber.d("Reattempt Test Submitted");
                        if (response.code() >= 400) {
                            handleErrorAuth(videoQuizActivity, response.code());
                        } else {
                            setTestMode(1);
                            videoQuizActivity.openTest(testTitleModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Timber.d("Reattempt Test Failed : " + t.getMessage());
                        Toast.makeText(getApplication(), "Failed to reattempt test", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public void setTestTitleClick(PlaybackStateListener videoQuizActivity, TestTitleModel testTitleModel, String str, boolean reattempt) {
        // Checks run in this order. No question URL means the test is unpublished. An enabled
        // attempt goes on to the purchase check. Otherwise the message depends on whether a saved
        // paper exists and is completed.
        if (AppUtils.isNullOrEmpty(testTitleModel.getTestQuestionUrl())) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.test_not_published), Toast.LENGTH_SHORT).show();
        } else if ("1".equals(testTitleModel.getAttemptEnabled())) {
            com.paytm.pgsdk.e_2.Q1();
            // Tests with free flag "0" are blocked when str is null or "0"; any other value of str
            // lets the attempt continue.
            if ("0".equals(testTitleModel.getFreeFlag()) && ((str == null) || "0".equals(str))) {
                Toast.makeText(getApplication(), "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
            } else {
                offlineTestAttemptClick(videoQuizActivity, testTitleModel, reattempt);
            }
        } else if (isTestPaperPresent(testTitleModel)) {
            // Not null here, because the presence check just above matched the same id in the same
            // stored list.
            if (getTestPaperPresent(testTitleModel).isCompleted()) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.resume_disabled_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.attempt_disabled_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each paper's section list is replaced with an empty one on the very objects passed in, so
     * the caller's list elements change too. The result is then saved as the shortened cache, and
     * an empty input stores and returns an empty list.
     */
    public ArrayList<TestPaperModel> shortenTestPaperList(ArrayList<TestPaperModel> arrayList) {
        ArrayList<TestPaperModel> arrayList2 = new ArrayList<>();
        for (TestPaperModel next : arrayList) {
            next.setTestSectionModelArrayList(new ArrayList<>());
            arrayList2.add(next);
        }
        getSharedPreferences().edit().putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(arrayList2)).apply();
        return arrayList2;
    }

    public void testAttemptCountSuccess(PlaybackStateListener videoQuizActivity, TestTitleModel testTitleModel, Boolean bl) {
        // Unboxing a null Boolean throws NullPointerException. True hands off to reattemptTest,
        // which sets its own mode on success.
        if (bl) {
            reattemptTest(testTitleModel, videoQuizActivity, bl);
        } else if (AppUtils.isOnline(getApplication())) {
            // Mode 3 when a saved paper is completed, mode 2 when one exists but is unfinished,
            // and mode 1 when none exists. Example: for a saved, unfinished paper the outer test
            // is true and the inner one is false, giving mode 2.
            if (!isTestPaperPresent(testTitleModel) || !getTestPaperPresent(testTitleModel).isCompleted()) {
                if (!isTestPaperPresent(testTitleModel) || bl) {
                    setTestMode(1);
                } else {
                    setTestMode(2);
                }
            } else {
                setTestMode(3);
            }
            bl.booleanValue();
            videoQuizActivity.openTest(testTitleModel);
        }
    }

    public void setTestMode(int i2) {
        // Written with apply(), which updates the in-memory preferences at once, so a read during
        // the following openTest sees the new value.
        getSharedPreferences().edit().putInt("SHOW_RESULT", i2).apply();
    }

    /**
     * String-id form of the lookup; str must be non-null.
     */
    public TestPaperModel getTestPaperPresent(String str) {
        for (TestPaperModel next : getShortenTestPaperList()) {
            if (str.equals(next.getId())) {
                return next;
            }
        }
        return null;
    }

    /**
     * String-id form of the presence check, which logs each compared id pair while scanning.
     */
    public boolean isTestPaperPresent(String str) {
        for (TestPaperModel next : getShortenTestPaperList()) {
            Timber.d("Uy : " + str + " ------- " + next.getId());
            if (str.equals(next.getId())) {
                return true;
            }
        }
        return false;
    }
}
