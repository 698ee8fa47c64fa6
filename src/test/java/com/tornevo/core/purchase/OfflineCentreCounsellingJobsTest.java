/*
 * Robolectric tests for counselling packages and offline-centre courses, run for signed-in user 1
 * against the local backend that TestBackend starts. Lists load from the backend, and buying
 * follows the payment path to the transaction-failed toast. The tests then check that a lead was
 * logged with the item's id and that the purchase count is unchanged. PurchaseStore gives counts
 * and the last record of a collection; tests take counts before acting and wait with
 * TestBackend.await until the lead count grows. centreCourses builds the course screen for a
 * centre and lays out its list so rows exist; offlineSheet builds on it to open the first course's
 * payment sheet. Coupon checks, the combo book, offline counselling, the session web view, EMI and
 * sharing are covered as well.
 */
package com.tornevo.core.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import g3.LoginManager;

/** Offline centre courses and counselling: lists from the store, the checkout never pays. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCentreCounsellingJobsTest {

    @Before
    public void signedIn() throws Exception {
        // Each test starts the backend and signs in as user 1 before any screen is built.
        TestBackend.start();
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    @Test
    public void counsellingListsPackagesAndAFailedPaymentIsLoggedAsALead() throws Exception {
        CounsellingActivity screen = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.counselling_recycler);
        // Waits for the packages to load; the measure and layout that follow make the RecyclerView
        // create its rows, so getChildAt(0) is not null.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Counts taken before the buy click, so records already in the store do not affect the
        // result.
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        list.getChildAt(0).findViewById(R.id.counselling_item_buy).performClick();
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("91", PurchaseStore.last("leads").get("item_id").getAsString());
        // A failed payment starts no activity and adds no purchase; only the lead for package 91
        // is written.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    /** A centre's course list, laid out. */
    private static RecyclerView centreCourses(String centerName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineCenterCoursesActivity.class).putExtra("centerName", centerName);
        OfflineCenterCoursesActivity screen = Robolectric.buildActivity(OfflineCenterCoursesActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.offlineCenterCoursesRecycler);
        // Waits only for an adapter, not for items; callers then read the first laid-out row.
        TestBackend.await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static OfflineCenterCoursesActivity offlineSheet() throws Exception {
        RecyclerView list = centreCourses("Central Centre");
        // The list's context is the activity that inflated it, and callers use this to reach that
        // screen's fields.
        OfflineCenterCoursesActivity screen = (OfflineCenterCoursesActivity) list.getContext();
        assertEquals("Classroom Physics Batch", ((TextView) list.getChildAt(0).findViewById(R.id.offline_course_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.offline_course_buy).performClick();
        // Idling lets the buy click show the payment bottom sheet before its visibility is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.bottomSheetDialog.isShowing());
        return screen;
    }

    @Test
    public void offlineCentreCourseBuyEndsInTheFailurePathAndALead() throws Exception {
        OfflineCenterCoursesActivity screen = offlineSheet();
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        // Clicks the payment option in the sheet, which fails in tests and logs a lead for course
        // 92.
        screen.bottomSheetDialog.findViewById(R.id.razorpay_layout).performClick();
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("92", PurchaseStore.last("leads").get("item_id").getAsString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void couponOnThePaymentSheetIsCheckedForTheSelectedCourse() throws Exception {
        OfflineCenterCoursesActivity screen = offlineSheet();
        screen.couponEditText.setText("CLASS10");
        screen.submitCouponLayout.performClick();
        TestBackend.await(() -> screen.couponMessageLayout.getVisibility() == View.VISIBLE);

        // The success message is the applied-coupon string followed by the discount text " 10%
        // Off".
        assertEquals(screen.getString(R.string.coupon_applied_successfully) + " 10% Off", screen.couponMessageText.getText().toString());
        assertEquals("10", screen.paymentViewModel.getDiscount().getPercentOff());
        // With 10% off, a price of "12000" becomes 12000 − 1200 = 10800, returned as the string
        // "10800.0".
        assertEquals("10800.0", screen.paymentViewModel.getTransactionPrice("12000"));
    }

    @Test
    public void unknownCouponIsRefusedAndNoDiscountKept() throws Exception {
        OfflineCenterCoursesActivity screen = offlineSheet();
        screen.couponEditText.setText("NOSUCH");
        screen.submitCouponLayout.performClick();
        TestBackend.await(() -> screen.couponMessageLayout.getVisibility() == View.VISIBLE);

        assertEquals(screen.getString(R.string.invalid_coupon), screen.couponMessageText.getText().toString());
        assertNull(screen.paymentViewModel.getDiscount());
        // Without a discount, the price comes back as given, "12000", with no decimal part.
        assertEquals("12000", screen.paymentViewModel.getTransactionPrice("12000"));
    }

    @Test
    public void courseWithABookOffersTheComboAndCheckoutAddsTheBookPrice() throws Exception {
        RecyclerView list = centreCourses("North Centre");
        OfflineCenterCoursesActivity screen = (OfflineCenterCoursesActivity) list.getContext();
        // This centre's first course comes with a book, so buying it shows the combo dialog with
        // the book's title and offer price before the payment sheet.
        list.getChildAt(0).findViewById(R.id.offline_course_buy).performClick();
        android.app.Dialog combo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Chemistry workbook", ((TextView) combo.findViewById(R.id.comboBookTitle)).getText().toString());
        assertEquals("450", ((TextView) combo.findViewById(R.id.comboBookOfferPrice)).getText().toString());
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        // Proceeding with the combo opens the same payment sheet, and the total includes the book.
        combo.findViewById(R.id.comboBookProceed).performClick();
        assertTrue(screen.bottomSheetDialog.isShowing());
        screen.bottomSheetDialog.findViewById(R.id.razorpay_layout).performClick();
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        // amount is a double, so it is compared with a small tolerance.
        assertEquals(945000.0, screen.amount, 0.001);
        assertEquals("97", PurchaseStore.last("leads").get("item_id").getAsString());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void counsellingOfflineSaysSoAndListsNothing() throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // No active network, set before the screen is built, so its first load sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        CounsellingActivity screen = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // The adapter exists but stays empty when offline.
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void counsellingSessionLinkOpensInTheWebViewAndCloseLeaves() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.CounsellingWebViewActivity.class)
                .putExtra("url", "https://meet.example.com/counselling-91");
        com.tornevo.core.activity.CounsellingWebViewActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.CounsellingWebViewActivity.class, intent).setup().get();

        assertEquals("https://meet.example.com/counselling-91", shadowOf(screen.binding.webView).getLastLoadedUrl());
        // Back alone does not finish the screen.
        screen.onBackPressed();
        assertTrue(!screen.isFinishing());
        androidx.appcompat.widget.Toolbar toolbar = screen.binding.toolbar.rootToolbar;
        // Clicks every ImageButton in the toolbar, which includes its navigation button, and that
        // click finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    // EMI and share link, from a centre's course row
    @Test
    public void aCentreCourseRowAsksForEmiAndSharesALink() throws Exception {
        RecyclerView list = centreCourses("Central Centre");
        OfflineCenterCoursesActivity screen = (OfflineCenterCoursesActivity) list.getContext();

        // The EMI button starts EmiActivity, and the itemId extra on that intent is reused below
        // to check the share link.
        list.getChildAt(0).findViewById(R.id.offline_course_emi).performClick();
        Intent emi = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmiActivity.class.getName(), emi.getComponent().getClassName());

        list.getChildAt(0).findViewById(R.id.offline_course_share).performClick();
        ShadowLooper.idleMainLooper();
        // Sharing starts a chooser; the shared text is in the intent wrapped under EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link path is URL-encoded (%2F for "/"), and it ends with the same item id the EMI
        // intent carried.
        assertTrue(text, text.contains("Classroom Physics Batch") && text.contains("links.example%2Fcourses%2F" + emi.getStringExtra("itemId")));
    }
}
