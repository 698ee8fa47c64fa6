package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TopScorersAdapter;

import app.ui.click.BaseActivity;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.NewTestPaperModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.StartTestAttemptRequestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Iterables;

import fragment.TestOverviewFragment;
import app.course.ui.TopScorersFragment;

import helper.EditTextHelper;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import listener.TestOverviewListener;
import d3.TestQuestionListener;
import listener.TestSectionListener;
import listeners.TopScorersListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

public class TestViewModel extends CustomViewModel {
    private static final String TAG = "TestViewModel";
    /**
     * Shared scratch field for the Gson Type of the value being parsed; every reader overwrites it
     * just before parsing, so it only reflects the most recent read and nothing should rely on it
     * between calls.
     */
    public Type type;
    /**
     * Default Retrofit service, used when baseUrl is empty; the section, rank and attempt-update
     * calls switch to URL-specific endpoints or another service when baseUrl is set.
     */
    private ApiService api = ApiClientFactory.getInstance().getApiService();
    /**
     * Backing store for the whole session: the paper, the section counters, the selected title and
     * the section-wise flags are read from here on every call rather than cached in fields.
     */
    private SharedPreferences sharedpreferences = AppUtils.getSharedPreferences(getApplication());
    /**
     * A single editor is shared by every write; each write calls commit, which persists
     * synchronously on the calling thread, so a read later in the same method already sees the new
     * JSON.
     */
    private SharedPreferences.Editor editor = this.sharedpreferences.edit();
    /**
     * Supplies the user id attached to rank lookups, question reports and the start-attempt
     * request model.
     */
    private LoginManager loginManager = new LoginManager(getApplication());
    /**
     * Read once when the view model is built; an empty value selects the default endpoints, and a
     * later change to SELECTED_STACK is not seen by this instance.
     */
    private final String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");

    /**
     * Field initializers run after this super call, which is why they can already use
     * getApplication() to open preferences and create the login manager.
     */
    public TestViewModel(Application application) {
        super(application);
    }

    /**
     * Returns null, meaning the option is left out, when the text or the image is null, or when
     * both are empty. Example: text "4" with image "" is kept; text "" with image "" is dropped;
     * text "x" with image null is also dropped, so a text-only option needs an empty image string,
     * not null.
     */
    private TestOptionModel getOptionValue(int optionNumber, String option, String optionImage) {
        if (option == null || optionImage == null) {
            return null;
        }
        if (option.equals("") && optionImage.equals("")) {
            return null;
        }
        return new TestOptionModel(optionNumber, option, optionImage, false);
    }

    /**
     * Fills a blank question text from the solution whose id equals the question id, and mutates
     * and returns the same object. When the text is blank, a matching solution must exist, because
     * Guava's Optional.get throws IllegalStateException on an absent result.
     */
    private TestQuestionModel getQuestionTextFromSolutionList(TestQuestionModel question, List<TestQuestionSolutionModel> questionSolutionModels) {
        if (AppUtils.isEmpty(question.getQuestion())) {
            question.setQuestion(Iterables.tryFind(questionSolutionModels, solution -> solution.getId().equals(question.getQuestionId())).get().getQuestion());
        }
        return question;
    }

    /**
     * Reads the server section list from TEST_SECTION_LIST; a missing key gives null JSON, which
     * Gson parses to null, so an empty list is returned instead.
     */
    private List<TestSectionServerModel> getSectionList() {
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", null), type);
        return sectionServerList == null ? new ArrayList<>() : sectionServerList;
    }

    /**
     * Checks the ten option slots in order and keeps the non-empty ones, each tagged with its slot
     * number. Skipped slots leave gaps: with only options 1, 3 and 4 present, the list holds
     * numbers [1,3,4], so list position 2 carries option number 3. Scoring works from list
     * positions, while updateOptionState matches option numbers.
     */
    private ArrayList<TestOptionModel> getTestOptionList(QuestionResponseModel questionResponseModel) {
        ArrayList<TestOptionModel> optionList = new ArrayList<>();
        TestOptionModel optionModel1 = getOptionValue(1, questionResponseModel.getOption1(), questionResponseModel.getOptionImage1());
        if (optionModel1 != null) {
            optionList.add(optionModel1);
        }
        TestOptionModel optionModel2 = getOptionValue(2, questionResponseModel.getOption2(), questionResponseModel.getOptionImage2());
        if (optionModel2 != null) {
            optionList.add(optionModel2);
        }
        TestOptionModel optionModel3 = getOptionValue(3, questionResponseModel.getOption3(), questionResponseModel.getOptionImage3());
        if (optionModel3 != null) {
            optionList.add(optionModel3);
        }
        TestOptionModel optionModel4 = getOptionValue(4, questionResponseModel.getOption4(), questionResponseModel.getOptionImage4());
        if (optionModel4 != null) {
            optionList.add(optionModel4);
        }
        TestOptionModel optionModel5 = getOptionValue(5, questionResponseModel.getOption5(), questionResponseModel.getOptionImage5());
        if (optionModel5 != null) {
            optionList.add(optionModel5);
        }
        TestOptionModel optionModel6 = getOptionValue(6, questionResponseModel.getOption6(), questionResponseModel.getOptionImage6());
        if (optionModel6 != null) {
            optionList.add(optionModel6);
        }
        TestOptionModel optionModel7 = getOptionValue(7, questionResponseModel.getOption7(), questionResponseModel.getOptionImage7());
        if (optionModel7 != null) {
            optionList.add(optionModel7);
        }
        TestOptionModel optionModel8 = getOptionValue(8, questionResponseModel.getOption8(), questionResponseModel.getOptionImage8());
        if (optionModel8 != null) {
            optionList.add(optionModel8);
        }
        TestOptionModel optionModel9 = getOptionValue(9, questionResponseModel.getOption9(), questionResponseModel.getOptionImage9());
        if (optionModel9 != null) {
            optionList.add(optionModel9);
        }
        TestOptionModel optionModel10 = getOptionValue(10, questionResponseModel.getOption10(), questionResponseModel.getOptionImage10());
        if (optionModel10 != null) {
            optionList.add(optionModel10);
        }
        return optionList;
    }

    /**
     * Strings longer than 4000 characters are logged only up to their first 4000; the rest is
     * dropped.
     */
    public static void longLog(String str) {
        if (str.length() > 4000) {
            timber.log.Timber.d(str.substring(0, 4000));
            return;
        }
        timber.log.Timber.d(str);
    }

    /**
     * Shared failure path for storage uploads: it logs the exception message and closes the
     * please-wait dialog, so the listener must be a BaseActivity.
     */
    private static void onUploadFailed(TestQuestionListener testQuestionListener, StorageException exception) {
        timber.log.Timber.d("Upload failed" + exception.getMessage());
        ((BaseActivity) testQuestionListener).dismissPleaseWaitDialog();
    }

