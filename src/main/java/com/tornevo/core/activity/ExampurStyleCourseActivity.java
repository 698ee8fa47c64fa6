/*
 * Shows the course catalogue fragment and, given an "id" extra, asks the view model for that
 * course with this screen as listener. The pay button on the payment sheet stores the item id,
 * type and amount in fields, because the gateway callbacks receive only a payment id or an error.
 * A success posts the purchase with those fields. If the server accepts it, the stored upsell
 * selection is cleared and the post-purchase screen opens. If the server rejects it, a failed
 * purchase is reported, and a network failure sends the same request again. A gateway error
 * reports a failure for the stored item.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.course.ui.CourseListFragment;
import app.databinding.PaymentBinding;
import app.ui.click.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.HashMap;
import java.util.Map;

import api.ApiClientFactory;
import listener.CourseListListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import utils.AppUtils;

/**
 * Course catalogue in the card style: the catalogue by category in the "layout" container; a
 * course id (extra "id") is fetched and, for a deep link, opened (openSelectedCourse). Buying runs
 * on this screen: the payment sheet (price with the chosen upsells, upSellPrices) opens the
 * gateway, and a reported payment is recorded with postPurchase (retried until it gets an answer).
 */
public class ExampurStyleCourseActivity extends BaseActivity implements CourseListListener, PaymentResultListener {

    public CourseViewModel courseViewModel;
    public BottomSheetDialog upSellBottomSheet;
    public final Map<String, String> upSellPrices = new HashMap<>();
    public BottomSheetDialog paymentSheet;
    public PaymentBinding paymentSheetBinding;
    /**
     * Set when the pay button is pressed and read by the gateway callbacks and the purchase
     * request; they stay zero until a press.
     */
    public int itemId;
    public int itemType;
    /**
     * Holds paise; for example, a transaction price of "499.50" gives 49950.0.
     */
    public double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        upSellBottomSheet = new BottomSheetDialog(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseListFragment(), "COURSE").commit();
        }
        String courseId = getIntent().getStringExtra("id");
        if (courseId != null) {
            courseViewModel.fetchCourseById(this, courseId, this);
        }
    }

    /** The course selected in CourseViewModel opens in its detail screen. */
    public void openSelectedCourse() {
        startActivity(new android.content.Intent(this, CourseDetailActivity.class));
    }

    /** price is in rupees; the gateway gets it in paise after any coupon. */
    public void showPaymentSheet(int id, int type, String name, String price, Activity activity, int coursePrice, int upSellItemsCount,
                                 PaymentDetailsModel details) {
        // Runs before each new sheet is built, so state left by an earlier sheet is cleared first.
        paymentViewModel.resetDiscountModel();
        paymentSheet = new BottomSheetDialog(this);
        paymentSheetBinding = PaymentBinding.inflate(getLayoutInflater());
        paymentSheet.setContentView(paymentSheetBinding.getRoot());
        AppUtils.bindPaymentDetails(paymentSheetBinding, details, name, Double.parseDouble(price));
        paymentSheetBinding.payButton.setVisibility(View.VISIBLE);
        paymentSheetBinding.payButton.setOnClickListener(v -> {
            paymentSheet.dismiss();
            itemId = id;
            itemType = type;
            // getTransactionPrice gives the rupee amount to charge as text, and times 100 makes
            // paise; for example, "299" becomes 29900.0.
            amount = Double.parseDouble(paymentViewModel.getTransactionPrice(price)) * 100;
            openPaymentGateway(activity, id, type, "Buying a Course : " + name, amount, coursePrice, upSellItemsCount);
        });
        paymentSheet.show();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // The purchase request is sent and completePaymentFlow runs at once, without waiting for
        // the server's answer.
        callPurchaseApi(paymentId);
        completePaymentFlow();
    }

    @Override
    public void onPaymentError(int code, String description) {
        Timber.d("onPaymentError : " + description + " - " + code);
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        reportFailedPurchase("Payment Gateway Error", itemType, itemId, true);
    }

    public void callPurchaseApi(String paymentId) {
        showProgressDialog();
        // The user id is parsed to an int. The amount goes as an integer string, which drops any
        // fraction, so 49950.7 becomes "49950". The price plan id comes from preferences, with
        // "-1" when it is absent.
        ApiClientFactory.getInstance().getApiService().postPurchase(Integer.parseInt(loginManager.getUserId()), itemId, paymentId, itemType,
                String.valueOf((int) amount), "0", "0", sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // "{}" stores an empty JSON object as the upsell selection.
                    sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    courseViewModel.resetPurchaseModel();
                    Toast.makeText(ExampurStyleCourseActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    launchScreen(AppUtils.getPostPurchaseScreen(ExampurStyleCourseActivity.this));
                } else {
                    reportFailedPurchase("Purchase Table not Updated", itemType, itemId, true);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A failure sends the identical request again with a new callback, so it repeats
                // until an answer arrives. Each try calls showProgressDialog again, and only
                // onResponse dismisses it.
                callPurchaseApi(paymentId);
            }
        });
    }

    @Override
    public void onCoursesLoaded(Object data) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSubscriptionCoursesLoaded(Object data) {
    }
}
