/*
 * Robolectric tests for the live-class screens and view models against a TestBackend that is
 * started before each test. Screen tests build activities from intents made by player() or from
 * intents a screen started, wait on a field or view, then check views, intents and toasts.
 * View-model tests pass a listener from TestBackend.listener that records callbacks into the calls
 * map by method name, and wait for a key to appear. Records the app posts are read back with
 * stored(), and tokenFor looks up the room's token so join URLs can be compared exactly.
 */
package com.tornevo.core.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveInteractiveViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import d3.LiveInteractiveListener;
import d3.LiveUpcomingListener;

/** Live classes. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassJobsTest {

    /**
     * Only starts the backend, and no per-test cleanup follows in this class.
     */
    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /** The Zoom screen splits the stored records into live, upcoming and recorded lists. */
    @Test
    public void zoomScreenShowsLiveUpcomingAndRecorded() throws Exception {
        ZoomRecordActivity screen = Robolectric.buildActivity(ZoomRecordActivity.class).setup().get();
        // records is set once the stored classes have been loaded. After that, all three headings
        // must be visible and the recorded list must hold 1 class.
        TestBackend.await(() -> screen.records != null);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_heading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upcoming_heading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.record_heading).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.record_list)).getAdapter().getItemCount());
    }

    /** The upcoming list of a course holds its stored live class. */
    @Test
    public void upcomingListOfACourseHoldsItsClasses() throws Exception {
        // Each key in calls is a listener method name and each value holds that call's arguments,
        // so [0] is the first argument.
        Map<String, Object[]> calls = TestBackend.calls();
        new LiveUpcomingViewModel(RuntimeEnvironment.getApplication()).getLiveUpcomingClass("1", TestBackend.listener(LiveUpcomingListener.class, calls));
        TestBackend.await(() -> calls.containsKey("showClasses"));

        List<?> classes = (List<?>) calls.get("showClasses")[0];
        assertEquals("Limits and Continuity (live)", ((LiveVideoModel) classes.get(0)).getTitle());
        // The recorded setLoading argument must be false once the classes have arrived.
        assertEquals(false, calls.get("setLoading")[0]);
    }

    /** Joining an interactive class asks the server for a token and hands on the join URL. */
    @Test
    public void interactiveClassAsksForATokenAndGivesTheJoinUrl() throws Exception {
        LiveVideoModel selected = new com.google.gson.Gson().fromJson("{\"id\":\"1\",\"title\":\"Interactive\",\"recording_schedule\":\"57-room\"}", LiveVideoModel.class);
        // The selection is made on one LiveUpcomingViewModel while generateUrl runs on a separate
        // LiveInteractiveViewModel. The test therefore relies on the selected class being shared
        // across instances.
        new LiveUpcomingViewModel(RuntimeEnvironment.getApplication()).setSelectedLiveVideoModel(selected);
        Map<String, Object[]> calls = TestBackend.calls();
        new LiveInteractiveViewModel(RuntimeEnvironment.getApplication()).generateUrl(TestBackend.listener(LiveInteractiveListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onUrlReady"));

        // The URL must start with the class host and token= followed by the token stored for room
        // "57-room", then "&". So the token is the first parameter and more parameters follow it.
        assertTrue(((String) calls.get("onUrlReady")[0]).startsWith("https://class.example?token=" + tokenFor("57-room") + "&"));
    }

    private static android.content.Intent player(Class<?> screen, String url) {
        // One intent serves every player screen. Tests change single extras, for example by
        // removing chat_status. Some extras are Strings and others ints (ytFlag, live_quiz_id), so
        // their types must match what the screens read.
        return new android.content.Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("url", url).putExtra("title", "Limits and Continuity (live)").putExtra("classid", "1")
                .putExtra("isPremiere", "0").putExtra("chatID", "r4d-chat-1").putExtra("chat_status", "1")
                .putExtra("courseID", "1").putExtra("liveCourseID", "1").putExtra("ytFlag", 0)
                .putExtra("isVideoSeekable", "1").putExtra("live_quiz_id", 0).putExtra("quality", "").putExtra("qualitySelectionEnabled", true);
    }

    /** The live stream screen plays the class's link in ExoPlayer; its chat runs through the database. */
    @Test
    public void exoLiveScreenPlaysTheStream() throws Exception {
        // A signed-in user is set first, and the chat message is then sent and must appear exactly
        // once in the chat list.
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        com.tornevo.core.activity.ExoLiveActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.ExoLiveActivity.class,
                player(com.tornevo.core.activity.ExoLiveActivity.class, "https://stream.example/live/1/index.m3u8")).setup().get();
        TestBackend.await(() -> screen.player != null);

        // The player's current media item must carry the stream URL passed in the "url" extra.
        assertEquals("https://stream.example/live/1/index.m3u8", screen.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // A chat message is sent to the class's chat in the database and shown in the list.
        screen.binding.chatBinding.commentBox.setText("Is this on the syllabus?");
        screen.binding.chatBinding.sendButton.performClick();
        TestBackend.await(() -> screen.chatAdapter.getItemCount() > 0);
        assertEquals(1, screen.chatAdapter.getItemCount());
    }

    /** A special class from the home banner carries no chat status; a signed-in user's screen still opens on Self Chat. */
    @Test
    public void exoLiveScreenOpensWithoutAChatStatus() throws Exception {
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        android.content.Intent intent = player(com.tornevo.core.activity.ExoLiveActivity.class, "https://stream.example/live/1/index.m3u8");
        // Without chat_status the screen must still show the chat-mode spinner, and its chatStatus
        // must be "2".
        intent.removeExtra("chat_status");
        com.tornevo.core.activity.ExoLiveActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.ExoLiveActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, screen.binding.chatBinding.chatModeSpinner.getVisibility());
        assertEquals("2", screen.chatStatus);
    }

    /** The embedded YouTube player loads the class's video id; the in-app player starts it. */
    @Test
    public void youtubePlayersLoadTheClassVideo() throws Exception {
        com.tornevo.core.activity.LivePlayer1Activity embedded = Robolectric.buildActivity(com.tornevo.core.activity.LivePlayer1Activity.class,
                player(com.tornevo.core.activity.LivePlayer1Activity.class, "https://www.youtube.com/watch?v=abcdefghijk")).setup().get();
        assertEquals("https://www.youtube.com/embed/abcdefghijk", org.robolectric.Shadows.shadowOf(embedded.binding.youtubePlayerView).getLastLoadedUrl());

        com.tornevo.core.activity.LivePlayer2Activity inApp = Robolectric.buildActivity(com.tornevo.core.activity.LivePlayer2Activity.class,
                player(com.tornevo.core.activity.LivePlayer2Activity.class, "https://www.youtube.com/watch?v=abcdefghijk")).setup().get();
        // Once the in-app player exists, pause is visible and play is gone, which shows that it
        // started playing.
        TestBackend.await(() -> inApp.youTubePlayer != null);
        assertEquals(View.VISIBLE, inApp.binding.pause.getVisibility());
        assertEquals(View.GONE, inApp.binding.play.getVisibility());
    }

    /** The free preview of a paid class shows the time left; buying goes to the checkout, which never pays; leaving reports the time left. */
    @Test
    public void unpaidPreviewShowsTimeLeftAndReportsIt() throws Exception {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("link", "abcdefghijk");
        args.putInt("time", 125);
        args.putInt("classId", 1);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        args.putSerializable("modelAllCourseData", gson.fromJson("{\"id\":\"1\",\"course_name\":\"JEE Maths\",\"price\":\"499\"}", com.tornevo.core.model.ModelAllCourseData.class));
        args.putSerializable("modelLiveClassesData", gson.fromJson("{\"id\":\"1\",\"title\":\"Limits\",\"exam\":\"JEE\"}", com.tornevo.core.model.ModelLiveClassesData.class));
        com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid preview = new com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid();
        preview.setArguments(args);
        // Nothing in the program hosts the preview; a plain screen holds it here.
        org.robolectric.android.controller.ActivityController<com.tornevo.core.activity.AboutActivity> host = Robolectric.buildActivity(com.tornevo.core.activity.AboutActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview).commitNow();

        // time 125 seconds is shown as 2:05 (125 = 2 × 60 + 5), between the free_ and min_left
        // strings with single spaces.
        assertEquals(host.get().getString(R.string.free_) + " 2:05 " + host.get().getString(R.string.min_left), preview.timeLeftView.getText().toString());
        preview.rootView.findViewById(R.id.buy_course_youtube_unpaid).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The checkout opened (no "details not available" toast) and reported no payment.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast());

        // Pausing the host must make the preview post its remaining time. The record for class "1"
        // must hold the starting 125 seconds.
        host.pause();
        TestBackend.await(() -> stored("post_time_remaining_live_class").stream().anyMatch(r -> "1".equals(r.get("live_class_id").getAsString())));
        com.google.gson.JsonObject sent = stored("post_time_remaining_live_class").stream().filter(r -> "1".equals(r.get("live_class_id").getAsString())).findFirst().get();
        assertEquals("125", sent.get("time_seconds").getAsString());
    }

    /** The folder course screen of course 81 (bought or not) with its classes shown in the Live page. */
    private static com.tornevo.core.activity.FolderCourseTabContentsActivity courseScreen(boolean bought) throws Exception {
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        new com.tornevo.core.viewmodel.FolderCourseViewModel(RuntimeEnvironment.getApplication()).setSelectedCourse(new com.google.gson.Gson().fromJson(
                "{\"id\":\"81\",\"course_name\":\"JEE Folder\",\"price\":\"1999\",\"is_paid\":\"" + (bought ? "1" : "0") + "\"}", com.tornevo.core.model.CourseModel.class));
        com.tornevo.core.activity.FolderCourseTabContentsActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.FolderCourseTabContentsActivity.class).setup().get();
        TestBackend.await(() -> row(screen, "Vectors: Dot and Cross Product (live)") != null);
        return screen;
    }

    /** The row (item_layout) of the live class with this title, once shown. */
    private static View row(android.app.Activity screen, String title) {
        View found = withText(screen.getWindow().getDecorView(), title);
        while (found != null && found.getId() != R.id.item_layout) {
            found = (View) found.getParent();
        }
        return found;
    }

    /**
     * Depth-first, in child order. It returns the first TextView whose whole text matches exactly,
     * or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A course's Live page lists its classes; a class of a course not bought does not play; once bought it offers the players. */
    @Test
    public void courseLivePagePlaysOnlyWhenTheCourseIsBought() throws Exception {
        com.tornevo.core.activity.FolderCourseTabContentsActivity locked = courseScreen(false);
        // Clicking the row of a course that has not been bought must only show a toast. The same
        // holds for its pdf_button, and no activity may start.
        row(locked, "Vectors: Dot and Cross Product (live)").performClick();
        assertEquals("You have to purchase the course to view this video", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row(locked, "Vectors: Dot and Cross Product (live)").findViewById(R.id.pdf_button).performClick();
        assertEquals("You have to purchase the course to view this PDF", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(locked).getNextStartedActivity());

        com.tornevo.core.activity.FolderCourseTabContentsActivity bought = courseScreen(true);
        row(bought, "Vectors: Dot and Cross Product (live)").performClick();
        // In a bought course the row opens a dialog of players. player1 must start
        // LivePlayer1Activity with the class's YouTube link.
        android.app.Dialog players = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        players.findViewById(R.id.player1).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(bought).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.LivePlayer1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=abcdefghijk", next.getStringExtra("url"));
    }

    /** An interactive class of a bought course opens its screen, which asks for a token for its room and loads the join URL. */
    @Test
    public void interactiveClassScreenLoadsTheJoinUrl() throws Exception {
        com.tornevo.core.activity.FolderCourseTabContentsActivity course = courseScreen(true);
        row(course, "Vectors Doubt Room (interactive)").performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(course).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.LiveInteractiveActivity.class.getName(), next.getComponent().getClassName());

        // The interactive screen is built from the started intent. Its web view must load a join
        // URL whose token is the one stored for room "21-vectors-room".
        com.tornevo.core.activity.LiveInteractiveActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.LiveInteractiveActivity.class, next).setup().get();
        TestBackend.await(() -> org.robolectric.Shadows.shadowOf(screen.webView).getLastLoadedUrl() != null);
        assertTrue(org.robolectric.Shadows.shadowOf(screen.webView).getLastLoadedUrl().startsWith("https://class.example?token=" + tokenFor("21-vectors-room") + "&"));
    }

    /** Offline: the upcoming list keeps loading and the interactive class reports no connection; nothing is sent. */
    @Test
    public void offlineListsAndJoinSendNothing() throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, setLoading must be recorded as true and neither showClasses nor
        // showLoading may be called. The join request must end in the no_connection toast.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> calls = TestBackend.calls();
        new LiveUpcomingViewModel(RuntimeEnvironment.getApplication()).getLiveUpcomingClass("1", TestBackend.listener(LiveUpcomingListener.class, calls));
        new LiveInteractiveViewModel(RuntimeEnvironment.getApplication()).generateUrl(TestBackend.listener(LiveInteractiveListener.class, calls));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(true, calls.get("setLoading")[0]);
        assertEquals(false, calls.containsKey("showClasses"));
        assertEquals(false, calls.containsKey("showLoading"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The records the backend stand-in holds in a collection of its store. */
    private static List<com.google.gson.JsonObject> stored(String collection) {
        try {
            com.google.gson.JsonObject collections = com.google.gson.JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("backend.store"))))).getAsJsonObject().getAsJsonObject("collections");
            List<com.google.gson.JsonObject> records = new java.util.ArrayList<>();
            if (collections.has(collection)) {
                collections.getAsJsonArray(collection).forEach(r -> records.add(r.getAsJsonObject()));
            }
            return records;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token the stand-in stored with the last token request for the room (it must hold one). */
    private static String tokenFor(String room) {
        String token = null;
        for (com.google.gson.JsonObject r : stored("generate_token")) {
            if (r.has("room_id") && room.equals(r.get("room_id").getAsString())) {
                token = r.has("token") ? r.get("token").getAsString() : null;
            }
        }
        assertTrue(token != null && !token.isEmpty() && !"null".equals(token));
        return token;
    }
}
