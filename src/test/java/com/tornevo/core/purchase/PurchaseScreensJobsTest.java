/*
 * Robolectric tests for the cart, instalment and EMI-enquiry screens, opened with the intent or
 * preference data their callers supply. The @Before method starts the backend and signs in user
 * "1". emiForm reaches the EMI form from the home screen's payment sheet, fills it and submits.
 * The payment tests snapshot the lead and purchase counts, await a new lead and then check that no
 * purchase was stored.
 */
package com.tornevo.core.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import g3.LoginManager;
import utils.AppUtils;

/** Cart checkout, instalment, EMI enquiry: the screens as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensJobsTest {

    /**
     * Instalment 2 is listed before instalment 1, so the tests can show that the screen puts
     * instalment 1 first. The add-on's discount_price 299 is what the cart adds to 4999.
     */
    private static final String COURSE = "{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"mrp\":\"6999\","
            + "\"upsell\":[{\"id\":\"93\",\"title\":\"Printed notes\",\"price\":\"499\",\"discount_price\":\"299\"}],"
            + "\"installments\":[{\"ins_no\":2,\"ins_price\":2000,\"ins_validity\":\"3\",\"ins_ispaid\":0},{\"ins_no\":1,\"ins_price\":2999,\"ins_validity\":\"1\",\"ins_ispaid\":0,\"ins_canselect\":1}]}";

    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    /** The EMI button of the home screen's payment sheet (an "EMI - " price) opens the form. */
    private static EmiActivity emiForm(String name, String email, String phone) {
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();
        home.showPaymentSheet(1, 1, "Foundation Mathematics", "EMI - 4999", home, 0, 0, new com.tornevo.core.model.PaymentDetailsModel("", ""));
        home.priceBinding.emiButton.performClick();
        // The EMI button must have started exactly the EMI form; that intent is then used to build
        // it.
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(EmiActivity.class.getName(), next.getComponent().getClassName());
        EmiActivity screen = Robolectric.buildActivity(EmiActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.userName)).setText(name);
        ((EditText) screen.findViewById(R.id.userEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.userPhone)).setText(phone);
        // Submits with whatever was typed; validation and the backend call happen after this
        // click.
        screen.findViewById(R.id.emi_button).performClick();
        return screen;
    }

    private static String texts(android.view.View view) {
        // A TextView contributes its text and a newline; a ViewGroup contributes its children's
        // texts, depth-first in child order; any other view contributes nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void emiEnquiryIsStoredAndConfirmed() throws Exception {
        int before = PurchaseStore.count("request_emi");
        emiForm("Asha Rao", "asha@example.com", "9876543210");
        // The confirmation dialog appears only after the backend replies, so the test waits until
        // one with an ok button is the latest.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.emi_request_success)));
        assertEquals(before + 1, PurchaseStore.count("request_emi"));
        assertEquals("1", PurchaseStore.last("request_emi").get("course_id").getAsString());
        assertEquals("9876543210", PurchaseStore.last("request_emi").get("transaction_type").getAsString());
    }

    @Test
    public void emiEnquiryRefusesAShortPhoneNumber() throws Exception {
        int before = PurchaseStore.count("request_emi");
        // Five digits are too short: the form toasts a request for the phone number and stores no
        // enquiry.
        EmiActivity screen = emiForm("Asha Rao", "asha@example.com", "98765");
        // Idling the looper lets any posted toast appear before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(before, PurchaseStore.count("request_emi"));
    }

    @Test
    public void instalmentPaysTheFirstUnpaidOneAndAFailedPaymentBuysNothing() throws Exception {
        // The instalment screen reads its course from this preference key, so it must be written
        // before the screen is built.
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("COURSE_INSTALLMENT_MODEL", COURSE).apply();
        CourseInstallmentActivity screen = Robolectric.buildActivity(CourseInstallmentActivity.class).setup().get();
        assertEquals("Foundation Mathematics", ((TextView) screen.findViewById(R.id.course_title)).getText().toString());
        // Instalment 1 comes first although it is second in the JSON, so the first unpaid
        // instalment is the one paid.
        assertEquals(1, screen.adapter.items.get(0).getInsNo());
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        screen.findViewById(R.id.pay).performClick();
        assertTrue(screen.bottomSheetDialog.isShowing());
        // 2999.0 is the ins_price of instalment 1, shown with its decimal.
        assertEquals("2999.0", screen.purchaseAmount);
        screen.paymentDialogBinding.payLayout.performClick();
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("1", PurchaseStore.last("leads").get("item_id").getAsString());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void cartAddsAnUpsellToTheTotalAndAFailedCheckoutIsLogged() throws Exception {
        OrderModel order = new Gson().fromJson("{\"item_id\":1,\"item_type\":1,\"item_name\":\"Foundation Mathematics\",\"price\":\"4999\","
                + "\"is_study_material_selected\":\"0\",\"is_book_selected\":\"0\"}", OrderModel.class);
        java.lang.reflect.Field item = OrderModel.class.getDeclaredField("item");
        item.setAccessible(true);
        item.set(order, new Gson().fromJson(COURSE, CourseModel.class));
        CartActivity screen = Robolectric.buildActivity(CartActivity.class, new Intent().putExtra("orderModel", order)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.binding.cartList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Ticking add-on 93 adds its discount_price: 4999 + 299 = 5298.0.
        list.getChildAt(0).findViewById(R.id.cart_upsell_check).performClick();
        assertEquals("₹ 5298.0", screen.binding.totalPrice.getText().toString());
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");
        screen.binding.proceed.performClick();
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        // After a failed checkout the cart stays open, so the user can try again.
        assertFalse(screen.isFinishing());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void aTurnedInstalmentScreenKeepsItsCourse() throws Exception {
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("COURSE_INSTALLMENT_MODEL", COURSE).apply();
        // recreate() destroys and rebuilds the screen; the title shows that the course is still
        // read from the preference after the rebuild.
        CourseInstallmentActivity screen = Robolectric.buildActivity(CourseInstallmentActivity.class).setup().recreate().get();

        assertEquals("Foundation Mathematics", ((TextView) screen.findViewById(R.id.course_title)).getText().toString());
    }

    @Test
    public void instalmentsAllPaidOpenNoPayment() throws Exception {
        // String.replace changes every "ins_ispaid":0, so both instalments are paid.
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("COURSE_INSTALLMENT_MODEL",
                COURSE.replace("\"ins_ispaid\":0", "\"ins_ispaid\":1")).apply();
        CourseInstallmentActivity screen = Robolectric.buildActivity(CourseInstallmentActivity.class).setup().get();

        screen.findViewById(R.id.pay).performClick();

        assertEquals(screen.getString(R.string.all_installments_paid), ShadowToast.getTextOfLatestToast());
        // With nothing left to pay, only the all_installments_paid toast appears, and no bottom
        // sheet is ever created.
        assertEquals(null, screen.bottomSheetDialog);
    }
}
