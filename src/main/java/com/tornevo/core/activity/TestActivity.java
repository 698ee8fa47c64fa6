/*
 * Runs one test attempt on screen. TestViewModel holds the paper and the answers, and
 * TestResultViewModel holds the result. onCreate wires the views, reads the title's time string
 * ('+' for a separately timed section, ',' for sections that may be switched freely) and, by test
 * mode, fetches a result, a stored paper to resume, or a fresh paper. The view models answer
 * through onTestPaperLoaded, showQuestion, onLoadingFailed, onTestAttemptEnded and showSolutions.
 * Two CountDownTimers run at once: testTimer counts down the paper's or section's time, and
 * questionTimer counts seconds spent on the shown question. That count is written back before the
 * question, section or language changes, and testEnded blocks editing once submit or the result
 * starts.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.course.ui.TestSolutionFragment;
import app.course.ui.TopScorersFragment;
import fragment.TestOverviewFragment;
import app.ui.click.BaseActivity;
import config.BuildFlags;
import d3.TestQuestionListener;
import listener.TestSectionListener;
import listeners.TestListener;
import utils.AppUtils;

/**
 * Takes a test: the selected test title (TestViewModel.getSelectedTestTitle) is loaded section by
 * section, one question at a time with its options, a star to mark it for review, previous / next
 * / clear, a count-down timer for the whole paper (or per section) and submit. Test mode 1 starts a
 * new attempt, 2 resumes the stored paper, 3 shows the result with the solutions.
 */
public class TestActivity extends BaseActivity implements TestSectionListener, TestQuestionListener, TestListener {

    public TestViewModel testViewModel;
    public TestResultViewModel testResultViewModel;
    /**
     * Set to this activity and passed to every view model call, so answers come back through the
     * TestQuestionListener methods here.
     */
    public TestQuestionListener testQuestionListener;

    public TabLayout tabLayout;
    /**
     * Replaced in onTestPaperLoaded; a tab position indexes this list directly.
     */
    public List<TestSectionServerModel> sectionList = new ArrayList<>();
    /**
     * Re-read from the view model's section after each change, so checks on its state and selected
     * options see the stored values.
     */
    public TestQuestionModel currentQuestion;
    public ImageView starImage;
    public Button submitTestButton;
    public Button previousButton;
    public Button nextButton;
    public Button clearButton;
    public TextView timerText;
    public TextView questionNumberText;
    public TextView questionText;
    public TextView messageText;
    public LinearLayout optionsLayout;
    public LinearLayout controlsLayout;
    public ScrollView questionScroll;
    public View solutionContainer;
    public ProgressBar loadingBar;
    /** Shown when the paper has a translation: the questions in the second language. */
    public Switch translationSwitch;
    public Button reportButton;
    public boolean showTranslation;

    public CountDownTimer testTimer;
    public CountDownTimer questionTimer;
    /**
     * Updated on every tick; getRemainingTime and the stored remaining time are derived from it.
     */
    public long timeLeftInMillis;
    /**
     * Starts at the question's stored time in showQuestion and grows by one on each questionTimer
     * tick.
     */
    public int questionTimeConsumed;
    public TimerProgress timerProgress;
    public boolean translationAvailable;
    /**
     * Set by submitTest and showSolutions; showQuestion, navigation, the star, the report and tab
     * changes all do nothing once it is true.
     */
    public boolean testEnded;
    /** The tab listener ignores the selections the screen makes itself. */
    private boolean selectingTab;

    /** The timer bar: its maximum is the paper's (or section's) time, its progress the time left. */
    public static final class TimerProgress {
        /**
         * The bar works in whole seconds, so 90 minutes (5,400,000 ms) gives a maximum of 5400.
         */
        public final ProgressBar bar;

        public TimerProgress(ProgressBar bar) {
            this.bar = bar;
        }

