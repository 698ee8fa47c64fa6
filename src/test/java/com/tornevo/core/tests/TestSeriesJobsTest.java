package com.tornevo.core.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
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

import listeners.QuizListener;
import listeners.TestSeriesSubjectListener;

/** Issue 10: test series, quizzes and results (J43-J51). */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesJobsTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /** J43: the hub fetches my, all and live series and shows the series fragment. */
    @Test
    public void hubLoadsTheStoredSeries() throws Exception {
        TestSeriesActivity screen = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        TestBackend.await(() -> !screen.testSeriesViewModel.getAllTestSeries().isEmpty()
                && screen.getSupportFragmentManager().findFragmentByTag("TEST_SERIES") != null);

        assertEquals("1", screen.testSeriesViewModel.getAllTestSeries().get(0).getId());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("TEST_SERIES"));
    }

    /** J43: buying a series goes to the checkout, which never pays: the failure path is taken. */
    @Test
    public void buyingASeriesEndsInTheFailedPayment() throws Exception {
        TestSeriesActivity screen = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        screen.startTestSeriesPurchase(1, 1, "JEE Main Mock Series", "999");
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    /** J44: a slider/notification id opens the series' only subject's tests and closes itself. */
    @Test
    public void sliderOpensTheTestsOfTheSeries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderTestSeriesActivity.class).putExtra("id", "1").putExtra("is_notification", true);
        SliderTestSeriesActivity screen = Robolectric.buildActivity(SliderTestSeriesActivity.class, intent).setup().get();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("testid", -1));
        assertEquals(true, screen.isFinishing());
    }

    /** J45: the subject grid shows the subjects the series screen loaded, under the series title. */
    @Test
    public void subjectGridShowsTheLoadedSubjects() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        new TestSeriesViewModel(RuntimeEnvironment.getApplication()).fetchTestSeriesSlider(TestBackend.listener(TestSeriesSubjectListener.class, calls), "1");
        TestBackend.await(() -> calls.containsKey("onSubjectsLoaded"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSeriesSubjectActivity.class).putExtra("type", "test").putExtra("testid", 1);
        TestSeriesSubjectActivity screen = Robolectric.buildActivity(TestSeriesSubjectActivity.class, intent).setup().get();

        RecyclerView subjects = screen.findViewById(R.id.subject_recycler);
        assertEquals(1, subjects.getAdapter().getItemCount());
    }

    /** J47: the quiz series screen lists the stored quiz series; a tap opens the series' quiz titles. */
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
        TestBackend.await(() -> titles.testPagerAdapter != null);
        assertEquals(android.view.View.VISIBLE, titles.binding.fragmentContainer.getVisibility());
    }

    /** J51: the daily quiz lists its exams and the titles of an exam. */
    @Test
    public void dailyQuizListsExamsAndTitles() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        QuizMainViewModel viewModel = new QuizMainViewModel(RuntimeEnvironment.getApplication());
        QuizListener listener = TestBackend.listener(QuizListener.class, calls);
        viewModel.getQuizExams(listener);
        viewModel.getQuizTitles(101, "", listener);
        TestBackend.await(() -> calls.containsKey("setQuizExams") && calls.containsKey("setQuizTitles"));

        assertEquals(1, ((List<?>) calls.get("setQuizExams")[0]).size());
        assertEquals("Daily Quiz: Kinematics", ((com.tornevo.core.model.QuizTitleModel) ((List<?>) calls.get("setQuizTitles")[0]).get(0)).getTitle());
    }

    /** J46: the series page loads the series and its tests (one tab fills the page); buying it fails. */
    @Test
    public void seriesPageShowsItsTests() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTestTitleActivity.class).putExtra("testid", 1).putExtra("isPurchased", "0");
        NewTestTitleActivity screen = Robolectric.buildActivity(NewTestTitleActivity.class, intent).setup().get();
        TestBackend.await(() -> screen.binding.container.getVisibility() == android.view.View.VISIBLE);

        assertEquals("JEE Main Mock Series", screen.binding.titleText.getText().toString());
        assertEquals(1, screen.testPagerAdapter.getCount());

        // Buying the series goes to the checkout, which never pays: the failure path is taken.
        screen.onPurchaseRequested(1, 1, "JEE Main Mock Series", "999");
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the free test on its first question, marks the right option and submits it. */
    private static com.tornevo.core.activity.TestActivity takeFreeTest() throws Exception {
        new TestSeriesViewModel(RuntimeEnvironment.getApplication()).setSelectedTestTitle(new com.google.gson.Gson().fromJson(
                "{\"id\":\"101\",\"test_series_id\":\"101\",\"title\":\"Free Practice Test\",\"time\":\"10\",\"test_question_url\":\"test_papers/101\",\"free_flag\":\"1\",\"show_section_selector\":\"0\"}",
                com.tornevo.core.model.TestTitleModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.TestActivity.class).putExtra("title", "Free Practice Test");
        com.tornevo.core.activity.TestActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.TestActivity.class, intent).setup().get();
        android.widget.TextView question = screen.findViewById(R.id.test_question_text);
        TestBackend.await(() -> question.getText().length() > 0);

        assertTrue(question.getText().toString().startsWith("A body at rest"));
        android.widget.CheckBox first = (android.widget.CheckBox) ((android.view.ViewGroup) screen.findViewById(R.id.test_options)).getChildAt(0);
        first.setPressed(true);
        first.performClick();
        screen.findViewById(R.id.test_submit).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> screen.findViewById(R.id.test_solution_container).getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    /** J48: a free test is taken and submitted: the result overview and the solutions follow. */
    @Test
    public void freeTestIsTakenAndSubmitted() throws Exception {
        com.tornevo.core.activity.TestActivity screen = takeFreeTest();

        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.test_overview_container).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.test_submit).getVisibility());
    }

    /** J49: after the test, the first question's solution is shown and the top scorers open on request. */
    @Test
    public void resultShowsSolutionsAndTopScorers() throws Exception {
        com.tornevo.core.activity.TestActivity screen = takeFreeTest();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container) instanceof app.course.ui.TestSolutionFragment);

        screen.findViewById(R.id.test_top_scorers).performClick();
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container) instanceof app.course.ui.TopScorersFragment
                && ((app.course.ui.TopScorersFragment) screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container)).adapter != null);
        assertEquals(1, ((app.course.ui.TopScorersFragment) screen.getSupportFragmentManager().findFragmentById(R.id.test_solution_container)).adapter.getItemCount());
    }

    /** J50: a quiz linked to a video is answered question by question, scored, and its responses saved. */
    @Test
    public void videoQuizIsAnsweredScoredAndSaved() throws Exception {
        com.tornevo.core.model.QuizTitleModel quiz = new com.google.gson.Gson().fromJson(
                "{\"id\":\"101\",\"exam\":\"101\",\"title\":\"Daily Quiz: Kinematics\",\"totalquestion\":\"2\"}", com.tornevo.core.model.QuizTitleModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quiz);
        com.tornevo.core.activity.VideoQuizAttemptActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.VideoQuizAttemptActivity.class, intent).setup().get();
        android.widget.TextView question = screen.findViewById(R.id.video_quiz_question);
        TestBackend.await(() -> question.getText().toString().startsWith("A ball"));

        ((android.widget.RadioButton) screen.findViewById(R.id.video_quiz_option1)).performClick();
        screen.findViewById(R.id.video_quiz_next).performClick();
        assertTrue(question.getText().toString().startsWith("Displacement"));
        ((android.widget.RadioButton) screen.findViewById(R.id.video_quiz_option1)).performClick();
        screen.findViewById(R.id.video_quiz_next).performClick();

        assertEquals(screen.getString(R.string.video_quiz_score, 1, 2), ((android.widget.TextView) screen.findViewById(R.id.video_quiz_result)).getText().toString());
        TestBackend.await(() -> storeText().contains("\"save_quiz_response\""));
        assertTrue(storeText().contains("\"save_quiz_response\""));

        // J51: once saved, the rank page shows the user's rank and the quiz's top scorers.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag) instanceof app.course.ui.ReloadFragment
                && ((app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag)).binding.topScorers.getAdapter() != null
                && ((app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag)).binding.rankText.getText().length() > 0);
        app.course.ui.ReloadFragment rank = (app.course.ui.ReloadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.videoQuizFrag);
        assertEquals("1/1", rank.binding.rankText.getText().toString());
        assertEquals(1, rank.binding.topScorers.getAdapter().getItemCount());
    }

    /** J51 rules: an exam without quizzes gives the no-data message; offline nothing is asked for. */
    @Test
    public void emptyExamAndOfflineGiveTheCodesMessages() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        QuizMainViewModel viewModel = new QuizMainViewModel(RuntimeEnvironment.getApplication());
        viewModel.getQuizTitles(999, "", TestBackend.listener(QuizListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onMessage"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_data_found), calls.get("onMessage")[0]);
        assertEquals(false, calls.containsKey("setQuizTitles"));

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> offline = TestBackend.calls();
        viewModel.getQuizExams(TestBackend.listener(QuizListener.class, offline));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), offline.get("onMessage")[0]);
        assertEquals(false, offline.containsKey("setQuizExams"));
    }

    private static String storeText() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("backend.store"))));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
