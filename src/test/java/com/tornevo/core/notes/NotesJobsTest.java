/*
 * Robolectric tests that drive the app's e-book, notes, book store, pincode and downloads screens
 * against the local backend that TestBackend starts before each test. They assert on list counts,
 * view visibility, toasts, started intents and the records the backend keeps. Screens are built
 * through Robolectric activity controllers or hosted in a bare activity. Asynchronous loads are
 * waited on with TestBackend.await, which polls a condition, or by idling the main looper when the
 * result is posted there. The helpers stored, storeRecord and removeRecord read the backend's
 * store file or edit its in-memory store while holding the BackendServer class lock. Tests that
 * write orders or leads take a count first and compare against it, so records already in the store
 * do not change the outcome.
 */
package com.tornevo.core.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.TestBackend;
import com.tornevo.core.Views;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.EBookActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.Views;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.PdfNotesAdapter;
import app.course.ui.EBookFragment;
import app.course.ui.OnlyBooksFragment;
import app.course.ui.PincodeFragment;
import app.course.ui.StoreFragment;
import fragment.NewDownloadFragment;

/** E-books, the books tab, PDF notes, the book store and the downloads list. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so the backend is already answering when a screen's setup sends
        // its first request.
        TestBackend.start();
    }

    /** Adds the fragment to a plain screen of the app's theme, as MainActivity's content. */
    private static <F extends Fragment> F host(F fragment) {
        // The theme is set on the not-yet-created activity because setup() runs onCreate, and
        // AppCompat views need an AppCompat theme when they are inflated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so its view and view-bound fields exist when
        // host returns and callers can use them at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is attached, so await conditions can poll a list before its
        // fragment has set one up, without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void offline() {
        // With no active network info, code that checks getActiveNetworkInfo sees no connection;
        // tests call this before building a screen so its first load already sees it.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void eBookScreenListsTheStoredEBooks() throws Exception {
        EBookActivity screen = Robolectric.buildActivity(EBookActivity.class).setup().get();
        // EBookActivity holds the fragment in its R.id.layout container, and the test reads that
        // fragment's list and empty-text view directly.
        EBookFragment fragment = (EBookFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // Waits for the first item rather than a fixed time, then checks below that exactly one
        // e-book was listed.
        TestBackend.await(() -> count(fragment.recyclerView) > 0);

        assertEquals(1, count(fragment.recyclerView));
        assertEquals(View.GONE, fragment.emptyText.getVisibility());
    }

    @Test
    public void eBooksOfflineShowTheEmptyText() throws Exception {
        offline();
        EBookActivity screen = Robolectric.buildActivity(EBookActivity.class).setup().get();
        EBookFragment fragment = (EBookFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // No request is expected while offline, so idling the main looper is enough to run
        // whatever the screen posted before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertEquals(0, count(fragment.recyclerView));
    }

    @Test
    public void booksTabShowsTheStoreWithItsProducts() throws Exception {
        OnlyBooksFragment books = host(new OnlyBooksFragment());
        // Idling lets any fragment transaction the books tab posted run, so the StoreFragment can
        // be found by its tag in the activity's manager.
        ShadowLooper.idleMainLooper();
        StoreFragment store = (StoreFragment) books.getActivity().getSupportFragmentManager().findFragmentByTag("StoreFragment");
        assertNotNull(store);
        TestBackend.await(() -> count(store.recyclerView) > 0);

        assertEquals(1, count(store.recyclerView));
    }

    @Test
    public void pdfNotesOfACategoryAreListed() throws Exception {
        // The id extra picks the notes category and the title names it; category "1" is expected
        // to hold one note.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFNotesDynamicActivity.class).putExtra("id", "1").putExtra("title", "Mathematics");
        PDFNotesDynamicActivity screen = Robolectric.buildActivity(PDFNotesDynamicActivity.class, intent).setup().get();
        TestBackend.await(() -> screen.adapter.getItemCount() > 0);

        assertEquals(1, screen.adapter.getItemCount());
        // Checks that the progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void noteCategoriesAndTheNotesOfOneAreListed() throws Exception {
        // The map records each listener callback by method name with its arguments, so the
        // category list is read below as the first argument of setNoteCategories.
        java.util.Map<String, Object[]> calls = TestBackend.calls();
        new com.tornevo.core.viewmodel.NoteViewModel(RuntimeEnvironment.getApplication()).getNoteUniqueCategory(TestBackend.listener(listener.SubCategoryObserver.class, calls));
        TestBackend.await(() -> calls.containsKey("setNoteCategories"));
        // Two note categories are expected from the backend's data.
        assertEquals(2, ((java.util.List<?>) calls.get("setNoteCategories")[0]).size());

        fragment.NotesFragment notes = new fragment.NotesFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("category", "Mathematics");
        // Arguments must be set before host attaches the fragment, because the fragment reads its
        // category when it loads.
        notes.setArguments(args);
        host(notes);
        TestBackend.await(() -> count(notes.recyclerView) > 0);
        assertEquals(1, count(notes.recyclerView));
    }

    @Test
    public void emptyNotesCategoryGivesTheNoDataMessage() throws Exception {
        // Category "999" has no notes, so the screen shows a toast instead of rows; only the
        // toast's presence is checked, not its wording.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFNotesDynamicActivity.class).putExtra("id", "999").putExtra("title", "None");
        PDFNotesDynamicActivity screen = Robolectric.buildActivity(PDFNotesDynamicActivity.class, intent).setup().get();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void paidNoteStaysLockedWhenThePaymentFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFNotesDynamicActivity.class).putExtra("id", "141").putExtra("title", "Geometry");
        PDFNotesDynamicActivity screen = Robolectric.buildActivity(PDFNotesDynamicActivity.class, intent).setup().get();
        TestBackend.await(() -> screen.adapter.getItemCount() > 0);
        // The list is reached by position in the view tree: the first child of the content view,
        // then that child's second child.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Measuring and laying out the list at a fixed size makes the RecyclerView create its row
        // holders; without this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PdfNotesAdapter.PdfNotesViewHolder row = (PdfNotesAdapter.PdfNotesViewHolder) list.findViewHolderForAdapterPosition(0);
        // A paid note shows its buy button before any payment is made.
        assertEquals(View.VISIBLE, row.binding.buyButton.getVisibility());

        row.binding.buyButton.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The buy click opens a Material bottom sheet, found through its design_bottom_sheet id
        // inside the latest dialog.
        android.view.ViewGroup sheetLayout = (android.view.ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ((android.view.ViewGroup) sheetLayout.getChildAt(0)).getChildAt(2).performClick();
        // Idling the main looper delivers the payment failure, so the toast and the row's state
        // can be checked.
        ShadowLooper.idleMainLooper();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        // The buy button is still visible after the failure, so the note stays locked.
        assertEquals(View.VISIBLE, row.binding.buyButton.getVisibility());
    }

    @Test
    public void storeProductOpensAndPincodeIsChecked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("id", "141").putExtra("type", "3");
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        // Waits until the product for id 141 and type 3 has loaded, then checks the title shown
        // from it.
        TestBackend.await(() -> screen.product != null);
        assertEquals("Algebra workbook (print)", screen.titleText.getText().toString());

        // The pincode fragment is hosted on its own bare activity, separate from the store screen.
        PincodeFragment pincode = host(new PincodeFragment());
        pincode.binding.pincodeInput.setText("110001");
        pincode.binding.checkButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        // Pincode 110001 is one the backend serves, so the check answers with the
        // delivery-available toast.
        assertEquals("Delivery available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unservedPincodeIsRefused() throws Exception {
        PincodeFragment pincode = host(new PincodeFragment());
        // Pincode 999999 is not served, so the same check ends in the refusal toast.
        pincode.binding.pincodeInput.setText("999999");
        pincode.binding.checkButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Not Delivering in this pincode", ShadowToast.getTextOfLatestToast());
    }

    /** The records of one collection in the backend stand-in's store file (written back after each write). */
    private static com.google.gson.JsonArray stored(String collection) throws Exception {
        // Takes the BackendServer class lock, the same lock the helpers that edit the store use.
        synchronized (backend.BackendServer.class) {
            // Each call parses the whole file named by the backend.store system property afresh,
            // so a returned array does not change when the backend writes again.
            com.google.gson.JsonObject all = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get(System.getProperty("backend.store"))), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("collections");
            // An absent collection gives an empty array, so a count taken before the first write
            // is 0 rather than a failure.
            return all.has(collection) ? all.getAsJsonArray(collection) : new com.google.gson.JsonArray();
        }
    }

    @Test
    public void bookOrderIsStoredAfterThePincodeCheckAndItsCheckoutFails() throws Exception {
        // Signs in as user 1 so the purchase flow has a user id to send.
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        // The course has book_compulsory "1" and a nested book, and this makes buying it open the
        // book-order form.
        String course = "{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"book_id\":\"98\",\"book_compulsory\":\"1\","
                + "\"book\":{\"id\":\"98\",\"title\":\"Mathematics workbook\",\"price\":\"600\",\"discount_price\":\"450\"}}";
        // The course is saved under SELECTED_COURSE before MainActivity is built.
        utils.AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SELECTED_COURSE", course).apply();
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();
        home.showPurchaseOptions(new com.google.gson.Gson().fromJson(course, com.tornevo.core.model.CourseModel.class), "-1");
        // Idling the main looper lets the purchase options add the BOOK_ORDER_DETAIL fragment,
        // which is then looked up by that tag.
        ShadowLooper.idleMainLooper();
        app.course.ui.BookOrderDetailFragment form = (app.course.ui.BookOrderDetailFragment) home.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        // Counts taken before the order; the assertions below compare against them, so records
        // left in the store do not matter.
        int orders = stored("submit_order").size();
        int leads = stored("leads").size();
        fillCheckAndOrder(form);
        // Waits for the new lead, which the failed checkout writes, and then checks the order and
        // the lead's remark.
        TestBackend.await(() -> {
            try {
                return stored("leads").size() > leads;
            } catch (Exception e) {
                return false;
            }
        });

        com.google.gson.JsonArray placed = stored("submit_order");
        assertEquals(orders + 1, placed.size());
        com.google.gson.JsonObject order = placed.get(placed.size() - 1).getAsJsonObject();
        // The order's product_id is the course id "1", not the book id "98", and the address and
        // pincode come from the form.
        assertEquals("1", order.get("product_id").getAsString());
        assertEquals("12 Park Street", order.get("address").getAsString());
        assertEquals("110001", order.get("pincode").getAsString());
        // The order form has been removed from the fragment manager by the time the checkout
        // fails.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL"));
        assertEquals(home.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Payment Gateway Error", stored("leads").get(stored("leads").size() - 1).getAsJsonObject().get("remarks").getAsString());
    }

    /** The delivery details, the pincode check that enables the order, then the order. */
    private static void fillCheckAndOrder(app.course.ui.BookOrderDetailFragment form) throws Exception {
        form.binding.emailEdit.setText("asha@example.com");
        form.binding.phoneEdit.setText("9876543210");
        form.binding.addressEdit.setText("12 Park Street");
        form.binding.cityEdit.setText("New Delhi");
        form.binding.stateEdit.setText("Delhi");
        form.binding.pincodeEdit.setText("110001");
        // Filling every field does not enable the order button on its own; it stays off until a
        // pincode check succeeds.
        assertFalse(form.binding.orderButton.isEnabled());

        form.binding.checkButton.performClick();
        // Waits for the pincode check to come back and enable the button, then checks the status
        // text it shows.
        TestBackend.await(() -> form.binding.orderButton.isEnabled());
        assertEquals("Delivery available", form.binding.pincodeStatus.getText().toString());
        form.binding.orderButton.performClick();
    }

    // From the start: the home banner's course slide opens a course that comes with a
    // compulsory book; buying it opens the book-order form, the order is stored, and the landing
    // page (shown again) goes on to its checkout, which ends in the gateway's error.
    @Test
    public void bannerCourseWithABookTakesTheBookOrder() throws Exception {
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();
        d3.StackListListener homeTab = (d3.StackListListener) home.getSupportFragmentManager().findFragmentByTag("StackListListener");
        // The banner's adapter is set only after the home data loads, so the test waits for it
        // before using it.
        TestBackend.await(() -> homeTab.sliderView.getSliderAdapter() != null);
        app.adapter.SliderAdapter banner = (app.adapter.SliderAdapter) homeTab.sliderView.getSliderAdapter();
        // A fresh holder is created and bound to slide 2 directly, so the click does not depend on
        // the slider laying out its pages.
        app.adapter.SliderAdapter.SliderViewHolder slide = (app.adapter.SliderAdapter.SliderViewHolder) banner.onCreateViewHolder(homeTab.sliderView);
        banner.onBindViewHolder(slide, 2);
        slide.container.performClick();
        // The slide click only records an intent, so the course screen is built from that next
        // started intent.
        com.tornevo.core.activity.SliderCourseActivity course = Robolectric.buildActivity(com.tornevo.core.activity.SliderCourseActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> course.course != null);

        // Buying the course with a compulsory book opens BOOK_ORDER_DETAIL on the course screen,
        // and idling lets that transaction run.
        course.buyCourseLayout.performClick();
        ShadowLooper.idleMainLooper();
        // Counts the orders before filling the form, and the wait below compares against this
        // count.
        int orders = stored("submit_order").size();
        fillCheckAndOrder((app.course.ui.BookOrderDetailFragment) course.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL"));
        TestBackend.await(() -> {
            try {
                return stored("submit_order").size() > orders;
            } catch (Exception e) {
                return false;
            }
        });

        com.google.gson.JsonArray placed = stored("submit_order");
        // Product "3" is the course that banner slide 2 opens.
        assertEquals("3", placed.get(placed.size() - 1).getAsJsonObject().get("product_id").getAsString());
        // The checkout follows the stored order, so the test waits separately for the
        // transaction-failed toast.
        TestBackend.await(() -> course.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(course.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        // The course page's main layout is visible again once the order form is gone.
        assertEquals(View.VISIBLE, course.mainLayout.getVisibility());
    }

    // From the start: the home "Notes" tile opens the study material screen, which lists the
    // stored material under its kinds; a free item opens its PDF, a paid one's sheet shows its price
    // and paying ends in the gateway's error.
    @Test
    public void notesTileListsAndSellsTheStudyMaterial() throws Exception {
        // Two notes are added before the screens load: a free one of kind "2" with a file link,
        // and a paid one of kind "11" priced 249.
        storeRecord("notes", "{\"id\":\"751\",\"type\":\"2\",\"title\":\"Free notes: trigonometry\",\"price\":\"0\",\"free_status\":\"1\",\"file_link\":\"notes/trigonometry.pdf\"}");
        storeRecord("notes", "{\"id\":\"752\",\"type\":\"11\",\"title\":\"Study material: calculus\",\"price\":\"249\",\"free_status\":\"0\"}");
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        // commit writes the tile config at once, so it is already in place when MainActivity is
        // built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("TILES_PREFERENCES", 0).edit()
                .putString("TILES_CONFIG", "[{\"id\":\"3\",\"title\":\"Notes\",\"type\":\"notes\",\"app_slug\":\"notes\"}]").commit();
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();
        TestBackend.await(() -> home.getSupportFragmentManager().findFragmentByTag("StackListListener") != null);
        RecyclerView tiles = home.getSupportFragmentManager().findFragmentByTag("StackListListener").getView().findViewById(R.id.home_tiles_grid);
        // Clicks the tile row that holds the text "Notes".
        Views.row(Views.withText(tiles, "Notes")).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(StudyMaterialActivity.class.getName(), next.getComponent().getClassName());

        StudyMaterialActivity screen = Robolectric.buildActivity(StudyMaterialActivity.class, next).setup().get();
        // Both pages must exist and show their note, because page returns null for a kind whose
        // fragment is not added yet.
        TestBackend.await(() -> page(screen, "11") != null && Views.withText(page(screen, "11"), "Study material: calculus") != null
                && page(screen, "2") != null && Views.withText(page(screen, "2"), "Free notes: trigonometry") != null);
        // Study material (kind 11) takes the first tab and notes (kind 2) the second.
        assertEquals("Study Material", screen.binding.tabs.getTabAt(0).getText().toString());
        assertEquals("Notes", screen.binding.tabs.getTabAt(1).getText().toString());
        assertNotNull(Views.withText(page(screen, "2"), "Free"));
        // No page is made for kind "4", since no material of that kind was listed.
        assertNull(page(screen, "4"));

        Views.row(Views.withText(page(screen, "2"), "Free notes: trigonometry")).performClick();
        Intent pdf = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // A free note opens the PDF viewer with its file_link as the url extra.
        assertEquals("notes/trigonometry.pdf", pdf.getStringExtra("url"));

        Views.row(Views.withText(page(screen, "11"), "Study material: calculus")).performClick();
        // Clicking the paid item opens the coupon sheet with its price; the sheet's texts are the
        // failure message if 249 is missing.
        assertTrue(Views.texts(screen.couponBinding.getRoot()), Views.texts(screen.couponBinding.getRoot()).contains("249"));
        screen.couponBinding.payButton.performClick();
        // The wait matches the toast text, not just the presence of a toast, so it ends on the
        // failure message itself.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null
                && screen.getString(R.string.transaction_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
    }

    // The books-only screen (banner and tile flag 20 with item "0") with no e-books says so.
    @Test
    public void booksOnlyScreenWithNoBooksShowsTheEmptyText() throws Exception {
        // Removes notes record "1" so no e-book is listed; the finally block puts it back so the
        // tests after this one keep their data.
        com.google.gson.JsonObject eBook = removeRecord("notes", "1");
        try {
            // onlyBook true with the other two flags false selects the books-only mode of the
            // screen.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyMaterialActivity.class)
                    .putExtra("isBook", false).putExtra("categorizedBook", false).putExtra("onlyBook", true);
            StudyMaterialActivity screen = Robolectric.buildActivity(StudyMaterialActivity.class, intent).setup().get();
            TestBackend.await(() -> screen.binding.noDataText.getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, screen.binding.noDataText.getVisibility());
            // With nothing to list, the screen adds no tabs at all.
            assertEquals(0, screen.binding.tabs.getTabCount());
        } finally {
            storeRecord("notes", eBook.toString());
        }
    }

    /** The study material screen's page of one kind, once shown. */
    private static View page(StudyMaterialActivity screen, String kind) {
        // Scans every fragment in the activity's manager and takes the first one whose "type"
        // argument equals the kind.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && kind.equals(fragment.getArguments().getString("type"))) {
                // The fragment's view can still be null before it is created, which the await
                // conditions treat like an absent page.
                return fragment.getView();
            }
        }
        // Null means no page for this kind has been added yet.
        return null;
    }

    private static com.google.gson.JsonArray records(String collection) throws Exception {
        // The private static field store of BackendServer holds the backend's live JSON, read by
        // reflection.
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        // Returns the live array, so adding to it or removing from it changes what the backend
        // serves; callers hold the class lock while doing so.
        return ((com.google.gson.JsonObject) field.get(null)).getAsJsonObject("collections").getAsJsonArray(collection);
    }

    /** A record added to the backend stand-in's store, as the server's data. */
    private static void storeRecord(String collection, String json) throws Exception {
        synchronized (backend.BackendServer.class) {
            // The record is appended to the end of the collection, so one that was removed and
            // stored again comes back last.
            records(collection).add(com.google.gson.JsonParser.parseString(json));
        }
    }

    private static com.google.gson.JsonObject removeRecord(String collection, String id) throws Exception {
        synchronized (backend.BackendServer.class) {
            for (com.google.gson.JsonElement record : records(collection)) {
                // Matches on the record's id as a string and removes the first match.
                if (id.equals(record.getAsJsonObject().get("id").getAsString())) {
                    records(collection).remove(record);
                    // Returns right after the removal, so the loop never advances the iterator
                    // over the changed array.
                    return record.getAsJsonObject();
                }
            }
        }
        // Reached only when no record has that id; the failure stops the test before it runs on
        // the wrong data.
        throw new AssertionError("no stored record " + id);
    }

    @Test
    public void downloadsListKeepsEncryptedFilesAndTheLatestPdf() {
        NewDownloadViewModel downloads = new NewDownloadViewModel(RuntimeEnvironment.getApplication());
        NewDownloadModel pdf = new NewDownloadModel("1", "Formula sheet: algebra", "", "notes/algebra.pdf", "/data/notes/algebra.pdf", "pdf", "0", "1", "", "1", "0");
        // Downloads are kept per list key; "PDF_DOWNLOADS" is the key for this list.
        downloads.addToDownloadList(pdf, "PDF_DOWNLOADS");
        // Marks the download with this url as encrypted, which sets its encryption field to "1"
        // below.
        downloads.setEncryptFile("notes/algebra.pdf", "PDF_DOWNLOADS");
        downloads.setLatestPdfDownloadModel(pdf);

        assertTrue(downloads.isDownloadAlreadyPresentUsingURL("notes/algebra.pdf", "PDF_DOWNLOADS"));
        assertEquals("1", downloads.getNewDownloadModelList("PDF_DOWNLOADS").get(0).getEncryption());
        assertEquals("Formula sheet: algebra", downloads.getLatestPdfDownloadModel().getTitle());
        // Neither the id "2" nor this url is in the list, so the check is false.
        assertFalse(downloads.isDownloadAlreadyPresent("2", "notes/other.pdf", "PDF_DOWNLOADS"));
    }

    // From the start: the downloads the view model keeps (a video and a PDF, added here through
    // its own add call) are listed by the bottom bar's Downloads; a deleted one goes; the drawer's
    // Downloads lists the same, and a PDF opens in the PDF viewer.
    @Test
    public void downloadsScreensListTheStoredDownloads() throws Exception {
        new g3.LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
        NewDownloadViewModel downloads = new NewDownloadViewModel(RuntimeEnvironment.getApplication());
        // Both downloads are added through the view model before MainActivity is built, so the
        // downloads tab can list them on first load.
        downloads.addToDownloadList(new NewDownloadModel("11", "Kinematics lecture 1", "", "https://example.com/v/11.mp4", "/data/videos/11.mp4",
                "Video", "0", "1", "", "1", "0"), NewDownloadFragment.VIDEO_DOWNLOADS);
        downloads.addToDownloadList(new NewDownloadModel("12", "Algebra formula sheet", "", "https://example.com/p/12.pdf", "/data/notes/12.pdf",
                "pdf", "0", "1", "", "1", "0"), NewDownloadFragment.PDF_DOWNLOADS);
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();

        home.findViewById(R.id.navigation_downloads).performClick();
        // Idling lets the bottom-bar click show NewDownloadFragment, which is then looked up by
        // that tag.
        ShadowLooper.idleMainLooper();
        View tab = home.getSupportFragmentManager().findFragmentByTag("NewDownloadFragment").getView();
        // The tab's texts serve as the assertion message, which shows what was listed if a title
        // is missing.
        assertNotNull(Views.texts(tab), Views.withText(tab, "Kinematics lecture 1"));
        assertNotNull(Views.texts(tab), Views.withText(tab, "Algebra formula sheet"));
        // Deletes the video through the delete button in its own row.
        Views.row(Views.withText(tab, "Kinematics lecture 1")).findViewById(R.id.download_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Views.texts(tab), Views.withText(tab, "Kinematics lecture 1"));
        assertNotNull(Views.texts(tab), Views.withText(tab, "Algebra formula sheet"));

        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer's panel usable at once; the panel is the
        // drawer's second child.
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        Views.withText(drawer.getChildAt(1), "Downloads").performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        // The drawer's Downloads opens DownloadsActivity on tab 0.
        assertEquals(0, next.getIntExtra("tab", -1));
        DownloadsActivity screen = Robolectric.buildActivity(DownloadsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The video deleted from the tab is also absent here, since both screens read the same
        // stored list.
        assertNull(Views.texts(Views.root(screen)), Views.withText(Views.root(screen), "Kinematics lecture 1"));
        Views.row(Views.withText(Views.root(screen), "Algebra formula sheet")).performClick();
        Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        // The viewer gets the local file path, not the download link.
        assertEquals("/data/notes/12.pdf", open.getStringExtra("url"));
    }
}
