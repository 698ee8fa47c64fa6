/*
 * Drives the doubt and chat features through their view models and screens under Robolectric, then
 * checks what reached a listener, a toast, the Firebase database or the backend's stored records.
 * Listener callbacks are captured into a map keyed by callback name. Each result is read back only
 * after the main looper is idled or TestBackend.await has polled a condition. Several tests depend
 * on call order: listening before sending, writing the stored doubt before posting it, and
 * destroying the answer screen before checking the view report.
 */
package com.tornevo.core.doubts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.model.CourseInteractiveModel;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.InstantDoubtsData;
import com.tornevo.core.model.InstantDoubtsRequestBody;
import com.tornevo.core.viewmodel.CourseInteractiveViewModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import d3.InstantDoubtsListener;

@RunWith(RobolectricTestRunner.class)
public class DoubtsJobsTest {

    /**
     * Runs before every test, so each test starts with the backend running.
     */
    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void chatRoomMessageReachesTheRoom() {
        // Shared with the listener proxy: each callback name maps to the arguments of its call,
        // which is why the assertions read index 0.
        Map<String, Object[]> calls = TestBackend.calls();
        FolderCourseChatRoomViewModel viewModel = new FolderCourseChatRoomViewModel(RuntimeEnvironment.getApplication());
        // Listens on room "1306", the same room the message below is sent to, so the sent message
        // comes back through onNewChatMessage.
        viewModel.listenToChatMessages(TestBackend.listener(listeners.ChatMessageListener.class, calls), "1306");
        viewModel.sendMessage(new FolderCourseChatModel("1", "Demo User", "Is there a class today?", "0", 1700000000L, ""), "1306");
        // Drains queued main-thread work so the database callback has run before the assertion
        // reads the map.
        ShadowLooper.idleMainLooper();

        assertEquals("Is there a class today?", ((FolderCourseChatModel) calls.get("onNewChatMessage")[0]).getUserComment());
    }

    @Test
    public void photoDoubtFindsSimilarQuestions() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        new InstantDoubtsViewModel(RuntimeEnvironment.getApplication()).getSimilarQuestions(TestBackend.recording(InstantDoubtsListener.class, calls), new InstantDoubtsRequestBody("https://example.com/doubts/1310.png"));
        // The answer arrives asynchronously, so this polls until the callback has been recorded
        // instead of idling the looper once.
        TestBackend.await(() -> calls.containsKey("onSimilarQuestionsLoaded"));