    /**
     * Recomputes the total score of the stored paper, summed across all sections. A question earns
     * its positive marks when the selected list positions equal the answer key, loses its negative
     * marks when something is selected but wrong, and adds nothing when nothing is selected; with
     * partial marking, a partly right selection earns a share. The paper and the per-section
     * tallies built here are working copies that this method does not write back.
     */
    public double calculateScore() {
        TestPaperModel paperModel = getTestPaper();
        boolean isEmpty = AppUtils.isListEmpty(getTestPaper().getTestSectionModelArrayList());
        double score = 0.0d;
        if (!isEmpty) {
            for (TestSectionModel sectionModel : paperModel.getTestSectionModelArrayList()) {
                SectionOverviewEntity sectionOverviewEntity = new SectionOverviewEntity();
                sectionOverviewEntity.sectionName = sectionModel.getSectionTitle();
                sectionOverviewEntity.sectionId = sectionModel.getSectionId();
                for (int k = 0; k < sectionModel.getTestQuestionModelArrayList().size(); k++) {
                    TestQuestionModel questionModel = (TestQuestionModel)sectionModel.getTestQuestionModelArrayList().get(k);
                    // The answer key is a comma list of 1-based option positions, e.g. "1,3" gives
                    // ["1","3"]; each entry must parse as an integer for the exact-match check
                    // below.
                    String[] split = questionModel.getAnswer().split(",");
                    // The section maximum adds the positive marks truncated to an int, so "2.5"
                    // contributes 2.
                    sectionOverviewEntity.total += (int)Double.parseDouble(questionModel.getPositiveMarks());
                    ArrayList<Integer> selectedOptions = new ArrayList<>();
                    // A single option whose typed value is non-empty and differs, after trimming,
                    // from the option text marks a typed-answer question. Its option text may hold
                    // an accepted-answer list; when the typed value matches none of the entries,
                    // the typed text is appended as a second option and the first is deselected,
                    // so the selection moves to list position 2.
                    if (questionModel.getTestOptionModelArrayList().size() == 1 && !AppUtils.isEmpty(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal()) && !((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().trim().equals(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption())) {
                        boolean textAnswer = false;
                        // "[[a/b/c]]" lists the accepted text answers
                        if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().startsWith("[[") && ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().endsWith("]]")) {
                            // Strips the two-character brackets at each end and splits on "/":
                            // "[[5/five]]" gives ["5","five"].
                            String[] optionsArray = ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2).split("/");
                            boolean textCorrect = false;
                            for (int l = 0; l < optionsArray.length; l++) {
                                // The comparison is exact and untrimmed, so neither "Five" nor
                                // "five " matches "five".
                                if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().equals(optionsArray[l])) {
                                    textCorrect = true;
                                }
                            }
                            ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).setOption(new StringBuilder().append(optionsArray.length > 1 ? "Any of the following :\n\n" : "").append(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2)).toString());
                            textAnswer = textCorrect;
                        }
                        if (!textAnswer) {
                            // The extra option carries number 2, the trimmed typed text wrapped in
                            // HTML paragraph tags, and an empty image.
                            TestOptionModel testOptionModel = new TestOptionModel(2, new StringBuilder().append("<p>").append(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().trim()).append("</p>").toString(), "", true);
                            ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).setSelected(false);
                            questionModel.getTestOptionModelArrayList().add(testOptionModel);
                        }
                    }
                    boolean isAttempted = false;
                    // Selections are recorded as 1-based list positions, not option numbers: with
                    // options [A,B,C,D] and B and D selected, this gives [2,4]. Any selection at
                    // all counts as an attempt.
                    for (int i = 0; i < questionModel.getTestOptionModelArrayList().size(); i++) {
                        if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(i)).isSelected()) {
                            selectedOptions.add(Integer.valueOf(i + 1));
                            isAttempted = true;
                        }
                    }
                    boolean isCorrectAnswer = false;
                    // Exact marking: the answer is correct only when the number of selections
                    // equals the key length and every key entry was selected. Key "2,4" with [2,4]
                    // is correct; [2] fails on count; [2,3] has the right count but misses 4.
                    if (selectedOptions.size() == split.length) {
                        isCorrectAnswer = true;
                        for (String val : split) {
                            if (!selectedOptions.contains(Integer.parseInt(val))) {
                                isCorrectAnswer = false;
                            }
                        }
                    }
                    int totalRightAnswers = 0;

                    // Partial marking, used when the title's flag is "1" and something is
                    // selected, replaces the exact result. The answer is correct only if every
                    // selection is in the key, and totalRightAnswers counts the matching
                    // selections. Key "1,3" with [1] is correct with 1 right; [1,2] is wrong
                    // because 2 is not in the key.
                    if ("1".equals(getSelectedTestTitle().getPartialMarking()) && selectedOptions.size() > 0) {
                        isCorrectAnswer = true;
                        int total = 0;
                        Iterator<Integer> it = selectedOptions.iterator();
                        while (it.hasNext()) {
                            int value = it.next();
                            // Matching is textual: the position is turned into a string and
                            // compared with each key entry, so a key entry such as "03" would not
                            // match position 3.
                            if (Arrays.stream(split).noneMatch(String.valueOf(value)::equals)) {
                                isCorrectAnswer = false;
                            } else {
                                total++;
                            }
                        }
                        totalRightAnswers = total;
                    }
                    // A wrong answer costs the negative marks only if something was selected; an
                    // unattempted question changes only its own tally and time.
                    if (!isCorrectAnswer) {
                        if (isAttempted) {
                            score -= Double.parseDouble(questionModel.getNegativeMarks());
                            sectionOverviewEntity.incorrect++;
                            sectionOverviewEntity.wrongAnswerTimeConsumed += questionModel.getTimeConsumed();
                        } else {
                            sectionOverviewEntity.unattempted++;
                            sectionOverviewEntity.unAttemptedAnswerTimeConsumed += questionModel.getTimeConsumed();
                        }
                    } else {
                        if ("1".equals(getSelectedTestTitle().getPartialMarking())) {
                            // The float cast avoids integer division: with 1 right out of a
                            // 2-entry key, 1/2 in ints would be 0, while here the fraction is 0.5,
                            // so positive marks of 4 add 2.0.
                            double fraction = (float) totalRightAnswers / split.length;
                            score = Double.parseDouble(questionModel.getPositiveMarks()) * fraction + score;
                        } else {
                            score += Double.parseDouble(questionModel.getPositiveMarks());
                        }
                        sectionOverviewEntity.correctAnswerTimeConsumed += questionModel.getTimeConsumed();
                        sectionOverviewEntity.correct++;
                    }
                    // The running total passes through AppUtils.roundOff after every question, so
                    // rounding is applied at each step rather than once at the end.
                    score = AppUtils.roundOff(score);
                    sectionOverviewEntity.totalTimeConsumed += questionModel.getTimeConsumed();
                }
            }
        }
        return score;
    }

    /**
     * Decides whether answering question number position would push the current section past its
     * maximum. It collects, as a set, the numbers of section questions that have any selected
     * option, plus position itself, so re-answering an already answered question is not counted
     * twice. It returns true and shows a toast when the set is larger than the maximum; a maximum
     * of zero or below means no limit.
     */
    public boolean checkMaxQuestionCount(int position) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        TestSectionModel sectionModel = null;
        Set<Integer> filledAnswer = new LinkedHashSet<>();
        filledAnswer.add(position);
        for (TestSectionModel testSectionModel : paperModel.getTestSectionModelArrayList()) {
            if (testSectionModel.getSectionId().equals(sectionId)) {
                for (TestQuestionModel testQuestionModel : testSectionModel.getTestQuestionModelArrayList()) {
                    Iterator<TestOptionModel> it = testQuestionModel.getTestOptionModelArrayList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().isSelected()) {
                            filledAnswer.add(testQuestionModel.getQuestionNumber());
                            break;
                        }
                    }
                }
                sectionModel = testSectionModel;
            }
        }

        timber.log.Timber.d("Max Question : " + sectionModel.getMaxQuestion() + " , Attempted : " + filledAnswer.size());

        if (sectionModel.getMaxQuestion() <= 0) {
            return false;
        }

        // Example: with a maximum of 5 and questions 1 to 5 answered, position 6 makes the set
        // size 6 and returns true, while position 3 keeps it at 5 and returns false.
        boolean maxLimitExceeded = filledAnswer.size() > sectionModel.getMaxQuestion();
        if (maxLimitExceeded) {
            Toast.makeText(getApplication(), "Please attempt only " + sectionModel.getMaxQuestion() + " questions in this section.", 0).show();
        }

        return maxLimitExceeded;
    }


    /**
     * Clears every selection on the current section's question with this number and moves it from
     * state 2 back to state 1, leaving any other state as it is. It then shows the question again
     * through TestActivity and persists the paper. Both loops stop once the question has been
     * handled.
     */
    public void clearQuestionResponse(int questionNumber, TestQuestionListener listener) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        boolean isCleared = false;
        Iterator<TestSectionModel> it = paperModel.getTestSectionModelArrayList().iterator();
        while (true) {
            if (it.hasNext()) {
                TestSectionModel sectionModel = it.next();
                if (sectionModel.getSectionId().equals(sectionId)) {
                    Iterator<TestQuestionModel> it2 = sectionModel.getTestQuestionModelArrayList().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            TestQuestionModel questionModel = it2.next();
                            if (questionModel.getQuestionNumber() == questionNumber) {
                                for (TestOptionModel testOptionModel : questionModel.getTestOptionModelArrayList()) {
                                    testOptionModel.setSelected(false);
                                }
                                if (questionModel.getState() == 2) {
                                    questionModel.setState(1);
                                }
                                ((TestActivity)listener).showQuestion(questionModel);
                                isCleared = true;
                            }
                            if (isCleared) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (isCleared) {
                    break;
                }
            } else {
                break;
            }
        }
        // The paper is written even when no question matched, in which case TEST_PAPER is
        // rewritten unchanged.
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Finishes the attempt: scores it, marks the paper completed, keeps a local copy, writes the
     * paper JSON to a file and uploads that file with Amplify Storage. Once the upload succeeds,
     * it sends the attempt update to the server. The please-wait dialog shown first is closed on
     * the file, upload, offline and request-failure paths. TestActivity.onTestAttemptEnded runs on
     * any server response, before the status code is checked.
     */
    public void endTestAttempt(TestQuestionListener testQuestionListener) {
        ((BaseActivity) testQuestionListener).showPleaseWaitDialog();

        // Resets CHANGE_SOLUTION_LANGUAGE to false before the result is built.
        this.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", false);
        this.editor.commit();
        TestTitleModel selectedTestTitle = getSelectedTestTitle();
        // The storage folder is built from the test series id and the test id, each followed by a
        // slash; the same folder and file name form the upload key and the tail of the URL sent to
        // the server.
        final String path = "demo_institute/" + selectedTestTitle.getTestSeriesId() + "/" + selectedTestTitle.getId() + "/";
        // The current time in milliseconds gives each finish a new file name, so a repeated finish
        // does not reuse an earlier upload key.
        final String fileName = System.currentTimeMillis() + ".json";
        // Scoring runs on the paper as stored now, before it is flagged completed; the update
        // request carries this score together with the remaining time reported by TestActivity.
        double score = calculateScore();
        setTestPaperCompleted();
        final UpdateTestAttemptRequestModel update = new UpdateTestAttemptRequestModel(selectedTestTitle.getId(), EditTextHelper.concatThree("https://uploads.example/public/", path, fileName), String.valueOf(((TestActivity)testQuestionListener).getRemainingTime()), score);
        timber.log.Timber.d("getTestPaper() : " + getTestPaper());
        // setTestPaperCompleted has already written TEST_PAPER, so re-reading it here stores the
        // completed paper in TEST_PAPER_LIST even when the device is offline and nothing is
        // uploaded.
        saveTestPaper(getTestPaper());
        if (AppUtils.isOnline(getApplication())) {
            // The file goes into the app's private files directory and holds the raw TEST_PAPER
            // JSON, which by now includes the completed flag and any section summaries saved
            // earlier.
            File file = new File(getApplication().getFilesDir(), fileName);
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                bufferedWriter.append(this.sharedpreferences.getString("TEST_PAPER", ""));
                bufferedWriter.close();
            } catch (Exception e) {
                timber.log.Timber.d(android.support.v4.media.a_2.e(e, new StringBuilder("Upload failed")));
                ((BaseActivity) testQuestionListener).dismissPleaseWaitDialog();
                return;
            }
            // Amplify uploads asynchronously: the first lambda runs on success with the stored
            // key, and errors go to onUploadFailed.
            Amplify.Storage.uploadFile(EditTextHelper.concat(path, fileName), file, result -> {
                timber.log.Timber.d("Successfully uploaded: " + result.getKey());
                // When a stack URL is set, the update goes through the service that
                // getStudyPassApi returns for that URL; otherwise the default api is used, with
                // the same callbacks.
                if (!AppUtils.isEmpty(TestViewModel.this.baseUrl)) {
                    ApiService testSectionServer = TestViewModel.this.getStudyPassApi(TestViewModel.this.baseUrl);
                    testSectionServer.updateTestAttempt(update).enqueue(new Callback<TestAttemptServerResponseModel>() {
                        public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
                            timber.log.Timber.d("endTestAttempt Failure : %s", t.toString());
                            ((BaseActivity) testQuestionListener).dismissPleaseWaitDialog();
                        }

                        public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                            timber.log.Timber.d("End Test Attempt Updated Successfully ");
                            ((TestActivity)testQuestionListener).onTestAttemptEnded();
                            // Codes of 400 and above go to handleErrorAuth after the activity has
                            // already been told that the attempt ended.
                            int code = response.code();
                            if (code >= 400) {
                                TestViewModel.this.handleErrorAuth(testQuestionListener, code);
                            }
                        }
                    });
                    return;
                }
                TestViewModel.this.api.updateTestAttempt(update).enqueue(new Callback<TestAttemptServerResponseModel>() {
                    public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
                        timber.log.Timber.d("endTestAttempt Failure : %s", t.toString());
                        ((BaseActivity) testQuestionListener).dismissPleaseWaitDialog();
                    }

                    public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                        timber.log.Timber.d("End Test Attempt Updated Successfully ");
                        ((TestActivity)testQuestionListener).onTestAttemptEnded();
                        int code = response.code();
                        if (code >= 400) {
                            TestViewModel.this.handleErrorAuth(testQuestionListener, code);
                        }
                    }
                });
            }, error -> onUploadFailed(testQuestionListener, error));
        } else {
            ((BaseActivity) testQuestionListener).dismissPleaseWaitDialog();
            // Offline, the dialog is closed and a toast is shown; the paper stays stored locally
            // as completed but is neither written to a file nor uploaded.
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
        }
        timber.log.Timber.d(update.toString());
    }

    /**
     * Resumes a saved attempt: takes the paper for the selected test from TEST_PAPER_LIST, makes
     * it the active TEST_PAPER, refreshes the section counters and restarts the test timer from
     * the saved remaining seconds. A saved paper must exist for the selected test id. Offline,
     * TestActivity.onLoadingFailed is called and a toast is shown.
     */
    public void fetchTestAttempt(TestSectionListener listener) {
        StringBuilder localStringBuilrder  = new StringBuilder("Hi : ");
        timber.log.Timber.d(getSelectedTestTitle().toString());
        if (AppUtils.isOnline(getApplication())) {
            TestPaperModel updatedPaperModel = getCurrentTestPaper();
            int originalQuestionCount = 0;
            int translatedQuestionCount = 0;
            for (TestSectionModel testSectionModel : updatedPaperModel.getTestSectionModelArrayList()) {
                if (testSectionModel.getTestQuestionModelArrayList() != null && testSectionModel.getTranslationQuestionModelArrayList() != null) {
                    originalQuestionCount += testSectionModel.getTestQuestionModelArrayList().size();
                    translatedQuestionCount += testSectionModel.getTranslationQuestionModelArrayList().size();
                }
            }

            timber.log.Timber.d("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);

            // Translation is offered only when the summed counts match, counting only sections
            // where both lists exist. A paper with 20 questions and no translations gives 20
            // against 0 and disables it; totals of 0 and 0 enable it.
            if(originalQuestionCount == translatedQuestionCount){
                ((TestActivity) listener).setTranslationAvailable(true);
            }else{
                ((TestActivity) listener).setTranslationAvailable(false);
            }

            this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(updatedPaperModel));
            this.editor.commit();
            // In section-selector mode, the section list is rebuilt from the saved paper's own
            // sections, replacing the list just fetched from the server.
            if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
                setTestSectionServerFromTestPaper(updatedPaperModel);
            }
            type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
            }.getType();

            localStringBuilrder.append(this.sharedpreferences.getString("TEST_SECTION_LIST", ""));
            timber.log.Timber.d(localStringBuilrder.toString());

            List<TestSectionServerModel> sectionList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
            if (sectionList == null) {
                sectionList = new ArrayList<>();
            }
            // Each stored section whose id matches a paper section gets that section's question
            // count as its total and restarts at question 1, so a resumed attempt opens each
            // section at its first question.
            for (TestSectionServerModel serverModel : sectionList) {
                for (TestSectionModel testSectionModel2 : updatedPaperModel.getTestSectionModelArrayList()) {
                    if (serverModel.getSectionId().equals(testSectionModel2.getSectionId())) {
                        serverModel.setTotalQuestion(testSectionModel2.getTestQuestionModelArrayList().size());
                        serverModel.setCurrentQuestion(1);
                    }
                }
            }
            this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionList));
            this.editor.commit();
            if (listener != null) {
                ((TestActivity) listener).onTestPaperLoaded();
                String timeRemaining = String.valueOf(updatedPaperModel.getTimeRemaining());
                timber.log.Timber.d(EditTextHelper.concat("Time : ", timeRemaining));
                // Any running test timer is cancelled before the new time is set, so the old
                // countdown does not keep running alongside the new one.
                CountDownTimer countDownTimer = ((TestActivity) listener).testTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                TestActivity testActivity = (TestActivity) listener;
                // The saved remaining time in seconds becomes milliseconds: 1800 gives 1,800,000.
                // The product is an int, so values above 2,147,483 seconds would overflow.
                testActivity.timeLeftInMillis = Integer.parseInt(timeRemaining) * 1000;
                testActivity.timerProgress.setProgressMax(testActivity.timeLeftInMillis);
                ((TestActivity) listener).startTestTimer();
                return;
            }
            return;
        }
        timber.log.Timber.d("fetchTestQuestions No Network");
        if (listener != null) {
            ((TestActivity) listener).onLoadingFailed();
        }
        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
    }

    /**
     * First step of loading a new paper: fetches the question list from the title's question URL.
     * If the title has a second question URL, the translated list is fetched next and both lists
     * are passed on; otherwise setTestPaper builds the paper from the originals alone. Server
     * errors, failures and being offline all end in onLoadingFailed and a toast.
     */
    public void fetchTestQuestions(final TestSectionListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        timber.log.Timber.d(testTitleModel.toString());
        if (AppUtils.isOnline(getApplication())) {
            this.api.getTestQuestions(testTitleModel.getTestQuestionUrl()).enqueue(new Callback<List<QuestionResponseModel>>() {
                public void onResponse(Call<List<QuestionResponseModel>> call, Response<List<QuestionResponseModel>> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("Number of Questions :" + response.body().size());
                        }

                        // The translation fetch receives the original body so that setTestPaper
                        // can build both lists together once the second response arrives.
                        if(! AppUtils.isEmpty(testTitleModel.getTestQuestionUrl2())){
                            TestViewModel.this.fetchTranslatedTestQuestions(testTermsListener, response.body());
                        }else{
                            // setTestPaper runs only with a listener, because it drives
                            // TestActivity directly.
                            if (testTermsListener != null) {
                                TestViewModel.this.setTestPaper(response.body(), null, testTermsListener);
                            }
                        }

                    } else {
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).onLoadingFailed();
                        }
                        Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                    }
                }

                public void onFailure(Call<List<QuestionResponseModel>> call, Throwable t) {
                    timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTestQuestions Failure : ")));
                    if (testTermsListener != null) {
                        ((TestActivity) testTermsListener).onLoadingFailed();
                    }
                    Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                }
            });
            return;
        }
        timber.log.Timber.d("fetchTestQuestions No Network");
        if (testTermsListener != null) {
            ((TestActivity) testTermsListener).onLoadingFailed();
        }
        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
    }


    /**
     * Fetches the solution set from the same question URL, parsed as solution models, and hands it
     * to getSectionOverviewEntityArrayList, which scores the paper and ends the attempt. If the
     * device is offline, the status is not successful or the body is empty, the attempt is left
     * unfinished with no callback to the screen; only a network failure shows a toast.
     */
    public void fetchTestQuestionsSolution(TestQuestionListener testQuestionListener) {
        timber.log.Timber.d("fetchTestQuestionsSolution");
        if (AppUtils.isOnline(getApplication())) {
            getApi().getTestQuestionSolutions(getSelectedTestTitle().getTestQuestionUrl()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
                public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                    timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTestQuestionsSolution Failure : ")));
                    Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                }

                public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
                    timber.log.Timber.d("fetchTestQuestionsSolution Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        List<TestQuestionSolutionModel> list = response.body();
                        if (list != null) {
                            getSectionOverviewEntityArrayList(testQuestionListener, list);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the sections for a new attempt into TEST_SECTION_LIST, then calls fetchTestQuestions.
     * In section-selector mode, the sections come from SELECTED_TEST_SECTION_LIST with no network
     * call. Otherwise they come from the stack URL's section endpoint when baseUrl is set, or from
     * the default endpoint. The title id must be a numeric string, because it is parsed as an int.
     */
    public void fetchTestSection(final TestSectionListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        timber.log.Timber.d(testTitleModel.toString());
        if (AppUtils.isOnline(getApplication())) {
            if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
                this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(getTestSectionServerModelList()));
                this.editor.commit();
                fetchTestQuestions(testTermsListener);
            } else if (!AppUtils.isEmpty(this.baseUrl)) {
                this.api.getTestSectionsByUrl(EditTextHelper.appendAll(new StringBuilder(), this.baseUrl, "Test_Series/test_section"), Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    // A 2xx response with a null body reports a loading failure; a non-2xx
                    // response gets no handling in this callback.
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() == null) {
                                if (testTermsListener != null) {
                                    ((TestActivity) testTermsListener).onLoadingFailed();
                                }
                                return;
                            }
                            timber.log.Timber.d("Number of Sections :" + response.body().getData().size());
                            for (TestSectionServerModel testSectionServerModel : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel.getSectionTitle());
                            }
                            for (TestSectionServerModel testSectionServerModel2 : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel2.getSectionTitle());
                            }
                            // The server list is stored as it is; setTestPaper later fills in each
                            // section's total and sets its current question to 1.
                            TestViewModel.this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            TestViewModel.this.editor.commit();
                            TestViewModel.this.fetchTestQuestions(testTermsListener);
                        }
                    }

                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        timber.log.Timber.d("fetchTestSection Failure : %s", t.toString());
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).onLoadingFailed();
                        }
                        Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                    }
                });
            } else {
                // Same handling as the stack-URL branch, through the default endpoint.
                this.api.getTestSections(Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() == null) {
                                if (testTermsListener != null) {
                                    ((TestActivity) testTermsListener).onLoadingFailed();
                                }
                                return;
                            }
                            timber.log.Timber.d("Number of Sections :" + response.body().getData().size());
                            for (TestSectionServerModel testSectionServerModel : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel.getSectionTitle());
                            }
                            for (TestSectionServerModel testSectionServerModel2 : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel2.getSectionTitle());
                            }
                            TestViewModel.this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            TestViewModel.this.editor.commit();
                            TestViewModel.this.fetchTestQuestions(testTermsListener);
                        }
                    }

                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        timber.log.Timber.d("fetchTestSection Failure : %s", t.toString());
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).onLoadingFailed();
                        }
                        Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                    }
                });
            }
        } else {
            timber.log.Timber.d("fetchTestSection No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).onLoadingFailed();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
        }
    }

    /**
     * Resume counterpart of fetchTestSection: when online it fetches the sections from the server
     * even in section-selector mode, and continues with fetchTestAttempt instead of downloading
     * questions. Non-2xx responses go to handleErrorAuth.
     */
    public void fetchTestSectionResume(final TestSectionListener testTermsListener) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        timber.log.Timber.d(testTitleModel.toString());
        if (AppUtils.isOnline(getApplication())) {
            if (!AppUtils.isEmpty(this.baseUrl)) {
                this.api.getTestSectionsByUrl(EditTextHelper.appendAll(new StringBuilder(), this.baseUrl, "Test_Series/test_section"), Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() == null) {
                                if (testTermsListener != null) {
                                    ((TestActivity) testTermsListener).onLoadingFailed();
                                }
                                return;
                            }
                            timber.log.Timber.d("Number of Sections :" + response.body().getData().size());
                            for (TestSectionServerModel testSectionServerModel : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel.getSectionTitle());
                            }
                            for (TestSectionServerModel testSectionServerModel2 : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel2.getSectionTitle());
                            }
                            TestViewModel.this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            TestViewModel.this.editor.commit();
                            TestViewModel.this.fetchTestAttempt(testTermsListener);
                            return;
                        }
                        TestViewModel.this.handleErrorAuth(testTermsListener, response.code());
                    }

                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTestSection Failure : ")));
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).onLoadingFailed();
                        }
                        Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                    }
                });
            } else {
                this.api.getTestSections(Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() == null) {
                                if (testTermsListener != null) {
                                    ((TestActivity) testTermsListener).onLoadingFailed();
                                }
                                return;
                            }
                            timber.log.Timber.d("Number of Sections :" + response.body().getData().size());
                            for (TestSectionServerModel testSectionServerModel : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel.getSectionTitle());
                            }
                            for (TestSectionServerModel testSectionServerModel2 : response.body().getData()) {
                                timber.log.Timber.d(testSectionServerModel2.getSectionTitle());
                            }
                            TestViewModel.this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            TestViewModel.this.editor.commit();
                            TestViewModel.this.fetchTestAttempt(testTermsListener);
                            return;
                        }
                        TestViewModel.this.handleErrorAuth(testTermsListener, response.code());
                    }

                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTestSection Failure : ")));
                        if (testTermsListener != null) {
                            ((TestActivity) testTermsListener).onLoadingFailed();
                        }
                        Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                    }
                });
            }
        } else {
            timber.log.Timber.d("fetchTestSection No Network");
            if (testTermsListener != null) {
                ((TestActivity) testTermsListener).onLoadingFailed();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
        }
    }

    /**
     * Loads the top scorers for a numeric test id, caches them in TOP_SCORERS_LIST and fills the
     * list in the listener's TopScorersFragment. Non-2xx responses go to handleErrorAuth; a
     * network failure hides the list and shows the no-data layout.
     */
    public void fetchTopScorers(String testId, final TopScorersListener topScorersListener) {
        if (AppUtils.isOnline(getApplication())) {
            this.api.getTopScorers(Integer.parseInt(testId)).enqueue(new Callback<TopScorersResponseModel>() {
                public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("Number of Top Scorers :" + response.body().getData().size());
                            TestViewModel.this.editor.putString("TOP_SCORERS_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            TestViewModel.this.editor.commit();
                            if (topScorersListener != null) {
                                List<TopScorerItem> data = response.body().getData();
                                TopScorersFragment fragment = (TopScorersFragment) topScorersListener;
                                // The visibility values are the View constants, where 8 is GONE
                                // and 0 is VISIBLE, so an empty result shows only the no-data
                                // layout.
                                if (data.isEmpty()) {
                                    fragment.recyclerView.setVisibility(8);
                                    fragment.noDataLayout.setVisibility(0);
                                } else {
                                    fragment.noDataLayout.setVisibility(8);
                                    fragment.recyclerView.setVisibility(0);
                                    // A new adapter and layout manager are attached on every
                                    // successful load, instead of an existing adapter being
                                    // updated.
                                    fragment.adapter = new TopScorersAdapter(fragment.getContext(), data);
                                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                                    fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    fragment.recyclerView.setAdapter(fragment.adapter);
                                }
                            }
                        }
                        return;
                    }
                    TestViewModel.this.handleErrorAuth(topScorersListener, response.code());
                }

                public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                    timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTopScorers Failure : ")));
                    if (topScorersListener != null) {
                        TopScorersFragment fragment = (TopScorersFragment) topScorersListener;
                        fragment.recyclerView.setVisibility(8);
                        fragment.noDataLayout.setVisibility(0);
                    }
                }
            });
        } else {
            timber.log.Timber.d("fetchMyTestSeries No Network");
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
        }
    }

    /**
     * Second stage of loading when the title has a translation URL: the translated list is passed
     * to setTestPaper together with the originals from fetchTestQuestions. A non-2xx response is
     * not reported to the screen.
     */
    public void fetchTranslatedTestQuestions(final TestSectionListener testTermsListener, final List<QuestionResponseModel> questionResponseModelList) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        timber.log.Timber.d(testTitleModel.toString());
        if (AppUtils.isOnline(getApplication())) {
            this.api.getTestQuestions(testTitleModel.getTestQuestionUrl2()).enqueue(new Callback<List<QuestionResponseModel>>() {
                @Override
                public void onResponse(Call<List<QuestionResponseModel>> call, Response<List<QuestionResponseModel>> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("fetchTranslatedTestQuestions Number of Questions :" + response.body().size());
                        }
                        if (testTermsListener != null) {
                            TestViewModel.this.setTestPaper(questionResponseModelList, response.body(), testTermsListener);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<QuestionResponseModel>> call, Throwable t) {
                    timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("fetchTranslatedTestQuestions Failure : ")));
                    if (testTermsListener != null) {
                        ((TestActivity) testTermsListener).onLoadingFailed();
                    }
                    Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.server_error), 0).show();
                }
            });
            return;
        }
        timber.log.Timber.d("fetchTranslatedTestQuestions No Network");
        if (testTermsListener != null) {
            ((TestActivity) testTermsListener).onLoadingFailed();
        }
        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), 0).show();
    }

    /**
     * Debug dump of the paper: each section, then its questions, then their options, each entry
     * followed by an empty line.
     */
    public void generateLogs(TestPaperModel testPaperModel) {
        for (TestSectionModel testSectionModel : testPaperModel.getTestSectionModelArrayList()) {
            timber.log.Timber.d(android.support.v4.media.c_2.h("--------------------------------------------", new Object[0], "Section - ").append(testSectionModel.toString()).toString());
            timber.log.Timber.d("");
            for (TestQuestionModel testQuestionModel : testSectionModel.getTestQuestionModelArrayList()) {
                timber.log.Timber.d(android.support.v4.media.c_2.h("--------------------------------------------", new Object[0], "Question - ").append(testQuestionModel.toString()).toString());
                timber.log.Timber.d("");
                for (TestOptionModel testOptionModel : testQuestionModel.getTestOptionModelArrayList()) {
                    timber.log.Timber.d(android.support.v4.media.c_2.h("--------------------------------------------", new Object[0], "Option - ").append(testOptionModel.toString()).toString());
                    timber.log.Timber.d("");
                }
            }
        }
    }

    /**
     * Reports the completed flag of the first section with this id; an id that matches no section
     * is reported as completed.
     */
    public boolean getCompletedStatusBySectionId(String sectionId) {
        TestPaperModel paperModel = getTestPaper();
        int i = 0;
        while (i < paperModel.getTestSectionModelArrayList().size()) {
            if (sectionId.equals(paperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                return paperModel.getTestSectionModelArrayList().get(i).isSectionCompleted();
            }
            i++;
        }
        return true;
    }

    /**
     * Finds the question in the current section whose number equals that section's stored current
     * question, or returns null when none matches. The current number is read from
     * TEST_SECTION_LIST again on every comparison.
     */
    public TestQuestionModel getCurrentQuestion() {
        TestQuestionModel questionModel = null;
        TestSectionModel sectionModel = getTestSection(getCurrentTestSectionId());
        int i = 0;
        while (true) {
            if (i < sectionModel.getTestQuestionModelArrayList().size()) {
                if (sectionModel.getTestQuestionModelArrayList().get(i).getQuestionNumber() == getCurrentQuestionNumber(getCurrentTestSectionId())) {
                    questionModel = sectionModel.getTestQuestionModelArrayList().get(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return questionModel;
    }

    /**
     * Parses SELECTED_TEST_TITLE on every call, and returns a blank TestTitleModel when the key is
     * missing; changes to the returned copy are not saved by this class.
     */
    public TestTitleModel getSelectedTestTitle() {
        type = new com.google.gson.reflect.TypeToken<TestTitleModel>() {
        }.getType();
        TestTitleModel testTitleModel = (TestTitleModel) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("SELECTED_TEST_TITLE", null), type);
        return testTitleModel == null ? new TestTitleModel() : testTitleModel;
    }

    /**
     * In section-selector mode, joins the selected section ids with commas: ids 4 and 7 build
     * "4,7," and the final substring drops the trailing comma to give "4,7". Otherwise the result
     * is empty.
     */
    public String getSelectedSectionIds() {
        String output = "";
        if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
            ArrayList<TestSectionServerModel> modelList = getTestSectionServerModelList();
            for (int i = 0; i < modelList.size(); i++) {
                output = output + modelList.get(i).getSectionId() + ",";
            }
            output = output.substring(0, output.length() - 1);
        }
        timber.log.Timber.d(EditTextHelper.concat("sectionIds : ", output));
        return output;
    }

    /**
     * Returns the current question number stored for the section in TEST_SECTION_LIST, or -1 when
     * the section is not listed.
     */
    public int getCurrentQuestionNumber(String sectionId) {
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (sectionServerList == null) {
            sectionServerList = new ArrayList<>();
        }
        int output = -1;
        Iterator<TestSectionServerModel> it = sectionServerList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TestSectionServerModel model = it.next();
            if (sectionId.equals(model.getSectionId())) {
                output = model.getCurrentQuestion();
                break;
            }
        }
        return output;
    }

    /**
     * Looks forward from the given tab for the first section not yet completed. With completed
     * flags [false, true, false] and position 0, the result is 2; when every later section is
     * completed, the position is returned unchanged.
     */
    public int getNextAvailableSectionPosition(int currentSectionPosition) {
        int returnValue = currentSectionPosition;
        TestPaperModel paperModel = getTestPaper();
        for (int i = currentSectionPosition + 1; i < paperModel.getTestSectionModelArrayList().size(); i++) {
            if (!paperModel.getTestSectionModelArrayList().get(i).isSectionCompleted()) {
                returnValue = i;
                timber.log.Timber.d("Unrestricted getNextAvailableSectionPosition currentPosition : " + currentSectionPosition + " i : " + i);
                return returnValue;
            }
        }
        return returnValue;
    }

    /**
     * Advances within the current section. updateCurrentQuestion returns 0 when the new number
     * fits in the section and has been stored, and that question is then shown. It returns 1 when
     * the section's end was passed, and the section change or end alert has then already been
     * handled there. With 5 questions, moving on from 4 shows question 5, while moving on from 5
     * triggers the section transition.
     */
    public void getNextQuestion(TestQuestionListener testQuestionListener) {
        String sectionId = getCurrentTestSectionId();
        int currentQuestionNumber = getCurrentQuestionNumber(sectionId);
        timber.log.Timber.d("Current Question : " + currentQuestionNumber);
        if (updateCurrentQuestion(sectionId, currentQuestionNumber + 1, testQuestionListener) == 0) {
            TestSectionModel sectionModel = getTestSection(sectionId);
            timber.log.Timber.d("Section ID : " + sectionId + " Current Question : " + getCurrentQuestionNumber(sectionId));
            for (TestQuestionModel questionModel : sectionModel.getTestQuestionModelArrayList()) {
                if (questionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                    ((TestActivity) testQuestionListener).showQuestion(questionModel);
                }
            }
        }
    }

    /**
     * Mirror of getNextQuestion: going back from question 1 asks for 0, which
     * updateCurrentQuestionPrevious treats as leaving the section; any other number is stored and
     * then shown.
     */
    public void getPreviousQuestion(TestQuestionListener testQuestionListener) {
        String sectionId = getCurrentTestSectionId();
        int currentQuestionNumber = getCurrentQuestionNumber(sectionId);
        timber.log.Timber.d("Current Question : " + currentQuestionNumber);
        if (updateCurrentQuestionPrevious(sectionId, currentQuestionNumber - 1, testQuestionListener) == 0) {
            TestSectionModel sectionModel = getTestSection(sectionId);
            timber.log.Timber.d("Section ID : " + sectionId + " Current Question : " + getCurrentQuestionNumber(sectionId));
            for (TestQuestionModel questionModel : sectionModel.getTestQuestionModelArrayList()) {
                if (questionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                    ((TestActivity) testQuestionListener).showQuestion(questionModel);
                }
            }
        }
    }

    /**
     * Returns the current question of the current section by list index, relying on numbers
     * running 1..n in list order as setTestPaper assigns them. Any exception, such as an index
     * outside the list, is printed and null is returned.
     */
    public TestQuestionModel getOriginalQuestions() {

        timber.log.Timber.d("getOriginalQuestions()");
        TestQuestionModel questionModel = null;
        TestPaperModel paperModel = getTestPaper();
        try {
            for (int i = 0; i < paperModel.getTestSectionModelArrayList().size(); i++) {
                TestSectionModel sectionModel = paperModel.getTestSectionModelArrayList().get(i);
                timber.log.Timber.d(i + ": " + sectionModel.getSectionId() + " " + sectionModel.getTestQuestionModelArrayList().size() + " " + paperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size());

                timber.log.Timber.d("getCurrentTestSectionId() : " + getCurrentTestSectionId() + " | getCurrentQuestionNumber(getCurrentTestSectionId()) " + getCurrentQuestionNumber(getCurrentTestSectionId()));

                if (getCurrentTestSectionId().equals(sectionModel.getSectionId())) {
                    questionModel = sectionModel.getTestQuestionModelArrayList().get(getCurrentQuestionNumber(getCurrentTestSectionId()) - 1);
                    break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return questionModel;
    }


    /**
     * Returns the translated counterpart of the current question. It is taken from the current
     * section only when that section's translation list is non-empty and as long as the original
     * list; otherwise the result is null. The index is the current number minus one, matching the
     * shared numbering set in setTestPaper.
     */
    public TestQuestionModel getTranslatedQuestions() {

        timber.log.Timber.d("getTranslatedQuestions()");
        TestQuestionModel questionModel = null;
        TestPaperModel paperModel = getTestPaper();
        for (int i = 0; i < paperModel.getTestSectionModelArrayList().size(); i++) {
            timber.log.Timber.d(android.support.v4.media.c_2.h(i + ": " + paperModel.getTestSectionModelArrayList().get(i).getSectionId() + " " + paperModel.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() + " " + paperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size(), new Object[0], "getCurrentTestSectionId() : ").append(getCurrentTestSectionId()).append(" | getCurrentQuestionNumber(getCurrentTestSectionId()) ").append(getCurrentQuestionNumber(getCurrentTestSectionId())).toString());

            if (paperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() != 0 && paperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() == paperModel.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() && getCurrentTestSectionId().equals(paperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                questionModel = paperModel.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().get(getCurrentQuestionNumber(getCurrentTestSectionId()) - 1);
                break;
            }
        }
        return questionModel;
    }

    /**
     * Scans from the first tab up to, but not including, the current one and returns the first
     * section not completed, which is the earliest such section rather than the nearest. With
     * flags [false, false, true] and position 2, it returns 0; if all earlier sections are
     * completed, the position is returned unchanged.
     */
    public int getPreviousAvailableSectionPosition(int currentSectionPosition) {
        int i;
        int returnValue = currentSectionPosition;
        TestPaperModel paperModel = getTestPaper();
        for (int i2 = 0; i2 < currentSectionPosition; i2 = i) {
            if (!paperModel.getTestSectionModelArrayList().get(i2).isSectionCompleted()) {
                returnValue = i2;
                timber.log.Timber.d("Unrestricted getPreviousAvailableSectionPosition currentPosition : " + currentSectionPosition + " i : " + i2);
                return returnValue;
            }
            i = i2 + 1;
        }
        return returnValue;
    }

    /**
     * Shows every question in the section that has this number; with the numbering from
     * setTestPaper, there is one per number.
     */
    public void getQuestion(String sectionId, int questionNumber, TestQuestionListener testQuestionListener) {
        Iterator<TestQuestionModel> it = getTestSection(sectionId).getTestQuestionModelArrayList().iterator();
        while (it.hasNext()) {
            TestQuestionModel questionModel = it.next();
            if (questionModel.getQuestionNumber() == questionNumber) {
                ((TestActivity) testQuestionListener).showQuestion(questionModel);
            }
        }
    }

    /**
     * Searches all sections in order, shows the first question with this id and then stops.
     */
    public void getQuestionById(String questionId, TestQuestionListener testQuestionListener) {
        Iterator<TestSectionModel> it = getTestPaper().getTestSectionModelArrayList().iterator();
        while (it.hasNext()) {
            TestSectionModel sectionModel = it.next();
            Iterator<TestQuestionModel> it2 = sectionModel.getTestQuestionModelArrayList().iterator();
            while (it2.hasNext()) {
                TestQuestionModel questionModel = it2.next();
                if (questionModel.getQuestionId().equals(questionId)) {
                    ((TestActivity) testQuestionListener).showQuestion(questionModel);
                    return;
                }
            }
        }
    }

    /**
     * Shows the section's last question, taken as the one numbered with the section's total from
     * TEST_SECTION_LIST. The section's stored current question is not changed here.
     */
    public void getSectionLastQuestion(TestQuestionListener listener) {
        String sectionId = getCurrentTestSectionId();
        for (TestQuestionModel questionModel : getTestSection(sectionId).getTestQuestionModelArrayList()) {
            if (questionModel.getQuestionNumber() == getSectionLastQuestionNumber(sectionId)) {
                ((TestActivity) listener).showQuestion(questionModel);
            }
        }
    }

    /**
     * Returns the total question count stored for the section, or -1 when the section is not
     * listed; this doubles as the last question number because questions are numbered 1..total.
     */
    public int getSectionLastQuestionNumber(String sectionId) {
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (sectionServerList == null) {
            sectionServerList = new ArrayList<>();
        }
        int output = -1;
        Iterator<TestSectionServerModel> it = sectionServerList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TestSectionServerModel model = it.next();
            if (sectionId.equals(model.getSectionId())) {
                output = model.getTotalQuestion();
                break;
            }
        }
        return output;
    }

    /**
     * Final scoring pass, run when the solutions arrive: fills blank question texts from the
     * solutions, scores each section separately with the same rules as calculateScore, and also
     * accepts numeric answers inside a range. The rewritten option texts, appended typed-answer
     * options and per-section summaries are saved into TEST_PAPER before endTestAttempt, so the
     * uploaded file and any later reader of the paper see them.
     */
    public void getSectionOverviewEntityArrayList(TestQuestionListener testQuestionListener, List<TestQuestionSolutionModel> originalQuestions) {
        ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();
        TestPaperModel paperModel = getTestPaper();
        if (!AppUtils.isListEmpty(paperModel.getTestSectionModelArrayList())) {
            for (TestSectionModel sectionModel : paperModel.getTestSectionModelArrayList()) {
                SectionOverviewEntity sectionOverviewEntity = new SectionOverviewEntity();
                // The score restarts at zero for every section, so each summary holds that
                // section's own score, unlike calculateScore's paper-wide total.
                double score = 0.0d;
                sectionOverviewEntity.sectionName = sectionModel.getSectionTitle();
                sectionOverviewEntity.sectionId = sectionModel.getSectionId();
                for (int k = 0; k < sectionModel.getTestQuestionModelArrayList().size(); k++) {
                    TestQuestionModel questionModel = getQuestionTextFromSolutionList((TestQuestionModel)sectionModel.getTestQuestionModelArrayList().get(k), originalQuestions);
                    String[] split = questionModel.getAnswer().split(",");
                    sectionOverviewEntity.total += (int)Double.parseDouble(questionModel.getPositiveMarks());
                    ArrayList<Integer> selectedOptions = new ArrayList<>();
                    int totalRightAnswers = 0;

                    if (questionModel.getTestOptionModelArrayList().size() == 1 && !AppUtils.isEmpty(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal()) && !((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().trim().equals(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption())) {
                        boolean textAnswer = false;

                        // "[[a/b/c]]" lists the accepted text answers
                        if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().startsWith("[[") && ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().endsWith("]]")) {
                            // Example: option "[[Paris/paris]]" with typed "paris" matches the
                            // second entry, so the answer counts as right and the selection stays
                            // at list position 1.
                            String[] split2 = ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2).split("/");
                            boolean textCorrect = false;
                            for (int l = 0; l < split2.length; l++) {
                                if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().equals(split2[l])) {
                                    textCorrect = true;
                                }
                            }
                            StringBuilder textAnswerBuilder = new StringBuilder();
                            textAnswerBuilder.append(split2.length > 1 ? "Any of the following :\n\n" : "");
                            textAnswerBuilder.append(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2));
                            ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).setOption(textAnswerBuilder.toString());
                            textAnswer = textCorrect;
                        }

                        // "((min,max))" gives the accepted numeric range
                        if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().startsWith("((") && ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().endsWith("))")) {
                            // The range bounds come from the text inside the double parentheses:
                            // "((2.5,3.5))" gives ["2.5","3.5"].
                            String[] split3 = ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2).split(",");
                            // The typed value must be digits with a decimal point to pass the
                            // pattern, and must then lie within the inclusive bounds: "3.0" is
                            // accepted, "4.1" is out of range, and "3" fails the pattern because
                            // it has no point.
                            if (Pattern.matches("([0-9]*)\\.([0-9]*)", ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal()) && Double.parseDouble(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal()) >= Double.parseDouble(split3[0]) && Double.parseDouble(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal()) <= Double.parseDouble(split3[1])) {
                                textAnswer = true;
                            }
                            StringBuilder intAnswerBuilder = new StringBuilder();
                            // An accepted value replaces the option text with the typed value;
                            // otherwise the text becomes the "Answer should lie between" heading
                            // followed by the bounds, e.g. "2.5,3.5".
                            intAnswerBuilder.append(textAnswer ? ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal() : new StringBuilder("Answer should lie between :\n\n").append(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().substring(2, ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOption().length() - 2)).toString());
                            ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).setOption(intAnswerBuilder.toString());
                        }

                        // Neither check accepted the typed value, so it is appended as a second
                        // option and the first option is deselected, which moves the selection to
                        // list position 2.
                        if (!textAnswer) {
                            TestOptionModel testOptionModel = new TestOptionModel(2, new StringBuilder().append("<p>").append(((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).getOptionVal().trim()).append("</p>").toString(), "", true);
                            ((TestOptionModel)questionModel.getTestOptionModelArrayList().get(0)).setSelected(false);
                            questionModel.getTestOptionModelArrayList().add(testOptionModel);
                        }
                    }

                    boolean isAttempted = false;
                    for (int i = 0; i < questionModel.getTestOptionModelArrayList().size(); i++) {
                        if (((TestOptionModel)questionModel.getTestOptionModelArrayList().get(i)).isSelected()) {
                            selectedOptions.add(Integer.valueOf(i + 1));
                            isAttempted = true;
                        }
                    }

                    boolean isCorrectAnswer = false;
                    if (selectedOptions.size() == split.length) {
                        isCorrectAnswer = true;
                        for (String val : split) {
                            if (!selectedOptions.contains(Integer.parseInt(val))) {
                                isCorrectAnswer = false;
                            }
                        }
                    }

                    // Partial-marking example: key "1,2,4" with selections [1,4] is correct with 2
                    // right, which earns two thirds of the positive marks below.
                    if ("1".equals(getSelectedTestTitle().getPartialMarking()) && selectedOptions.size() > 0) {
                        isCorrectAnswer = true;
                        int total = 0;
                        Iterator<Integer> it = selectedOptions.iterator();
                        while (it.hasNext()) {
                            int value = it.next();
                            if (Arrays.stream(split).noneMatch(String.valueOf(value)::equals)) {
                                isCorrectAnswer = false;
                            } else {
                                total++;
                            }
                        }
                        totalRightAnswers = total;
                    }

                    if (!isCorrectAnswer) {
                        if (isAttempted) {
                            score -= Double.parseDouble(questionModel.getNegativeMarks());
                            sectionOverviewEntity.incorrect++;
                            sectionOverviewEntity.wrongAnswerTimeConsumed += questionModel.getTimeConsumed();
                        } else {
                            sectionOverviewEntity.unattempted++;
                            sectionOverviewEntity.unAttemptedAnswerTimeConsumed += questionModel.getTimeConsumed();
                        }
                    } else {
                        if ("1".equals(getSelectedTestTitle().getPartialMarking())) {
                            // With 2 right out of 3 and positive marks of 3, the float fraction is
                            // about 0.6667 and adds about 2.0 before rounding.
                            double fraction = (float) totalRightAnswers / split.length;
                            score = Double.parseDouble(questionModel.getPositiveMarks()) * fraction + score;
                        } else {
                            score += Double.parseDouble(questionModel.getPositiveMarks());
                        }
                        sectionOverviewEntity.correctAnswerTimeConsumed += questionModel.getTimeConsumed();
                        sectionOverviewEntity.correct++;
                    }

                    score = AppUtils.roundOff(score);
                    // Per-question trace of the selections, key, verdict and running section
                    // score.
                    timber.log.Timber.d(questionModel.getQuestionId() + " -- type - " + questionModel.getQuestionType() + " -- selected : " + selectedOptions.toString() + " --- answers : " + Arrays.toString(split) + " --- isCorrectAnswer : " + isCorrectAnswer + " ---- totalRightAnswers : " + totalRightAnswers + " -- score : " + score);

                    sectionOverviewEntity.totalTimeConsumed += questionModel.getTimeConsumed();
                    // The section score string is rewritten after each question and ends as the
                    // rounded section total, such as "-1.0"; a section with no questions keeps the
                    // entity's default.
                    sectionOverviewEntity.score = String.valueOf(score);
                }
                sectionOverviewEntityArrayList.add(sectionOverviewEntity);
            }
        }
        // The summaries are attached and TEST_PAPER is committed before endTestAttempt, because
        // that method scores and uploads whatever TEST_PAPER holds.
        paperModel.setSectionOverviewEntityArrayList(sectionOverviewEntityArrayList);
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
        endTestAttempt(testQuestionListener);
    }

    /**
     * Percentage of the section's questions whose state is not 1. The integer division happens
     * first: 2 of 3 gives 200/3 = 66, returned as 66.0. When the section has no questions or the
     * id is unknown, 1.0 is returned.
     */
    public float getSectionProgress(String sectionId) {
        TestPaperModel paperModel = getTestPaper();
        float percent = 1.0f;
        int total = 0;
        int answered = 0;
        Iterator<TestSectionModel> it = paperModel.getTestSectionModelArrayList().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TestSectionModel model = it.next();
            if (model.getSectionId().equals(sectionId)) {
                total = model.getTestQuestionModelArrayList().size();
                Iterator<TestQuestionModel> it2 = model.getTestQuestionModelArrayList().iterator();
                while (it2.hasNext()) {
                    if (it2.next().getState() != 1) {
                        answered++;
                    }
                }
            }
        }
        if (total > 0) {
            percent = (float) ((answered * 100) / total);
        }
        return percent;
    }

    /**
     * Parses TEST_PAPER_LIST, the locally kept papers; a missing key gives an empty list.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        type = new com.google.gson.reflect.TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> paperList = (ArrayList<TestPaperModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_PAPER_LIST", null), type);
        return paperList == null ? new ArrayList<>() : paperList;
    }

    /**
     * Requests the rank for a score percentage, sending the test id, user id and test series id,
     * through the stack URL's rank endpoint when baseUrl is set or the default endpoint otherwise.
     * A successful body is passed to setRank on the listener's TestOverviewFragment; other
     * responses go to handleErrorAuth. Network failures are only logged, and offline nothing
     * happens.
     */
    public void getTestRank(final TestOverviewListener testOverviewListener, double percentage) {
        final TestTitleModel testTitleModel = getSelectedTestTitle();
        if (AppUtils.isOnline(getApplication())) {
            if (!AppUtils.isEmpty(this.baseUrl)) {
                this.api.getTestRankByUrl(EditTextHelper.appendAll(new StringBuilder(), this.baseUrl, "get/get_test_rankv2"), Integer.parseInt(testTitleModel.getId()), this.loginManager.getUserId(), percentage, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            RankModel data = response.body().getData();
                            ((TestOverviewFragment) testOverviewListener).setRank(data);
                        } else {
                            TestViewModel.this.handleErrorAuth(testOverviewListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("getTestRank Failure : ")));
                    }
                });
            } else {
                this.api.getTestRank(Integer.parseInt(testTitleModel.getId()), this.loginManager.getUserId(), percentage, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            RankModel data = response.body().getData();
                            ((TestOverviewFragment) testOverviewListener).setRank(data);
                        } else {
                            TestViewModel.this.handleErrorAuth(testOverviewListener, response.code());
                        }
                    }

                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("getTestRank Failure : ")));
                    }
                });
            }
        }
    }

    /**
     * Returns the first section of the stored paper with this id, or null when none matches.
     */
    public TestSectionModel getTestSection(String sectionId) {
        TestSectionModel output = null;
        Iterator<TestSectionModel> it = getTestPaper().getTestSectionModelArrayList().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TestSectionModel model = it.next();
            if (sectionId.equals(model.getSectionId())) {
                output = model;
                break;
            }
        }
        return output;
    }

    /**
     * Reads SELECTED_TEST_SECTION_LIST, the sections picked in selector mode, which is separate
     * from TEST_SECTION_LIST; the local Type shadows the shared field and leaves it untouched.
     */
    public ArrayList<TestSectionServerModel> getTestSectionServerModelList() {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<TestSectionServerModel>>() {
        }.getType();
        ArrayList<TestSectionServerModel> testSectionServerModelArrayList = (ArrayList<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("SELECTED_TEST_SECTION_LIST", null), type);
        return testSectionServerModelArrayList == null ? new ArrayList<>() : testSectionServerModelArrayList;
    }

    public List<TestSectionModel> getTestSections() {
        return getTestPaper().getTestSectionModelArrayList();
    }

    /**
     * Splits a '+'-separated time string. Position 0 gives the text before the first '+', a
     * position equal to the number of '+' gives the text after the last one, and other positions
     * take the text between neighbouring separators found by AppUtils.nthIndexOf. With "60+20+30",
     * position 0 gives "60" and position 2 gives "30". The string must contain a '+', because both
     * the log line and position 0 index it.
     */
    public String getTimerValue(int position, String time) {
        timber.log.Timber.d(android.support.v4.media.c_2.h(android.support.v4.media.c_2.h("Position : " + position + " time" + time, new Object[0], "countChar(time, '+')  : ").append(AppUtils.countChar(time, '+')).toString(), new Object[0], "time.substring(time.lastIndexOf('+')); : ").append(time.substring(time.lastIndexOf('+'))).toString());
        if (position == 0) {
            return time.substring(0, time.indexOf('+'));
        }
        if (AppUtils.countChar(time, '+') == position) {
            return time.substring(time.lastIndexOf('+') + 1);
        }
        return time.substring(AppUtils.nthIndexOf(time, '+', position) + 1, AppUtils.nthIndexOf(time, '+', position + 1));
    }

    /**
     * Comma-separated counterpart: with "30,20,10", position 0 gives "30" and position 2 gives
     * "10". Position 0 needs at least one comma.
     */
    public String getUnrestrictedTimerValue(int position, String time) {
        timber.log.Timber.d(android.support.v4.media.c_2.h("Position : " + position + " time" + time, new Object[0], "countChar(time, ',')  : ").append(AppUtils.countChar(time, ',')).toString());
        if (position == 0) {
            return time.substring(0, time.indexOf(','));
        }
        if (AppUtils.countChar(time, ',') == position) {
            return time.substring(time.lastIndexOf(',') + 1);
        }
        StringBuilder builder = android.support.v4.media.c_2.h("time : " + time + " position : " + position, new Object[0], "nthIndexOf(time,',',position) : ").append(AppUtils.nthIndexOf(time, ',', position)).append(" nthIndexOf(time,',',position+1) : ");
        timber.log.Timber.d(builder.append(AppUtils.nthIndexOf(time, ',', position + 1)).toString());
        return time.substring(AppUtils.nthIndexOf(time, ',', position) + 1, AppUtils.nthIndexOf(time, ',', position + 1));
    }

    /**
     * True when the id belongs to the section at the stored current position; that position must
     * be a valid index into the section list.
     */
    public boolean isCurrentSectionPosition(String sectionId) {
        TestPaperModel paperModel = getTestPaper();
        return sectionId.equals(paperModel.getTestSectionModelArrayList().get(paperModel.getCurrentSectionPosition()).getSectionId());
    }

    /**
     * A tab counts as disabled once its section is completed; the tab index and the section index
     * are the same.
     */
    public boolean isCurrentTabDisabled(int i) {
        return getTestPaper().getTestSectionModelArrayList().get(i).isSectionCompleted();
    }

    /**
     * Sends a report for a question of the selected test along with the user id; success shows a
     * toast, failures are only logged, and offline nothing is sent.
     */
    public void reportQuestion(String questionId, String reportTitle, String reportText) {
        ReportQuestionRequestModel body = new ReportQuestionRequestModel(this.loginManager.getUserId(), questionId, getSelectedTestTitle().getId(), reportTitle, reportText);
        if (AppUtils.isOnline(getApplication())) {
            this.api.reportQuestion(body).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    timber.log.Timber.d(EditTextHelper.appendThrowable(t, new StringBuilder("Report Submitted Failure : ")));
                }

                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    if (!response.isSuccessful()) {
                        timber.log.Timber.d("Report Submitted Failure : " + response.code());
                        return;
                    }
                    Toast.makeText(TestViewModel.this.getApplication(), TestViewModel.this.getApplication().getResources().getString(R.string.report_submitted_successfully), 0).show();
                    timber.log.Timber.d("Report Submitted Successfully ");
                }
            });
        }
    }

    /**
     * Upserts the paper into TEST_PAPER_LIST by id: the matching entry (the last one if several
     * match) is removed and the new paper appended, so the most recently saved paper sits at the
     * end. The shortened copy list is written before the full list.
     */
    public void saveTestPaper(TestPaperModel testPaperModel) {
        ArrayList<TestPaperModel> testPaperArrayList = getTestPaperList();
        TestPaperModel sameTestPaperModel = null;
        for (TestPaperModel paperModel : testPaperArrayList) {
            if (testPaperModel.getId().equals(paperModel.getId())) {
                sameTestPaperModel = paperModel;
            }
        }
        if (sameTestPaperModel != null) {
            testPaperArrayList.remove(sameTestPaperModel);
        }
        testPaperArrayList.add(testPaperModel);
        shortenTestPaperList(testPaperArrayList);
        this.editor.putString("TEST_PAPER_LIST", new com.google.gson.Gson().toJson(testPaperArrayList));
        this.editor.commit();
    }

    /**
     * Stores the number without the range check that updateCurrentQuestion applies.
     */
    public void setCurrentQuestionNumber(String sectionId, int questionNumber) {
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (sectionServerList == null) {
            sectionServerList = new ArrayList<>();
        }
        for (TestSectionServerModel serverModel : sectionServerList) {
            if (sectionId.equals(serverModel.getSectionId())) {
                serverModel.setCurrentQuestion(questionNumber);
            }
        }
        this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerList));
        this.editor.commit();
    }

    /**
     * The position is an index into the paper's section list and is stored in TEST_PAPER.
     */
    public void setCurrentSectionPosition(int position) {
        TestPaperModel paperModel = getTestPaper();
        paperModel.setCurrentSectionPosition(position);
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Finds the index of the last section with this id and stores it; -1 is stored when the id is
     * not found.
     */
    public void setCurrentSectionPositionById(String sectionId) {
        int position = -1;
        TestPaperModel paperModel = getTestPaper();
        for (int i = 0; i < paperModel.getTestSectionModelArrayList().size(); i++) {
            if (sectionId.equals(paperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                position = i;
            }
        }
        setCurrentSectionPosition(position);
    }

    /**
     * Flags every section with this id as completed and persists the paper.
     */
    public void setSectionCompletedStatus(String sectionId) {
        TestPaperModel paperModel = getTestPaper();
        for (int i = 0; i < paperModel.getTestSectionModelArrayList().size(); i++) {
            if (sectionId.equals(paperModel.getTestSectionModelArrayList().get(i).getSectionId())) {
                paperModel.getTestSectionModelArrayList().get(i).setSectionCompleted(true);
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Builds a fresh paper from downloaded questions and saves it as both the active and the
     * listed paper. Originals are sorted by numeric id, sections are created in TEST_SECTION_LIST
     * order, each question goes to the section with its section id and is numbered by arrival, and
     * optional shuffling renumbers them. Then the section counters are reset, TestActivity is told
     * the paper has loaded, and startTestAttempt runs. Ids must parse as longs, and the listener
     * must be a TestActivity.
     */
    public void setTestPaper(List<QuestionResponseModel> questionResponseModelArrayList, List<QuestionResponseModel> tranlatedQuestionResponseModelArrayList, TestSectionListener testTermsListener) {
        // Sorting by numeric value puts id "10" after "9", which a string sort would not do.
        Collections.sort(questionResponseModelArrayList, (first, second) -> Long.compare(Long.parseLong(first.getId()), Long.parseLong(second.getId())));
        TestTitleModel testTitleModel = getSelectedTestTitle();
        ArrayList<TestSectionModel> testSectionModelArrayList = new ArrayList<>();
        for (TestSectionServerModel model : getSectionList()) {
            // Empty question and translation lists are created for each section so that questions
            // can be appended below; a question whose section id is not listed is left out of the
            // paper.
            testSectionModelArrayList.add(new TestSectionModel(model.getSectionId(), model.getSectionTitle(), model.getSectionImageLink(), model.getIsOptional(), model.getPartTitle(), model.getMaxQuestion(), new ArrayList<>(), new ArrayList<>()));
        }
        for (QuestionResponseModel responseModel : questionResponseModelArrayList) {
            ArrayList<TestOptionModel> testOptionModelArrayList = getTestOptionList(responseModel);
            for (TestSectionModel sectionModel : testSectionModelArrayList) {
                if (sectionModel.getSectionId().equals(responseModel.getSectionId())) {
                    // The question number is the count already in the section plus one, so numbers
                    // run 1..n in sorted id order.
                    sectionModel.getTestQuestionModelArrayList().add(new TestQuestionModel(sectionModel.getTestQuestionModelArrayList().size() + 1, responseModel, testOptionModelArrayList));
                }
            }
        }


        // Translated questions are placed and numbered the same way, in the order the second
        // response lists them.
        if (tranlatedQuestionResponseModelArrayList != null && tranlatedQuestionResponseModelArrayList.size() > 0) {
            for (QuestionResponseModel responseModel : tranlatedQuestionResponseModelArrayList) {
                ArrayList<TestOptionModel> testOptionModelArrayList = getTestOptionList(responseModel);
                for (TestSectionModel sectionModel : testSectionModelArrayList) {
                    if (sectionModel.getSectionId().equals(responseModel.getSectionId())) {
                        sectionModel.getTranslationQuestionModelArrayList().add(new TestQuestionModel(sectionModel.getTranslationQuestionModelArrayList().size() + 1, responseModel, testOptionModelArrayList));
                    }
                }
            }
        }

        timber.log.Timber.d("testTitleModel.getShuffleQuestions() : " + testTitleModel.getShuffleQuestions());

        ArrayList<TestSectionModel> sectionModelArrayList = new ArrayList<>();

        int translatedQuestionCount = 0;
        int originalQuestionCount = 0;

        for (TestSectionModel sectionModel : testSectionModelArrayList) {
            if(sectionModel.getTestQuestionModelArrayList() != null && sectionModel.getTranslationQuestionModelArrayList() != null) {
                originalQuestionCount += sectionModel.getTestQuestionModelArrayList().size();
                translatedQuestionCount += sectionModel.getTranslationQuestionModelArrayList().size();
            }
            if ("1".equals(testTitleModel.getShuffleQuestions())) {
                // same seed keeps original and translated questions in the same order
                long seed = System.nanoTime();
                // Collections.shuffle draws from its Random based only on list size, so two lists
                // of equal length shuffled with equally seeded Randoms get the same permutation;
                // lists of different lengths do not.
                Collections.shuffle(sectionModel.getTestQuestionModelArrayList(), new Random(seed));
                Collections.shuffle(sectionModel.getTranslationQuestionModelArrayList(), new Random(seed));
                // After shuffling, numbers are reassigned 1..n by new position; translations are
                // renumbered only up to the length of the original list.
                int k = sectionModel.getTestQuestionModelArrayList().size();
                for (int l = 0; l < k; l++) {
                    sectionModel.getTestQuestionModelArrayList().get(l).setQuestionNumber(l + 1);
                    if(! AppUtils.isListEmpty(sectionModel.getTranslationQuestionModelArrayList())) {
                        if (l < sectionModel.getTranslationQuestionModelArrayList().size()) {
                            sectionModel.getTranslationQuestionModelArrayList().get(l).setQuestionNumber(l + 1);
                        }
                    }
                }
            }
            sectionModelArrayList.add(sectionModel);
        }

        timber.log.Timber.d("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);

        if(originalQuestionCount == translatedQuestionCount){
            ((TestActivity) testTermsListener).setTranslationAvailable(true);
        }else{
            ((TestActivity) testTermsListener).setTranslationAvailable(false);
        }

        // The paper is committed to TEST_PAPER and then copied into TEST_PAPER_LIST, so a resume
        // through fetchTestAttempt can find it by test id.
        TestPaperModel testPaperModel = new TestPaperModel(testTitleModel, sectionModelArrayList);
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(testPaperModel));
        this.editor.commit();
        saveTestPaper(testPaperModel);

        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        // Every listed section gets its total from the built paper and starts at question 1; a
        // listed section that received no questions gets a total of 0.
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (sectionServerList == null) {
            sectionServerList = new ArrayList<>();
        }
        for (TestSectionServerModel serverModel : sectionServerList) {
            for (TestSectionModel testSectionModel2 : testPaperModel.getTestSectionModelArrayList()) {
                if (serverModel.getSectionId().equals(testSectionModel2.getSectionId())) {
                    serverModel.setTotalQuestion(testSectionModel2.getTestQuestionModelArrayList().size());
                    serverModel.setCurrentQuestion(1);
                }
            }
        }
        this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerList));
        this.editor.commit();
        if (testTermsListener != null) {
            ((TestActivity) testTermsListener).onTestPaperLoaded();
        }
        // startTestAttempt runs after onTestPaperLoaded and saves the paper into the list again.
        startTestAttempt(testTermsListener);
    }

    /**
     * Sets the completed flag on the stored paper and commits it.
     */
    public void setTestPaperCompleted() {
        TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setCompleted(true);
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(testPaperModel));
        this.editor.commit();
    }

    /**
     * Stores the remaining time on TEST_PAPER; fetchTestAttempt reads it back as seconds.
     */
    public void setTestPaperTimeRemaining(int timeRemaining) {
        TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setTimeRemaining(timeRemaining);
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(testPaperModel));
        this.editor.commit();
    }

    /**
     * Rebuilds TEST_SECTION_LIST from the paper's sections through TestSectionServerModel's
     * constructor, replacing whatever list was there.
     */
    public void setTestSectionServerFromTestPaper(TestPaperModel testPaperModel) {
        ArrayList<TestSectionServerModel> sectionServerArrayList = new ArrayList<>();
        for (TestSectionModel model : testPaperModel.getTestSectionModelArrayList()) {
            TestSectionServerModel serverModel = new TestSectionServerModel(model);
            sectionServerArrayList.add(serverModel);
            timber.log.Timber.d(serverModel.toString());
        }
        this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerArrayList));
        this.editor.commit();
    }

    /**
     * Writes a copy of each paper, made by TestPaperModel's copy constructor, to
     * TEST_PAPER_LIST_SHORTENED, leaving the given list unchanged.
     */
    public void shortenTestPaperList(ArrayList<TestPaperModel> testpaperList) {
        ArrayList<TestPaperModel> shortPaperList = new ArrayList<>();
        Iterator<TestPaperModel> it = testpaperList.iterator();
        while (it.hasNext()) {
            shortPaperList.add(new TestPaperModel(it.next()));
        }
        this.editor.putString("TEST_PAPER_LIST_SHORTENED", new com.google.gson.Gson().toJson(shortPaperList));
        this.editor.commit();
    }

    public void startTestAttempt(TestSectionListener testSectionListener) {
        int i;
        TestTitleModel testTitleModel = getSelectedTestTitle();
        timber.log.Timber.d(testTitleModel.toString());
        // The title's time holds a single value, a '+'-separated list or a comma list; the first
        // value is taken and multiplied by 60 for the start request. Example: "90" gives 5400 and
        // "40+20" gives 2400. The value must parse as an int.
        if (testTitleModel.getTime().contains("+")) {
            i = Integer.parseInt(getTimerValue(0, testTitleModel.getTime()));
        } else {
            i = testTitleModel.getTime().contains(",") ? Integer.parseInt(getUnrestrictedTimerValue(0, testTitleModel.getTime())) : Integer.parseInt(testTitleModel.getTime());
        }


        new StartTestAttemptRequestModel(testTitleModel.getId(), this.loginManager.getUserId(), String.valueOf(i * 60), new com.google.gson.Gson().toJson(getNewTestPaper()));
        // Saves the stored paper into TEST_PAPER_LIST again.
        saveTestPaper(getTestPaper());
    }

    /**
     * Encodes the string's UTF-8 bytes; flag 0 is Base64.DEFAULT, which inserts line breaks in
     * long output. Every Java platform must support UTF-8, so the null branch is not reached in
     * practice.
     */
    public String toBase64(String str) {
        try {
            timber.log.Timber.d("Hi : " + str.length());
            String output = Base64.encodeToString(str.getBytes("UTF-8"), 0);
            timber.log.Timber.d("Hi : " + output.length());
            return output;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a question in state 3 back out of it: the state becomes 1 if nothing is selected, or 2
     * when any option is selected, with the option scan stopping at the first selected one.
     * Questions in other states are untouched, and the paper is saved either way.
     */
    public void unMarkQuestionState(int questionNumber) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        boolean isClear = false;
        Iterator<TestSectionModel> it = paperModel.getTestSectionModelArrayList().iterator();
        while (true) {
            if (it.hasNext()) {
                TestSectionModel sectionModel = it.next();
                if (sectionModel.getSectionId().equals(sectionId)) {
                    Iterator<TestQuestionModel> it2 = sectionModel.getTestQuestionModelArrayList().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            TestQuestionModel questionModel = it2.next();
                            if (questionModel.getQuestionNumber() == questionNumber && questionModel.getState() == 3) {
                                questionModel.setState(1);
                                Iterator<TestOptionModel> it3 = questionModel.getTestOptionModelArrayList().iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        if (it3.next().isSelected()) {
                                            questionModel.setState(2);
                                            isClear = true;
                                        } else {
                                            isClear = false;
                                        }
                                        if (isClear) {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Stores a new current question only when it is above 0 and no more than the section's total,
     * so stepping past either end leaves the counter where it was; for any positive number, the
     * list is rewritten either way.
     */
    public void updateCurrentQuestion(String sectionId, int currentQuestion) {
        if (currentQuestion > 0) {
            type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
            }.getType();
            List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
            if (sectionServerList == null) {
                sectionServerList = new ArrayList<>();
            }
            for (TestSectionServerModel serverModel : sectionServerList) {
                if (sectionId.equals(serverModel.getSectionId()) && currentQuestion <= serverModel.getTotalQuestion()) {
                    serverModel.setCurrentQuestion(currentQuestion);
                }
            }
            this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerList));
            this.editor.commit();
        }
    }

    /**
     * Going back: a non-zero number is simply stored as the section's current question and 0 is
     * returned. Asking for question 0 means leaving the section at its start and returns 1. On a
     * restricted section-wise paper this shows an alert, stops the timers and opens the
     * section-complete dialog. Otherwise the previous tab is selected, the time on the question
     * being left is recorded, the section switches and its last question is shown.
     */
    public int updateCurrentQuestionPrevious(String sectionId, int currentQuestion, TestQuestionListener listener) {
        timber.log.Timber.d("currentQuestion : " + currentQuestion);
        boolean isPreviousSectionCalled = false;
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        if (sectionServerList == null) {
            sectionServerList = new ArrayList<>();
        }
        Iterator<TestSectionServerModel> it = sectionServerList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TestSectionServerModel serverModel = it.next();
            if (sectionId.equals(serverModel.getSectionId()) && currentQuestion != 0) {
                serverModel.setCurrentQuestion(currentQuestion);
            } else if (sectionId.equals(serverModel.getSectionId()) && currentQuestion == 0) {
                if (isSectionWisePaper() && !isSectionWiseUnrestrictedPaper()) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.section_alert_1), 0).show();
                    ((TestActivity) listener).cancelTimers();
                    ((TestActivity) listener).showSectionCompleteAlert(true);
                } else {
                    // move the test screen back to the previous section
                    TestActivity activity = (TestActivity) listener;
                    timber.log.Timber.d("moveToPreviousSection");
                    // Nothing happens when the first tab is already selected.
                    if (activity.tabLayout.getSelectedTabPosition() > 0) {
                        if (activity.testViewModel.isSectionWiseUnrestrictedPaper()) {
                            TabLayout tabLayout = activity.tabLayout;
                            // On an unrestricted section-wise paper, the tab chosen is the
                            // earliest incomplete section before the current one; otherwise it is
                            // simply the tab to the left.
                            tabLayout.getTabAt(activity.testViewModel.getPreviousAvailableSectionPosition(tabLayout.getSelectedTabPosition())).select();
                        } else {
                            TabLayout tabLayout = activity.tabLayout;
                            tabLayout.getTabAt(tabLayout.getSelectedTabPosition() - 1).select();
                        }
                        CountDownTimer timer = activity.questionTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        timber.log.Timber.d(android.support.v4.media.c_2.h(activity.currentQuestion.toString(), new Object[0], "tabLayout.getSelectedTabPosition() : ").append(activity.tabLayout.getSelectedTabPosition()).toString());
                        timber.log.Timber.d(activity.sectionList.get(activity.tabLayout.getSelectedTabPosition()).getSectionId());
                        // The time is recorded before the current section id is switched, because
                        // updateQuestionTimeConsumed looks the question up in the current section;
                        // after the switch, it would update the same-numbered question of the new
                        // section.
                        activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.questionTimeConsumed);
                        activity.testViewModel.setCurrentTestSectionId(activity.sectionList.get(activity.tabLayout.getSelectedTabPosition()).getSectionId());
                        activity.testViewModel.getSectionLastQuestion(activity.testQuestionListener);
                        // Finally saves the remaining time and copies the paper into
                        // TEST_PAPER_LIST.
                        activity.testViewModel.updateTestAttempt(activity.testQuestionListener);
                    }
                }
                isPreviousSectionCalled = true;
            }
        }
        // The list read at the start of the method is written back after the branch work, carrying
        // the counter stored above.
        this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerList));
        this.editor.commit();
        return isPreviousSectionCalled ? 1 : 0;
    }

    /**
     * Going forward: a number within 1..total is stored and 0 is returned. Past the last question,
     * 1 is returned and the section end is handled. On the last section of a section-wise paper,
     * the timers stop and the submit button appears. On a paper that is not section-wise, or is
     * unrestricted, TestActivity moves to the next section; a restricted section-wise paper shows
     * the section-complete alert. With 10 questions, 11 takes this path; non-positive numbers
     * return 0 without a write.
     */
    public int updateCurrentQuestion(String sectionId, int currentQuestion, TestQuestionListener listener) {
        boolean isNextSectionCalled = false;
        if (currentQuestion > 0) {
            type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
            }.getType();
            List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
            if (sectionServerList == null) {
                sectionServerList = new ArrayList<>();
            }
            Iterator<TestSectionServerModel> it = sectionServerList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TestSectionServerModel serverModel = it.next();
                if (sectionId.equals(serverModel.getSectionId()) && currentQuestion <= serverModel.getTotalQuestion()) {
                    serverModel.setCurrentQuestion(currentQuestion);
                } else if (sectionId.equals(serverModel.getSectionId()) && currentQuestion > serverModel.getTotalQuestion()) {
                    isNextSectionCalled = true;
                    if (isSectionWisePaper() && isLastSection()) {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.last_section), 0).show();
                        ((TestActivity) listener).cancelTimers();
                        ((TestActivity) listener).submitTestButton.setVisibility(0);
                    } else if (!isSectionWisePaper() || isSectionWiseUnrestrictedPaper()) {
                        ((TestActivity) listener).moveToNextSection();
                    } else {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.section_alert_1), 0).show();
                        ((TestActivity) listener).cancelTimers();
                        ((TestActivity) listener).showSectionCompleteAlert(true);
                    }
                }
            }
            this.editor.putString("TEST_SECTION_LIST", new com.google.gson.Gson().toJson(sectionServerList));
            this.editor.commit();
        }
        return isNextSectionCalled ? 1 : 0;
    }

    /**
     * Applies a tap on an option of a question in the current section and updates the question
     * state. For question type "1", every option is cleared as it is visited, so only the tapped
     * one can end up selected. Selecting sets state 2, and when nothing remains selected
     * afterwards, the state returns to 1. The search stops after the first matching question that
     * has options.
     */
    public void updateOptionState(int questionNumber, int optionNumber, boolean isSelected) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        boolean isQuestionSelected = isSelected;
        boolean isClear = false;
        Iterator<TestSectionModel> it = paperModel.getTestSectionModelArrayList().iterator();
        while (true) {
            if (it.hasNext()) {
                TestSectionModel sectionModel = it.next();
                if (sectionModel.getSectionId().equals(sectionId)) {
                    Iterator<TestQuestionModel> it2 = sectionModel.getTestQuestionModelArrayList().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            TestQuestionModel questionModel = it2.next();
                            if (questionModel.getQuestionNumber() == questionNumber) {
                                Iterator<TestOptionModel> it3 = questionModel.getTestOptionModelArrayList().iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        TestOptionModel testOptionModel = it3.next();
                                        if (questionModel.getQuestionType().equals("1")) {
                                            testOptionModel.setSelected(false);
                                        }
                                        if (testOptionModel.getOptionNumber() == optionNumber) {
                                            testOptionModel.setSelected(isSelected);
                                            if (isSelected) {
                                                questionModel.setState(2);
                                            }
                                        } else if (testOptionModel.isSelected()) {
                                            // For multi-select questions, another option that is
                                            // still selected keeps the question answered:
                                            // deselecting 3 while 1 stays selected leaves the
                                            // state unchanged.
                                            isQuestionSelected = true;
                                        }
                                        isClear = true;
                                    } else {
                                        // isQuestionSelected starts as the tapped value, so this
                                        // resets the state only after a deselect that left no
                                        // other option selected.
                                        if (!isQuestionSelected) {
                                            questionModel.setState(1);
                                        }
                                        break;
                                    }
                                }
                            }
                            if (isClear) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (isClear) {
                    break;
                }
            } else {
                break;
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Sets the state of the current section's question with this number and saves the paper.
     */
    public void updateQuestionState(int questionNumber, int state) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        for (TestSectionModel sectionModel : paperModel.getTestSectionModelArrayList()) {
            if (sectionModel.getSectionId().equals(sectionId)) {
                for (TestQuestionModel questionModel : sectionModel.getTestQuestionModelArrayList()) {
                    if (questionModel.getQuestionNumber() == questionNumber) {
                        // a question marked for review keeps that state when answered
                        if (questionModel.getState() == 3 && state == 2) {
                            break;
                        }
                        questionModel.setState(state);
                    }
                }
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Replaces, rather than adds to, the stored time of the question with this number in the
     * current section, so callers pass the accumulated total; the section sums and score summaries
     * read these values.
     */
    public void updateQuestionTimeConsumed(int questionNumber, int timeConsumed) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        if (paperModel != null) {
            for (TestSectionModel sectionModel : paperModel.getTestSectionModelArrayList()) {
                if (sectionModel.getSectionId().equals(sectionId)) {
                    for (TestQuestionModel questionModel : sectionModel.getTestQuestionModelArrayList()) {
                        if (questionModel.getQuestionNumber() == questionNumber) {
                            questionModel.setTimeConsumed(timeConsumed);
                        }
                    }
                }
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Local checkpoint: copies TestActivity's remaining time into TEST_PAPER and then saves the
     * paper into TEST_PAPER_LIST, which is where fetchTestAttempt resumes from.
     */
    public void updateTestAttempt(TestQuestionListener testQuestionListener) {
        timber.log.Timber.d("String.valueOf(testQuestionListener.getRemainingTime()) : " + String.valueOf(((TestActivity)testQuestionListener).getRemainingTime()));
        setTestPaperTimeRemaining(((TestActivity)testQuestionListener).getRemainingTime());
        saveTestPaper(getTestPaper());
    }

    /**
     * Shows the stored current question of the current section.
     */
    public void getCurrentQuestion(TestQuestionListener listener) {
        String sectionId = getCurrentTestSectionId();
        for (TestQuestionModel questionModel : getTestSection(sectionId).getTestQuestionModelArrayList()) {
            if (questionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                ((TestActivity) listener).showQuestion(questionModel);
            }
        }
    }

    public int getCurrentSectionPosition() {
        return getTestPaper().getCurrentSectionPosition();
    }

    /**
     * Returns an empty string when no section has been chosen yet.
     */
    public String getCurrentTestSectionId() {
        return this.sharedpreferences.getString("CURRENT_TEST_SECTION_ID", "");
    }

    /**
     * SHOW_RESULT defaults to 1 when unset.
     */
    public int getTestMode() {
        return this.sharedpreferences.getInt("SHOW_RESULT", 1);
    }

    /**
     * Sums the time of every question in the section at the stored current position, which must be
     * a valid index.
     */
    public int getSectionConsumedTime() {
        TestPaperModel paperModel = getTestPaper();
        int totalTimeConsumed = 0;
        for (TestQuestionModel testQuestionModel : paperModel.getTestSectionModelArrayList().get(paperModel.getCurrentSectionPosition()).getTestQuestionModelArrayList()) {
            totalTimeConsumed += testQuestionModel.getTimeConsumed();
        }
        return totalTimeConsumed;
    }

    /**
     * Sums the question times of the last section with this id; the id must exist in the paper.
     */
    public int getSectionConsumedTimeById(String sectionId) {
        TestSectionModel consumedTime = null;
        for (TestSectionModel testSectionModel : getTestPaper().getTestSectionModelArrayList()) {
            if (sectionId.equals(testSectionModel.getSectionId())) {
                consumedTime = testSectionModel;
            }
        }
        int totalTimeConsumed = 0;
        for (TestQuestionModel testQuestionModel : consumedTime.getTestQuestionModelArrayList()) {
            totalTimeConsumed += testQuestionModel.getTimeConsumed();
        }
        return totalTimeConsumed;
    }

    public String getTestAttemptId() {
        return this.sharedpreferences.getString("TEST_ATTEMPT_ID", "");
    }

    /**
     * Returns the last saved paper whose id equals the selected title's id, or null when none was
     * saved.
     */
    public TestPaperModel getCurrentTestPaper() {
        TestPaperModel currentPaperModel = null;
        for (TestPaperModel testPaperModel : getTestPaperList()) {
            if (getSelectedTestTitle().getId().equals(testPaperModel.getId())) {
                currentPaperModel = testPaperModel;
            }
        }
        return currentPaperModel;
    }

    public NewTestPaperModel getNewTestPaper() {
        return new NewTestPaperModel(getTestPaper());
    }

    /**
     * Returns the stored section list with its counters, or an empty list when nothing is stored.
     */
    public List<TestSectionServerModel> getSections() {
        type = new com.google.gson.reflect.TypeToken<List<TestSectionServerModel>>() {
        }.getType();
        List<TestSectionServerModel> sectionServerList = (List<TestSectionServerModel>) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_SECTION_LIST", ""), type);
        return sectionServerList == null ? new ArrayList<>() : sectionServerList;
    }

    /**
     * Returns the last section of the stored paper with the current section id, or null.
     */
    public TestSectionModel getSelectedTestSection() {
        TestSectionModel testSectionModel = null;
        for (TestSectionModel testSectionModel2 : getTestSections()) {
            if (testSectionModel2.getSectionId().equals(getCurrentTestSectionId())) {
                testSectionModel = testSectionModel2;
            }
        }
        return testSectionModel;
    }

    /**
     * True when the stored position is the last index; for a paper with no sections, the
     * comparison is against -1.
     */
    public boolean isLastSection() {
        return getTestPaper().getCurrentSectionPosition() == getTestPaper().getTestSectionModelArrayList().size() + -1;
    }

    /**
     * Both section-wise flags default to false, which the navigation code treats as a paper that
     * moves freely between sections.
     */
    public boolean isSectionWisePaper() {
        return this.sharedpreferences.getBoolean("IS_SECTION_WISE_PAPER", false);
    }

    public boolean isSectionWiseUnrestrictedPaper() {
        return this.sharedpreferences.getBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", false);
    }

    public void setCurrentTestSectionId(String sectionId) {
        this.editor.putString("CURRENT_TEST_SECTION_ID", sectionId);
        this.editor.commit();
    }

    public void setSectionWiseTimer(boolean isSectionWise) {
        this.editor.putBoolean("IS_SECTION_WISE_PAPER", isSectionWise);
        this.editor.commit();
    }

    public void setSectionWiseUnrestrictedTimer(boolean isSectionWiseUnrestricted) {
        this.editor.putBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", isSectionWiseUnrestricted);
        this.editor.commit();
    }

    /**
     * Maps a tab index to the section at that index in TEST_SECTION_LIST, so the tabs must follow
     * that list's order and the index must be in range.
     */
    public void setCurrentTestSectionId(int tabId) {
        List<TestSectionServerModel> testSectionServerModelList = getSectionList();
        this.editor.putString("CURRENT_TEST_SECTION_ID", testSectionServerModelList.get(tabId).getSectionId());
        this.editor.commit();
    }


    /**
     * Records a typed answer: every option of the current section's matching question is marked
     * selected and given the typed value, whether or not it is empty; only a non-empty value sets
     * state 2. The search stops at the first matching question that has options.
     */
    public void updateOptionState(int questionNumber, String optionValue) {
        String sectionId = getCurrentTestSectionId();
        TestPaperModel paperModel = getTestPaper();
        boolean isSelected = !AppUtils.isEmpty(optionValue);
        boolean isClear = false;
        Iterator<TestSectionModel> it = paperModel.getTestSectionModelArrayList().iterator();
        while (true) {
            if (it.hasNext()) {
                TestSectionModel testSectionModel = it.next();
                if (testSectionModel.getSectionId().equals(sectionId)) {
                    Iterator<TestQuestionModel> it2 = testSectionModel.getTestQuestionModelArrayList().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            TestQuestionModel questionModel = it2.next();
                            if (questionModel.getQuestionNumber() == questionNumber) {
                                if (isSelected) {
                                    questionModel.setState(2);
                                }
                                for (TestOptionModel testOptionModel : questionModel.getTestOptionModelArrayList()) {
                                    testOptionModel.setSelected(true);
                                    testOptionModel.setOptionVal(optionValue);
                                    isClear = true;
                                }
                            }
                            if (isClear) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (isClear) {
                    break;
                }
            } else {
                break;
            }
        }
        this.editor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paperModel));
        this.editor.commit();
    }

    /**
     * Simple forward step without section handling: the bounded update keeps the counter at the
     * last question, so with 5 questions, a step from 5 shows question 5 again.
     */
    public void getNextQuestion(String sectionId, TestQuestionListener testQuestionListener) {
        updateCurrentQuestion(sectionId, getCurrentQuestionNumber(sectionId) + 1);
        for (TestQuestionModel questionModel : getTestSection(sectionId).getTestQuestionModelArrayList()) {
            if (questionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                ((TestActivity) testQuestionListener).showQuestion(questionModel);
            }
        }
    }

    /**
     * At question 1, the step to 0 is rejected and question 1 is shown again.
     */
    public void getPreviousQuestion(String sectionId, TestQuestionListener testQuestionListener) {
        updateCurrentQuestion(sectionId, getCurrentQuestionNumber(sectionId) - 1);
        for (TestQuestionModel questionModel : getTestSection(sectionId).getTestQuestionModelArrayList()) {
            if (questionModel.getQuestionNumber() == getCurrentQuestionNumber(sectionId)) {
                ((TestActivity) testQuestionListener).showQuestion(questionModel);
            }
        }
    }

    /**
     * Parses TEST_PAPER on every call and returns a new blank paper when nothing is stored, so the
     * result is not null and each call returns a separate copy.
     */
    public TestPaperModel getTestPaper() {
        type = new com.google.gson.reflect.TypeToken<TestPaperModel>() {
        }.getType();
        TestPaperModel testPaperModel = (TestPaperModel) new com.google.gson.Gson().fromJson(this.sharedpreferences.getString("TEST_PAPER", ""), type);
        return testPaperModel == null ? new TestPaperModel() : testPaperModel;
    }

    /**
     * Returns the last saved paper with the given test id, or null.
     */
    public TestPaperModel getCurrentTestPaper(String testId) {
        TestPaperModel currentPaperModel = null;
        for (TestPaperModel testPaperModel : getTestPaperList()) {
            if (testId.equals(testPaperModel.getId())) {
                currentPaperModel = testPaperModel;
            }
        }
        return currentPaperModel;
    }

    /**
     * Parses a paper from the given JSON instead of TEST_PAPER, with the same blank fallback.
     */
    public TestPaperModel getTestPaper(String value) {
        type = new com.google.gson.reflect.TypeToken<TestPaperModel>() {
        }.getType();
        TestPaperModel testPaperModel = (TestPaperModel) new com.google.gson.Gson().fromJson(value, type);
        return testPaperModel == null ? new TestPaperModel() : testPaperModel;
    }

    /** An upload failure reported through StorageErrorHandler: the same as the test paper upload's failure path. */
    public static void handleUploadError(TestQuestionListener testQuestionListener, StorageException exception) {
        onUploadFailed(testQuestionListener, exception);
    }
}
