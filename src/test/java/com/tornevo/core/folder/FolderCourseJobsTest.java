package com.tornevo.core.folder;

import static com.tornevo.core.Views.root;
import static com.tornevo.core.Views.row;
import static com.tornevo.core.Views.texts;
import static com.tornevo.core.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;


import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.adapter.SliderAdapter;
import d3.StackListListener;
import g3.LoginManager;

/** The folder courses, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FolderCourseJobsTest {

    private Context context;

    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        context = RuntimeEnvironment.getApplication();
        new LoginManager(context).setUserId("1");
    }

    /** Stores the course the previous screen selected, as the folder view model keeps it. */
    private void selectCourse(String json) {
        new FolderCourseViewModel(RuntimeEnvironment.getApplication()).setSelectedCourse(new Gson().fromJson(json, CourseModel.class));
    }

    private static final String UNPAID = "{\"id\":\"81\",\"course_name\":\"JEE Main Crash Course\",\"price\":\"1999\",\"mrp\":\"2999\",\"is_paid\":\"0\"}";

    // The list shows the stored courses; buying one goes through the payment sheet to the
    // gateway, whose stand-in answers with its error, and the screen says the transaction failed.
    @Test
    public void buyingAListedCourseEndsInTheGatewayError() throws Exception {
        androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);
        assertNotNull(texts(root(screen)), withText(root(screen), "General Studies Crash Course"));
        row(withText(root(screen), "Foundation Mathematics")).findViewById(R.id.action_button).performClick();
        TestBackend.await(() -> false);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.payment_layout);
        sheet.performClick();
        TestBackend.await(() -> context.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(context.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    // A listed course whose price is not valid is refused before any sheet opens.
    @Test
    public void courseWithInvalidPriceIsRefused() throws Exception {
        Activity screen = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "General Studies Crash Course") != null);
        row(withText(root(screen), "General Studies Crash Course")).findViewById(R.id.action_button).performClick();

        assertEquals(context.getString(R.string.price_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);
    }

    // A folder of the hierarchy opens into its courses.
    @Test
    public void folderLevelDrillsIntoAFolder() throws Exception {
        Activity screen = Robolectric.buildActivity(FolderLevelCoursesActivity.class, new Intent(context, FolderLevelCoursesActivity.class).putExtra("title", "Exams")).setup().get();
        TestBackend.await(() -> withText(root(screen), "JEE Folder") != null);
        row(withText(root(screen), "JEE Folder")).performClick();
        TestBackend.await(() -> withText(root(screen), "JEE Main Crash Course") != null);
        row(withText(root(screen), "JEE Main Crash Course")).performClick();

        // Not bought: its detail page, in the new folder UI the app's flags choose.
        assertEquals(com.tornevo.core.activity.FolderCourseExploreActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("82", new FolderCourseViewModel(RuntimeEnvironment.getApplication()).getSelectedCourse().getId());
    }

    // A course id the server does not know: the code's "no data" message, and no course shown.
    @Test
    public void unknownCourseIdSaysNoData() throws Exception {
        Activity screen = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, new Intent(context, FolderNewCourseDetailActivity.class).putExtra("id", "899")).setup().get();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root(screen)), withText(root(screen), "Buy") == null);
    }

    /**
     * From the start: the home screen's banner, whose folder-course slide (type flag 7) opens the
     * folder course page by the slide's item id.
     */
    private FolderNewCourseDetailActivity openFolderSlideFromHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StackListListener homeTab = (StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
        TestBackend.await(() -> homeTab.sliderView.getSliderAdapter() != null);
        SliderAdapter banner = (SliderAdapter) homeTab.sliderView.getSliderAdapter();
        SliderAdapter.SliderViewHolder slide = (SliderAdapter.SliderViewHolder) banner.onCreateViewHolder(homeTab.sliderView);
        banner.onBindViewHolder(slide, 4);
        slide.container.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FolderNewCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        FolderNewCourseDetailActivity screen = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, next).setup().get();
        TestBackend.await(() -> withText(root(screen), "Folder Physics Course") != null);
        return screen;
    }

    // From the start: the banner's folder-course slide opens the course, not bought, with its
    // price; checkout by the gateway never completes here: the payment stand-in answers with the
    // gateway's error, and the screen reports the failed transaction.
    @Test
    public void checkoutEndsInTheGatewayError() throws Exception {
        FolderNewCourseDetailActivity screen = openFolderSlideFromHome();
        assertTrue(texts(root(screen)), texts(root(screen)).contains("₹ 1499/-"));
        screen.binding.buttonView.performClick();
        TestBackend.await(() -> false);
        screen.paymentsBinding.razorpayOption.performClick();
        TestBackend.await(() -> context.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(context.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    // From the start: a bought folder course (bought here by the test: the shipped
    // store holds no purchase) shows "View Course", which opens its folder tree at its top
    // folders; one opens its lectures, Back returns to the top folders and the second one opens.
    @Test
    public void boughtSlideCourseOpensItsFolderTree() throws Exception {
        com.google.gson.JsonObject course = storedCourse("61");
        course.addProperty("isPaid", "1");
        try {
            FolderNewCourseDetailActivity detail = openFolderSlideFromHome();
            assertEquals("View Course", ((android.widget.TextView) detail.binding.buttonView).getText().toString());
            detail.binding.buttonView.performClick();
            Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
            Activity contents = Robolectric.buildActivity(FolderCoursesContentsActivity.class, next).setup().get();
            TestBackend.await(() -> withText(root(contents), "Mechanics") != null);
            row(withText(root(contents), "Mechanics")).performClick();
            TestBackend.await(() -> withText(root(contents), "Newton's Laws, lecture 1") != null);
            contents.onBackPressed();
            TestBackend.await(() -> withText(root(contents), "Waves") != null);
            row(withText(root(contents), "Waves")).performClick();
            TestBackend.await(() -> withText(root(contents), "Sound Waves, lecture 1") != null);

            assertNotNull(texts(root(contents)), withText(root(contents), "Sound Waves, lecture 1"));
            assertFalse(contents.isFinishing());
        } finally {
            course.addProperty("isPaid", "0");
        }
    }

    // From the start: a folder course the user bought (bought here by the test, with the demo
    // code the institute gave) is listed among the user's courses, which the course page shows
    // once its demo code is verified; it opens as tabs without the demo, with its test series, Telegram link and feed.
    @Test
    public void boughtFolderCourseOpensAsTabsFromMyCourses() throws Exception {
        com.google.gson.JsonObject code = storeRecord("verify_demo", "{\"id\":\"6103\",\"user_id\":\"1\",\"item_id\":\"3\",\"item_type\":\"1\",\"code\":\"6161\"}");
        com.google.gson.JsonObject bought = storeRecord("purchased_courses", "{\"id\":\"61\",\"user_id\":\"1\",\"course_name\":\"Folder Physics Course\",\"isPaid\":\"1\",\"folder_wise_course\":\"1\",\"test_series_id\":\"1\"}");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            StackListListener homeTab = (StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
            TestBackend.await(() -> homeTab.sliderView.getSliderAdapter() != null);
            SliderAdapter banner = (SliderAdapter) homeTab.sliderView.getSliderAdapter();
            SliderAdapter.SliderViewHolder slide = (SliderAdapter.SliderViewHolder) banner.onCreateViewHolder(homeTab.sliderView);
            banner.onBindViewHolder(slide, 2);
            slide.container.performClick();
            com.tornevo.core.activity.SliderCourseActivity course = Robolectric.buildActivity(com.tornevo.core.activity.SliderCourseActivity.class,
                    Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
            TestBackend.await(() -> course.course != null && withText(root(course), "Request demo") != null);
            course.findViewById(R.id.request_demo).performClick();
            TestBackend.await(() -> course.otpView != null);
            course.otpView.setOTP("6161");
            course.otpSubmitView.performClick();
            TestBackend.await(() -> withText(root(course), "Folder Physics Course") != null);
            row(withText(root(course), "Folder Physics Course")).performClick();
            Intent next = Shadows.shadowOf(course).getNextStartedActivity();
            assertEquals(FolderCourseTabContentsActivity.class.getName(), next.getComponent().getClassName());
            Activity tabs = Robolectric.buildActivity(FolderCourseTabContentsActivity.class, next).setup().get();
            TestBackend.await(() -> false);

            String shown = texts(root(tabs));
            assertTrue(shown, withText(root(tabs), "Demo") == null);
            assertTrue(shown, withText(root(tabs), "Test") != null);
            assertTrue(shown, withText(root(tabs), "Telegram") != null && withText(root(tabs), "Feed") != null);

            // The Test tab lists the course's test series; one opens its page as bought.
            TestBackend.await(() -> withText(root(tabs), "Folder Physics Chapter Tests") != null);
            row(withText(root(tabs), "Folder Physics Chapter Tests")).performClick();
            Intent series = Shadows.shadowOf(tabs).getNextStartedActivity();
            assertEquals(com.tornevo.core.activity.NewTestTitleActivity.class.getName(), series.getComponent().getClassName());
            assertEquals(6105, series.getIntExtra("testid", -1));
            assertEquals("1", series.getStringExtra("isPurchased"));
        } finally {
            removeRecord("verify_demo", code);
            removeRecord("purchased_courses", bought);
        }
    }

    // From a bought folder course's tabs: with the configuration's course chat switch on (the
    // home screen fetches it), the chat button opens the chat in the course's room, made as
    // "General" when the course has none; the two messages sent are stored under that room.
    @Test
    public void boughtCourseChatOpensInTheCoursesRoom() throws Exception {
        LoginManager user = new LoginManager(context);
        user.setName("Demo Student");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> user.getConfigurationModel() != null);
        selectCourse("{\"id\":\"81\",\"course_name\":\"JEE Folder\",\"is_paid\":\"1\"}");
        FolderCourseTabContentsActivity tabs = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        assertEquals(View.VISIBLE, tabs.binding.chatRoom.getVisibility());

        tabs.binding.chatRoom.performClick();
        TestBackend.await(() -> Shadows.shadowOf(tabs).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.FolderCourseChatActivity.class.getName(), next.getComponent().getClassName());
        com.tornevo.core.activity.FolderCourseChatActivity chat = Robolectric.buildActivity(com.tornevo.core.activity.FolderCourseChatActivity.class, next).setup().get();
        assertEquals("General", chat.binding.toolbarBinding.toolbarText.getText().toString());
        for (String message : new String[]{"Is the next test on Monday?", "Yes, at ten."}) {
            chat.binding.input.getInputEditText().setText(message);
            android.view.ViewGroup input = chat.binding.input;
            input.getChildAt(input.getChildCount() - 1).performClick();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        com.google.firebase.database.DataSnapshot[] messages = new com.google.firebase.database.DataSnapshot[1];
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("folderCourseRoomChat").child("room_81")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        messages[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, messages[0].getChildrenCount());
    }

    private static com.google.gson.JsonObject collections() throws Exception {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((com.google.gson.JsonObject) field.get(null)).getAsJsonObject("collections");
    }

    private static com.google.gson.JsonObject storeRecord(String collection, String json) throws Exception {
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        synchronized (backend.BackendServer.class) {
            if (!collections().has(collection)) {
                collections().add(collection, new com.google.gson.JsonArray());
            }
            collections().getAsJsonArray(collection).add(record);
        }
        return record;
    }

    private static void removeRecord(String collection, com.google.gson.JsonObject record) throws Exception {
        synchronized (backend.BackendServer.class) {
            collections().getAsJsonArray(collection).remove(record);
        }
    }

    /** The stored course record of the backend stand-in, as its server holds it. */
    private static com.google.gson.JsonObject storedCourse(String id) throws Exception {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        synchronized (backend.BackendServer.class) {
            for (com.google.gson.JsonElement record : ((com.google.gson.JsonObject) field.get(null)).getAsJsonObject("collections").getAsJsonArray("courses")) {
                if (id.equals(record.getAsJsonObject().get("id").getAsString())) {
                    return record.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no stored course " + id);
    }

    // The detail of the selected folder course, not bought, offers the purchase.
    @Test
    public void selectedCourseDetailOffersThePurchase() throws Exception {
        selectCourse(UNPAID);
        Activity screen = Robolectric.buildActivity(FolderCourseDetailActivity.class).setup().get();
        TestBackend.await(() -> false);

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("JEE Main Crash Course"));
        assertTrue(shown, shown.contains("₹1999"));
    }

    // An unbought course opens with the demo tab, which lists the course's free content.
    @Test
    public void unboughtCourseOpensWithTheDemoTab() throws Exception {
        selectCourse(UNPAID);
        Activity screen = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "Folder Demo Lecture") != null);

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("Demo"));
        assertTrue(shown, shown.contains("Folder Demo Lecture"));
    }

    // The course's folder tree opens at its root folder and shows what it holds.
    @Test
    public void contentsShowTheTopFolder() throws Exception {
        selectCourse(UNPAID);
        Activity screen = Robolectric.buildActivity(FolderCoursesContentsActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "Folder Demo Lecture") != null);

        assertNotNull(texts(root(screen)), withText(root(screen), "Folder Demo Lecture"));
    }

    // The free folder course page opens under the title it was given.
    @Test
    public void freeFolderCourseShowsItsTitle() {
        Activity screen = Robolectric.buildActivity(FolderFreeCourseActivity.class, new Intent(context, FolderFreeCourseActivity.class).putExtra("title", "Free Maths")).setup().get();

        assertNotNull(texts(root(screen)), withText(root(screen), "Free Maths"));
    }

    // Offline, the folder course list says so.
    @Test
    public void offlineFolderListSaysNoConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }
}