        InstantDoubtsData data = (InstantDoubtsData) calls.get("onSimilarQuestionsLoaded")[0];
        // The stored data for this image URL is expected to yield exactly one matched question.
        assertEquals(1, data.getMatchedQuestions().size());
    }

    @Test
    public void photoDoubtOfflineSaysSoAndAsksNothing() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the view model takes its offline branch.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> calls = TestBackend.calls();
        new InstantDoubtsViewModel(RuntimeEnvironment.getApplication()).getSimilarQuestions(TestBackend.recording(InstantDoubtsListener.class, calls), new InstantDoubtsRequestBody("https://example.com/doubts/1310.png"));
        ShadowLooper.idleMainLooper();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // No recorded showProgress call shows the request stopped before any loading state was
        // shown.
        assertFalse(calls.containsKey("showProgress"));
    }

    @Test
    public void tutorRequestIsStoredForTheUser() {
        // The model carries only user_id, so the stored record below is checked by that field
        // alone.
        new CourseInteractiveViewModel(RuntimeEnvironment.getApplication()).requestForTutor(new Gson().fromJson("{\"user_id\":\"1372\"}", CourseInteractiveModel.class));
        ShadowLooper.idleMainLooper();

        // The record is read from courseInteractive/1372, so it is expected to be keyed by the
        // user's id.
        assertEquals("1372", CommentsAndChatTest.read(FirebaseDatabase.getInstance().getReference().child("courseInteractive").child("1372")).getValue(CourseInteractiveModel.class).getUserId());
    }

    @Test
    public void videoDoubtAnswerPlaysItsLink() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.VideoDoubtPlayerActivity.class).putExtra("url", "https://example.com/answers/1368");
        // setup() runs create, start and resume, so the url extra has already been loaded into the
        // web view.
        com.tornevo.core.activity.VideoDoubtPlayerActivity screen = org.robolectric.Robolectric.buildActivity(com.tornevo.core.activity.VideoDoubtPlayerActivity.class, intent).setup().get();

        android.webkit.WebView player = screen.findViewById(R.id.webview_player_view);
        assertEquals("https://example.com/answers/1368", Shadows.shadowOf(player).getLastLoadedUrl());
        // The rating control stays hidden on this screen.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.rate).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPostedDoubtIsListedUnderItsExamAndCanBeDeleted() {
        com.tornevo.core.viewmodel.DoubtsViewModel viewModel = new com.tornevo.core.viewmodel.DoubtsViewModel();
        viewModel.Init(false, RuntimeEnvironment.getApplication());
        // The doubt form keeps the doubt it built before posting it.
        utils.AppUtils.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putString("DOUBT_MODEL", "{\"doubt_id\":\"1369\",\"examName\":\"JEE 1369\",\"total_comments\":0}").commit();
        // Both arguments are null; the doubt comes from the DOUBT_MODEL preference, which is why
        // that write is committed first.
        viewModel.postDoubt(null, null);
        // A one-element array lets the lambda keep the latest emitted list.
        java.util.List<?>[] listed = new java.util.List<?>[1];
        // The exam name matches examName in the stored doubt; observeForever needs no lifecycle
        // owner.
        viewModel.getAllDoubts("JEE 1369", "1").observeForever(doubts -> listed[0] = doubts);
        ShadowLooper.idleMainLooper();
        assertEquals(1, listed[0].size());

        viewModel.deleteDoubt(RuntimeEnvironment.getApplication(), "1369", null, null);
        ShadowLooper.idleMainLooper();
        // The same observer sees the list drop to zero, so listed[0] always holds the latest
        // emission.
        assertEquals(0, listed[0].size());
    }

    @Test
    public void instantDoubtAnswerShowsTheQuestionAndReportsTheView() throws Exception {
        // The video prefix points at the loopback address, and view_id 1367 is the id the view
        // report must carry.
        com.tornevo.core.model.InstantDoubtsAnswerModel answer = new Gson().fromJson("{\"view_id\":\"1367\",\"video_url_prefix\":\"http://127.0.0.1/answers/\",\"answer_video\":\"1367.mp4\",\"ocr_text\":\"Find the roots of x^2 - 5x + 6 = 0\",\"chapter\":\"Quadratic Equations\",\"subject\":\"MATHS\"}", com.tornevo.core.model.InstantDoubtsAnswerModel.class);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.InstantDoubtsAnswerActivity.class).putExtra("answer", answer);
        org.robolectric.android.controller.ActivityController<com.tornevo.core.activity.InstantDoubtsAnswerActivity> controller = org.robolectric.Robolectric.buildActivity(com.tornevo.core.activity.InstantDoubtsAnswerActivity.class, intent).setup();
        com.tornevo.core.activity.InstantDoubtsAnswerActivity screen = controller.get();

        assertEquals("Find the roots of x^2 - 5x + 6 = 0", screen.binding.title.getText().toString());
        assertEquals("Quadratic Equations", screen.binding.chapter.getText().toString());

        // The view report is expected once the screen is torn down; an exception while reading the
        // store counts as not yet stored, so polling continues.
        controller.pause().stop().destroy();
        TestBackend.await(() -> {
            try {
                return com.tornevo.core.video.VideoJobsTest.storedWith("update_video_view", "view_id", "1367");
            } catch (Exception e) {
                return false;
            }
        });
        // Repeats the check so that a timeout still fails with a clear assertion.
        assertEquals(true, com.tornevo.core.video.VideoJobsTest.storedWith("update_video_view", "view_id", "1367"));
    }

    @Test
    public void aCourseDoubtIsSentToTheTeacher() throws Exception {
        com.tornevo.core.activity.FreeClassActivity host = org.robolectric.Robolectric.buildActivity(com.tornevo.core.activity.FreeClassActivity.class).setup().get();
        app.course.ui.CourseDetailFragment course = new app.course.ui.CourseDetailFragment();
        // commitNow attaches the fragment synchronously, so it is already added when addNewDoubt
        // receives it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, course).commitNow();
        new com.tornevo.core.viewmodel.CustomDoubtsViewModel(RuntimeEnvironment.getApplication()).addNewDoubt(course,
                new com.tornevo.core.model.AddDoubtModel("Why is the discriminant b^2 - 4ac?", "1", "1", "Demo User", "1", "1", "", "Teacher", ""));
        // Polls until any toast appears, because the result arrives asynchronously.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(host.getString(R.string.item_access_success_message), ShadowToast.getTextOfLatestToast());
        // The backend must hold an add_doubt record whose doubt field is the exact question text.
        assertEquals(true, com.tornevo.core.video.VideoJobsTest.storedWith("add_doubt", "doubt", "Why is the discriminant b^2 - 4ac?"));
    }
}
