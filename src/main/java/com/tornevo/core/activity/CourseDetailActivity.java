/*
 * Hosts the course detail fragment and takes payment for it through the base activity's gateway
 * helpers. startPayment stores the item, variant, quantity and amount on the activity, then opens
 * the gateway either with delivery options for a bundled book or with the plain item details. The
 * gateway answers through onPaymentSuccess or onPaymentError, which read those stored fields, so
 * startPayment must run first on the same instance. A success saves the purchase in
 * CourseViewModel and posts it through callPurchaseApi, which clears the plan, upsell and book
 * state once the server accepts it.
 */
package com.tornevo.core.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.course.ui.CourseDetailFragment;
import databinding.CourseDetailBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;
import com.razorpay.PaymentResultListener;

import listeners.PaymentListener;

import androidx.viewbinding.ViewBindings;

import api.ApiClientFactory;

import utils.AppUtils;

import helper.DownloadHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CourseDetailActivity extends BaseActivity implements PaymentListener, PaymentResultListener {
    public CourseDetailBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Activity-scoped and set in onCreate; startPayment and both gateway callbacks dereference it,
     * so none of them may run before onCreate.
     */
    public CourseViewModel courseViewModel;
    public androidx.fragment.app.FragmentTransaction fragment;
    /**
     * itemId through amount are written by startPayment and read later by the callbacks and
     * callPurchaseApi, so they always describe the last payment started.
     */
    public int itemId;
    public int itemType;
    public int variantId = 0;
    public int quantity = 0;
    public String paymentDescription;
    public double amount;

    /**
     * Parses price as a double, so a non-numeric price ends the call before any gateway opens.
     */
    @Override
    public final void startPayment(int itemId, int itemType, String description, String price, int variantId, int quantity) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.variantId = variantId;
        this.quantity = quantity;
        paymentDescription = "Buying a Course : " + description;
        // Gateway amount is the price times 100: "499.50" gives 49950.0.
        amount = Double.parseDouble(price) * 100;
        Timber.d(courseViewModel.getSelectedCourse().toString());
        // The book path needs a numeric book id above zero, entered delivery details and exactly
        // one unit; book id "0" or quantity 2 falls through to the plain call.
        if (this.courseViewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0 && this.courseViewModel.getSelectedBookUserModel() != null && quantity == 1) {
            JSONObject options = new JSONObject();
            StoreOrderModel model = this.courseViewModel.getSelectedBookUserModel();
            try {
                options.put("base_url", "https://course-api.example/");
                options.put("user_id", loginManager.getUserId());
                options.put("item_type", itemType);
                options.put("item_id", itemId);
                options.put("amount", amount);
                options.put("email", model.getEmail());
                options.put("phone", model.getPhone());
                options.put("city", model.getCity());
                options.put("state", model.getState());
                // Address and landmark share one field, joined by ";;".
                options.put("address", model.getAddress() + ";;" + model.getLandmark());
                options.put("pincode", model.getPinCode());
                // Two quantities share one field joined by "&&": the delivery model's first, then
                // this call's.
                options.put("quantity", model.getQuantity() + "&&" + quantity);
                options.put("phone_number_2", model.getPhone2());
                options.put("post_office", model.getPost());
                // The "&&" is written even without a discount, so care_of always has a care-of
                // part and a coupon part that may be empty.
                if (this.discountViewModel.getDiscount() == null) {
                    options.put("care_of", model.getCareOf()+"&&");
                } else {
                    options.put("care_of", model.getCareOf()+"&&"+discountViewModel.getDiscount().getCouponCode());
                }
             } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Timber.d(options.toString());
            model.getEmail();
            model.getPhone();
            openPaymentGatewayWithNotes(this, paymentDescription, amount, options);
        } else {
            openPaymentGateway(this, itemId, itemType, paymentDescription, amount, variantId, quantity);
        }
    }

    /**
     * In landscape it shows the action bar again, clears the system UI visibility flags and
     * releases the orientation lock before the default back handling runs.
     */
    @Override public final void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getSupportActionBar() != null) getSupportActionBar().show();
            getWindow().getDecorView().setSystemUiVisibility(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onBackPressed();
    }

    /**
     * Binds the layout by hand: missingId tracks the view being checked, so a layout without the
     * toolbar throws naming R.id.toolbar. Only when both views exist does it set content, style
     * the toolbar, create the view model and add the fragment.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_course_detail, null, false);
        int missingId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                binding = new CourseDetailBinding((LinearLayout) view, fragmentContainer, toolbarBinding, 0);
                setContentView(binding.getRoot());
                setSupportActionBar(binding.toolbar.rootToolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                }
                fragmentManager = getSupportFragmentManager();
                courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                DownloadHelper.addFragment(this, binding.fragmentContainer.getId(), new CourseDetailFragment(), "CourseDetailFragment");
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The home arrow finishes the activity; every item still reaches the base handling.
     */
    @Override public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the book user model, tells the user and reports the failure with the stored type and
     * id; any exception is logged, not thrown into the gateway callback.
     */
    @Override public void onPaymentError(int code, String description) {
        try {
            Timber.d("onPaymentError : " + description + " - i " + code);
            this.courseViewModel.clearBookUserModel();
            Toast.makeText(this, this.getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            reportFailedPurchase("Payment Gateway Error", this.itemType, this.itemId, true);
        } catch (Exception e1) {
            Timber.d("onPaymentError : %s", e1.getMessage());
        }
    }

    /**
     * With an active discount the id gains "_" and the coupon code, so "pay_A" with "SAVE10"
     * becomes "pay_A_SAVE10"; that suffixed id is both saved and posted. completePaymentFlow runs
     * at once because the post is asynchronous.
     */
    @Override public void onPaymentSuccess(String paymentId) {
        Timber.d("" + Integer.parseInt(this.loginManager.getUserId()) + " " + this.itemId + " " + paymentId + " " + this.itemType);

        if (this.discountViewModel.getDiscount() != null) {
            paymentId = paymentId + "_" + this.discountViewModel.getDiscount().getCouponCode();
        }
        // The int cast drops any fraction: 49950.7 is sent as "49950".
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(this.loginManager.getUserId()), this.itemId, paymentId, this.itemType, String.valueOf((int) amount));
        Timber.d(purchaseModel.toString());
        this.courseViewModel.savePurchaseModel(purchaseModel);
        callPurchaseApi(paymentId);
        this.courseViewModel.resetBookCourseModel();
        completePaymentFlow();
    }

    /**
     * Sends the stored fields plus the price plan id from preferences, "-1" when none. Success
     * resets the plan id to "-1" and upsells to "{}" and opens the post-purchase screen; a
     * non-success status is reported as a failed purchase.
     */
    public final void callPurchaseApi(String paymentId) {
        showProgressDialog();
        Timber.d("callPurchaseApi : " + paymentId + " " + this.itemType + " " + amount);
        ApiClientFactory.getInstance().getApiService().postPurchase(Integer.parseInt(loginManager.getUserId()), this.itemId, paymentId, this.itemType, String.valueOf((int) this.amount), String.valueOf(this.variantId), String.valueOf(this.quantity), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                CourseDetailActivity.this.dismissProgressDialog();
                Timber.d("postPurchase");
                if (response.isSuccessful()) {
                    CourseDetailActivity.this.sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    CourseDetailActivity.this.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    CourseDetailActivity.this.courseViewModel.resetPurchaseModel();
                    CourseDetailActivity.this.courseViewModel.clearBookUserModel();
                    Toast.makeText(CourseDetailActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    CourseDetailActivity.this.launchScreen(AppUtils.getPostPurchaseScreen(CourseDetailActivity.this));
                } else {
                    CourseDetailActivity.this.reportFailedPurchase("Purchase Table not Updated", CourseDetailActivity.this.itemType, CourseDetailActivity.this.itemId, true);
                }
            }

            // Only transport failures land here; the progress dialog is not dismissed, and each
            // retry shows it again with the same payment id.
            @Override public void onFailure(Call<PaymentResponse> call, Throwable t2) {
                Timber.d("onFailure : onPaymentSuccess");
                // Retry until the purchase is recorded
                CourseDetailActivity.this.callPurchaseApi(paymentId);
            }
        });
    }
}