        public void setProgressMax(long millis) {
            // Integer division truncates, so 1999 ms counts as 1 second; max and progress are both
            // set, so the bar starts full.
            bar.setMax((int) (millis / 1000));
            bar.setProgress((int) (millis / 1000));
        }

        public void setProgress(long millis) {
            bar.setProgress((int) (millis / 1000));
        }
    }

    /** A sectional paper has its own timer for each section (TestSectionActivity). */
    protected boolean isSectionWise() {
        // Besides an override, a '+' in the title's time string also makes the paper section-wise
        // (see onCreate).
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildFlags.secureScreen) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays when the
            // build flag is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_test);
        Toolbar toolbar = findViewById(R.id.maintoolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        testQuestionListener = this;
        tabLayout = findViewById(R.id.test_section_tabs);
        starImage = findViewById(R.id.test_star_image);
        submitTestButton = findViewById(R.id.test_submit);
        previousButton = findViewById(R.id.test_previous);
        nextButton = findViewById(R.id.test_next);
        clearButton = findViewById(R.id.test_clear);
        timerText = findViewById(R.id.test_timer_text);
        questionNumberText = findViewById(R.id.test_question_number);
        questionText = findViewById(R.id.test_question_text);
        messageText = findViewById(R.id.test_message);
        optionsLayout = findViewById(R.id.test_options);
        controlsLayout = findViewById(R.id.test_controls);
        questionScroll = findViewById(R.id.test_question_scroll);
        solutionContainer = findViewById(R.id.test_solution_container);
        loadingBar = findViewById(R.id.test_loading);
        translationSwitch = findViewById(R.id.test_translation);
        reportButton = findViewById(R.id.test_report);
        timerProgress = new TimerProgress(findViewById(R.id.test_timer_progress));

        // Both view models are scoped to this activity, so they outlive configuration changes
        // while the activity stays.
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);

