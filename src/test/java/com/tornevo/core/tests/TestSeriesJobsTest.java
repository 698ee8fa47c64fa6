/*
 * Robolectric tests for test series, quizzes and results. They walk from the home tile through the
 * series hub, series page and subject grid to a running test. They also cover buying (which ends
 * in a failed payment), banner slides, quiz series, daily and video quizzes, translation, question
 * reports, scoring, ranks and top scorers, screen rotation and offline messages. The next and tap
 * helpers chain screens: each waits for the started intent, checks its target class and builds
 * that activity from it. The stored and storeText helpers read back what the test backend wrote to
 * the file named by the backend.store system property.
 */
package com.tornevo.core.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.TestBackend;
import com.tornevo.core.Views;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.adapter.SliderAdapter;
import d3.StackListListener;
import g3.LoginManager;
import listeners.QuizListener;

/** Test series, quizzes and results. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesJobsTest {

    /**
     * Runs before each test, so every test sees a backend TestBackend.start has set up with the
     * stored series, tests and quizzes.
     */
    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * From the start: the home's Test Series tile opens the hub listing the stored
     * series; a series opens its page with its tests; a paid test stays locked, the free one
     * starts in TestActivity on its first question.
     */
    @Test
    public void homeTileLeadsThroughTheHubAndSeriesPageToTheFreeTest() throws Exception {
        MainActivity home = homeFromTheStart();
        // The tile is found by its visible text, and tap climbs up to the clickable view around
        // it.
        tap(Views.withText(Views.root(home), "Test Series"));
        TestSeriesActivity hub = next(home, TestSeriesActivity.class);
        // The hub lists its series only after the backend answers, so the row is looked up again
        // until it appears.
        TestBackend.await(() -> seriesRow(hub, "JEE Main Mock Series") != null);

        tap(seriesRow(hub, "JEE Main Mock Series"));
        NewTestTitleActivity page = next(hub, NewTestTitleActivity.class);
        TestBackend.await(() -> Views.withText(Views.root(page), "Free Practice Test") != null);
        tap(Views.withText(Views.root(page), "Mock Test 1"));
        // A paid test refuses with the locked-content toast and starts nothing. The check uses
        // peek so that no intent is consumed.
        assertEquals(page.getString(R.string.test_content_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).peekNextStartedActivity());

        tap(Views.withText(Views.root(page), "Free Practice Test"));
        com.tornevo.core.activity.TestActivity test = next(page, com.tornevo.core.activity.TestActivity.class);
        android.widget.TextView question = test.findViewById(R.id.test_question_text);
        // The question text stays empty until the paper is fetched, so the wait is on its length.
        TestBackend.await(() -> question.getText().length() > 0);
        assertTrue(question.getText().toString().startsWith("A body at rest"));
    }

    /** A live series of the hub opens its purchase sheet; the checkout never pays: the failure path is taken. */
    @Test
    public void buyingASeriesEndsInTheFailedPayment() throws Exception {
        TestSeriesActivity screen = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        // The live container may not exist yet, and the series inside it may not be listed yet.
        // The wait checks both.
        TestBackend.await(() -> screen.findViewById(R.id.live_test_series_container) != null
                && Views.withText(screen.findViewById(R.id.live_test_series_container), "NEET Biology Series") != null);
        tap(Views.withText(screen.findViewById(R.id.live_test_series_container), "NEET Biology Series"));
        // The latest dialog is the purchase sheet the series tap opened. Its pay button starts the
        // checkout.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The home banner's test-series slide opens the series' only subject's tests and closes itself. */
    @Test
    public void bannerSlideOpensTheTestsOfTheSeries() throws Exception {
        MainActivity home = homeFromTheStart();
        // The home's tab fragment is looked up by its tag, to reach its banner slider.
        StackListListener tab = (StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
        TestBackend.await(() -> tab.sliderView.getSliderAdapter() != null);
        SliderAdapter banner = (SliderAdapter) tab.sliderView.getSliderAdapter();
        // Creates and binds a slide holder by hand instead of laying out the slider. Position 3 is
        // the slide the assertions treat as the test-series one.
        SliderAdapter.SliderViewHolder slide = (SliderAdapter.SliderViewHolder) banner.onCreateViewHolder(tab.sliderView);
        banner.onBindViewHolder(slide, 3);
        slide.container.performClick();
        SliderTestSeriesActivity screen = next(home, SliderTestSeriesActivity.class);
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        // The slide passes series 1 to the tests page as an int extra; -1 would mean the extra is
        // missing.
        assertEquals(1, next.getIntExtra("testid", -1));
        // With one subject, the subject screen forwards straight to the tests and finishes itself.
        assertEquals(true, screen.isFinishing());
    }

    /** A series with two subjects opens the subject grid from the hub; a subject opens its tests. */
    @Test
    public void hubSeriesWithTwoSubjectsOpensTheSubjectGrid() throws Exception {
        TestSeriesActivity hub = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        TestBackend.await(() -> seriesRow(hub, "NEET Biology Series") != null);
        tap(seriesRow(hub, "NEET Biology Series"));
        TestSeriesSubjectActivity grid = next(hub, TestSeriesSubjectActivity.class);
        // The grid's visible texts, as Views.texts gathers them, must show the series title
        // followed by its two subjects.
        assertTrue(Views.texts(Views.root(grid)).contains(" | NEET Biology Series | Botany | Zoology"));

        tap(Views.withText(Views.root(grid), "Zoology"));
        Intent tests = shadowOf(grid).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), tests.getComponent().getClassName());
        // The Zoology subject opens its tests with the string id 622.
        assertEquals("622", tests.getStringExtra("subjectId"));
    }

    /** The quiz series screen lists the stored quiz series; a tap opens the series' quiz titles. */
    @Test
    public void quizSeriesScreenListsTheStoredSeries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizTestSeriesActivity.class).putExtra("title", "Quizzes");
        QuizTestSeriesActivity screen = Robolectric.buildActivity(QuizTestSeriesActivity.class, intent).setup().get();
        TestBackend.await(() -> {
            RecyclerView list = screen.findViewById(R.id.all_test_series_list);
            return list != null && list.getAdapter().getItemCount() > 0;
        });

        RecyclerView list = screen.findViewById(R.id.all_test_series_list);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the series loads its subjects and opens its quiz titles.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.QuizTestTitleActivity.class.getName(), next.getComponent().getClassName());

        com.tornevo.core.activity.QuizTestTitleActivity titles = Robolectric.buildActivity(com.tornevo.core.activity.QuizTestTitleActivity.class, next).setup().get();
        // The titles screen's pager adapter is set once the titles have loaded; after that the
        // fragment container is shown.
        TestBackend.await(() -> titles.testPagerAdapter != null);
        assertEquals(android.view.View.VISIBLE, titles.binding.fragmentContainer.getVisibility());
    }

    /** The daily quiz lists its exams and the titles of an exam. */
    @Test
    public void dailyQuizListsExamsAndTitles() throws Exception {
        // Records each listener callback under its method name with its arguments. The view
        // model's replies can then be checked without a screen.
        Map<String, Object[]> calls = TestBackend.calls();
        QuizMainViewModel viewModel = new QuizMainViewModel(RuntimeEnvironment.getApplication());
        QuizListener listener = TestBackend.listener(QuizListener.class, calls);
        viewModel.getQuizExams(listener);
        // Quiz titles for exam 101 with an empty second argument. Both requests run together, and
        // the wait ends when both callbacks are in.
        viewModel.getQuizTitles(101, "", listener);
        TestBackend.await(() -> calls.containsKey("setQuizExams") && calls.containsKey("setQuizTitles"));

        assertEquals(1, ((List<?>) calls.get("setQuizExams")[0]).size());
        assertEquals("Daily Quiz: Kinematics", ((com.tornevo.core.model.QuizTitleModel) ((List<?>) calls.get("setQuizTitles")[0]).get(0)).getTitle());
    }

    /** The series page loads the series and its tests (one tab fills the page); buying it fails. */
    @Test
    public void seriesPageShowsItsTests() throws Exception {
        // isPurchased 0 marks the series as not bought, so buying it is still offered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTestTitleActivity.class).putExtra("testid", 1).putExtra("isPurchased", "0");
        NewTestTitleActivity screen = Robolectric.buildActivity(NewTestTitleActivity.class, intent).setup().get();
        // The container is shown once the series and its tests have loaded.
        TestBackend.await(() -> screen.binding.container.getVisibility() == android.view.View.VISIBLE);

        assertEquals("JEE Main Mock Series", screen.binding.titleText.getText().toString());
        assertEquals(1, screen.testPagerAdapter.getCount());

        // Buying the series goes to the checkout, which never pays: the failure path is taken.
        screen.onPurchaseRequested(1, 1, "JEE Main Mock Series", "999");
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    /** A series with a stored PDF shows a PDF tab beside its tests, which lists the PDF. */
    @Test
    public void seriesPageListsItsPdf() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTestTitleActivity.class).putExtra("testid", 621).putExtra("isPurchased", "0");
        NewTestTitleActivity screen = Robolectric.buildActivity(NewTestTitleActivity.class, intent).setup().get();
        TestBackend.await(() -> screen.testPagerAdapter != null);

        // Series 621 has a stored PDF, so its pager has two tabs: tests and PDF.
        assertEquals(2, screen.testPagerAdapter.getCount());
        tap(Views.withText(Views.root(screen), screen.getString(R.string.test_pdf_title)));
        TestBackend.await(() -> Views.withText(Views.root(screen), "Botany Diagrams") != null);
        assertNotNull(Views.withText(Views.root(screen), "Botany Diagrams"));
    }

    /** Opens the free test (its title with the extra JSON fields given) on its first question. */
    private static com.tornevo.core.activity.TestActivity openFreeTest(String extraFields) throws Exception {
        // The test screen reads the test title that was set through the view model here. The title
        // must therefore be set before the activity is built. extraFields is pasted into the JSON
        // after test_question_url, so it must start with a comma. For example, passing a
        // test_question_url_2 field gives the paper a second language.
        new TestSeriesViewModel(RuntimeEnvironment.getApplication()).setSelectedTestTitle(new com.google.gson.Gson().fromJson(
                "{\"id\":\"101\",\"test_series_id\":\"101\",\"title\":\"Free Practice Test\",\"time\":\"10\",\"test_question_url\":\"test_papers/101\"" + extraFields + ",\"free_flag\":\"1\",\"show_section_selector\":\"0\"}",
                com.tornevo.core.model.TestTitleModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.TestActivity.class).putExtra("title", "Free Practice Test");
        com.tornevo.core.activity.TestActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.TestActivity.class, intent).setup().get();
        android.widget.TextView question = screen.findViewById(R.id.test_question_text);
        TestBackend.await(() -> question.getText().length() > 0);
        assertTrue(question.getText().toString().startsWith("A body at rest"));
        return screen;
    }

    /** Opens the free test on its first question, marks the right option and submits it. */
    private static com.tornevo.core.activity.TestActivity takeFreeTest() throws Exception {
        com.tornevo.core.activity.TestActivity screen = openFreeTest("");
        android.widget.CheckBox first = (android.widget.CheckBox) ((android.view.ViewGroup) screen.findViewById(R.id.test_options)).getChildAt(0);
        // Marks the first option as pressed, as a real touch would, before clicking it. The first
        // option is the right answer in this paper.
        first.setPressed(true);
        first.performClick();
        screen.findViewById(R.id.test_submit).performClick();
        // Submitting asks for confirmation; the positive button confirms it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> screen.findViewById(R.id.test_solution_container).getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    /**
     * A two-question paper with its second-language paper offers the translation switch,
     * which shows the translated questions (also after moving on) and back; the report control
     * sends the shown question's report, which the stand-in stores.
     */
    @Test
    public void translationSwitchesTheTextAndAReportIsStored() throws Exception {
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        // Adding test_question_url_2 is what makes the translation switch show up.
        com.tornevo.core.activity.TestActivity screen = openFreeTest(",\"test_question_url_2\":\"test_papers/101/2\"");
        android.widget.TextView question = screen.findViewById(R.id.test_question_text);

        android.widget.Switch translation = screen.findViewById(R.id.test_translation);
        assertEquals(View.VISIBLE, translation.getVisibility());
        translation.performClick();
        // After the switch is flipped, the question and its options show the second-language text
        // of the paper.
        assertTrue(question.getText().toString().startsWith("विराम अवस्था"));
        android.view.ViewGroup options = screen.findViewById(R.id.test_options);
        assertEquals("न्यूटन का पहला नियम", ((android.widget.CheckBox) options.getChildAt(0)).getText().toString());
        // Moving to the next question keeps the second language. Switching back shows the English
        // text of question two.
        screen.findViewById(R.id.test_next).performClick();
        TestBackend.await(() -> question.getText().toString().startsWith("बल"));
        assertEquals("बल का SI मात्रक है", question.getText().toString());
        translation.performClick();
        assertEquals("The SI unit of force is", question.getText().toString());

        screen.findViewById(R.id.test_report).performClick();
        android.app.AlertDialog report = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The report dialog's comment field is the first EditText found in its window's view tree.
        android.widget.EditText comment = find(report.getWindow().getDecorView(), android.widget.EditText.class);
        comment.setText("Option 2 should read newton");
        report.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The comment shows up in the raw store text once the backend has saved the report.
        TestBackend.await(() -> storeText().contains("Option 2 should read newton"));

        assertEquals(screen.getString(R.string.report_submitted_successfully), ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray reports;
        // Parses under the BackendServer class lock, so the file is not read while the server is
        // rewriting it.
        synchronized (backend.BackendServer.class) {
            reports = com.google.gson.JsonParser.parseString(storeText()).getAsJsonObject().getAsJsonObject("collections").getAsJsonArray("report_question");
        }
        com.google.gson.JsonObject stored = reports.get(reports.size() - 1).getAsJsonObject();
        // The last report belongs to question 1012 of test 101. Its issue is Wrong question, the
        // choice the dialog already had, because the test only typed a comment.
        assertEquals("1012", stored.get("question_id").getAsString());
        assertEquals("101", stored.get("test_id").getAsString());
        assertEquals("Wrong question", stored.get("issue").getAsString());
    }

    /** The first view of the type inside the given one. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in pre-order: the view itself, then each child subtree from first to
        // last. The first match is returned, or null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A free test is taken and submitted: the result overview and the solutions follow. */
    @Test
    public void freeTestIsTakenAndSubmitted() throws Exception {
        com.tornevo.core.activity.TestActivity screen = takeFreeTest();

        // After submitting, the overview is shown and the submit button is gone.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.test_overview_container).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.test_submit).getVisibility());

        // The rank among the results stored for this test (all of them scored the same here).
        fragment.TestOverviewFragment overview = (fragment.TestOverviewFragment) screen.getSupportFragmentManager().findFragmentById(R.id.test_overview_container);
        // The rank text is filled in only after the ranking reply arrives.
        TestBackend.await(() -> overview.rankText.getText().length() > 0);
        // Counts the stored attempts of test 101 after this one. Every stored attempt scored the
        // same, so the rank is 1 of that count; with three attempts it reads 1 / 3.
        long attempts = stored("update_test_attempt").stream().filter(r -> "101".equals(r.get("test_id").getAsString())).count();
        assertEquals(screen.getString(R.string.your_rank) + ": 1 / " + attempts, overview.rankText.getText().toString());
    }

    /** After the test, the first question's solution is shown and the top scorers open on request. */
    @Test
    public void resultShowsSolutionsAndTopScorers() throws Exception {
        com.tornevo.core.activity.TestActivity screen = takeFreeTest();
        // The first question's solution fragment fills the solution container right after
        // submitting.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container) instanceof app.course.ui.TestSolutionFragment);

        screen.findViewById(R.id.test_top_scorers).performClick();
        // The top-scorers fragment takes the same container. The wait also covers its adapter,
        // which is set only once the scorers arrive.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container) instanceof app.course.ui.TopScorersFragment
                && ((app.course.ui.TopScorersFragment) screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container)).adapter != null);
        assertEquals(1, ((app.course.ui.TopScorersFragment) screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container)).adapter.getItemCount());
    }

    /**
     * The player's quiz button of a video linked to a quiz opens the quiz, which is answered
     * question by question, scored, and its responses saved.
     */
    @Test
    public void videoQuizIsAnsweredScoredAndSaved() throws Exception {
        // Builds the quiz screen from the intent that the player's quiz button started.
        com.tornevo.core.activity.VideoQuizAttemptActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.VideoQuizAttemptActivity.class, videoQuizFromThePlayer()).setup().get();
        android.widget.TextView question = screen.findViewById(R.id.video_quiz_question);
        TestBackend.await(() -> question.getText().toString().startsWith("A ball"));

        ((android.widget.RadioButton) screen.findViewById(R.id.video_quiz_option1)).performClick();
        // Answering and pressing next moves to question two. After the last answer, next shows the
        // result.
        screen.findViewById(R.id.video_quiz_next).performClick();
        assertTrue(question.getText().toString().startsWith("Displacement"));
        ((android.widget.RadioButton) screen.findViewById(R.id.video_quiz_option1)).performClick();
        screen.findViewById(R.id.video_quiz_next).performClick();

        // The first option is right for one of the two questions, so the score reads 1 of 2.
        assertEquals(screen.getString(R.string.video_quiz_score, 1, 2), ((android.widget.TextView) screen.findViewById(R.id.video_quiz_result)).getText().toString());
        // The response for quiz 101 is saved in the background. The saved record points to the
        // uploaded responses through its file_url.
        TestBackend.await(() -> stored("save_quiz_response").stream().anyMatch(r -> "101".equals(r.get("quiz_id").getAsString())));
        com.google.gson.JsonObject saved = stored("save_quiz_response").stream().filter(r -> "101".equals(r.get("quiz_id").getAsString())).findFirst().get();
        assertTrue(saved.get("file_url").getAsString().startsWith("https://quiz-storage.example/public/"));

        // Once saved, the rank page shows the user's rank and the quiz's top scorers.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag) instanceof app.course.ui.ReloadFragment
                && ((app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag)).binding.topScorers.getAdapter() != null
                && ((app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag)).binding.rankText.getText().length() > 0);
        app.course.ui.ReloadFragment rank = (app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag);
        // Only this user's response is stored for the quiz, so the rank is 1/1 with one top
        // scorer.
        assertEquals("1/1", rank.binding.rankText.getText().toString());
        assertEquals(1, rank.binding.topScorers.getAdapter().getItemCount());
    }

    /** The quiz screens turned with the phone come back: the video quiz with its question, the quiz series with its list. */
    @Test
    public void turnedQuizScreensComeBack() throws Exception {
        // recreate destroys the activity and builds it again, as turning the phone does. The
        // question must load again afterwards.
        Activity quiz = Robolectric.buildActivity(com.tornevo.core.activity.VideoQuizAttemptActivity.class, videoQuizFromThePlayer()).setup().recreate().get();
        TestBackend.await(() -> ((android.widget.TextView) quiz.findViewById(R.id.video_quiz_question)).getText().toString().startsWith("A ball"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizTestSeriesActivity.class).putExtra("title", "Quizzes");
        QuizTestSeriesActivity series = Robolectric.buildActivity(QuizTestSeriesActivity.class, intent).setup().recreate().get();
        TestBackend.await(() -> ((RecyclerView) series.findViewById(R.id.all_test_series_list)).getAdapter().getItemCount() > 0);
        // The heading passed in the title extra survives the rebuild.
        assertEquals("Quizzes", ((android.widget.TextView) series.findViewById(R.id.test_series_heading)).getText().toString());
    }

    /** Offline, the video quiz's questions do not come in; its next button then does nothing. */
    @Test
    public void videoQuizNextTappedBeforeTheQuestionsLoad() throws Exception {
        Intent quiz = videoQuizFromThePlayer();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the quiz screen cannot fetch its questions.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity screen = Robolectric.buildActivity(com.tornevo.core.activity.VideoQuizAttemptActivity.class, quiz).setup().get();

        // Next does nothing with no questions loaded. The toast shown is the no-connection
        // message.
        screen.findViewById(R.id.video_quiz_next).performClick();
        assertEquals(screen.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }

    /** An exam without quizzes gives the no-data message; offline nothing is asked for. */
    @Test
    public void emptyExamAndOfflineGiveTheCodesMessages() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        QuizMainViewModel viewModel = new QuizMainViewModel(RuntimeEnvironment.getApplication());
        // Exam 999 has no quizzes, so the listener gets the no-data message and no titles.
        viewModel.getQuizTitles(999, "", TestBackend.listener(QuizListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onMessage"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_data_found), calls.get("onMessage")[0]);
        assertEquals(false, calls.containsKey("setQuizTitles"));

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // A fresh call map, so the offline check does not see the earlier onMessage.
        Map<String, Object[]> offline = TestBackend.calls();
        viewModel.getQuizExams(TestBackend.listener(QuizListener.class, offline));
        // The offline message is posted to the main looper, so the looper is run before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), offline.get("onMessage")[0]);
        assertEquals(false, offline.containsKey("setQuizExams"));
    }

    /** The signed-in user's home, as the launcher opens it with the tiles the store ships. */
    private static MainActivity homeFromTheStart() throws Exception {
        // User 1 is signed in, so the splash screen leads to the home screen rather than to
        // sign-in.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity home = next(splash, MainActivity.class);
        // The tiles appear once the store's tile configuration has loaded.
        TestBackend.await(() -> Views.withText(Views.root(home), "Test Series") != null);
        return home;
    }

    /** The row of the hub's own series list with the title; the live list below it names the same series. */
    private static View seriesRow(Activity hub, String title) {
        // Searches only the hub's own list, because the live list also names the series. The list
        // is null until the hub lays it out.
        View list = hub.findViewById(R.id.all_test_series_list);
        return list == null ? null : Views.withText(list, title);
    }

    /** The screen the given one starts next, opened with its intent. */
    /** Plays a video linked to quiz 101 and taps its quiz button: the quiz screen's intent. */
    private static Intent videoQuizFromThePlayer() throws InterruptedException {
        // Selects video 6201, linked to quiz title 101. The player reads this selection when it is
        // built.
        new com.tornevo.core.viewmodel.VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new com.google.gson.Gson().fromJson(
                "{\"id\":\"6201\",\"title\":\"Kinematics, part 1\",\"course_id\":\"1\",\"yt_flag\":0,\"recording_type\":\"1\",\"current_url\":\"http://127.0.0.1/6201.mp4\",\"quiz_title_id\":\"101\"}",
                com.tornevo.core.model.AllRecordModel.class));
        // An empty Intent is enough, because the player takes its video from the selection above.
        com.tornevo.core.activity.StreamingActivity player = Robolectric.buildActivity(com.tornevo.core.activity.StreamingActivity.class, new Intent()).setup().get();
        player.binding.attemptQuiz.performClick();
        TestBackend.await(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.VideoQuizAttemptActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Waits for the start by peeking, then takes the intent, checks its target class and
        // builds that activity from it. The source screen's queue moves past that intent.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view the user sees, through the clickable row or item holding it. */
    private static void tap(View view) {
        // Climbs from the view through its parents to the first clickable one, such as the row or
        // item the text sits in.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The records the backend stand-in holds in a collection of its store. */
    private static List<com.google.gson.JsonObject> stored(String collection) {
        // Reads the store file without taking the lock. Each record is added to a new list, so a
        // missing collection gives an empty list.
        try {
            com.google.gson.JsonObject collections = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get(System.getProperty("backend.store"))))).getAsJsonObject().getAsJsonObject("collections");
            List<com.google.gson.JsonObject> records = new java.util.ArrayList<>();
            if (collections.has(collection)) {
                collections.getAsJsonArray(collection).forEach(r -> records.add(r.getAsJsonObject()));
            }
            return records;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the store file's raw text, so a wait can look for a typed string without parsing the
     * JSON.
     */
    private static String storeText() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("backend.store"))));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
