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

/** Issue 11: live classes (J52-J57). */
@RunWith(RobolectricTestRunner.class)
public class LiveClassJobsTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    /** J55: the Zoom screen splits the stored records into live, upcoming and recorded lists. */
    @Test
    public void zoomScreenShowsLiveUpcomingAndRecorded() throws Exception {
        ZoomRecordActivity screen = Robolectric.buildActivity(ZoomRecordActivity.class).setup().get();
        TestBackend.await(() -> screen.records != null);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_heading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upcoming_heading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.record_heading).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.record_list)).getAdapter().getItemCount());
    }

    /** J56: the upcoming list of a course holds its stored live class. */
    @Test
    public void upcomingListOfACourseHoldsItsClasses() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        new LiveUpcomingViewModel(RuntimeEnvironment.getApplication()).getLiveUpcomingClass("1", TestBackend.listener(LiveUpcomingListener.class, calls));
        TestBackend.await(() -> calls.containsKey("showClasses"));

        List<?> classes = (List<?>) calls.get("showClasses")[0];
        assertEquals("Limits and Continuity (live)", ((LiveVideoModel) classes.get(0)).getTitle());
        assertEquals(false, calls.get("setLoading")[0]);
    }

    /** J57: joining an interactive class asks the server for a token and hands on the join URL. */
    @Test
    public void interactiveClassAsksForATokenAndGivesTheJoinUrl() throws Exception {
        LiveVideoModel selected = new com.google.gson.Gson().fromJson("{\"id\":\"1\",\"title\":\"Interactive\"}", LiveVideoModel.class);
        new LiveUpcomingViewModel(RuntimeEnvironment.getApplication()).setSelectedLiveVideoModel(selected);
        Map<String, Object[]> calls = TestBackend.calls();
        new LiveInteractiveViewModel(RuntimeEnvironment.getApplication()).generateUrl(TestBackend.listener(LiveInteractiveListener.class, calls));
        TestBackend.await(() -> calls.containsKey("onUrlReady"));

        assertTrue(((String) calls.get("onUrlReady")[0]).startsWith("https://class.example?token="));
        assertTrue(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.store")))).contains("\"generate_token\""));
    }
}
