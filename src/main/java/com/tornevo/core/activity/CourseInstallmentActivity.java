/*
 * Shows one course's installment plan and takes payment for it. onCreate reads the course as JSON
 * from the COURSE_INSTALLMENT_MODEL preference, fills the title, description and image, and lists
 * the installments sorted by installment number. Payment goes out through startPayment and returns
 * in onPaymentSuccess or onPaymentError; the success path saves and posts the purchase using
 * purchaseAmount, the itemId field and the course's folder flag. The preference survives rotation
 * and is removed when the activity is destroyed for good, so each fresh launch needs it written
 * first.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InstallmentAdapter;
import app.databinding.PaymentBinding;
import app.databinding.PinnedLayoutBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.PaymentListener;
import listener.UpsellListener;

import androidx.viewbinding.ViewBindings;

import api.ApiClientFactory;

import utils.AppUtils;
import util.TextExpander;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

import config.BuildFlags;

public final class CourseInstallmentActivity extends BaseActivity implements PaymentListener, UpsellListener, PaymentResultListener {
    public PinnedLayoutBinding binding;
    public CourseModel courseModel;
    public CourseViewModel courseViewModel;
    public InstallmentAdapter adapter;
    /**
     * Must be set before onDiscountApplied runs, which writes the discount into it.
     */
    public PaymentBinding paymentDialogBinding;
    public PaymentViewModel paymentViewModel;
    public static final int NO_ID = 0;
    /**
     * Every purchase response calls isShowing on it, so it must be set before callPurchaseApi's
     * request returns.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Sent as given in the saved record and the post, unlike the gateway amount, which
     * startPayment multiplies by 100.
     */
    public String purchaseAmount;
    /**
     * The same object as this, used by onDestroy to reach the preferences.
     */
    public CourseInstallmentActivity selfActivity;

    /**
     * Starts at -1; callPurchaseApi and failure reports send this field, while onPaymentSuccess's
     * saved record uses the course's own id.
     */
    public int itemId = -1;

    /**
     * Opens the gateway with the amount times 100, so "1500" gives 150000.0, and with the
     * formatted title in the description. The itemId and amount parameters are not copied into the
     * fields that the later callbacks read.
     */
    @Override
    public final void startPayment(int itemId, int itemType, String metaInfo, String amount, int variantId, int quantity) {
        String paymentDesc = "Buying a Course : " + AppUtils.formatCourseTitle(metaInfo);
        String usePurchaseAmount = amount;
        openPaymentGateway(this, itemId, itemType, paymentDesc, Double.parseDouble(usePurchaseAmount) * 100,  variantId, quantity);
    }

    /**
     * Hides the progress dialog, then writes the discount into the payment dialog's binding.
     */
    @Override public final void onDiscountApplied(DiscountModel model) {
        dismissProgressDialog();
        applyDiscount(paymentDialogBinding, model);
    }

    /**
     * Uses the same hand-built binding pattern: six views are looked up in order, and missingId
     * names the first missing one in the exception below.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the build flag on, FLAG_SECURE blocks screenshots and hides the content in the
        // recent-apps preview.
        if (BuildFlags.secureScreen) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.activity_course_installment, null, false);
        int missingId = R.id.course_description;
        TextView courseDescription = (TextView) ViewBindings.findChildViewById(view, R.id.course_description);
        if (courseDescription != null) {
            missingId = R.id.course_image;
            ImageView courseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.course_image);
            if (courseImage != null) {
                missingId = R.id.course_title;
                TextView courseTitle = (TextView) ViewBindings.findChildViewById(view, R.id.course_title);
                if (courseTitle != null) {
                    missingId = R.id.installment_recycler;
                    RecyclerView installmentRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.installment_recycler);
                    if (installmentRecycler != null) {
                        missingId = R.id.pay;
                        Button pay = (Button) ViewBindings.findChildViewById(view, R.id.pay);
                        if (pay != null) {
                            missingId = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                binding = new PinnedLayoutBinding((RelativeLayout) view, courseDescription, courseImage, courseTitle, installmentRecycler, pay, toolbarBinding);
                                setContentView(binding.getRoot());
                                setSupportActionBar(binding.toolbar.rootToolbar);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setTitle("");
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                }
                                this.selfActivity = this;
                                courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                                paymentViewModel.resetDiscountModel();
                                // Precondition: the preference must hold course JSON. Gson returns
                                // null for the null default, and the next line dereferences the
                                // result.
                                courseModel = new Gson().fromJson(sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
                                binding.courseTitle.setText(courseModel.getCourseName());
                                TextExpander.makeExpandable(binding.courseDescription, courseModel.getCourseDescription(), 500, true, null);
                                AppUtils.loadImage(this, binding.courseImage, courseModel.getCourseThumbnail());

                                List<CourseInstallationModel> installationModelList = courseModel.getInstallationModels();
                                // Sorts in place, ascending, so numbers 3, 1, 2 become 1, 2, 3; a
                                // list of zero or one skips the sort.
                                if (installationModelList.size() > 1) {
                                    Collections.sort(installationModelList, new InstallmentNumberComparator<>());
                                }

                                adapter = new InstallmentAdapter(courseModel.getInstallationModels());
                                binding.installmentRecycler.setLayoutManager(new LinearLayoutManager(this));
                                binding.installmentRecycler.setAdapter(adapter);

                                binding.pay.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 9));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // putString with null removes the key from SharedPreferences.
        // A rotation keeps it, as the recreated screen reads the course from it again.
        if (!isChangingConfigurations()) {
            AppUtils.getAppPreferences(selfActivity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        }
    }

    /**
     * Home goes through onBackPressed, and returning true for every item means none reach the base
     * class.
     */
    @Override public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return true;
    }

    /**
     * The reported type is FolderCourse only when the folder flag equals "1" ignoring case; any
     * other value, null included, means Course. Exceptions are logged, not thrown.
     */
    @Override
    public void onPaymentError(int code, String description) {
        try {
            Timber.d("onPaymentError : " + description + " - i " + code);
            courseViewModel.clearBookUserModel();
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            reportFailedPurchase("Payment Gateway Error", (!"1".equalsIgnoreCase(courseModel.getFolderWiseCourse()) ? PurchaseType.Course : PurchaseType.FolderCourse).getKey(), this.itemId, true);
        } catch (Exception e1) {
            Timber.d("onPaymentError : %s", e1.getMessage());
        }
    }

    /**
     * The record uses the parsed user id, the course id parsed as int, the payment id unchanged
     * and purchaseAmount. completePaymentFlow runs without waiting for the asynchronous post.
     */
    @Override
    public void onPaymentSuccess(final String paymentId) {
        int itemType = (!"1".equalsIgnoreCase(this.courseModel.getFolderWiseCourse()) ? PurchaseType.Course : PurchaseType.FolderCourse).getKey();
        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), Integer.parseInt(this.courseModel.getId()), paymentId, itemType, this.purchaseAmount);
        Timber.d(model.toString());
        this.courseViewModel.savePurchaseModel(model);
        callPurchaseApi(paymentId);
        completePaymentFlow();
    }

    /**
     * Sends "0" for variant and quantity, and the stored price plan id or "-1".
     */
    public final void callPurchaseApi(final String paymentId) {
        showProgressDialog();
        int itemType = (!"1".equalsIgnoreCase(this.courseModel.getFolderWiseCourse()) ? PurchaseType.Course : PurchaseType.FolderCourse).getKey();
        ApiClientFactory.getInstance().getApiService().postPurchase(Integer.parseInt(loginManager.getUserId()), itemId, paymentId, itemType, purchaseAmount, "0", "0", sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                dismissProgressDialog();
                // The bottom sheet closes on every response, successful or not.
                if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
                Timber.d("postPurchase");
                if (response.isSuccessful()) {
                    CourseInstallmentActivity.this.sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    CourseInstallmentActivity.this.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", "").clear();
                    CourseInstallmentActivity.this.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    CourseInstallmentActivity.this.courseViewModel.resetPurchaseModel();
                    CourseInstallmentActivity.this.courseViewModel.clearBookUserModel();
                    Toast.makeText(CourseInstallmentActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    // After the post-purchase screen opens, this activity finishes. onDestroy then
                    // removes the stored course because it is not a configuration change.
                    CourseInstallmentActivity.this.launchScreen(AppUtils.getPostPurchaseScreen(CourseInstallmentActivity.this));
                    CourseInstallmentActivity.this.finish();
                } else {
                    // A non-success status is reported with the same folder-flag item type as
                    // onPaymentError.
                    CourseInstallmentActivity.this.reportFailedPurchase("Payment Table Not Updated", (!"1".equalsIgnoreCase(CourseInstallmentActivity.this.courseModel.getFolderWiseCourse()) ? PurchaseType.Course : PurchaseType.FolderCourse).getKey(), CourseInstallmentActivity.this.itemId, true);
                }
            }

            // Only transport failures arrive here; the progress dialog is not dismissed between
            // attempts.
            @Override public void onFailure(Call<PaymentResponse> call, Throwable t2) {
                Timber.d("onFailure : onPaymentSuccess");
                // Retry until the purchase is recorded
                callPurchaseApi(paymentId);
            }
        });

    }

    /**
     * Both UpsellListener hooks map onto the base class's progress dialog.
     */
    @Override public final void onProgressShown() {
        showProgressDialog();
    }

    @Override public final void onProgressHidden() {
        dismissProgressDialog();
    }
}
