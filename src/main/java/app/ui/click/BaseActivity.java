package app.ui.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.razorpay.Checkout;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import org.json.JSONObject;

import api.ApiClientFactory;
import d3.CommonListener;
import g3.LoginManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import utils.AppUtils;

/**
 * Base of the app's screens. Holds the signed-in user (loginManager), the app preferences and the
 * payment / order / dashboard view models the screens share, the please-wait dialog, the toolbar
 * set-up, log-out and the Razorpay checkout start.
 *
 * The screens reach the same objects under several field names: sharedPreferences, preferences,
 * prefs and sharedPrefs are one preferences file; appViewModel, dashboardViewModel, appSettings and
 * discountViewModel are one DashboardViewModel; orderViewModel, purchaseViewModel and
 * paymentHelper are one CustomPaymentViewModel.
 */
public class BaseActivity extends AppCompatActivity implements CommonListener {

    public LoginManager loginManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences prefs;
    public SharedPreferences sharedPrefs;
    public PaymentViewModel paymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public DashboardViewModel appViewModel;
    public DashboardViewModel appSettings;
    public DashboardViewModel discountViewModel;
    public DashboardViewModel settings;
    public DashboardViewModel courseSettings;
    public DashboardViewModel courseState;
    public CustomPaymentViewModel orderViewModel;
    public CustomPaymentViewModel purchaseViewModel;
    public CustomPaymentViewModel paymentHelper;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen starts secured when the build blocks screenshots; the home screen refuses
        // to run on a window that is not.
        if (config.BuildFlags.SCREEN_SECURE) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        loginManager = new LoginManager(this);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        preferences = sharedPreferences;
        prefs = sharedPreferences;
        sharedPrefs = sharedPreferences;
        sharedpreferences = sharedPreferences;
        ViewModelProvider provider = new ViewModelProvider(this);
        paymentViewModel = provider.get(PaymentViewModel.class);
        dashboardViewModel = provider.get(DashboardViewModel.class);
        appViewModel = dashboardViewModel;
        appSettings = dashboardViewModel;
        discountViewModel = dashboardViewModel;
        settings = dashboardViewModel;
        courseSettings = dashboardViewModel;
        courseState = dashboardViewModel;
        orderViewModel = provider.get(CustomPaymentViewModel.class);
        purchaseViewModel = orderViewModel;
        paymentHelper = orderViewModel;
        userSession = loginManager;
        appConfig = dashboardViewModel;
        context = this;
        viewModel = dashboardViewModel;
        bharatXViewModel = provider.get(com.tornevo.core.viewmodel.BharatXViewModel.class);
        appPreferences = utils.AppUtils.getAppPreferences(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    // ---- toolbar ----

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    // ---- please-wait dialog ----

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showPleaseWaitDialog() {
        showProgressDialog();
    }

    public void dismissPleaseWaitDialog() {
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showProgressDialog();
    }

    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    public void hideLoadingDialog() {
        dismissProgressDialog();
    }

    public void hideLoader() {
        dismissProgressDialog();
    }

    // ---- keyboard ----

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboardFrom() {
        hideKeyboard();
    }

    // ---- navigation ----

    /** Opens the screen the purchase or flow leads to and closes this one. */
    public void openScreen(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }

    public void openPostPurchaseTarget(Intent intent) {
        openScreen(intent);
    }

    public void launchScreen(Intent intent) {
        openScreen(intent);
    }

    public void handlePurchaseComplete(Intent intent) {
        openScreen(intent);
    }

    public void openAfterPurchase(Intent intent) {
        openScreen(intent);
    }

    public void showMessage(Intent intent) {
        openScreen(intent);
    }

    public void openPurchasedContent(Intent intent) {
        openScreen(intent);
    }

    /** Opens the screen without closing this one (the caller sets its result and finishes). */
    public void refreshUserData(Intent intent) {
        startActivity(intent);
    }

    /** Opens the parent screen; the caller finishes. */
    public void openParentScreen(Intent intent) {
        startActivity(intent);
    }

    /** Keeps this screen open and records where it leads (getIntent() returns it from now on). */
    public void updateState(Intent intent) {
        setIntent(intent);
    }

    /** Clears the stored user and goes back to the start screen with a fresh task. */
    public void logoutUser() {
        loginManager.clear();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ---- payment ----

    /**
     * Opens the Razorpay checkout for one item. The amount is in paise. The item id, type and the
     * two add-on numbers (study material / book, or variant / quantity) travel in the notes so the
     * purchase can be matched when the gateway answers (onPaymentSuccess / onPaymentError of the
     * screen).
     */
    public void startPayment(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        JSONObject notes = new JSONObject();
        try {
            notes.put("item_id", itemId);
            notes.put("item_type", itemType);
            notes.put("extra_1", extra1);
            notes.put("extra_2", extra2);
        } catch (Exception e) {
            Timber.e(e);
        }
        startPaymentWithNotes(activity, description, amount, notes);
    }

    /** Opens the Razorpay checkout with the given notes (amount in paise). */
    public void startPaymentWithNotes(Activity activity, String description, double amount, JSONObject notes) {
        try {
            Checkout checkout = new Checkout();
            checkout.setKeyID(getResources().getString(R.string.razorpay_key_id));
            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("description", description);
            options.put("currency", "INR");
            options.put("amount", (long) amount);
            JSONObject prefill = new JSONObject();
            prefill.put("email", loginManager.getUserEmail());
            prefill.put("contact", loginManager.getUserPhone());
            options.put("prefill", prefill);
            if (notes != null) {
                options.put("notes", notes);
            }
            checkout.open(activity, options);
        } catch (Exception e) {
            Timber.e(e, "Error in starting Razorpay Checkout");
            handlePaymentFailure("Payment Gateway Error", 0, 0, false);
        }
    }

    public void openPaymentGateway(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    public void startCheckout(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    public void openPaymentGatewayWithNotes(Activity activity, String description, double amount, JSONObject notes) {
        startPaymentWithNotes(activity, description, amount, notes);
    }

    /** After the gateway reported a payment: the cached discount and plan choice are spent. */
    public void afterPaymentSuccess() {
        dismissProgressDialog();
        if (paymentViewModel != null) {
            paymentViewModel.resetDiscountModel();
        }
    }

    /**
     * A payment that failed or was not recorded: tells the user and stores a lead with the reason
     * on the server, so the team can follow the purchase up.
     */
    public void handlePaymentFailure(String reason, int itemType, int itemId, boolean notifyServer) {
        dismissProgressDialog();
        Timber.d("handlePaymentFailure : %s %s %s", reason, itemType, itemId);
        AppUtils.showToast(this, getResources().getString(R.string.transaction_failed));
        if (notifyServer) {
            ApiClientFactory.getInstance().getApi()
                    .insertLead(loginManager.getUserId(), itemId, itemType, reason)
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            Timber.d("insertLead : %s", response.isSuccessful());
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Timber.e(t);
                        }
                    });
        }
    }

    public void showPurchaseError(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    // ---- CommonListener: what the view models report to any screen ----

    @Override
    public void showLoader() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /** The view model has already shown the message as a toast; screens may react further. */
    @Override
    public void onMessage(String message) {
    }

    /** The server no longer accepts the session (401): sign in again. */
    @Override
    public void onSessionExpired() {
        logoutUser();
    }

    @Override
    public void onLogout() {
        logoutUser();
    }

    /**
     * A blocking notice (maintenance, rooted device, USB debugging, update required). It cannot be
     * dismissed; OK closes the app, and with mode 1 (update required) first opens the app's store
     * page.
     */
    @Override
    public void showAlert(String title, String message, int mode) {
        showAlertDialog(title, message, mode);
    }

    /**
     * The blocking notice of showAlert: OK closes the app, and for mode 1 (update required) opens
     * the app's store page first. Screens may show it their own way (CheckActivity).
     */
    public void showAlertDialog(String title, String message, int mode) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mode == 1) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    finishAffinity();
                })
                .show();
    }

    /** A notice the user reads and closes (mode is as for showAlert, but the screen stays). */
    @Override
    public void showMessage(String title, String message, int mode) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A free item was granted: the purchase screen closes onto the home screen. */
    @Override
    public void onFreePurchaseCompleted() {
        Toast.makeText(this, getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        openScreen(AppUtils.getPostPurchaseTarget(this));
    }

    /**
     * The server asks for the payment straight away: the gateway opens for the item (amount in
     * hundredths of a rupee, as the order step sends it).
     */
    @Override
    public void onPaymentDirect(int itemId, String amount, int itemType, int isStudyMaterial, int isBookSelected) {
        startPayment(this, itemId, itemType, "", Double.parseDouble(amount), isStudyMaterial, isBookSelected);
    }

    /** Makes the screen's toolbar its action bar (the name the screens call it by). */
    public void p5(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The signed-in user and the app settings under the names the live screens use. */
    public LoginManager userSession;
    public DashboardViewModel appConfig;

    // ---- Course screens (courses helper): the same steps under the names those screens call ----

    /** A failed or unrecorded course payment: as handlePaymentFailure. */
    public void reportFailedPurchase(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    public void openPaymentFailedFlow(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    public void reportPaymentError(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    /** After the gateway reported a course payment: as afterPaymentSuccess. */
    public void completePaymentFlow() {
        afterPaymentSuccess();
    }

    /** Before a fragment is shown over the screen: the keyboard of the screen closes. */
    public void prepareForFragment() {
        hideKeyboard();
    }

    public void prepareFragmentTransaction() {
        hideKeyboard();
    }

    public void prepareFragmentSwitch() {
        hideKeyboard();
    }

    /** Book orders go to the gateway with the delivery details as notes. */
    public void startBookOrderPayment(Activity activity, String description, double amount, JSONObject notes) {
        startPaymentWithNotes(activity, description, amount, notes);
    }

    public void startOrderPayment(Activity activity, String description, double amount, JSONObject notes) {
        startPaymentWithNotes(activity, description, amount, notes);
    }

    public void startCoursePayment(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    /**
     * The server accepted a coupon: the payment sheet hides the coupon entry and shows the applied
     * coupon with its message. A reply without a coupon code leaves the entry open.
     */
    public void applyDiscountToSheet(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        if (binding == null) {
            return;
        }
        if (discount == null || discount.getCouponCode() == null) {
            binding.discountMessage.setText(getResources().getString(R.string.invalid_code));
            return;
        }
        String message = discount.getCouponMessage() != null && !discount.getCouponMessage().isEmpty()
                ? discount.getCouponMessage()
                : discount.getCouponCode() + " applied";
        binding.discountMessage.setText(message);
        binding.discountLayout.setVisibility(View.GONE);
        binding.appliedDiscountLayout.setVisibility(View.VISIBLE);
    }

    public void applyDiscount(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        applyDiscountToSheet(binding, discount);
    }

    public void showAppliedDiscount(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        applyDiscountToSheet(binding, discount);
    }

    // ---- loading state of the folder course screens ----

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /** Opens the academy's terms and conditions page in the browser (sign-up screen's link). */
    public void openTermsAndConditions(android.content.Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(api.ApiClientFactory.baseUrl("terms.url")));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** This screen as a Context (set in onCreate). */
    public android.content.Context context;

    /** The app view model (the same DashboardViewModel); screens with their own viewModel hide it. */
    public DashboardViewModel viewModel;

    /** Pay-later (BharatX) checkout of the screen's payment sheet. */
    public com.tornevo.core.viewmodel.BharatXViewModel bharatXViewModel;

    /** The gateway reported the payment: the cached discount is spent. */
    public void completePurchase() {
        afterPaymentSuccess();
    }

    /** A payment that failed or was not recorded (see handlePaymentFailure). */
    public void logPaymentFailure(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    /** After a payment was handed to the server: the cached discount and plan choice are spent. */
    public void refreshPurchase() {
        afterPaymentSuccess();
    }

    /** The server refused the session while a coupon was checked: sign in again. */
    public void logout() {
        logoutUser();
    }

    public void showProgress() {
        showProgressDialog();
    }

    // ---- names the course detail screens use for the payment steps ----

    /** Checkout of a course with a book: the order details travel in the notes (amount in paise). */
    public void startBookPayment(Activity activity, String description, double amount, JSONObject notes) {
        startPaymentWithNotes(activity, description, amount, notes);
    }

    public void showPurchaseSuccess() {
        completePurchase();
    }

    public void showPaymentSuccess() {
        completePurchase();
    }

    public void showPaymentFailure(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    public void showPaymentLoading() {
        showProgressDialog();
    }

    public void hidePaymentLoading() {
        dismissProgressDialog();
    }

    public void showPaymentDiscount(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        applyDiscountToSheet(binding, discount);
    }

    public void reportPaymentFailure(String reason, int itemType, int itemId, boolean notifyServer) {
        handlePaymentFailure(reason, itemType, itemId, notifyServer);
    }

    /**
     * The index the screens' posted tasks read through their screen class (X.defaultIndex) when
     * they run; no screen changes it.
     */
    public static int defaultIndex;

    /** The same preferences as sharedPreferences, under the name the player screens use. */
    public SharedPreferences sharedpreferences;

    // ---- video watch permission (player screens) ----

    /** The server allows this video: the screen goes on playing. */
    public void handleVideoPermissionGranted() {
        Timber.d("video permission granted");
    }

    /** The server refuses this video: say so and leave the screen. */
    public void handleVideoPermissionDenied() {
        Toast.makeText(this, "You are not allowed to watch this video", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** Closes the progress dialog (the name the player screens use for hideLoading). */
    public void dismissLoading() {
        dismissProgressDialog();
    }

    // ---- player state the DRM link lookup (VideoRecordViewModel.getMpdDrmLinks) sets ----

    /** The player has its stream and may be shown. */
    public boolean videoPlayerReady;
    /** Comments are open under the player. */
    public boolean comment;
    /** The quality label the viewer chose ("720p", ...); its link is played first. */
    public String quality;

    // ---- cart checkout (CartActivity) ----

    /** Checkout with a whole-number amount in paise. */
    public void initiatePayment(Activity activity, int itemId, int itemType, String description, int amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    /** Closes the please-wait dialog shown while the sheet's coupon or order request ran. */
    public void closeBottomSheet() {
        dismissProgressDialog();
    }

    /** The payment is handed to the server: the purchase is spent and the post-purchase screen opens. */
    public void navigateAfterPayment() {
        completePurchase();
        openScreen(AppUtils.getPostPurchaseTarget(this));
    }

    /** Retry after a failed payment: the screen starts again with the same order. */
    public void retryPayment() {
        recreate();
    }

    // ---- loading state around a list fetch (TestSeriesActivity) ----

    /** A fetch starts: the progress dialog shows until resetLoadingState. */
    public void prepareFetch() {
        showProgressDialog();
    }

    /** The fetch answered: the progress dialog goes. */
    public void resetLoadingState() {
        hideProgress();
    }

    /** The Razorpay checkout for a test or quiz series (the screens name it so); see startPayment. */
    public void startRazorpayPayment(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    public void startPurchase(Activity activity, int itemId, int itemType, String description, double amount, int extra1, int extra2) {
        startPayment(activity, itemId, itemType, description, amount, extra1, extra2);
    }

    // ---- test-series page purchase (NewTestTitleActivity) ----

    /** The app preferences (AppUtils.getAppPreferences), read once the screen is created. */
    public android.content.SharedPreferences appPreferences;

    /**
     * A payment or its recording failed: the failed-payment dialog shows and, when report is set,
     * the server is told (reportPurchaseFailure) with the given remarks.
     */
    public void showPaymentError(String remarks, int itemType, int itemId, boolean report) {
        dismissPleaseWaitDialog();
        if (!isFinishing()) {
            new com.tornevo.core.utils.PaymentFailedDialog(this, this).show();
        }
        if (report) {
            api.ApiClientFactory.getInstance().getApiService()
                    .reportPurchaseFailure(loginManager.getUserId(), itemId, itemType, remarks)
                    .enqueue(new base.PurchaseFailureCallback(this));
        }
    }

    /** The gateway reported the payment: its wait dialog goes while the purchase is recorded. */
    public void finishPurchase() {
        dismissPleaseWaitDialog();
    }

    /** The home shell's coupon answer: the sheet shows the discounted amount. */
    public void updatePaymentAmount(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        showAppliedDiscount(binding, discount);
    }

    /** A course bought with its book: the gateway opens with the delivery details as notes. */
    public void startBookCheckout(Activity activity, String description, double amount, JSONObject notes) {
        startPaymentWithNotes(activity, description, amount, notes);
    }

    /**
     * Back: the screen closes as by default. A screen that goes somewhere first overrides this
     * (FolderCoursesActivity opens its parent screen).
     */
    public void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }
}
