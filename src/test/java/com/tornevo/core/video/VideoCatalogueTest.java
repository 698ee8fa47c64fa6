/*
 * Robolectric tests that check how a selected recorded video reaches its player screen, what each
 * screen shows, and that the view models send watch, view-count and permission calls to the test
 * backend. Most tests parse a JSON record with Gson into an AllRecordModel, set it as the selected
 * video on a VideoRecordViewModel, and then build the activity with an empty Intent. The activity
 * therefore has to find the selection through the view model rather than through the Intent.
 * Backend writes are checked with VideoJobsTest.storedWith. Listener callbacks are captured into a
 * map keyed by callback name, with the call's arguments as an array.
 */
package com.tornevo.core.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import listeners.CommentsListener;
import listeners.RecordedListener;
import listeners.SpecialClassListener;

@RunWith(RobolectricTestRunner.class)
public class VideoCatalogueTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so the view models and activities below have a backend to call.
        TestBackend.start();
    }

    @Test
    public void courseVideoPlaysItsYoutubeEmbedAndReportsTheWatch() throws Exception {
        // The record has yt_flag 1, a direct download_link, and a YouTube watch URL in file_link.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new Gson().fromJson(
                "{\"id\":\"1203\",\"title\":\"Course video\",\"course_id\":\"1\",\"yt_flag\":1,\"quiz_title_id\":\"0\",\"download_link\":\"http://127.0.0.1/1203.mp4\",\"file_link\":\"https://www.youtube.com/watch?v=abcdefghijk\"}", AllRecordModel.class));
        // setup() drives the activity through create, start and resume, so everything its startup
        // code does has run by the next line.
        VideoDownloadActivity screen = Robolectric.buildActivity(VideoDownloadActivity.class, new Intent()).setup().get();
        // Exceptions are turned into false, so a failed read of the store counts as not stored yet
        // and does not end the wait.
        TestBackend.await(() -> {
            try {
                return VideoJobsTest.storedWith("post_watch_video", "video_id", "1203");
            } catch (Exception e) {
                return false;
            }
        });

        assertEquals("Course video", screen.binding.name.getText().toString());
        assertEquals("https://www.youtube.com/embed/abcdefghijk", Shadows.shadowOf(screen.youtubePlayerView).getLastLoadedUrl());
        assertTrue(VideoJobsTest.storedWith("post_watch_video", "video_id", "1203"));
    }

    @Test
    public void courseVideoWithOnlyTheLowQualityLinkPlaysThatLink() {
        // Only download_link2 is given here; download_link is absent.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new Gson().fromJson(
                "{\"id\":\"1207\",\"title\":\"Low quality video\",\"course_id\":\"1\",\"yt_flag\":1,\"quiz_title_id\":\"0\",\"download_link2\":\"http://127.0.0.1/1207-low.mp4\",\"file_link\":\"https://www.youtube.com/watch?v=abcdefghijk\"}", AllRecordModel.class));
        VideoDownloadActivity screen = Robolectric.buildActivity(VideoDownloadActivity.class, new Intent()).setup().get();

        // The player's current media item must be the download_link2 URL, taken from the media
        // item's local configuration.
        assertEquals("http://127.0.0.1/1207-low.mp4", screen.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void webEmbedVideoOpensItsEmbedLink() {
        // yt_flag 2 with an embed_url; download_link is the string "0" rather than a URL.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new Gson().fromJson(
                "{\"id\":\"1206\",\"title\":\"Embedded video\",\"course_id\":\"1\",\"yt_flag\":2,\"quiz_title_id\":\"0\",\"download_link\":\"0\",\"embed_url\":\"https://player.example.com/embed/1206\"}", AllRecordModel.class));
        com.tornevo.core.activity.WebViewPlayerActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.WebViewPlayerActivity.class, new Intent()).setup().get();

        assertEquals("Embedded video", screen.binding.titleTv.getText().toString());
        // The web view loads embed_url unchanged.
        assertEquals("https://player.example.com/embed/1206", Shadows.shadowOf(screen.binding.webviewPlayerView).getLastLoadedUrl());
    }

    @Test
    public void webEmbedVideoWithoutADownloadLinkOpensWithoutTheDownloadButton() {
        // Unlike the previous record, this one has no download_link field at all.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new Gson().fromJson(
                "{\"id\":\"1208\",\"title\":\"Embedded video\",\"course_id\":\"1\",\"yt_flag\":2,\"quiz_title_id\":\"0\",\"embed_url\":\"https://player.example.com/embed/1208\"}", AllRecordModel.class));
        com.tornevo.core.activity.WebViewPlayerActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.WebViewPlayerActivity.class, new Intent()).setup().get();

        assertEquals("https://player.example.com/embed/1208", Shadows.shadowOf(screen.binding.webviewPlayerView).getLastLoadedUrl());
        // The button must be GONE, so it takes no layout space, not merely INVISIBLE.
        assertEquals(View.GONE, screen.binding.downloadButton.getVisibility());
    }

    @Test
    public void watchLimitAndViewsGoToTheBackend() throws Exception {
        VideoRecordViewModel viewModel = new VideoRecordViewModel(RuntimeEnvironment.getApplication());
        // This map is filled by the recording listener and read by the wait and the assertions
        // below.
        Map<String, Object[]> calls = TestBackend.calls();
        viewModel.getVideoPermission("1", "1", 0, TestBackend.recording(CommentsListener.class, calls));
        // The view-count listener gets its own separate map, since only the stored update_views
        // record is checked for this call.
        viewModel.updateVideoViews(TestBackend.listener(d3.CommonListener.class, TestBackend.calls()), "1204", 1);
        // The wait ends only once the permission callback has arrived and the view update is
        // stored.
        TestBackend.await(() -> {
            try {
                return calls.containsKey("onPlaybackAllowed") && VideoJobsTest.storedWith("update_views", "video_id", "1204");
            } catch (Exception e) {
                return false;
            }
        });

        // The first argument is the allowed flag and the second is the message; for these
        // arguments the backend allows playback with "2 views left".
        assertEquals(true, calls.get("onPlaybackAllowed")[0]);
        assertEquals("2 views left", calls.get("onPlaybackAllowed")[1]);
        assertTrue(VideoJobsTest.storedWith("update_views", "video_id", "1204"));
    }

    @Test
    public void aVideoWithoutViewsLeftIsRefused() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        // With "1299" as the second argument, the backend refuses, so the allowed flag comes back
        // false.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).getVideoPermission("1", "1299", 0, TestBackend.recording(CommentsListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onPlaybackAllowed"));

        assertEquals(false, calls.get("onPlaybackAllowed")[0]);
    }

    @Test
    public void currentAffairsShowTheTitleAndTheLatestVideos() {
        // items is a static list that persists between tests, so it is cleared first; otherwise
        // the item count asserted below would depend on earlier tests.
        course.CurrentAffairsData.items.clear();
        course.CurrentAffairsData.items.add(new ExamSpecialModel("1205", "https://www.youtube.com/watch?v=abcdefghijk", "", "Daily news", "", "", "", "", "", ""));
        // The is_current_affair extra is what brings in the recommended list; title and url fill
        // the heading and the player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("title", "Daily news").putExtra("url", "https://www.youtube.com/watch?v=abcdefghijk").putExtra("is_current_affair", true);
        YoutubePlayerActivity screen = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();

        assertEquals("Daily news", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recommended).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recommeded_recycler)).getAdapter().getItemCount());
        // Idling the main looper runs work posted by the player fragment before its view is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View player = screen.getSupportFragmentManager().findFragmentById(R.id.youtube_player_view).getView();
        // The player's first child shows the video id taken from the url extra, for example
        // "YouTube video abcdefghijk" followed by a line starting "playing".
        assertTrue(((TextView) ((android.view.ViewGroup) player).getChildAt(0)).getText().toString().startsWith("YouTube video abcdefghijk\nplaying"));
    }

    @Test
    public void examSpecialVideosOfTheCourseAreListed() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        // The backend returns one exam-special video for course "1".
        new SpecialClassViewModel(RuntimeEnvironment.getApplication()).getSpecialClassVideos("1", TestBackend.listener(SpecialClassListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onVideosLoaded"));

        assertEquals(1, ((List<?>) calls.get("onVideosLoaded")[0]).size());
    }

    @Test
    public void recordedTopicsOfTheSubjectAreListed() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        // The backend returns one topic for these two ids.
        new RecordedViewModel(RuntimeEnvironment.getApplication()).getAllTopics("1", "1", TestBackend.listener(RecordedListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onTopicsLoaded"));

        assertEquals(1, ((List<?>) calls.get("onTopicsLoaded")[0]).size());
    }
}
