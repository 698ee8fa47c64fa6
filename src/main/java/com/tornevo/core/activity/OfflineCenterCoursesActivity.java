/*
 * Lists the courses of one offline center and runs their purchase flow. onCreate binds the views,
 * reads the center name from the intent and the stored demo course ids, then asks
 * OfflineCenterViewModel for the courses, which come back through showCourses or showNoCourses.
 * Picking a course stores it in CourseViewModel, and startCoursePurchase starts a payment, adding
 * a JSON receipt of delivery details when a book is attached. The gateway answers through
 * onPaymentSuccess or onPaymentError; on success the purchase is posted to the server and the list
 * is replaced by a course fragment. Fields such as itemId, itemType, amount and quantity carry
 * state between these steps, so they must be set before the payment callbacks run.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.ViewDataBindingBase;
import app.course.ui.CourseDetailFragment;

import adapter.OfflineCourseAdapter;
import app.databinding.RowBindingHolder;
import app.ui.click.BaseActivity;
import ui.CommonListener;
import ui.ComboProceedListener;
import app.ui.click.ReferralBinding;
import app.ui.click.SignUpBinding;
import ui.SubmitCouponClickListener;
import ui.InsertLeadCallback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DemoRequestResponseDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listener.UpsellListener;
import listener.PaytmPaymentListener;
import listener.PaymentGatewayListener;
import listener.CourseSelectionListener;
import listener.OfflineCentersListener;

import kotlin.jvm.internal.Intrinsics;

import config.BuildFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import api.ApiClientFactory;

import utils.AppUtils;
import g3.LoginManager;

import androidx.viewbinding.ViewBindings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class OfflineCenterCoursesActivity extends BaseActivity implements OfflineCentersListener, CourseSelectionListener, PaymentResultListener, PaytmPaymentListener, UpsellListener, PaymentGatewayListener {

    /**
     * Holds the views bound in onCreate; the code casts payload to the toolbar, firstView to the
     * empty-state layout, secondView to the course list, thirdView to the fragment container and
     * extra to the main layout.
     */
    public RowBindingHolder binding;
    public ProgressDialog progressDialog;
    public String centerName;
    public BottomSheetDialog bottomSheetDialog;
    public CourseViewModel courseViewModel;
    /**
     * Set by startCoursePurchase and read later by the payment callbacks and callPurchaseApi, so a
     * payment result is always reported against the last course started.
     */
    public int itemType, itemId;
    /**
     * Price in hundredths of the listed unit: an item amount of "12.5" is stored as 1250.0 and
     * sent to the server as "1250".
     */
    public double amount;
    public LoginManager loginManager;
    public FragmentTransaction fragmentTransaction;
    public String purchaseDescription;
    /**
     * These coupon views are only looked up in showPaymentDialog, so they stay null until that
     * dialog has been opened once.
     */
    public TextView applyCouponText, couponMessageText;
    public LinearLayout couponLayout, couponMessageLayout, submitCouponLayout;
    public ImageView couponIcon;
    public EditText couponEditText;
    public OfflineCenterCoursesActivity activityRef;
    public PaymentViewModel paymentViewModel;
    public FragmentManager fragmentManager;
    public CourseDetailFragment courseFragment;
    public OfflineCenterViewModel offlineCenterViewModel;
    public List<DemoRequestResponseDataModel> demoCourses;
    public Type demoCoursesType;
    /**
     * Raw list of course id strings taken from the stored demo courses and handed to the adapter.
     */
    public ArrayList courseIds = new ArrayList();
    public static final int NONE = 0;
    /**
     * Only updated on the book-and-course path of startCoursePurchase; other purchases send
     * whatever value it already holds, 0 at first.
     */
    public int quantity=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildFlags.SECURE_SCREEN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_offline_center_courses, null, false);
        // Tracks the view looked up last so a missing one can be reported
        int missingId = R.id.main_toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.main_toolbar);
        if (toolbar != null) {
            missingId = R.id.offlineCenterCoursesHeading;
            TextView heading = (TextView) ViewBindings.findChildViewById(rootView, R.id.offlineCenterCoursesHeading);
            if (heading != null) {
                missingId = R.id.offlineCenterCoursesNoDataLayout;
                LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                        R.id.offlineCenterCoursesNoDataLayout);
                if (noDataLayout != null) {
                    missingId = R.id.offlineCenterCoursesRecycler;
                    RecyclerView coursesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
                            R.id.offlineCenterCoursesRecycler);
                    if (coursesRecycler != null) {
                        missingId = R.id.offlineCenterFragmentLayout;
                        FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView,
                                R.id.offlineCenterFragmentLayout);
                        if (fragmentLayout != null) {
                            missingId = R.id.offlineCenterMainLayout;
                            LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                    R.id.offlineCenterMainLayout);
                            if (mainLayout != null) {
                                // The binding is built only when all six child views exist; any
                                // null exits the nesting and falls through to the throw below.
                                binding = new RowBindingHolder((RelativeLayout) rootView, toolbar, heading, noDataLayout,
                                        coursesRecycler, fragmentLayout, mainLayout);
                                setContentView(binding.getIconLayout());

                                setupToolbar((Toolbar) binding.payload);

                                activityRef = this;

                                // Clears the toolbar title so only the layout's own heading shows,
                                // and enables the up arrow that onOptionsItemSelected handles.
                                if (getSupportActionBar() != null) {
                                    ((Toolbar) binding.payload).setTitle("");
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                }

                                // The intent must carry a "centerName" extra; it is the key used
                                // to load this center's courses.
                                centerName = getIntent().getExtras().getString("centerName");

                                bottomSheetDialog = new BottomSheetDialog(this);
                                progressDialog = new ProgressDialog(this);

                                offlineCenterViewModel = new ViewModelProvider(this).get(OfflineCenterViewModel.class);
                                paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                                courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

                                loginManager = new LoginManager(this);
                                fragmentManager = getSupportFragmentManager();
                                courseFragment = new CourseDetailFragment();
                                fragmentTransaction = fragmentManager.beginTransaction();

                                demoCoursesType = new DemoCourseListType().getType();
                                // Gson returns null when the preference is missing, which is why
                                // the list is checked for null before use.
                                demoCourses = (List<DemoRequestResponseDataModel>) new Gson()
                                        .fromJson(sharedPreferences.getString("DEMO_COURSES", null), demoCoursesType);

                                if (demoCourses != null && !demoCourses.isEmpty()) {
                                    for (DemoRequestResponseDataModel demo : demoCourses) {
                                        // Each demo entry can name several courses as
                                        // comma-separated ids: "12,15" adds "12" and "15", and
                                        // StringTokenizer skips empty pieces such as those in
                                        // "12,,15".
                                        StringTokenizer demoToken = new StringTokenizer(demo.getCourseId(), ",");
                                        while (demoToken.hasMoreTokens()) {
                                            courseIds.add(demoToken.nextToken());
                                        }
                                    }
                                }

                                // The result arrives asynchronously through showCourses,
                                // showNoCourses and the progress callbacks of this listener.
                                offlineCenterViewModel.getOfflineCenterCourses(this, centerName);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found in the inflated layout.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showCourses(List<OfflineCenterCourseModel> courseList) {
        // A null or empty list shows the empty-state layout instead of the list.
        if (courseList != null && !courseList.isEmpty()) {
            ((RecyclerView) binding.secondView).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.firstView).setVisibility(View.GONE);
            ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets this activity both as its listener and as the payment starter, plus
            // the demo course ids.
            OfflineCourseAdapter adapter = new OfflineCourseAdapter(this, courseList, this,courseIds,this);
            ((RecyclerView) binding.secondView).setAdapter(adapter);
        } else {
            ((RecyclerView) binding.secondView).setVisibility(View.GONE);
            ((LinearLayout) binding.firstView).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void showNoCourses() {
        ((RecyclerView) binding.secondView).setVisibility(View.GONE);
        ((LinearLayout) binding.firstView).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showProgress() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void dismissProgress() {
        // Guarded because callbacks may arrive after the dialog has already been closed by a
        // lifecycle method.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public final void onCoursesLoaded(List<CourseModel> courseModels) {
        // Not used in this activity
    }

    @Override
    public final void onOfflineCentersLoaded(List<OfflineCenterModel> offlineCenters) {
        // Not used in this activity
    }

    @Override
    public final void onEmptyResult() {
        // Not used in this activity
    }

    @Override
    public final void startCoursePurchase(int itemId, int itemType, String itemName, String itemAmount, int batches, int quantity) {

        this.itemId = itemId;
        this.itemType = itemType;
        purchaseDescription = "Buying a Course : " + itemName;
        // Converts to hundredths: "499" becomes 49900.0; a non-numeric amount throws
        // NumberFormatException here.
        amount = Double.parseDouble(itemAmount) * 100;
        Timber.d(courseViewModel.getSelectedOfflineCourse().toString());

        // A course with a positive book id and saved delivery details takes the receipt path; the
        // book id must be numeric text or parseInt throws.
        if (Integer.parseInt(courseViewModel.getSelectedOfflineCourse().getBookId()) > 0 && courseViewModel.getSelectedBookUserModel() != null) {
            JSONObject receiptObj = new JSONObject();
            this.quantity = quantity;
            StoreOrderModel book = courseViewModel.getSelectedBookUserModel();
            try {
                receiptObj.put("base_url", "https://learningapi.example/");
                receiptObj.put("user_id", loginManager.getUserId());
                receiptObj.put("item_type", itemType);
                receiptObj.put("item_id", itemId);
                receiptObj.put("amount", amount);
                receiptObj.put("email", book.getEmail());
                receiptObj.put("phone", book.getPhone());
                receiptObj.put("city", book.getCity());
                receiptObj.put("state", book.getState());
                // Several receipt fields pack two values into one string: address "Main Rd" with
                // landmark "Park" becomes "Main Rd;;Park", and quantity 2 with book quantity 1
                // becomes "1&&2".
                receiptObj.put("address", book.getAddress() + ";;" + book.getLandmark());
                receiptObj.put("pincode", book.getPinCode());
                receiptObj.put("quantity", book.getQuantity() + "&&" + quantity);
                receiptObj.put("phone_number_2", book.getPhone2());
                receiptObj.put("post_office", book.getPost());
                // With no coupon the care-of value ends in a bare "&&"; with coupon "SAVE10" it
                // becomes careOf + "&&SAVE10".
                if (paymentViewModel.getDiscount() == null) {
                    receiptObj.put("care_of", book.getCareOf() + "&&");
                } else {
                    receiptObj.put("care_of", book.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }

            } catch (JSONException e) {
                // A failed put is only logged, so the payment still starts with the fields added
                // before the failure.
                e.printStackTrace();
            }
            Timber.d(receiptObj.toString());
            book.getEmail();
            book.getPhone();
            // startPaymentWithNotes is passed the receipt object along with the description and
            // amount.
            startPaymentWithNotes(this, purchaseDescription, amount,
                    receiptObj);
        } else {
            // Without a book or delivery details the plain payment call is used, with 0 for its
            // last two arguments.
            startPayment(this, itemId, itemType, purchaseDescription,
                    amount, 0, 0);
        }
    }

    @Override
    public final void startPaymentGateway(int amount, String purchaseDescription, int itemType, int itemId, int batches) {
        // Forwards to PaymentViewModel, passing the stored itemType field as well as the itemType
        // argument.
        paymentViewModel.generateChecksum(this, this, purchaseDescription, amount, this.itemType, itemType, itemId, batches);
    }

    @Override
    public final void showCouponResult(DiscountModel data) {
        dismissProgress();
        // A null discount means the coupon was rejected; both branches hide the entry row and show
        // the message row.
        if (data == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getResources().getColor(R.color.red_900));
            couponMessageText.setText(getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageText.setTextColor(getResources().getColor(R.color.success));
            // A discount with 20 percent off shows the success text followed by " 20% Off".
            couponMessageText.setText(getResources().getString(R.string.coupon_applied_successfully) + " " + data.getPercentOff() + "% Off");
        }
    }

    @Override
    public final void setSelectedCourse(OfflineCenterCourseModel course) {
        // Stored in the view model so that startCoursePurchase can read it back and check its book
        // id.
        courseViewModel.setSelectedOfflineCourse(course);
    }

    public final void showPaymentDialog(int purchaseItemType, String purchaseDescription, OfflineCenterCourseModel course, Activity activity, int amount) {
        // Clears any coupon from an earlier dialog so each new payment starts undiscounted.
        paymentViewModel.resetDiscountModel();

        bottomSheetDialog.setContentView(R.layout.dialog_payments);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Sets the item type to 1 whatever purchaseItemType was passed in.
        itemType = 1;

        applyCouponText = bottomSheetDialog.findViewById(R.id.apply_coupon);
        couponLayout = bottomSheetDialog.findViewById(R.id.coupon_layout);
        couponEditText = bottomSheetDialog.findViewById(R.id.coupon_text);
        submitCouponLayout = bottomSheetDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = bottomSheetDialog.findViewById(R.id.coupon_message_layout);
        couponIcon = bottomSheetDialog.findViewById(R.id.coupon_icon);
        couponMessageText = bottomSheetDialog.findViewById(R.id.coupon_message);

        LinearLayout razorpayLayout = bottomSheetDialog.findViewById(R.id.razorpay_layout);
        LinearLayout bharatxLayout = bottomSheetDialog.findViewById(R.id.bharatx_layout);
        String installmentAmount = course.getInstallmentAmount();
        // The installment option is hidden when the course has no installment amount or it is "-1"
        // or "0".
        bharatxLayout.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1") || Intrinsics.areEqual(installmentAmount, "0")) ? View.GONE: View.VISIBLE);
        razorpayLayout.setVisibility(View.VISIBLE);

        razorpayLayout.setOnClickListener(new ReferralBinding(this, purchaseItemType, 1, purchaseDescription, course, activity, 0, amount, 1));
        bharatxLayout.setOnClickListener(new SignUpBinding(this, course, 1, purchaseItemType, 1));
        // When discounts are on, leftover coupon text and messages from a previous use of the
        // shared dialog are cleared before the entry link is shown.
        if(paymentViewModel.isDiscountEnabled()) {
            couponMessageText.setText("");
            couponEditText.setText("");
            couponMessageLayout.setVisibility(View.GONE);
            applyCouponText.setVisibility(View.VISIBLE);
        } else applyCouponText.setVisibility(View.GONE);

        applyCouponText.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 14));
        submitCouponLayout.setOnClickListener(new SubmitCouponClickListener(this, 1, purchaseItemType, 2));

        // The same dialog object is reused, so it is only shown when not already visible.
        if (!bottomSheetDialog.isShowing()) bottomSheetDialog.show();
    }

    @Override
    public final void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissDialogs();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissDialogs();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closing dialogs on every pause keeps them from outliving the window when the activity is
        // hidden or destroyed.
        dismissDialogs();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any coupon applied before the activity was paused is dropped on return.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();
        // The up arrow acts as back, and the item is still passed to the superclass afterwards.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        final boolean returnValue = super.onOptionsItemSelected(item);
        return returnValue;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onComboCourseSelected(CourseModel combo) {
        // Not used in this activity
    }

    @Override
    public void onPaymentError(final int code, final String errorDescription) {
        try {
            Timber.d("onPaymentError : " + errorDescription + " - i " + code);
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            // reportPaymentFailure receives the item being bought; the whole handler is wrapped so
            // an error while reporting only gets logged.
            reportPaymentFailure("Payment Gateway Error", itemType, itemId, true);
        } catch (final Exception e) {
            Timber.d("onPaymentError : " + e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        String userId = loginManager.getUserId();
        // The user id must parse as an int here and again when building the purchase model.
        Timber.d(Integer.parseInt(userId) + " " + itemId + " " + razorpayPaymentID + " " + itemType);
        // An applied coupon code is appended to the payment id: "abc" with coupon "SAVE10" becomes
        // "abc_SAVE10", and that value goes both into the saved model and to the server.
        if(paymentViewModel.getDiscount()!=null)
        razorpayPaymentID += "_" + paymentViewModel.getDiscount().getCouponCode();

        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userId), itemId, razorpayPaymentID, itemType, String.valueOf((int) amount));
        Timber.d(purchaseModel.toString());
        // The purchase is saved in the view model before the server call and only reset in
        // callPurchaseApi once the server accepts it.
        courseViewModel.savePurchaseModel(purchaseModel);
        callPurchaseApi(razorpayPaymentID);
        courseViewModel.resetBookCourseModel();
        afterPaymentSuccess();
    }

    public final void callPurchaseApi(String razorpayPaymentID) {
        showProgress();
        Timber.d("callPurchaseApi : " + razorpayPaymentID + " " + itemType + " " + amount);
        // Sends the item, payment id, type, amount in hundredths as a whole number, a fixed "0",
        // the stored quantity and a fixed "-1".
        ApiClientFactory.getInstance().getApi().postPurchase(androidx.appcompat.widget.a_2.c(loginManager), itemId, razorpayPaymentID, itemType, String.valueOf((int) amount), String.valueOf(0), String.valueOf(quantity), "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Closes the progress dialog shown at the start of this call, and the payment
                // sheet if it is still open.
                dismissDialogs();
                Timber.d("postPurchase");
                if (response.isSuccessful()) {
                    courseViewModel.resetPurchaseModel();
                    Toast.makeText(OfflineCenterCoursesActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    updateState(AppUtils.getCurrentState(OfflineCenterCoursesActivity.this));
                    ((LinearLayout) binding.extra).setVisibility(View.GONE);
                    ((FrameLayout) binding.thirdView).setVisibility(View.VISIBLE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // The course list is hidden and the fragment container filled;
                    // commitAllowingStateLoss avoids the exception a plain commit throws if the
                    // response arrives after the activity saved its state.
                    transaction.replace(R.id.offlineCenterFragmentLayout, new ViewDataBindingBase(), "MyCourseFragment");
                    transaction.commitAllowingStateLoss();
                } else {
                    OfflineCenterCoursesActivity activity = OfflineCenterCoursesActivity.this;
                    Timber.d("insertLead : " + activity.loginManager.getUserId() + " " + activity.itemId + " " + activity.itemType + " " + "Purchase Table not Updated");
                    // A server-side rejection is logged as a lead with the user, item and reason
                    // instead of being retried.
                    ApiClientFactory.getInstance().getApi().insertLead(activity.loginManager.getUserId(), activity.itemId, activity.itemType, "Purchase Table not Updated").enqueue(new InsertLeadCallback(activity));
                }
            }

            @Override
            public final void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("onFailure : onPaymentSuccess");
                // A network failure sends the same request again with the same payment id, showing
                // the progress dialog again each time.
                callPurchaseApi(razorpayPaymentID);
            }
        });

    }

    public final void openMyCourse(String itemTypeObj, String itemIdObj) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        // The item type goes into the "courseid" extra and the item id into "testid".
        intent.putExtra("courseid", itemTypeObj);
        intent.putExtra("testid", itemIdObj);
        startActivity(intent);
    }

    public final void showComboBookDialog(OfflineCenterCourseModel course) {
        // A new local dialog that shadows the field, so it is separate from the payment sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.combo_book_layout);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        TextView comboBookTitle = bottomSheetDialog.findViewById(R.id.comboBookTitle);
        ImageView comboBookImage = bottomSheetDialog.findViewById(R.id.comboBookImage);
        TextView comboBookPrice = bottomSheetDialog.findViewById(R.id.comboBookPrice);
        Button comboBookSkip = bottomSheetDialog.findViewById(R.id.comboBookSkip);
        TextView comboBookOfferPrice = bottomSheetDialog.findViewById(R.id.comboBookOfferPrice);
        Button comboBookProceed = bottomSheetDialog.findViewById(R.id.comboBookProceed);

        // Set the values here
        comboBookTitle.setText(course.getBook().getTitle());
        comboBookPrice.setText(course.getBook().getPrice());
        // ORs in the strike-through flag so the original price shows crossed out while the
        // existing paint flags are kept.
        comboBookPrice.setPaintFlags(comboBookPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        comboBookOfferPrice.setText(course.getBook().getDiscountPrice());


        Glide.with(this).load(course.getBook().getImage()).into(comboBookImage);
        //set Onclicks
        comboBookSkip.setOnClickListener(new CommonListener(this, bottomSheetDialog, course, 8));
        comboBookProceed.setOnClickListener(new ComboProceedListener(this, bottomSheetDialog, course, 8));

        if (!bottomSheetDialog.isShowing()) bottomSheetDialog.show();
    }

    @Override
    public final void onUpsellCoursesFetched(List<CourseModel> upsellCoursesList) {
        // Not used in this activity
    }

}
