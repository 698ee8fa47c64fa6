/*
 * Robolectric tests that drive the signed-in home screen and the screens it opens against a local
 * test backend that is started before every test. Most tests put state in place first (shared
 * preferences, Firebase database nodes, connectivity shadows), build an activity, and wait with
 * TestBackend.await until asynchronous answers arrive. They then check views, started intents,
 * toasts, dialogs, or records read back from the JSON store file named by the backend.store system
 * property. The home() helper is the common entry point, and the Firebase nodes that tests write
 * are removed after each test.
 */
package com.tornevo.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.fragment.DeveloperAccessContentFragment;
import com.tornevo.new_atulya_academy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.adapter.HomeGridAdapter;
import app.adapter.SliderAdapter;
import com.tornevo.core.activity.YoutubePlayerActivity;
import app.dispatch.MultiCallback;
import d3.StackListListener;
import g3.LoginManager;
import utils.AppUtils;

/** The home screen of a signed-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before every test. It starts the backend and stores user id "1", which the other-device
     * test later expects to read back and watches under userLogins.
     */
    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    /**
     * Only the two nodes written by the maintenance and other-device tests are removed. This keeps
     * a maintenance flag or a foreign login from reaching a later test's home screen through the
     * shared database instance.
     */
    @After
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().child("versions").removeValue();
        FirebaseDatabase.getInstance().getReference().child("userLogins").removeValue();
    }

    /**
     * setup() takes MainActivity through create, start and resume. The helper then blocks until
     * the home fragment is attached, has a view, and its stack list has an empty view set.
     */
    private static MainActivity home() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment's stack list is the last network answer the home screen waits for.
        TestBackend.await(() -> {
            // The fragment and its view may both still be null while the screen is starting, so
            // each is null-checked before the list is looked up.
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("StackListListener");
            return fragment != null && fragment.getView() != null
                    && ((ListView) fragment.getView().findViewById(R.id.home_stack_list)).getEmptyView() != null;
        });
        return home;
    }

    /** The view showing the text, also inside the closed drawer (findViewsWithText skips hidden views). */
    private static View withText(Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        views.add(screen.getWindow().getDecorView());
        // An index loop re-reads size() on every pass, so children appended below are visited too.
        // Iterating with for-each while adding would throw ConcurrentModificationException.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // contentEquals compares character content, so a styled (Spanned) text still matches a
            // plain String.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) view).getChildCount(); c++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Reads the whole store file as UTF-8 and returns the array under collections. A collection
     * that has not been written yet gives a new empty array, so a count taken before any post is
     * 0.
     */
    private static JsonArray stored(String collection) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.store"))), StandardCharsets.UTF_8);
        JsonObject collections = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("collections");
        return collections.has(collection) ? collections.getAsJsonArray(collection) : new JsonArray();
    }

    @Test
    public void drawerItemBottomTabAndBadgeWork() throws Exception {
        // The count is stored before the screen is built. The badge must then read "3" and be
        // visible.
        new LoginManager(RuntimeEnvironment.getApplication()).setNotificationCount(3);
        MainActivity home = home();
        assertEquals("3", home.notificationCount.getText().toString());
        assertEquals(View.VISIBLE, home.notificationCount.getVisibility());

        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // later check sees only the activities started after it.
        withText(home, "My purchases").performClick();
        assertEquals(MyPurchaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.navigation_downloads).performClick();
        // Runs the fragment transaction that the tab click posted, so the lookup by tag can find
        // the downloads fragment.
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("NewDownloadFragment"));

        withText(home, "Share the app").performClick();
        // The share action must start an ACTION_SEND intent whose text contains the app's package
        // name.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
    }

    @Test
    public void homeShowsTheStoredTilesInTheGridAndThemedSectionsAndTheBackendStacks() throws Exception {
        // Three tiles are stored. Tiles 1 and 2 carry no theme, and tile 3 carries theme 2 and a
        // url. The grid must show 2 items and the first themed section 1 item, so the themed tile
        // is kept out of the grid. commit() writes synchronously, so the data is in place before
        // home() reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("TILES_PREFERENCES", 0).edit()
                .putString("TILES_CONFIG", "[{\"id\":\"1\",\"title\":\"Courses\",\"app_slug\":\"course\"},{\"id\":\"2\",\"title\":\"Test Series\"},"
                        + "{\"id\":\"3\",\"title\":\"Daily quiz\",\"theme\":2,\"url\":\"https://example.com/quiz\"}]").commit();
        MainActivity home = home();
        StackListListener fragment = (StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
        ListView stacks = fragment.getView().findViewById(R.id.home_stack_list);
        // home() only waits for the empty view, so the stack adapter is awaited separately before
        // its items are checked.
        TestBackend.await(() -> stacks.getAdapter() != null);

        RecyclerView grid = fragment.getView().findViewById(R.id.home_tiles_grid);
        assertTrue(grid.getAdapter() instanceof HomeGridAdapter);
        assertEquals(2, grid.getAdapter().getItemCount());
        View courses = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Courses", ((TextView) courses.findViewById(R.id.title)).getText().toString());
        // Clicking the "Courses" tile, which has app_slug "course", must start CourseActivity.
        courses.performClick();
        assertEquals(CourseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The first child of themeSections is taken to be the section built for the theme-2 tile.
        // Clicking its only item must pass that tile's url as the "url" extra.
        RecyclerView quizSection = (RecyclerView) fragment.themeSections.getChildAt(0);
        assertEquals(1, quizSection.getAdapter().getItemCount());
        quizSection.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://example.com/quiz", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        // The backend is expected to answer with two stacks, the first titled "SSC Study Pass".
        assertEquals(2, stacks.getAdapter().getCount());
        assertEquals("SSC Study Pass", stacks.getAdapter().getItem(0));
    }

    @Test
    public void bannerShowsTheFetchedSlides() throws Exception {
        MainActivity home = home();
        StackListListener fragment = (StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
        // The slider adapter is set only after the slides are fetched, so the test waits for it
        // before checking the 5 slides and the first title held by the view model.
        TestBackend.await(() -> fragment.sliderView.getSliderAdapter() != null);

        assertTrue(fragment.sliderView.getSliderAdapter() instanceof SliderAdapter);
        SliderAdapter banner = (SliderAdapter) fragment.sliderView.getSliderAdapter();
        assertEquals(5, banner.getCount());
        assertEquals("New batch starts Monday", home.appViewModel.getSliderData().get(0).getTitle());

        // The YouTube slide (type flag 3) opens the YouTube player with its link.
        SliderAdapter.SliderViewHolder slide = (SliderAdapter.SliderViewHolder) banner.onCreateViewHolder(fragment.sliderView);
        banner.onBindViewHolder(slide, 1);
        slide.container.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=currentaff1", player.getStringExtra("url"));
    }

    /**
     * The configuration the home screen fetches announces the social links
     * (SOCIAL_LINK_URL_API_VERSION); its answer then asks for their address and the two links the
     * stand-in answers there, and the second home screen shows both in its five-column grid.
     */
    @Test
    public void fetchedSocialLinksFillTheNextHomesSocialGrid() throws Exception {
        MainActivity first = home();
        // The first screen fetches the links while it is running. Once the view model holds both,
        // that screen's grid is still GONE, so only a screen built afterwards shows them.
        TestBackend.await(() -> first.appViewModel.getSocialLinks().size() == 2);
        assertEquals(View.GONE, first.socialsRecycler.getVisibility());
        MainActivity next = home();

        assertEquals(View.VISIBLE, next.socialsRecycler.getVisibility());
        assertEquals(5, ((androidx.recyclerview.widget.GridLayoutManager) next.socialsRecycler.getLayoutManager()).getSpanCount());
        // A RecyclerView creates its child views only during layout. Measuring and laying it out
        // at 1080 by 400 makes the two items exist as children; without this, getChildCount would
        // be 0.
        next.socialsRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        next.socialsRecycler.layout(0, 0, 1080, 400);
        assertEquals(2, next.socialsRecycler.getChildCount());
        assertEquals("YouTube", ((TextView) next.socialsRecycler.getChildAt(0)).getText().toString());
        assertEquals("Telegram", ((TextView) next.socialsRecycler.getChildAt(1)).getText().toString());
    }

    @Test
    public void offlineHomeSaysThereIsNoConnection() throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is given an empty NetworkCapabilities (no transports, no
        // capabilities). The home list's empty view must then show the no_connection text instead
        // of stacks.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        MainActivity home = home();
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("StackListListener");

        assertEquals(home.getString(R.string.no_connection), ((TextView) fragment.getView().findViewById(R.id.home_stack_empty)).getText().toString());
    }

    @Test
    public void maintenanceInTheDatabaseBlocksTheApp() throws Exception {
        java.util.Map<String, Object> versions = new java.util.HashMap<>();
        // The versions node is written with maintainence 1 and appversion 1 before the screen is
        // built. The newest alert dialog must then carry the maintenance message.
        versions.put("maintainence", 1);
        versions.put("appversion", 1);
        FirebaseDatabase.getInstance().getReference().child("versions").setValue(versions);
        home();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_is_under_maintenance_try_again),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void signInOnAnotherDeviceLogsThisOneOut() throws Exception {
        MainActivity home = home();
        // Before the login node changes, no dialog has been shown and the stored user is still
        // "1".
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1", new LoginManager(RuntimeEnvironment.getApplication()).getUserId());

        FirebaseDatabase.getInstance().getReference().child("userLogins").child("1").setValue("another-device");
        // Delivers the database change posted to the main looper. Without this, the toast and the
        // restart through SplashActivity would not have happened yet.
        ShadowLooper.idleMainLooper();

        assertEquals(home.getString(R.string.id_has_been_logged_into_another_device), ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutCategoryChoosesOneAndItIsPosted() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.app_category_layout).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the following
        // getNextStartedActivity still returns it.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PreferenceCategoryActivity.class.getName(), next.getComponent().getClassName());

        // The category screen is built from the very intent the home screen started, so it gets
        // the same extras.
        PreferenceCategoryActivity choice = Robolectric.buildActivity(PreferenceCategoryActivity.class, next).setup().get();
        TestBackend.await(() -> choice.listView.getAdapter() != null && choice.listView.getAdapter().getCount() > 0);
        assertEquals("Engineering", choice.listView.getAdapter().getItem(0));
        // The count taken before the click lets the check look at only the record added by this
        // choice, whatever the store already held.
        int before = stored("post_user_category").size();
        // Clicks position 1 with id 1, the second category. The new record at index "before" must
        // then hold categories "2".
        choice.listView.performItemClick(null, 1, 1);
        TestBackend.await(() -> shadowOf(choice).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        JsonArray posted = stored("post_user_category");
        assertEquals(before + 1, posted.size());
        assertEquals("2", posted.get(before).getAsJsonObject().get("categories").getAsString());
    }

    @Test
    public void downloadedUpdateOffersARestart() throws Exception {
        MainActivity home = home();
        // Runs main-looper tasks due within the next second. After that the install-state listener
        // must exist so that it can be moved onto the fake manager.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(home.installStateListener);
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        // The screen's update manager is replaced by FakeAppUpdateManager and the screen's own
        // listener is registered on it. install-state events from the fake then reach the screen.
        // setUpdateAvailable takes the available version code.
        home.appUpdateManager = updates;
        updates.registerListener(home.installStateListener);
        updates.setUpdateAvailable(112);

        // Passes the fake's update info to MultiCallback.a with the screen and 0. This must open
        // the fake's confirmation dialog.
        new MultiCallback(home, 0).a(updates.getAppUpdateInfo().getResult());
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // The fake reports accepted, started and completed in that order. Idling delivers these
        // states, after which a view reading exactly "RESTART" must exist, and clicking it must
        // show the install splash.
        ShadowLooper.idleMainLooper();

        View restart = withText(home, "RESTART");
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void developerAccessListsTheStoredHomeTiles() {
        // Three tiles are stored under HOME_TILES, with item_id values 1, 3 and 99, and the list
        // must show only two of them. commitNow attaches the fragment synchronously, so its
        // binding is ready for the check.
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("HOME_TILES", "[{\"item_id\":1,\"name\":\"Courses\"},{\"item_id\":3,\"name\":\"Tests\"},{\"item_id\":99,\"name\":\"Other\"}]").commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeveloperAccessContentFragment fragment = new DeveloperAccessContentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView tiles = fragment.binding.recyclerView;
        assertEquals(2, tiles.getAdapter().getItemCount());
    }

    // The developer-access card opens the list of the stored home tiles. Nothing in the
    // program opens the card's fragment; it is put into a bare screen.
    @Test
    public void developerAccessCardOpensTheStoredHomeTiles() {
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("HOME_TILES", "[{\"item_id\":1,\"name\":\"Courses\"}]").commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.tornevo.core.fragment.DeveloperAccessFragment()).commitNow();

        // The click posts a transaction that replaces the card fragment in android.R.id.content.
        // Idling runs it, so findFragmentById returns the content fragment holding the one stored
        // tile.
        host.findViewById(R.id.section).performClick();
        ShadowLooper.idleMainLooper();

        DeveloperAccessContentFragment content = (DeveloperAccessContentFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, content.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void developerAccessWithoutTilesSaysSo() {
        // No HOME_TILES value is written here, and the fragment must show the "Empty Tiles" toast.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DeveloperAccessContentFragment()).commitNow();

        assertEquals("Empty Tiles", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validQrCodeShowsTheSuccessView() throws Exception {
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        // The code is typed into the input rather than scanned, then submitted with the scan
        // button. A known code hides the scanner, shows the success layout and fills the message
        // text.
        scanner.scannerView.codeInput.setText("QR-61-NOTES");
        scanner.scannerView.scanButton.performClick();
        TestBackend.await(() -> scanner.successLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, scanner.successLayout.getVisibility());
        assertEquals(View.GONE, scanner.scannerView.getVisibility());
        assertTrue(scanner.messageText.getText().length() > 0);
    }

    @Test
    public void unknownQrCodeKeepsTheScanner() throws Exception {
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        scanner.scannerView.codeInput.setText("QR-UNKNOWN");
        scanner.scannerView.scanButton.performClick();
        // The code shows nothing for a refused code (404): wait out the answer.
        TestBackend.await(() -> false);

        assertEquals(View.VISIBLE, scanner.scannerView.getVisibility());
        assertTrue(scanner.successLayout.getVisibility() != View.VISIBLE);
    }
}
