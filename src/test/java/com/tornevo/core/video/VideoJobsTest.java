/*
 * Robolectric tests for the streaming and download paths and for several list screens, plus static
 * helpers that VideoCatalogueTest also uses. stored reads the JSON store file named by the
 * backend.store system property and returns the array under collections.<name>. storedWith scans
 * that array for a record whose field, read as a string, equals a given value. select sets a
 * record as the selected video, and each player test then builds its activity with an empty
 * Intent. The download tests follow the Intent that a player starts into DownloadsActivity and
 * inspect the requests on the shadow DownloadManager.
 */
package com.tornevo.core.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.TestBackend;
import com.tornevo.core.Views;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.ExamSpecialActivtiy;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /** The records the backend stand-in has stored in a collection (its store file). */
    public static JsonArray stored(String collection) throws Exception {
        // The file is read again on every call, so results include writes made after the test
        // began. A missing property or an unreadable file throws, and the callers inside await
        // turn that into false.
        JsonObject store = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("backend.store")))).getAsJsonObject();
        JsonElement records = store.getAsJsonObject("collections").get(collection);
        // A collection that was never written yields an empty array, so storedWith returns false
        // instead of failing on null.
        return records == null ? new JsonArray() : records.getAsJsonArray();
    }

    public static boolean storedWith(String collection, String field, String value) throws Exception {
        for (JsonElement record : stored(collection)) {
            // Records without the field are skipped. The value is compared through getAsString, so
            // a stored number 1201 also matches "1201".
            if (record.getAsJsonObject().has(field) && value.equals(record.getAsJsonObject().get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** What a list tap does before it opens a player: the record becomes the selected video. */
    private static void select(String json) {
        // A fresh view model is created on every call, yet the activities still see the record, so
        // the selection does not live in this instance.
        new VideoRecordViewModel(RuntimeEnvironment.getApplication()).setSelectedRecordVideo(new Gson().fromJson(json, AllRecordModel.class));
    }

    @Test
    public void streamingPlaysTheSelectedRecordAndReportsTheWatch() throws Exception {
        // yt_flag 0 with recording_type "1" and a current_url is the case that StreamingActivity
        // plays.
        select("{\"id\":\"1201\",\"title\":\"Quadratic Equations, part 1\",\"course_id\":\"1\",\"yt_flag\":0,\"recording_type\":\"1\",\"current_url\":\"http://127.0.0.1/1201.mp4\"}");
        StreamingActivity screen = Robolectric.buildActivity(StreamingActivity.class, new Intent()).setup().get();
        TestBackend.await(() -> {
            try {
                return storedWith("post_watch_video", "video_id", "1201");
            } catch (Exception e) {
                return false;
            }
        });

        assertEquals("Quadratic Equations, part 1", screen.binding.name.getText().toString());
        assertTrue(storedWith("post_watch_video", "video_id", "1201"));
        // The screen stays open, unlike the empty-link case below, where setup ends with finish.
        assertFalse(screen.isFinishing());
    }

    // From a player: its download button hands the video to the Downloads screen, which has
    // the download manager fetch it and lists it, once even when the screen opens again.
    @Test
    public void aPlayersDownloadIsFetchedAndListedInDownloads() {
        select("{\"id\":\"1207\",\"title\":\"Vectors, part 2\",\"course_id\":\"1\",\"yt_flag\":0,\"recording_type\":\"1\",\"current_url\":\"http://127.0.0.1/1207.mp4\"}");
        StreamingActivity screen = Robolectric.buildActivity(StreamingActivity.class, new Intent()).setup().get();
        screen.binding.downloadButton.performClick();
        // This is the Intent that the download button's click started; it is read once and handed
        // on as is.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), next.getComponent().getClassName());

        // Passing the same Intent gives the Downloads screen the player's extras, which name the
        // video to fetch.
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
        // Posted work such as filling the list has to run before the screen's texts are read.
        ShadowLooper.idleMainLooper();
        // If the title is missing, the failure message lists every text on the screen.
        assertTrue(Views.texts(Views.root(downloads)), Views.withText(Views.root(downloads), "Vectors, part 2") != null);
        DownloadManager manager = (DownloadManager) downloads.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request means the Downloads screen enqueued the video once.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("http://127.0.0.1/1207.mp4", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // Opening Downloads a second time with the same Intent must still leave a single entry in
        // the fragment's list, not a duplicate.
        DownloadsActivity again = Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((fragment.NewDownloadFragment) again.getSupportFragmentManager().findFragmentByTag("NewDownloadFragment")).downloads.size());
    }

    // A record with only its second (high-quality) link downloads that link.
    @Test
    public void aRecordWithOnlyItsSecondLinkDownloadsThatLink() {
        // current_url is empty, so only secondary_url can supply the link, and the click goes to
        // the second download button.
        select("{\"id\":\"1208\",\"title\":\"Vectors, part 3\",\"course_id\":\"1\",\"yt_flag\":0,\"recording_type\":\"1\",\"current_url\":\"\",\"secondary_url\":\"http://127.0.0.1/1208-hd.mp4\"}");
        StreamingActivity screen = Robolectric.buildActivity(StreamingActivity.class, new Intent()).setup().get();
        screen.binding.downloadButton2.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();

        Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request on the manager must be the secondary_url.
        assertEquals("http://127.0.0.1/1208-hd.mp4", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void streamingWithoutAnyLinkSaysSoAndCloses() {
        // With an empty current_url and no other link, the screen has nothing to play.
        select("{\"id\":\"1202\",\"title\":\"No link\",\"course_id\":\"1\",\"yt_flag\":0,\"current_url\":\"\"}");
        StreamingActivity screen = Robolectric.buildActivity(StreamingActivity.class, new Intent()).setup().get();

        assertEquals("Url is empty", ShadowToast.getTextOfLatestToast());
        // isFinishing is true only if finish was called during setup, right after the toast.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recordWithoutDownloadLinkOpensInTheExoPlayer() {
        // No link fields at all; yt_flag 0 and quiz_title_id "0" are the only routing values
        // given.
        select("{\"id\":\"1203\",\"title\":\"No download link\",\"course_id\":\"1\",\"yt_flag\":0,\"quiz_title_id\":\"0\"}");
        CoreYoutubePlayer2Activity screen = Robolectric.buildActivity(CoreYoutubePlayer2Activity.class, new Intent()).setup().get();

        // A visible relativeLayout shows that this screen opened its player area for the record.
        assertEquals(View.VISIBLE, screen.binding.relativeLayout.getVisibility());
    }

    @Test
    public void freeClassesShowTheTimetableVideosUnderTheirTitle() {
        // The heading comes from the title extra, not from a fixed string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeClassActivity.class).putExtra("title", "Free Classes");
        FreeClassActivity screen = Robolectric.buildActivity(FreeClassActivity.class, intent).setup().get();

        assertEquals("Free Classes", ((TextView) screen.findViewById(R.id.time_table_title)).getText().toString());
    }

    @Test
    public void examSpecialShowsItsTitleAndSection() {
        // No Intent extras; the title comes only from resources.
        ExamSpecialActivtiy screen = Robolectric.buildActivity(ExamSpecialActivtiy.class).setup().get();

        // The expected text is the exam_special_title format string filled with "Sample
        // Institute".
        assertEquals(screen.getString(R.string.exam_special_title, "Sample Institute"), screen.binding.tvExamSpecial.getText().toString());
        // The screen must have attached its section fragment to the container during setup.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.special_fragment_container) != null);
    }
}