        // The selected title must exist; its time is read below without a null check.
        TestTitleModel testTitleModel = testViewModel.getSelectedTestTitle();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AppUtils.isNullOrEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title"));
        }
        // A time such as "20+30" makes the paper section-wise; "20,30" sets only the unrestricted
        // flag, unless isSectionWise is overridden to return true.
        boolean sectionWise = isSectionWise() || (testTitleModel.getTime() != null && testTitleModel.getTime().contains("+"));
        testViewModel.setSectionWiseTimer(sectionWise);
        testViewModel.setSectionWiseUnrestrictedTimer(testTitleModel.getTime() != null && testTitleModel.getTime().contains(","));

        starImage.setOnClickListener(v -> toggleStar());
        nextButton.setOnClickListener(v -> saveAndMove(true));
        previousButton.setOnClickListener(v -> saveAndMove(false));
        clearButton.setOnClickListener(v -> {
            if (currentQuestion != null) {
                testViewModel.clearQuestionResponse(currentQuestion.getQuestionNumber(), this);
            }
        });
        submitTestButton.setOnClickListener(v -> confirmSubmit());
        // The typed answer and the seconds are saved before the redraw. showQuestion resets the
        // counter from the stored question, so without the save the seconds since the last save
        // would be lost.
        translationSwitch.setOnCheckedChangeListener((button, checked) -> {
            showTranslation = checked;
            if (currentQuestion != null && !testEnded) {
                saveTypedAnswer();
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
                refreshCurrentQuestion();
                showQuestion(currentQuestion);
            }
        });
        reportButton.setOnClickListener(v -> showReportDialog());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectingTab is true while the screen selects a tab itself, so those selections
                // do not reload a question.
                if (selectingTab || testEnded) {
                    return;
                }
                int position = tab.getPosition();
                if (position < 0 || position >= sectionList.size()) {
                    return;
                }
                // On a restricted sectional paper, tapping another tab snaps back to the running
                // section.
                if (testViewModel.isSectionWisePaper() && !testViewModel.isSectionWiseUnrestrictedPaper()
                        && position != testViewModel.getCurrentSectionPosition()) {
                    // A timed section can't be left before its time is over.
                    selectTab(testViewModel.getCurrentSectionPosition());
                    android.widget.Toast.makeText(TestActivity.this, getString(R.string.section_alert_1), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                if (currentQuestion != null) {
                    // The seconds are stored before the section changes, because the next question
                    // resets the counter.
                    testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
                }
                testViewModel.setCurrentTestSectionId(sectionList.get(position).getSectionId());
                testViewModel.setCurrentSectionPosition(position);
                testViewModel.getCurrentQuestion(testQuestionListener);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Mode 3 loads the result. Mode 2 resumes only when a paper is stored, and any other case,
        // including mode 2 without a paper, starts fresh.
        showLoading(true);
        int testMode = testViewModel.getTestMode();
        if (testMode == 3) {
            testResultViewModel.fetchTestAttemptWithUrl(this);
        } else if (testMode == 2 && testViewModel.getCurrentTestPaper() != null) {
            testViewModel.fetchTestSectionResume(this);
        } else {
            testViewModel.fetchTestSection(this);
        }
    }

    private void showLoading(boolean loading) {
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void selectTab(int position) {
        // tab.select() runs the listener before returning, so the flag wrapped around it makes
        // that callback return early.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            selectingTab = true;
            tab.select();
            selectingTab = false;
        }
    }

    /** The paper is in the view model: builds the section tabs and shows the current question. */
    public void onTestPaperLoaded() {
        showLoading(false);
        messageText.setVisibility(View.GONE);
        sectionList = testViewModel.getSections();
        // Adding the first tab selects it, which would fire the listener; the flag suppresses
        // that.
        selectingTab = true;
        tabLayout.removeAllTabs();
        for (TestSectionServerModel section : sectionList) {
            tabLayout.addTab(tabLayout.newTab().setText(section.getSectionTitle()));
        }
        selectingTab = false;
        // The tab row only shows with two or more sections.
        tabLayout.setVisibility(sectionList.size() > 1 ? View.VISIBLE : View.GONE);
        // The tabs are rebuilt first, so an empty paper leaves an empty, hidden tab row under the
        // error message.
        if (sectionList.isEmpty()) {
            onLoadingFailed();
            return;
        }
        // The stored position is clamped to the sections: 5 with three sections gives 2, and -1
        // gives 0.
        int position = Math.max(0, Math.min(testViewModel.getCurrentSectionPosition(), sectionList.size() - 1));
        testViewModel.setCurrentSectionPosition(position);
        testViewModel.setCurrentTestSectionId(sectionList.get(position).getSectionId());
        selectTab(position);
        // On a restricted sectional paper, submit stays hidden until the last section; other
        // papers show it from the start.
        submitTestButton.setVisibility(testViewModel.isSectionWisePaper() && !testViewModel.isSectionWiseUnrestrictedPaper() && !testViewModel.isLastSection() ? View.GONE : View.VISIBLE);

        TestPaperModel paper = testViewModel.getTestPaper();
        TestTitleModel testTitleModel = testViewModel.getSelectedTestTitle();
        // Stored seconds (a resumed paper) take priority, then the current section's minutes, then
        // the whole paper's. For example, 125 seconds left gives 125000 ms, and "20+30" with no
        // stored time and section 1 gives 30 minutes.
        if (paper.getTimeRemaining() > 0) {
            timeLeftInMillis = paper.getTimeRemaining() * 1000L;
        } else if (testViewModel.isSectionWisePaper() && testTitleModel.getTime() != null) {
            timeLeftInMillis = sectionMinutes(position) * 60000L;
        } else {
            timeLeftInMillis = totalMinutes(testTitleModel.getTime()) * 60000L;
        }
        timerProgress.setProgressMax(timeLeftInMillis);
        startTestTimer();
        testViewModel.getCurrentQuestion(testQuestionListener);
    }

    /**
     * Returns the minutes for one section; the view model picks the piece for this position out of
     * the '+' or ',' list.
     */
    private int sectionMinutes(int position) {
        String time = testViewModel.getSelectedTestTitle().getTime();
        try {
            if (time.contains("+")) {
                return Integer.parseInt(testViewModel.getTimerValue(position, time).trim());
            }
            if (time.contains(",")) {
                return Integer.parseInt(testViewModel.getUnrestrictedTimerValue(position, time).trim());
            }
            return Integer.parseInt(time.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Adds every '+' or ',' piece: "20+30" gives 50, "20,x" gives 20 because unparsable pieces are
     * skipped, and "" gives 0.
     */
    private int totalMinutes(String time) {
        if (time == null) {
            return 0;
        }
        int total = 0;
        for (String part : time.split("[+,]")) {
            try {
                total += Integer.parseInt(part.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return total;
    }

    /** Loading failed (no network, server error); the view model has shown its message. */
    public void onLoadingFailed() {
        showLoading(false);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(getString(R.string.server_error));
        // The controls and submit are hidden, so a failed paper cannot be answered or submitted.
        controlsLayout.setVisibility(View.GONE);
        submitTestButton.setVisibility(View.GONE);
    }

    public void setTranslationAvailable(boolean available) {
        translationAvailable = available;
        // The switch shows only when a translation exists, and showQuestion also checks this flag
        // before using translated text.
        translationSwitch.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    /** The shown question is reported with the picked issue and the typed comment (TestViewModel.reportQuestion). */
    private void showReportDialog() {
        if (currentQuestion == null || testEnded) {
            return;
        }
        // The id is taken when the dialog opens, so the report goes to this question even if the
        // shown question changes before Send.
        final String questionId = currentQuestion.getQuestionId();
        final Spinner issue = new Spinner(this);
        issue.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.test_report_issues)));
        final EditText comment = new EditText(this);
        comment.setHint(R.string.test_report_comment);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(issue);
        form.addView(comment);
        new AlertDialog.Builder(this)
                .setTitle(R.string.test_report_title)
                .setView(form)
                .setPositiveButton(R.string.send, (dialog, which) ->
                        testViewModel.reportQuestion(questionId, String.valueOf(issue.getSelectedItem()), comment.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Counts the time left of the paper (or of the current section) down to zero, then submits or closes the section. */
    public void startTestTimer() {
        if (testTimer != null) {
            // Any previous countdown is cancelled, so only one testTimer runs after each
            // (re)start.
            testTimer.cancel();
        }
        showTime(timeLeftInMillis);
        // With no time left, neither timer is started and onFinish never runs, so nothing submits
        // on its own.
        if (timeLeftInMillis <= 0) {
            return;
        }
        testTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                showTime(millisUntilFinished);
                timerProgress.setProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeLeftInMillis = 0;
                showTime(0);
                timerProgress.setProgress(0);
                // A sectional paper that is not in its last section asks to close the section; any
                // other case submits.
                if (testViewModel.isSectionWisePaper() && !testViewModel.isLastSection()) {
                    showSectionCompleteAlert(false);
                } else {
                    submitTest();
                }
            }
        }.start();
        // The question timer restarts together with the test timer, which happens on each load and
        // each new timed section.
        startQuestionTimer();
    }

    private void startQuestionTimer() {
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // A duration of Long.MAX_VALUE never ends in practice, so only onTick counts, about once
        // per second.
        questionTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                questionTimeConsumed++;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        // Hours:minutes:seconds; 3725000 ms gives 3725 s, shown as 01:02:05. Locale.US keeps ASCII
        // digits.
        timerText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
    }

    public void cancelTimers() {
        if (testTimer != null) {
            testTimer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
    }

    /** Seconds left of the paper. */
    @Override
    public int getRemainingTime() {
        // Truncated to whole seconds.
        return (int) (timeLeftInMillis / 1000);
    }

    /** Shows one question: its number, text, options (one choice, several choices or a typed answer) and review star. */
    public void showQuestion(TestQuestionModel questionModel) {
        if (questionModel == null || testEnded) {
            return;
        }
        // When another question is shown, the previous one's seconds are saved. A redraw of the
        // same number skips this because its callers have already saved.
        if (currentQuestion != null && currentQuestion.getQuestionNumber() != questionModel.getQuestionNumber()) {
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        }
        currentQuestion = questionModel;
        questionTimeConsumed = questionModel.getTimeConsumed();
        String sectionId = testViewModel.getCurrentTestSectionId();
        int total = testViewModel.getSectionLastQuestionNumber(sectionId);
        questionNumberText.setText(String.format(Locale.US, "Q %d / %d", questionModel.getQuestionNumber(), total));
        // With the switch on, the text is the translation's; the answers stay on the question.
        TestQuestionModel shown = showTranslation && translationAvailable ? testViewModel.getTranslatedQuestions() : null;
        if (shown == null) {
            shown = questionModel;
        }
        String text = "";
        // Heading, directive and question are joined with <br/> and rendered as HTML; missing
        // parts are left out.
        if (!AppUtils.isNullOrEmpty(shown.getQuestionHeading())) {
            text = shown.getQuestionHeading() + "<br/>";
        }
        if (!AppUtils.isNullOrEmpty(shown.getDirective())) {
            text += shown.getDirective() + "<br/>";
        }
        if (shown.getQuestion() != null) {
            text += shown.getQuestion();
        }
        questionText.setText(Html.fromHtml(text));
        starImage.setImageDrawable(ContextCompat.getDrawable(this, questionModel.getState() == 3 ? R.drawable.ic_star_filled : R.drawable.ic_star_outline));

        optionsLayout.removeAllViews();
        final int questionNumber = questionModel.getQuestionNumber();
        ArrayList<TestOptionModel> options = questionModel.getTestOptionModelArrayList();
        // A typed answer is a question with exactly one option whose text is wrapped in [[ ]],
        // such as "[[42]]".
        boolean typedAnswer = options.size() == 1 && isTypedAnswer(options.get(0));
        if (typedAnswer) {
            final EditText answer = new EditText(this);
            TestOptionModel option = options.get(0);
            answer.setText(option.isSelected() ? option.getOptionVal() : "");
            // The typed text is saved when the field loses focus, and saveTypedAnswer finds it by
            // this tag before navigation, language switch, submit or back.
            answer.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    testViewModel.updateOptionState(questionNumber, answer.getText().toString());
                }
            });
            answer.setTag("typed_answer");
            optionsLayout.addView(answer);
        } else {
            // Question type "1" is single choice; the check boxes then act like radio buttons.
            final boolean single = "1".equals(questionModel.getQuestionType());
            ArrayList<TestOptionModel> labels = shown.getTestOptionModelArrayList();
            for (int n = 0; n < options.size(); n++) {
                final TestOptionModel option = options.get(n);
                // Translated labels are used only when their count matches the options; otherwise
                // each option's own value is shown.
                String label = (labels != null && labels.size() == options.size() ? labels.get(n) : option).getOptionVal();
                CheckBox box = new CheckBox(this);
                box.setText(Html.fromHtml(label == null ? "" : label));
                box.setChecked(option.isSelected());
                box.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
                    // isPressed filters out changes made in code (the initial setChecked, sibling
                    // unchecks, the undo below), so only the user's taps write state.
                    if (!button.isPressed()) {
                        return;
                    }
                    if (single && checked) {
                        // Unchecking siblings here fires their listeners, which return early
                        // because those boxes are not pressed.
                        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                            View child = optionsLayout.getChildAt(i);
                            if (child != button && child instanceof CheckBox) {
                                ((CheckBox) child).setChecked(false);
                            }
                        }
                    }
                    if (checked && testViewModel.checkMaxQuestionCount(questionNumber)) {
                        // Over the section's limit of attempted questions: the choice is undone.
                        button.setChecked(false);
                        return;
                    }
                    // Each stored change re-reads the question, so the star and clear act on the
                    // new selection.
                    testViewModel.updateOptionState(questionNumber, option.getOptionNumber(), checked);
                    refreshCurrentQuestion();
                });
                optionsLayout.addView(box);
            }
        }
        // Each new question starts scrolled to the top.
        questionScroll.scrollTo(0, 0);
    }

    private boolean isTypedAnswer(TestOptionModel option) {
        String text = option.getOption();
        return text != null && text.startsWith("[[") && text.endsWith("]]");
    }

    /** Reads the stored state of the shown question back, so the next mark / clear sees it. */
    private void refreshCurrentQuestion() {
        if (currentQuestion == null) {
            return;
        }
        // If the section is missing, currentQuestion stays as it was.
        TestSectionModel section = testViewModel.getTestSection(testViewModel.getCurrentTestSectionId());
        if (section == null) {
            return;
        }
        // The last question with the same number wins; each number is expected once per section.
        for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
            if (question.getQuestionNumber() == currentQuestion.getQuestionNumber()) {
                currentQuestion = question;
            }
        }
    }

    private void saveTypedAnswer() {
        if (currentQuestion == null) {
            return;
        }
        View typed = optionsLayout.findViewWithTag("typed_answer");
        if (typed instanceof EditText) {
            testViewModel.updateOptionState(currentQuestion.getQuestionNumber(), ((EditText) typed).getText().toString());
        }
    }

    private void saveAndMove(boolean forward) {
        if (currentQuestion == null || testEnded) {
            return;
        }
        saveTypedAnswer();
        // The time is stored and the attempt saved before moving, so the next question starts from
        // a saved paper.
        testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        testViewModel.updateTestAttempt(testQuestionListener);
        if (forward) {
            testViewModel.getNextQuestion(testQuestionListener);
        } else {
            testViewModel.getPreviousQuestion(testQuestionListener);
        }
    }

    /** Marks the shown question for review, or takes the mark back (answered or not answered again). */
    private void toggleStar() {
        if (currentQuestion == null || testEnded) {
            return;
        }
        // Taking the mark back makes the state 2 (answered) if any option is selected, and 1
        // otherwise.
        if (currentQuestion.getState() == 3) {
            boolean isSelected = false;
            for (TestOptionModel testOptionModel : currentQuestion.getTestOptionModelArrayList()) {
                if (testOptionModel.isSelected()) {
                    isSelected = true;
                }
            }
            starImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_outline));
            updateQuestionState(isSelected ? 2 : 1);
        } else {
            starImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_filled));
            updateQuestionState(3);
        }
    }

    /** The star of the shown question: 3 = marked for review, 2 = answered, 1 = not answered. */
    public void updateQuestionState(int state) {
        if (currentQuestion == null) {
            return;
        }
        testViewModel.updateQuestionState(currentQuestion.getQuestionNumber(), state);
        refreshCurrentQuestion();
    }

    /** The last question of a section was passed: the next section (that is still open) is shown from its first question. */
    public void moveToNextSection() {
        int current = tabLayout.getSelectedTabPosition();
        // An unrestricted paper asks the view model for the next open section; otherwise it is
        // simply the next position. A result that does not move forward, or is past the end, means
        // this is the last section.
        int next = testViewModel.isSectionWiseUnrestrictedPaper() ? testViewModel.getNextAvailableSectionPosition(current) : current + 1;
        if (next <= current || next >= sectionList.size()) {
            android.widget.Toast.makeText(this, getString(R.string.last_section), android.widget.Toast.LENGTH_SHORT).show();
            // At the last section the current question number is set to the section's last
            // question, so the screen stays on it.
            testViewModel.setCurrentQuestionNumber(testViewModel.getCurrentTestSectionId(), testViewModel.getSectionLastQuestionNumber(testViewModel.getCurrentTestSectionId()));
            return;
        }
        if (currentQuestion != null) {
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        }
        selectTab(next);
        String sectionId = sectionList.get(next).getSectionId();
        testViewModel.setCurrentTestSectionId(sectionId);
        testViewModel.setCurrentSectionPosition(next);
        // A new section always starts at its first question.
        testViewModel.setCurrentQuestionNumber(sectionId, 1);
        testViewModel.getCurrentQuestion(testQuestionListener);
        testViewModel.updateTestAttempt(testQuestionListener);
    }

    /**
     * The time of a timed section is over (or its last question was passed): the section is closed
     * and, on OK, the next one starts with its own time. After the last section the test is submitted.
     */
    public void showSectionCompleteAlert(boolean askFirst) {
        // An alert is not shown on a finishing activity or after the test has ended.
        if (isFinishing() || testEnded) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.section_complete)
                .setMessage(askFirst ? R.string.section_alert_1 : R.string.section_complete)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String sectionId = testViewModel.getCurrentTestSectionId();
                    // OK marks the current section completed; if it was the last one, the test is
                    // submitted instead of moving on.
                    testViewModel.setSectionCompletedStatus(sectionId);
                    if (testViewModel.isLastSection()) {
                        submitTest();
                        return;
                    }
                    // The next section is the next position, and it gets its own full time from
                    // sectionMinutes.
                    int next = testViewModel.getCurrentSectionPosition() + 1;
                    selectTab(next);
                    String nextId = sectionList.get(next).getSectionId();
                    testViewModel.setCurrentTestSectionId(nextId);
                    testViewModel.setCurrentSectionPosition(next);
                    testViewModel.setCurrentQuestionNumber(nextId, 1);
                    // Submit appears once the last section is reached.
                    if (testViewModel.isLastSection()) {
                        submitTestButton.setVisibility(View.VISIBLE);
                    }
                    timeLeftInMillis = sectionMinutes(next) * 60000L;
                    timerProgress.setProgressMax(timeLeftInMillis);
                    // Cleared so the fresh section time governs the countdown that follows.
                    testViewModel.setTestPaperTimeRemaining(0);
                    startTestTimer();
                    testViewModel.getCurrentQuestion(testQuestionListener);
                })
                .show();
    }

    private void confirmSubmit() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.submit_test_confirm)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> submitTest())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** Ends the attempt: the answers are scored against the solutions, stored and uploaded (onTestAttemptEnded follows). */
    public void submitTest() {
        // The timer's onFinish and the submit button can both call this; the flag makes the second
        // call do nothing.
        if (testEnded) {
            return;
        }
        saveTypedAnswer();
        if (currentQuestion != null) {
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        }
        // The seconds left are recorded before the timers stop.
        testViewModel.setTestPaperTimeRemaining(getRemainingTime());
        cancelTimers();
        // Set before the solutions request, so any input that arrives meanwhile is ignored.
        testEnded = true;
        controlsLayout.setVisibility(View.GONE);
        submitTestButton.setEnabled(false);
        testViewModel.fetchTestQuestionsSolution(testQuestionListener);
    }

    /** The attempt is stored on the server: the result and solutions are shown. */
    public void onTestAttemptEnded() {
        dismissPleaseWaitDialog();
        // Stores 3, the same number onCreate treats as result mode, under SHOW_RESULT, then loads
        // the stored attempt.
        AppUtils.getSharedPreferences(this).edit().putInt("SHOW_RESULT", 3).apply();
        testResultViewModel.fetchTestAttemptWithUrl(this);
    }

    /**
     * The result: the score of each section (when the paper holds the overview) and then the
     * questions one by one with the marked options and the solution.
     */
    public void showSolutions(TestPaperModel paper, List<TestQuestionSolutionModel> solutions, List<TestQuestionSolutionModel> translatedSolutions) {
        showLoading(false);
        // Reached from mode 3 or after submitting; either way the timers stop and the test screen
        // is torn down.
        cancelTimers();
        testEnded = true;
        controlsLayout.setVisibility(View.GONE);
        submitTestButton.setVisibility(View.GONE);
        questionScroll.setVisibility(View.GONE);
        starImage.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // Without a paper or its sections, only the error message is shown.
        if (paper == null || paper.getTestSectionModelArrayList() == null) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(getString(R.string.show_result_error));
            return;
        }
        messageText.setVisibility(View.GONE);
        timerText.setText("");
        findViewById(R.id.test_overview_container).setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets a result arriving after the state was saved still replace
        // the fragment without throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_overview_container, new TestOverviewFragment())
                .commitAllowingStateLoss();
        View topScorers = findViewById(R.id.test_top_scorers);
        topScorers.setVisibility(View.VISIBLE);
        // Top scorers go on the back stack, so Back returns to the solutions.
        topScorers.setOnClickListener(v -> {
            solutionContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.test_solution_container, new TopScorersFragment())
                    .addToBackStack("TOP_SCORERS")
                    .commit();
        });

        // Questions from every section are joined in order; the solution view starts at index 0
        // with the full lists, so it can page through them.
        List<TestQuestionModel> questions = new ArrayList<>();
        for (TestSectionModel section : paper.getTestSectionModelArrayList()) {
            if (section.getTestQuestionModelArrayList() != null) {
                questions.addAll(section.getTestQuestionModelArrayList());
            }
        }
        ArrayList<TestQuestionSolutionModel> solutionList = new ArrayList<>();
        if (solutions != null) {
            solutionList.addAll(solutions);
        }
        // With no questions, only the overview and top scorers are shown.
        if (questions.isEmpty()) {
            return;
        }
        solutionContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_solution_container, new TestSolutionFragment(questions.get(0), findSolution(questions.get(0), solutionList), questions, 0, solutionList))
                .commitAllowingStateLoss();
    }

    /** The solution of a question (matched by question id), or null. */
    public static TestQuestionSolutionModel findSolution(TestQuestionModel question, List<TestQuestionSolutionModel> solutions) {
        if (question == null || solutions == null) {
            return null;
        }
        for (TestQuestionSolutionModel solution : solutions) {
            // The first solution whose id equals the question id is returned; solutions with a
            // null id are skipped.
            if (solution.getId() != null && solution.getId().equals(question.getQuestionId())) {
                return solution;
            }
        }
        return null;
    }

    /** Forgets the paper state kept for the attempt in progress (the stored paper list keeps the result). */
    public void clearState() {
        // Only the timers and loading bar are stopped; the seconds left are written to the view
        // model.
        cancelTimers();
        showLoading(false);
        testViewModel.setTestPaperTimeRemaining(getRemainingTime());
    }

    public void close() {
        cancelTimers();
        dismissPleaseWaitDialog();
        finish();
    }

    /** Pull-to-refresh of a test list hosted here: the paper is loaded again. */
    public void refreshTests() {
        // Always a fresh fetch, whatever the test mode.
        showLoading(true);
        testViewModel.fetchTestSection(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it saves the same way as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving saves the typed answer, the seconds and the attempt, so the paper can be resumed
        // later (mode 2).
        if (!testEnded && currentQuestion != null) {
            // Leaving keeps the paper with its time left, so the test can be resumed (mode 2).
            saveTypedAnswer();
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
            testViewModel.updateTestAttempt(testQuestionListener);
        }
        cancelTimers();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The timers are cancelled so their ticks stop touching this activity's views after it is
        // destroyed.
        cancelTimers();
        super.onDestroy();
    }
}
