package com.tornevo.core.courses;

import static com.tornevo.core.Views.root;
import static com.tornevo.core.Views.row;
import static com.tornevo.core.Views.texts;
import static com.tornevo.core.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;


import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import app.course.ui.VideoCourseDetailFragment;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import g3.LoginManager;
import listeners.SearchInstructorListener;
import listeners.SearchListener;

/** The course catalogue and course pages, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private Context context;

    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        context = RuntimeEnvironment.getApplication();
        new LoginManager(context).setUserId("1");
    }

    /** The demo requests the server has stored, as JSON. */
    private static String demoRequests() {
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get("target", "backend-store.json"))) {
            com.google.gson.JsonObject collections = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("collections");
            return collections.has("request_demo") ? collections.get("request_demo").toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void selectCourse(String json) {
        new CourseViewModel(RuntimeEnvironment.getApplication()).setSelectedCourse(new Gson().fromJson(json, CourseModel.class));
    }

    // The catalogue lists the stored categories; a category lists its courses; a course not
    // bought opens its detail page.
    @Test
    public void catalogueOpensACategoryAndACourse() throws Exception {
        Activity screen = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class)).setup().get();
        TestBackend.await(() -> withText(root(screen), "Engineering") != null);
        row(withText(root(screen), "Engineering")).performClick();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);

        row(withText(root(screen), "Foundation Mathematics")).findViewById(R.id.action_button).performClick();
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // A category's page turned with the phone comes back listing that category's courses.
    @Test
    public void aTurnedCategoryPageListsItsCourses() throws Exception {
        Activity screen = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class).putExtra("category", "Engineering"))
                .setup().recreate().get();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);

        assertTrue(texts(root(screen)), withText(root(screen), "General Studies Crash Course") == null);
    }

    // The Courses tile's screen lists the categories; a category opened for the first time
    // lists its courses (the ones the view model hands over as they arrive).
    @Test
    public void aCategoryOpenedTheFirstTimeListsItsCourses() throws Exception {
        Activity screen = Robolectric.buildActivity(com.tornevo.core.activity.CourseActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "Engineering") != null);
        row(withText(root(screen), "Engineering")).performClick();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);

        assertTrue(texts(root(screen)), withText(root(screen), "Foundation Mathematics") != null);
        assertTrue(texts(root(screen)), withText(root(screen), "Engineering Drawing with Workbook") != null);
        assertTrue(texts(root(screen)), withText(root(screen), "General Studies Crash Course") == null);
    }

    // The landing page opened by course id (slider, notification) shows the stored course.
    @Test
    public void landingPageShowsTheCourseById() throws Exception {
        Activity screen = Robolectric.buildActivity(SliderCourseActivity.class, new Intent(context, SliderCourseActivity.class).putExtra("id", "1")).setup().get();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("₹ 4999"));
        assertTrue(shown, shown.contains("Buy now"));
    }

    // "Request demo" on the landing page sends the request, which the server stores.
    @Test
    public void requestDemoIsStoredOnTheServer() throws Exception {
        Activity screen = Robolectric.buildActivity(SliderCourseActivity.class, new Intent(context, SliderCourseActivity.class).putExtra("id", "1")).setup().get();
        TestBackend.await(() -> ((SliderCourseActivity) screen).course != null && withText(root(screen), "Request demo") != null);
        screen.findViewById(R.id.request_demo).performClick();
        TestBackend.await(() -> demoRequests().contains("\"item_id\":\"1\""));

        assertTrue(demoRequests(), demoRequests().contains("\"user_id\":\"1\""));
    }

    // The video-course detail shows the course's stored FAQs (a second one added here), each
    // row as high as its text, and its faculty. Nothing in the program opens this fragment; it is
    // put into the screen it expects as host.
    @Test
    public void videoCourseDetailShowsFaqsAndFaculty() throws Exception {
        com.google.gson.JsonElement second = storeRecord("faqs", "{\"id\":\"2002\",\"course_id\":\"1\",\"question\":\"Are the notes printed?\",\"answer\":\"No, they are PDFs.\"}");
        try {
            selectCourse("{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"mrp\":\"6999\",\"is_paid\":\"0\"}");
            androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
            screen.getSupportFragmentManager().beginTransaction().replace(R.id.layout, new VideoCourseDetailFragment()).commitNow();
            TestBackend.await(() -> withText(root(screen), "R. Sharma") != null && withText(root(screen), "Is the course live or recorded?") != null);

            assertTrue(texts(root(screen)), withText(root(screen), "R. Sharma") != null);
            assertTrue(texts(root(screen)), withText(root(screen), "Is the course live or recorded?") != null);
            assertTrue(texts(root(screen)), withText(root(screen), "Are the notes printed?") != null);
        } finally {
            synchronized (backend.BackendServer.class) {
                collections().getAsJsonArray("faqs").remove(second);
            }
        }
    }

    // The legacy detail shows the selected course; buying it reaches the gateway, whose stand-in answers with its
    // error; the screen says the transaction failed.
    @Test
    public void legacyDetailBuyEndsInTheGatewayError() throws Exception {
        selectCourse("{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"mrp\":\"6999\",\"is_paid\":\"0\"}");
        Activity screen = Robolectric.buildActivity(CourseDetailActivity.class).setup().get();
        TestBackend.await(() -> false);
        assertTrue(texts(root(screen)), withText(root(screen), "Foundation Mathematics") != null);
        screen.findViewById(R.id.primary_button).performClick();
        TestBackend.await(() -> false);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
        TestBackend.await(() -> context.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(context.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    // The Drive courses screen lists the courses' categories, a category its sub-categories and
    // a sub-category the category's courses; buying one not bought ends in the gateway's error.
    @Test
    public void driveCourseCategoriesLeadToACourseWhoseBuyFails() throws Exception {
        GoogleDriveCourseActivity screen = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().get();
        TestBackend.await(() -> withText(root(screen), "Engineering") != null);
        tapListRow(screen.listView, "Engineering");
        TestBackend.await(() -> withText(root(screen), "JEE Main") != null);
        tapListRow(screen.listView, "JEE Main");
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);
        assertTrue(texts(root(screen)), withText(root(screen), "General Studies Crash Course") == null);

        row(withText(root(screen), "Foundation Mathematics")).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.razorpay_layout).performClick();
        TestBackend.await(() -> context.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(context.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    private static void tapListRow(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static com.google.gson.JsonObject collections() throws Exception {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((com.google.gson.JsonObject) field.get(null)).getAsJsonObject("collections");
    }

    /** A record added to the backend stand-in's store, as the server's data. */
    private static com.google.gson.JsonElement storeRecord(String collection, String json) throws Exception {
        com.google.gson.JsonElement record = com.google.gson.JsonParser.parseString(json);
        synchronized (backend.BackendServer.class) {
            collections().getAsJsonArray(collection).add(record);
        }
        return record;
    }

    // A new user tapping a course in the catalogue gets the course's demo, whose page asks
    // for the course's teachers (MyCourseViewModel.fetchCourseTeacher).
    @Test
    public void aCourseNotBoughtOpensItsDemo() throws Exception {
        Activity screen = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class)).setup().get();
        TestBackend.await(() -> withText(root(screen), "Engineering") != null);
        row(withText(root(screen), "Engineering")).performClick();
        TestBackend.await(() -> withText(root(screen), "Foundation Mathematics") != null);
        row(withText(root(screen), "Foundation Mathematics")).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("courseid"));
        assertEquals("0", next.getStringExtra("isPurchased"));

        // The course page asks for the course's teachers; offline, the view model's message shows.
        ShadowToast.reset();
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MyCourseActivity.class, next).setup();
        assertEquals(context.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }

    // A course the user bought (a purchase record added here; the shipped store has none)
    // is listed among the user's courses and opens as bought. The list is the one the course
    // screen shows after a demo verification (CourseViewModel.requestDemoVerification).
    @Test
    public void aBoughtCourseOpensAsBought() throws Exception {
        new LoginManager(context).setUserId("2301");
        storeRecord("purchased_courses", "{\"id\":\"2301\",\"user_id\":\"2301\",\"course_name\":\"Physics Full Course\",\"isPaid\":\"1\",\"test_series_id\":\"2302\"}");
        com.tornevo.core.activity.CourseActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.CourseActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.layout, new fragment.MyCourseFragment(), "MyCourseFragment").commitNow();
        TestBackend.await(() -> withText(root(screen), "Physics Full Course") != null);
        row(withText(root(screen), "Physics Full Course")).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2301", next.getStringExtra("courseid"));
        assertEquals("2302", next.getStringExtra("testid"));
        assertEquals("1", next.getStringExtra("isPurchased"));
    }

    // From the start: the menu's "My courses" lists the courses the user bought (purchase
    // records added here; the shipped store has none), as the home screen fetched them; a row
    // opens its course as bought, a folder-wise one in its tabs.
    @Test
    public void myCoursesListsTheBoughtCoursesAndOpensOne() throws Exception {
        new LoginManager(context).setUserId("2501");
        storeRecord("purchased_courses", "{\"id\":\"1\",\"user_id\":\"2501\",\"course_name\":\"Foundation Mathematics\",\"isPaid\":\"1\",\"test_series_id\":\"1\"}");
        storeRecord("purchased_courses", "{\"id\":\"3\",\"user_id\":\"2501\",\"course_name\":\"Engineering Drawing with Workbook\",\"isPaid\":\"1\"}");
        storeRecord("purchased_courses", "{\"id\":\"61\",\"user_id\":\"2501\",\"course_name\":\"Folder Physics Course\",\"isPaid\":\"1\",\"folder_wise_course\":\"1\"}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseViewModel courses = new CourseViewModel(RuntimeEnvironment.getApplication());
        TestBackend.await(() -> courses.getMyCourse().size() == 3);
        home.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        withText(root(home), "My courses").performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.BottomMyCourseActivity.class.getName(), opened.getComponent().getClassName());

        Activity mine = Robolectric.buildActivity(com.tornevo.core.activity.BottomMyCourseActivity.class, opened).setup().get();
        assertTrue(texts(root(mine)), withText(root(mine), "Foundation Mathematics") != null);
        assertTrue(texts(root(mine)), withText(root(mine), "Engineering Drawing with Workbook") != null);
        row(withText(root(mine), "Engineering Drawing with Workbook")).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("courseid"));
        assertEquals("1", next.getStringExtra("isPurchased"));

        row(withText(root(mine), "Folder Physics Course")).performClick();
        Activity tabs = Robolectric.buildActivity(com.tornevo.core.activity.FolderCourseTabContentsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(texts(root(tabs)), withText(root(tabs), "Folder Physics Course") != null && withText(root(tabs), "Recorded") != null);
    }

    // The free classes of an exam are listed.
    @Test
    public void freeCoursesOfAnExamAreListed() throws Exception {
        Activity screen = Robolectric.buildActivity(FreeCourseActivity.class, new Intent(context, FreeCourseActivity.class).putExtra("examid", "71").putExtra("examName", "JEE")).setup().get();
        TestBackend.await(() -> withText(root(screen), "Free Physics Revision") != null);

        assertTrue(texts(root(screen)), withText(root(screen), "Free Physics Revision") != null);
    }

    // The second free-course screen (it sets its own toolbar) opens and lists them too.
    @Test
    public void secondFreeCourseScreenListsTheFreeCoursesOfAnExam() throws Exception {
        Activity screen = Robolectric.buildActivity(com.tornevo.core.activity.FreeCourseActivity2.class, new Intent(context, com.tornevo.core.activity.FreeCourseActivity2.class)
                .putExtra("examid", "71").putExtra("examName", "JEE")).setup().get();
        TestBackend.await(() -> withText(root(screen), "Free Physics Revision") != null);

        assertTrue(texts(root(screen)), withText(root(screen), "Free Physics Revision") != null);
    }

    // The instructor search lists the stored instructors matching the query.
    @Test
    public void instructorSearchFindsTheInstructor() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        new SearchViewModel(RuntimeEnvironment.getApplication()).instructorSearch(TestBackend.listener(SearchInstructorListener.class, calls), "sharma");
        TestBackend.await(() -> calls.containsKey("onInstructorsLoaded"));

        List<?> found = (List<?>) calls.get("onInstructorsLoaded")[0];
        assertEquals(1, found.size());
        assertEquals("R. Sharma", ((InstructorDataItem) found.get(0)).getName());
    }

    // A course search the store holds nothing for: the stand-in answers empty lists and the code
    // says no result was found.
    @Test
    public void courseSearchWithNothingStoredSaysNoResultFound() throws Exception {
        Map<String, Object[]> calls = TestBackend.calls();
        SearchRequestModel request = new SearchRequestModel("algebra", "COURSE", null, null, null, 0, null);
        new SearchViewModel(RuntimeEnvironment.getApplication()).search(TestBackend.listener(SearchListener.class, calls), request);
        TestBackend.await(() -> calls.containsKey("onMessage"));

        assertEquals(context.getString(R.string.no_result_found), calls.get("onMessage")[0]);
    }

    // Once the configuration (TOOLBAR_SEARCH "1") is stored, the home toolbar's search opens
    // the store search, which lists the products the server finds for the typed text.
    @Test
    public void homeToolbarSearchListsTheStoreProductsFound() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> com.paytm.pgsdk.e_2.g2());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.search_holder).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), opened.getComponent().getClassName());

        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, opened).setup().get();
        search.searchInput.setText("algebra");
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> withText(root(search), "Algebra workbook (print)") != null);
        assertTrue(texts(root(search)), withText(root(search), "Algebra workbook (print)") != null);

        search.searchInput.setText("chemistry");
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> withText(root(search), context.getString(R.string.no_result_found)) != null);
        assertTrue(texts(root(search)), withText(root(search), context.getString(R.string.no_result_found)) != null);
        assertTrue(withText(root(search), "Algebra workbook (print)") == null);
    }

    // The instructor's page (the course explore screen a search result opens) searches the
    // instructor's courses on the server and lists those found. Nothing in the program selects an
    // instructor or opens the course list with screenName SEARCH; the test does both.
    @Test
    public void instructorPageSearchListsTheCoursesFound() throws Exception {
        InstructorDataItem instructor = new Gson().fromJson("{\"id\":\"71\",\"name\":\"R. Sharma\"}", InstructorDataItem.class);
        new CourseViewModel(RuntimeEnvironment.getApplication()).setSelectedInstructor(instructor);
        Activity catalogue = Robolectric.buildActivity(CategorizedCourseActivity.class,
                new Intent(context, CategorizedCourseActivity.class).putExtra("screenName", "SEARCH")).setup().get();
        Intent opened = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(CourseExploreActivity.class.getName(), opened.getComponent().getClassName());

        Activity explore = Robolectric.buildActivity(CourseExploreActivity.class, opened).setup().get();
        TestBackend.await(() -> withText(root(explore), "R. Sharma") != null);
        android.widget.EditText input = explore.findViewById(R.id.search_input);
        input.setText("calculus");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> withText(root(explore), "Calculus with R. Sharma") != null);

        assertTrue(texts(root(explore)), withText(root(explore), "Calculus with R. Sharma") != null);
    }

    // Offline, the catalogue asks for a connection and sends nothing.
    @Test
    public void offlineCatalogueSaysNoConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Activity screen = Robolectric.buildActivity(CategorizedCourseActivity.class, new Intent(context, CategorizedCourseActivity.class)).setup().get();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(withText(root(screen), "Engineering") == null);
    }
}
