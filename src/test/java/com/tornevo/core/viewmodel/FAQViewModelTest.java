/*
 * Tests the FAQ view model under Robolectric against the test backend, started before each test.
 * One test loads the FAQs of course "1" and checks the list handed to the listener; the other
 * removes the network and expects a no-connection toast with no load callback.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.TestBackend;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import d3.FaqListener;

@RunWith(RobolectricTestRunner.class)
public class FAQViewModelTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void loadsTheStoredFaqsOfTheCourse() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        // The listener records each callback in calls, keyed by its name, with its arguments as
        // the value.
        new FAQViewModel(RuntimeEnvironment.getApplication()).getFAQs("1", TestBackend.listener(FaqListener.class, calls), true);
        // Blocks until onFaqsLoaded has been recorded, so the assertions below can read its
        // arguments.
        TestBackend.await(() -> calls.containsKey("onFaqsLoaded"));

        List<?> faqs = (List<?>) calls.get("onFaqsLoaded")[0];
        assertEquals(1, faqs.size());
        assertEquals("Is the course live or recorded?", ((FAQDataModel) faqs.get(0)).getQuestion());
    }

    @Test
    public void offlineReportsNoConnectionAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, connectivity checks see the device as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> calls = TestBackend.calls();
        new FAQViewModel(RuntimeEnvironment.getApplication()).getFAQs("1", TestBackend.listener(FaqListener.class, calls), true);
        // Runs the tasks queued on the main looper, so a posted toast exists before the
        // assertions.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(calls.containsKey("onFaqsLoaded"));
    }
}
