/*
 * Robolectric tests that drive the purchase screens and view models against TestBackend, then
 * check the toasts, the views and the records that PurchaseStore reports. The @Before method
 * starts the backend and signs in user "1" before each test. Most tests snapshot a PurchaseStore
 * count first, trigger the action, await that count's growth and only then assert. Some tests
 * place records in the static store of backend.BackendServer by reflection. They change it only
 * under the class lock and take the records out again in a finally block, so later tests see the
 * store as it was.
 */
package com.tornevo.core.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.Views.root;
import static com.tornevo.core.Views.texts;
import static com.tornevo.core.Views.withText;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.new_atulya_academy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import g3.LoginManager;
import utils.AppUtils;

/** Plans and add-ons, gateway orders and leads, combos, my purchases. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Two pricing plans (95 at 4999 for 12, 96 at 2999 for 6) and one add-on (93, discounted to
     * 299). The tests pick plan 96, the second row, and the add-on, so sums such as 2999 + 299 =
     * 3298 follow from this data.
     */
    private static final String COURSE = "{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"mrp\":\"6999\","
            + "\"pricing_plans\":[{\"id\":\"95\",\"price\":\"4999\",\"validity\":\"12\"},{\"id\":\"96\",\"price\":\"2999\",\"validity\":\"6\"}],"
            + "\"upsell\":[{\"id\":\"93\",\"title\":\"Printed notes\",\"price\":\"499\",\"discount_price\":\"299\"}]}";

    /**
     * Runs before every test: the backend must be up and a user id set before any screen that
     * calls it is built.
     */
    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    private static void layOut(RecyclerView list) {
        // A 0 spec is MeasureSpec.UNSPECIFIED. Measuring and laying out to 1000x2000 makes the
        // RecyclerView bind its rows, so getChildAt returns real views; without it the list has no
        // children to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void pickingAPricingPlanStoresItAndOpensTheAddOns() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.showPricingPlans(new Gson().fromJson(COURSE, CourseModel.class));
        assertTrue(screen.coursePricingSheet.isShowing());
        RecyclerView plans = screen.coursePricingSheet.findViewById(R.id.recycler);
        layOut(plans);
        // Row 1 is plan 96, whose validity "6" is shown as "for 6 months".
        assertEquals("for 6 months", ((TextView) plans.getChildAt(1).findViewById(R.id.validity)).getText().toString());

        // Tapping the second row must both store plan 96 and swap the pricing sheet for the add-on
        // sheet; the looper is idled so the posted dismissal and show have run.
        plans.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(screen.coursePricingSheet.isShowing());
        assertEquals("96", AppUtils.getSharedPreferences(screen).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        assertTrue(screen.upSellBottomSheet.isShowing());
    }

    // On the landing page: the pricing plan chosen and the add-on ticked (a course stored here
    // with both) reach the payment sheet's amount and the order; the checkout ends in the error.
    @Test
    public void landingPagePlanAndAddOnReachTheSheetAndTheOrder() throws Exception {
        // The private static field is read with get(null). The JsonArray it yields is the live
        // collection the backend serves, so adding to it changes what the screen receives.
        java.lang.reflect.Field store = backend.BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        com.google.gson.JsonArray courses = ((com.google.gson.JsonObject) store.get(null)).getAsJsonObject("collections").getAsJsonArray("courses");
        // The copy gets id 3301, which the intent below asks for, so the screen loads exactly this
        // course.
        com.google.gson.JsonElement course = com.google.gson.JsonParser.parseString(COURSE.replace("\"id\":\"1\"", "\"id\":\"3301\""));
        // All store changes in this class happen under this same class monitor (see storeRecord
        // and removeRecord).
        synchronized (backend.BackendServer.class) {
            courses.add(course);
        }
        try {
            com.tornevo.core.activity.SliderCourseActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.SliderCourseActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), com.tornevo.core.activity.SliderCourseActivity.class).putExtra("id", "3301")).setup().get();
            // The course arrives asynchronously, so the buy button is only tapped once the screen
            // holds it.
            TestBackend.await(() -> screen.course != null);
            screen.buyCourseLayout.performClick();
            RecyclerView plans = screen.courseBottomSheet.findViewById(R.id.recycler_view);
            layOut(plans);
            // Picks plan 96 (2999), then ticks add-on 93 (299); the amount shown on the sheet is
            // their sum, 3298.
            plans.getChildAt(1).performClick();
            RecyclerView addOns = screen.upSellBinding.recyclerView;
            // The add-on list fills from the backend after the plan tap, so it is awaited before
            // layout and click.
            TestBackend.await(() -> addOns.getAdapter().getItemCount() > 0);
            layOut(addOns);
            addOns.getChildAt(0).findViewById(R.id.cart_upsell_check).performClick();
            screen.upSellBinding.continueButton.performClick();

            assertEquals("\u20B93298", screen.paymentSheetBinding.itemAmount.getText().toString());
            // The failed checkout adds a lead, so the lead count taken here is what the await
            // below watches to know the gateway step finished.
            int leads = PurchaseStore.count("leads");
            screen.paymentSheetBinding.payLayout.performClick();
            TestBackend.await(() -> PurchaseStore.count("leads") > leads);
            assertEquals("3301", PurchaseStore.last("orders").get("item_id").getAsString());
            assertEquals("96", PurchaseStore.last("orders").get("plan_id").getAsString());
            assertEquals("93", PurchaseStore.last("orders").get("upsell_ids").getAsString());
            assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removed even when an assertion fails, so the extra course never leaks into other
            // tests.
            synchronized (backend.BackendServer.class) {
                courses.remove(course);
            }
        }
    }

    @Test
    public void razorpayOrderIsRecordedThenTheFailedCheckoutLeavesALead() throws Exception {
        OrderModel order = new Gson().fromJson("{\"item_id\":1,\"item_type\":1,\"item_name\":\"Foundation Mathematics\",\"price\":\"4999\","
                + "\"is_study_material_selected\":\"0\",\"is_book_selected\":\"0\"}", OrderModel.class);
        // The JSON above does not fill item, so the full course is set by reflection to give the
        // cart the course with its plans and add-on.
        java.lang.reflect.Field item = OrderModel.class.getDeclaredField("item");
        item.setAccessible(true);
        item.set(order, new Gson().fromJson(COURSE, CourseModel.class));
        CartActivity screen = Robolectric.buildActivity(CartActivity.class, new Intent().putExtra("orderModel", order)).setup().get();
        int orders = PurchaseStore.count("orders");
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        // Calls the view model directly rather than through a button, checking that exactly one
        // order is stored and that the gateway failure leaves a lead but no purchase.
        screen.viewModel.createRazorPayOrder(screen, order);
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals(orders + 1, PurchaseStore.count("orders"));
        assertEquals("1", PurchaseStore.last("orders").get("item_id").getAsString());
        assertEquals("Payment Gateway Error", PurchaseStore.last("leads").get("remarks").getAsString());
        assertEquals(screen.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void paytmChecksumPaymentFailsAndIsLoggedAsALead() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineCenterCoursesActivity.class).putExtra("centerName", "Central Centre");
        OfflineCenterCoursesActivity screen = Robolectric.buildActivity(OfflineCenterCoursesActivity.class, intent).setup().get();
        int leads = PurchaseStore.count("leads");
        int purchases = PurchaseStore.count("purchases");

        // The arguments are passed as the offline-centre screen would pass them; the check is only
        // that the failed load is logged as a lead and buys nothing.
        screen.startPaymentGateway(12000, "12000", 1, 92, 0);
        TestBackend.await(() -> PurchaseStore.count("leads") > leads);

        assertEquals("PayTM Transaction - Unable to load WebPage", PurchaseStore.last("leads").get("remarks").getAsString());
        assertEquals(screen.getString(R.string.unable_to_load_webpage), ShadowToast.getTextOfLatestToast());
        assertEquals(purchases, PurchaseStore.count("purchases"));
    }

    @Test
    public void combosAreFetchedAndCached() throws Exception {
        // The listener from TestBackend records each callback by method name with its arguments,
        // so arrival is awaited by key.
        Map<String, Object[]> calls = TestBackend.calls();
        ComboViewModel combos = new ComboViewModel(RuntimeEnvironment.getApplication());
        combos.fetchCombos(TestBackend.listener(listeners.ComboListener.class, calls));
        TestBackend.await(() -> calls.containsKey("setComboList"));

        List<?> list = (List<?>) calls.get("setComboList")[0];
        assertEquals("Mathematics and Physics combo", ((ComboModel) list.get(0)).getTitle());
        // Besides calling the listener, the view model keeps the fetched list, which getCombo
        // returns; combo 94 comes first.
        assertEquals("94", combos.getCombo().get(0).getId());
    }

    // From the start: the drawer's My purchases lists the user's purchases (added here; the
    // shipped store holds none) in their computed rows; a course's renewal, with a coupon, ends in
    // the gateway's error; EMI opens the instalments; My books lists only the book order.
    @Test
    public void myPurchasesListsTheUsersPurchasesAndARenewalEndsInTheGatewayError() throws Exception {
        // Switches to user 4001 so that only the records added below, tagged with that user id,
        // are this user's purchases.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("4001");
        // End date 2098-12-31 shows as "31 Dec 2098" and keeps the course current, so the
        // extension for its extended_validity of 6 months is offered; show_emi_pay 1 gives the row
        // its EMI button.
        com.google.gson.JsonObject course = storeRecord("my_purchases", "{\"user_id\":\"4001\",\"itemtypeid\":\"1\",\"enddatetime\":\"2098-12-31\","
                + "\"course\":[{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"extended_validity\":\"6\",\"extended_validity_price\":\"999\","
                + "\"show_emi_pay\":1,\"installments\":[{\"ins_no\":1,\"ins_price\":500,\"ins_validity\":\"3\",\"ins_ispaid\":0}]}]}");
        com.google.gson.JsonObject coupon = storeRecord("check_coupon", "{\"coupon_code\":\"RENEW20\",\"percent_off\":\"20\",\"item_type\":\"1\",\"item_id\":\"1\",\"coupon_msg\":\"20% off the renewal\"}");
        // Item type 5 with a product and an order is the book purchase, shown with its tracking id
        // and listed under My books.
        com.google.gson.JsonObject book = storeRecord("my_purchases", "{\"user_id\":\"4001\",\"itemtypeid\":\"5\",\"products\":[{\"id\":\"98\",\"title\":\"Mathematics workbook\"}],"
                + "\"orders\":[{\"id\":\"7\",\"tracking_id\":\"TRK1001\"}]}");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            MyPurchaseActivity purchases = fromDrawer(home, "My purchases");
            // The book row is the last thing awaited; once it is shown, the list has loaded.
            TestBackend.await(() -> withText(root(purchases), "Mathematics workbook") != null);

            String shown = texts(root(purchases));
            assertTrue(shown, shown.contains("Foundation Mathematics | Expiry Date: 31 Dec 2098"));
            assertTrue(shown, shown.contains("Tracking ID - TRK1001 | Mathematics workbook | Track Order"));

            int leads = PurchaseStore.count("leads");
            int bought = PurchaseStore.count("purchases");
            withText(root(purchases), "Extend the Purchase for 6 months").performClick();
            assertTrue(purchases.paymentDialog.isShowing());
            // Tapping apply with an empty code only toasts coupon_alert; the assertSame checks
            // that no new dialog replaced the payment dialog.
            purchases.paymentsBinding.couponLayout.performClick();
            assertEquals(purchases.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
            assertSame(purchases.paymentDialog, org.robolectric.shadows.ShadowDialog.getLatestDialog());
            purchases.paymentsBinding.couponInput.setText("RENEW20");
            purchases.paymentsBinding.couponLayout.performClick();
            // The coupon's coupon_msg appears once the backend has checked RENEW20 against item 1.
            TestBackend.await(() -> "20% off the renewal".equals(purchases.paymentsBinding.discountMessage.getText().toString()));
            purchases.paymentsBinding.payLayout.performClick();
            TestBackend.await(() -> PurchaseStore.count("leads") > leads);

            // On failure the payment dialog is closed, a lead for item 1 is stored and the
            // purchase count is unchanged.
            assertFalse(purchases.paymentDialog.isShowing());
            assertEquals(purchases.getString(R.string.transaction_failed), ShadowToast.getTextOfLatestToast());
            assertEquals("Payment Gateway Error", PurchaseStore.last("leads").get("remarks").getAsString());
            assertEquals("1", PurchaseStore.last("leads").get("item_id").getAsString());
            assertEquals(bought, PurchaseStore.count("purchases"));
            assertEquals(80000, purchases.amount, 0.001);

            // Opens the instalments screen with the intent the row starts; the title shows that
            // the course reached it.
            root(purchases).findViewById(R.id.purchase_emi).performClick();
            Intent instalments = shadowOf(purchases).getNextStartedActivity();
            com.tornevo.core.activity.CourseInstallmentActivity emi = Robolectric.buildActivity(com.tornevo.core.activity.CourseInstallmentActivity.class, instalments).setup().get();
            assertEquals("Foundation Mathematics", emi.binding.courseTitle.getText().toString());

            // The same activity class is started for My books; this time only the book record is
            // listed, so the course name must be absent.
            MyPurchaseActivity books = fromDrawer(home, "My books");
            TestBackend.await(() -> withText(root(books), "Mathematics workbook") != null);
            assertNull(texts(root(books)), withText(root(books), "Foundation Mathematics"));
        } finally {
            // Each record is removed from the collection it was added to, whatever the test's
            // outcome.
            removeRecord("my_purchases", course);
            removeRecord("check_coupon", coupon);
            removeRecord("my_purchases", book);
        }
    }

    /** Opens the drawer of the home screen, taps the item and builds the screen it starts. */
    private static MyPurchaseActivity fromDrawer(MainActivity home, String item) {
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        // The drawer is opened without animation first, so the item view is present to be found by
        // its text and clicked.
        withText(root(home), item).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails early if the item started some other screen, rather than building the wrong
        // activity.
        assertEquals(MyPurchaseActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyPurchaseActivity.class, next).setup().get();
    }

    private static com.google.gson.JsonArray collection(String name) throws Exception {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        // Returns the live array inside the static store, not a copy, so callers' add and remove
        // change the served data.
        return ((com.google.gson.JsonObject) field.get(null)).getAsJsonObject("collections").getAsJsonArray(name);
    }

    /** A record added to a collection of the backend stand-in's store, as the server's data. */
    private static com.google.gson.JsonObject storeRecord(String collection, String json) throws Exception {
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        synchronized (backend.BackendServer.class) {
            collection(collection).add(record);
        }
        // The same instance is returned so that removeRecord can later take exactly this element
        // out of the array.
        return record;
    }

    private static void removeRecord(String collection, com.google.gson.JsonObject record) throws Exception {
        synchronized (backend.BackendServer.class) {
            collection(collection).remove(record);
        }
    }

    @Test
    public void aBoughtCourseRowShowsItsExpiryAndOffersNoExtensionOnceExpired() throws Exception {
        // The activity serves only as a Context here; the adapter is built and laid out on its own
        // RecyclerView.
        MyPurchaseActivity screen = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        app.adapter.MyPurchasesAdapter adapter = new app.adapter.MyPurchasesAdapter(TestBackend.listener(app.listener.PurchaseListener.class, TestBackend.calls()));
        // An end date of 2020-01-31 is already past, so the row still shows its expiry, but the
        // extend button is GONE.
        adapter.purchases = new Gson().fromJson("[{\"itemtypeid\":\"1\",\"enddatetime\":\"2020-01-31\",\"course\":[{\"id\":\"1\","
                + "\"course_name\":\"Foundation Mathematics\",\"extended_validity\":\"6\",\"extended_validity_price\":\"999\"}]}]",
                new com.google.gson.reflect.TypeToken<List<com.tornevo.core.model.MyPurchaseModel>>() { }.getType());
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        list.setAdapter(adapter);
        layOut(list);

        View row = list.getChildAt(0);
        assertEquals("Foundation Mathematics", ((TextView) row.findViewById(R.id.purchase_course_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.purchase_date)).getText().toString().startsWith("Expiry Date: "));
        assertEquals(View.GONE, row.findViewById(R.id.purchase_extend).getVisibility());
    }

    @Test
    public void bookOfferOfAFolderCourseOpensTheBookOrderForm() throws Exception {
        // The folder course screen reads its course from this preference key, so it is written
        // before the screen is built; the course carries a book offer of 98.
        AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SELECTED_FOLDER_COURSE",
                "{\"id\":\"1\",\"course_name\":\"Foundation Mathematics\",\"price\":\"4999\",\"mrp\":\"6999\","
                        + "\"book\":{\"id\":\"98\",\"title\":\"Mathematics workbook\",\"price\":\"600\",\"discount_price\":\"450\"}}").apply();
        com.tornevo.core.activity.FolderCourseDetailActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.FolderCourseDetailActivity.class).setup().get();

        // With "-1" the screen shows the book offer sheet rather than a plan; its secondary button
        // leads to the book order form.
        screen.handlePricePlanId("-1");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.secondary_button).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(sheet.isShowing());
        // After the sheet closes, bookOrderState is 1 and the BOOK_ORDER_DETAIL fragment is
        // attached.
        assertEquals(1, screen.bookOrderState);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL") instanceof app.course.ui.BookOrderDetailFragment);
    }

    /** Records every callback by name, the screens' default hand-ons included. */
    private static app.listener.CourseDetailCallback discountListener(Map<String, Object[]> calls) {
        return (app.listener.CourseDetailCallback) java.lang.reflect.Proxy.newProxyInstance(PaymentJobsTest.class.getClassLoader(),
                new Class<?>[]{app.listener.CourseDetailCallback.class}, (proxy, method, args) -> {
                    // Object's own methods are answered here and never recorded: equals by
                    // identity, hashCode 0, toString "listener".
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "listener";
                    }
                    // A call with no arguments stores an empty array, so every called method name
                    // maps to a non-null entry.
                    calls.put(method.getName(), args == null ? new Object[0] : args);
                    // Default methods run their own bodies through invokeDefault. The others
                    // return null, which suits void callbacks.
                    return method.isDefault() ? java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args) : null;
                });
    }

    @Test
    public void featuredDiscountsOfACourseAreOfferedAndACourseWithoutNoneIsSaidSo() throws Exception {
        com.tornevo.core.viewmodel.CourseViewModel courses = new com.tornevo.core.viewmodel.CourseViewModel(RuntimeEnvironment.getApplication());
        Map<String, Object[]> calls = TestBackend.calls();
        // Course "1" has a featured coupon, FEATURED15. Course "2" has none, and only onNoDiscount
        // is called for it, never showFeaturedOffers.
        courses.getDiscountsByCourseId(discountListener(calls), "1");
        TestBackend.await(() -> calls.containsKey("showFeaturedOffers"));
        List<?> offers = (List<?>) calls.get("showFeaturedOffers")[0];
        assertEquals("FEATURED15", ((com.tornevo.core.model.FeaturedDiscountDataModel) offers.get(0)).getCouponCode());

        Map<String, Object[]> none = TestBackend.calls();
        courses.getDiscountsByCourseId(discountListener(none), "2");
        TestBackend.await(() -> none.containsKey("onNoDiscount"));
        assertFalse(none.containsKey("showFeaturedOffers"));
    }
}
