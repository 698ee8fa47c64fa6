/*
 * Runs the course purchase screen: it picks a course list, category or explore screen at start,
 * then guides a chosen course through optional up-sell, study-material or book choices into a
 * payment bottom sheet. Payment callbacks arrive back here, and a successful payment is recorded
 * on the server through callPurchaseApi before the activity finishes with a result. Fields such as
 * selectedItemId, selectedItemType, purchaseAmount, studyMaterialFlag and bookFlag carry state
 * between these steps. startPurchase must run before the gateway reports back, because the success
 * and error handlers read what it stored.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.course.ui.BookOrderDetailFragment;
import app.course.ui.CourseCategoryFragment;
import app.course.ui.CourseDetailFragment;
import app.course.ui.CourseListFragment;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listener.DiscountListener;
import listener.PaymentActionListener;
import listener.UpsellListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.click.BaseActivity;
import app.ui.click.CouponClickListener;
import ui.CourseCouponClickListener;
import app.adapter.InstallmentClickListener;
import ui.LeadCallback;
import ui.PayClickListener;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;

import app.databinding.FolderCoursesContentsBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;

import api.ApiClientFactory;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import config.BuildFlags;

/**
 * Acts as the listener for payment actions, gateway results, discounts, up-sell toggles,
 * pricing-plan picks and cart items, so the sheets and adapters it creates report back to this one
 * instance.
 */
public class CategorizedCourseActivity extends BaseActivity implements PaymentActionListener, PaymentResultListener,
        DiscountListener, UpsellListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener {
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    /**
     * Holds this instance so the anonymous callbacks and helper calls can pass the activity itself
     * as a context.
     */
    public CategorizedCourseActivity thisActivity;
    public SharedPreferences preferences;
    public PaymentFailedDialog paymentFailedDialog;
    public CourseListFragment courseFragment;

    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public BottomSheetDialog paymentSheet, upSellSheet, pricePlanSheet;
    public PaymentBinding paymentSheetBinding;
    public FolderCoursesContentsBinding upSellBinding;
    public ProgressDialog progressDialog;
    public CourseDetailFragment courseDetailFragment;
    public Bundle intentExtras;

    /**
     * Set by startPurchase and read by the gateway success and error handlers and by
     * callPurchaseApi to say which item was bought.
     */
    public int selectedItemId, selectedItemType;
    /**
     * Zero, the starting value of the material and book flags and the up-sell count passed when no
     * up-sells apply.
     */
    public static final int INITIAL_FLAG = 0;
    public String purchaseDescription;
    /**
     * Already multiplied by 100 in startPurchase, so "499" becomes 49900.0; the purchase API
     * receives this same scaled value as text.
     */
    public Double purchaseAmount;
    /**
     * Keyed by up-sell id, so toggling the same item on twice keeps one entry; its size becomes
     * the up-sell count passed to the payment sheet.
     */
    public ArrayMap<String, String> upSellSelectedPrices;
    /**
     * Set to 1 when study material is compulsory and sent to the purchase API as text.
     */
    public int studyMaterialFlag = INITIAL_FLAG;
    /**
     * Set to 1 when a book is compulsory; getCourseAmount then adds the book price, and the flag
     * is sent to the purchase API.
     */
    public int bookFlag = INITIAL_FLAG;

    /**
     * Adds the fragment on top of the current one instead of replacing it, and puts it on the back
     * stack, so onBackPressed pops it and reveals the screen underneath.
     */
    public final void showFragment(final Fragment fragment) {
        prepareForFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id_2.layout, fragment, "BOOK_ORDER_DETAIL");
        fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
        fragmentTransaction.commit();
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        dismissProgress();
        applyDiscountToSheet(paymentSheetBinding, discountModel);
    }

    /**
     * Stores the course in the view model before the new screen starts, then passes the three
     * strings as extras under the keys written below.
     */
    public final void openMyCourse(CourseModel course, String price, String couponCode, String emiChecked) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", price);
        intent.putExtra("testid", couponCode);
        intent.putExtra("isPurchased", emiChecked);
        startActivity(intent);
    }

    @Override
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onUpSellToggled(CourseUpSellModel upSellModel, boolean isChecked, CourseModel course) {
        if (isChecked) {
            upSellSelectedPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            int totalSellingPrice = Integer.parseInt(course.getPrice());
            for (String price : upSellSelectedPrices.values()) {
                totalSellingPrice += Integer.parseInt(price);
            }
            upSellBinding.totalPriceText.setText(String.format("Total Price : ₹ %s", totalSellingPrice));
        } else {
            upSellSelectedPrices.remove(upSellModel.getId());
            int totalSellingPrice = Integer.parseInt(course.getPrice());
            for (String price : upSellSelectedPrices.values()) {
                totalSellingPrice += Integer.parseInt(price);
            }
            upSellBinding.totalPriceText.setText(String.format("Total Price : ₹ %s", totalSellingPrice));
        }
    }

    @Override
    public final void onPricePlanSelected(CourseModel course, CoursePricingPlansModel pricingPlan) {
        if (pricePlanSheet != null && pricePlanSheet.isShowing()) {
            pricePlanSheet.dismiss();
        }

        String json = new com.google.gson.Gson().toJson(pricingPlan);
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", json).apply();

        showPurchaseOptions(course, pricingPlan.getId());
    }

    /**
     * Chooses the next step by what the course offers, checked in this order: up-sells, then study
     * material, then a book, and otherwise straight to payment. It first saves the plan id, so
     * later steps know which plan was picked.
     */
    public final void showPurchaseOptions(CourseModel courseModel, String pricePlanId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply();

        // Up-sell path: a sheet lists the extras, the shared price map starts empty, and Buy opens
        // payment with the number of extras ticked.
        if (!AppUtils.isListEmpty(courseModel.getUpSellModelList())) {
            upSellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
            CartAdapter cartAdapter = new CartAdapter(this, courseModel, new ArrayMap<>());
            upSellSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRoot());
            upSellSheet.setCanceledOnTouchOutside(true);
            upSellSelectedPrices = new ArrayMap<>();

            upSellBinding.upSellList.setLayoutManager(new LinearLayoutManager(this));
            upSellBinding.upSellList.setAdapter(cartAdapter);
            cartAdapter.listDiffer.b(courseModel.getUpSellModelList());
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + courseModel.getPrice());
            // upSellSelectedPrices is read when Buy is tapped, not when the listener is set, so
            // the count reflects the final toggles.
            upSellBinding.buyButton.setOnClickListener(v -> {
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail());
                showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), courseModel, this, 0, upSellSelectedPrices.size(), paymentDetailsModel);
            });

            if (!upSellSheet.isShowing()) {
                upSellSheet.show();
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // Compulsory material (flag "1") skips the choice and pays with coursePrice 1, which
            // makes getCourseAmount add the material's discount price.
            if (courseModel.getStudyMaterialCompulsory() != null && courseModel.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialFlag = 1;
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(),
                        courseModel.getCourseThumbnail());
                showPaymentSheet(Integer.parseInt(courseModel.getId()),
                        PurchaseType.Course.getKey(),
                        courseModel.getCourseName(),
                        courseModel,
                        CategorizedCourseActivity.this,
                        1,
                        INITIAL_FLAG,
                        paymentDetailsModel);
            } else {
                // Optional material: a sheet shows the material, where the first button pays for
                // the course alone (0) and the second adds the material (1).
                final LiveDoubtsTabBinding sheetBinding = LiveDoubtsTabBinding.inflate(getLayoutInflater());

                final BottomSheetDialog sheetMedium = new BottomSheetDialog(this, R.style.SheetDialog);
                androidx.appcompat.widget.a_2.n(sheetBinding, sheetMedium, true);

                sheetBinding.titleText.setText(courseModel.getStudyMaterial().getTitle());
                sheetBinding.priceText.setText(courseModel.getStudyMaterial().getPrice());
                // Adds a paint flag to the full price so it looks different from the discounted
                // price shown beside it.
                sheetBinding.priceText.setPaintFlags(sheetBinding.priceText.getPaintFlags() | 16);
                sheetBinding.discountPriceText.setText(courseModel.getStudyMaterial().getDiscountPrice());
                com.bumptech.glide.Glide.with(this).load(courseModel.getStudyMaterial().getImage()).placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(sheetBinding.itemImage);

                sheetBinding.firstOptionButton.setOnClickListener(v -> {
                    sheetMedium.dismiss();
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(),
                            courseModel.getCourseThumbnail());
                    showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), courseModel, CategorizedCourseActivity.this, 0, INITIAL_FLAG, paymentDetailsModel);
                });

                sheetBinding.secondOptionButton.setOnClickListener(v -> {
                    sheetMedium.dismiss();
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(),
                            courseModel.getCourseThumbnail());
                    showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), courseModel, CategorizedCourseActivity.this, 1, INITIAL_FLAG, paymentDetailsModel);
                });

                if (!sheetMedium.isShowing()) {
                    sheetMedium.show();
                }
            }
        } else if (AppUtils.hasBook(courseModel)) {
            // Compulsory book: sets bookFlag so the book price joins the amount, and opens the
            // book order form with isBookSelected 1.
            if (courseModel.getBookCompulsory() != null && courseModel.getBookCompulsory().equals("1")) {
                bookFlag = 1;
                BookOrderDetailFragment fragment = new BookOrderDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putInt("isBookSelected", 1);
                bundle.putString("courseName", courseModel.getCourseName());
                bundle.putString("amount", AppUtils.getBookAmount(courseModel));
                bundle.putString("activity", "CategorizedCourseActivity");
                fragment.setArguments(bundle);
                showFragment(fragment);
            } else {
                // Optional book: the same two-button sheet, without discount views. The first
                // button pays for the course only; the second opens the book form with
                // isBookSelected 0.
                final LiveDoubtsTabBinding sheetBinding = LiveDoubtsTabBinding.inflate(getLayoutInflater());

                final BottomSheetDialog sheetMedium = new BottomSheetDialog(this, R.style.SheetDialog);
                androidx.appcompat.widget.a_2.n(sheetBinding, sheetMedium, true);

                sheetBinding.titleText.setText(courseModel.getBookModel().getTitle());
                sheetBinding.priceText.setText(courseModel.getBookModel().getPrice());
                sheetBinding.discountPriceText.setVisibility(View.GONE);
                sheetBinding.discountBadge.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(this).load(courseModel.getBookModel().getImage()).placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(sheetBinding.itemImage);

                sheetBinding.firstOptionButton.setOnClickListener(v -> {
                    sheetMedium.dismiss();
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(),
                            courseModel.getCourseThumbnail());
                    showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), courseModel, CategorizedCourseActivity.this, 0, INITIAL_FLAG, paymentDetailsModel);
                });

                sheetBinding.secondOptionButton.setOnClickListener(v -> {
                    sheetMedium.dismiss();
                    BookOrderDetailFragment fragment = new BookOrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                    bundle.putInt("itemType", PurchaseType.Course.getKey());
                    bundle.putInt("isBookSelected", 0);
                    bundle.putString("courseName", courseModel.getCourseName());
                    bundle.putString("amount", AppUtils.getBookAmount(courseModel));
                    bundle.putString("activity", "CategorizedCourseActivity");
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                });

                if (!sheetMedium.isShowing()) {
                    sheetMedium.show();
                }
            }
        } else {
            // No extras: goes straight to the payment sheet for the course price alone.
            PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(
                    courseModel.getPriceKicker(),
                    courseModel.getCourseThumbnail()
            );
            showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), courseModel, this, 0, INITIAL_FLAG, paymentDetailsModel);
        }
    }

    /**
     * Builds a new payment sheet on each call, after clearing any earlier discount so a previous
     * coupon does not carry over. coursePrice 1 means study material is included. selectedItemType
     * is set to 1 here, and startPurchase later overwrites it.
     */
    public final void showPaymentSheet(final int id, final int type, final String itemName, final CourseModel courseModel, Activity activity, int coursePrice, int upSellItemsCount,
                          final PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();
        selectedItemType = 1;
        paymentSheet = new BottomSheetDialog(this);
        paymentSheetBinding = PaymentBinding.inflate(getLayoutInflater());
        // Keeps a second reference to the same binding, the one the coupon flow reads its code
        // field from.
        couponBinding = paymentSheetBinding;
        paymentSheet.setContentView(paymentSheetBinding.rootView);
        paymentSheet.setCanceledOnTouchOutside(true);

        // The installment option is hidden when no installment amount is set ("", "-1" or "0")
        String installmentAmount = courseModel.getInstallmentAmount();
        paymentSheetBinding.installmentButton.setVisibility(AppUtils.isNullOrEmpty(installmentAmount)
                || kotlin.jvm.internal.Intrinsics.areEqual(installmentAmount, "-1") || kotlin.jvm.internal.Intrinsics.areEqual(installmentAmount, "0") ? View.GONE : View.VISIBLE);
        paymentSheetBinding.payButton.setVisibility(View.VISIBLE);

        // The shown total comes from getCourseAmount, so it already includes material or book when
        // those are chosen; a price that is not numeric throws here.
        double amount = Double.parseDouble(getCourseAmount(courseModel, coursePrice));
        AppUtils.bindPaymentDetails(paymentSheetBinding, paymentDetailsModel, itemName, amount);

        // Pay hands the item, the material choice and the up-sell count to the listener, which
        // leads on to startPurchase.
        paymentSheetBinding.payButton.setOnClickListener(
                new PayClickListener(this, id, type, itemName, courseModel, coursePrice,
                        upSellItemsCount, activity));

        paymentSheetBinding.installmentButton.setOnClickListener(new InstallmentClickListener(this, courseModel, type, id, 0));

        // The coupon button appears only when the view model reports that discounts are enabled.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentSheetBinding.applyCouponButton.setVisibility(View.VISIBLE);
        } else {
            paymentSheetBinding.applyCouponButton.setVisibility(View.GONE);
        }

        // Tapping the coupon button only closes the sheet.
        paymentSheetBinding.applyCouponButton.setOnClickListener(v -> {
            paymentSheet.dismiss();
        });

        // Tapping the coupon code area starts the course coupon flow for this item.
        paymentSheetBinding.couponCodeLayout.setOnClickListener(new CourseCouponClickListener(this, type, id, 0));
        if (!paymentSheet.isShowing()) {
            paymentSheet.show();
        }
    }

    /**
     * Variant for pricing plans: it shows itemAmount as given instead of working out a course
     * total. Unlike showPaymentSheet, it does not set couponBinding or the installment button, and
     * it uses CouponClickListener.
     */
    public final void showPricePlanPaymentSheet(final int id, final int type, final String itemName, final String itemAmount, Activity activity, int coursePrice, int upSellItemsCount,
                                   final PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();
        selectedItemType = 1;
        paymentSheet = new BottomSheetDialog(this);
        paymentSheetBinding = PaymentBinding.inflate(getLayoutInflater());
        paymentSheet.setContentView(paymentSheetBinding.rootView);
        paymentSheet.setCanceledOnTouchOutside(true);
        // itemAmount must parse as a number, or this throws before the sheet appears.
        double amount = Double.parseDouble(itemAmount);
        AppUtils.bindPaymentDetails(paymentSheetBinding, paymentDetailsModel, itemName, amount);
        paymentSheetBinding.payButton.setOnClickListener(
                new PayClickListener(this, id, type, itemName, itemAmount, activity, 0,
                        upSellItemsCount, 1));
        if (paymentViewModel.isDiscountEnabled()) {
            paymentSheetBinding.applyCouponButton.setVisibility(View.VISIBLE);
        } else {
            paymentSheetBinding.applyCouponButton.setVisibility(View.GONE);
        }

        paymentSheetBinding.applyCouponButton.setOnClickListener(v -> {
            paymentSheet.dismiss();
        });

        paymentSheetBinding.couponCodeLayout.setOnClickListener(new CouponClickListener(this, type, id, 0));

        if (!paymentSheet.isShowing()) {
            paymentSheet.show();
        }
    }

    /**
     * Returns the amount as a string. With coursePrice 1 it adds the material's discount price
     * (1000 + 250 gives "1250"). Otherwise, with bookFlag 1, it adds the book price. Otherwise it
     * returns the course price unchanged. The material check runs first, so it wins when both
     * apply.
     */
    public final String getCourseAmount(final CourseModel courseModel, int coursePrice) {
        timber.log.Timber.d("getCourseAmount :%s", courseModel.toString());
        // These lines only log the course and any active discount; the discount does not change
        // the returned amount.
        if (paymentViewModel.getDiscount() == null) {
            timber.log.Timber.d("getCourseAmount : ok");
        } else {
            timber.log.Timber.d("getCourseAmount :%s", paymentViewModel.getDiscount().toString());
        }
        if (coursePrice == 1) {
            final int courseAmount = Integer.parseInt(courseModel.getPrice());
            final int mediumAmount = Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice());
            final int sum_Amount = courseAmount + mediumAmount;
            return String.valueOf(sum_Amount);
        }
        if (bookFlag == 1) {
            final int courseAmount = Integer.parseInt(courseModel.getPrice());
            final int mediumAmount = Integer.parseInt(courseModel.getBookModel().getPrice());
            final int sum_Amount = courseAmount + mediumAmount;
            return String.valueOf(sum_Amount);
        }
        return courseModel.getPrice();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the build flag is on, FLAG_SECURE stops screenshots and screen recording of this
        // window.
        if (BuildFlags.SECURE_SCREEN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_categorized_courses);


        progressDialog = new ProgressDialog(this);
        thisActivity = this;

        final Toolbar material = findViewById(R.id_2.maintoolbar);
        setSupportActionBar(material);

        // The back arrow is wired only when the action bar exists; otherwise the missing toolbar
        // is only logged.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            material.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            Log.e("TOOLBAR", "NULL");
        }

        preferences = AppUtils.getAppPreferences(this);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Starts loading every course as soon as the screen is created, before any fragment asks
        // for them.
        courseViewModel.fetchAllCourses(null);

        intentExtras = getIntent().getExtras();
        String category = "";
        // With no extras at all, getString on null throws; the catch keeps category as the empty
        // string so the default screen is shown.
        try {
            category = intentExtras.getString("category");
        } catch (final Exception e1) {
            e1.printStackTrace();
        }

        fragmentManager = getSupportFragmentManager();
        courseFragment = new CourseListFragment();
        courseDetailFragment = new CourseDetailFragment();
        // The transaction begun here is committed only in the category and default branches. The
        // search branch starts its own transaction in showCourseExplore.
        fragmentTransaction = fragmentManager.beginTransaction();

        // A category extra opens that category's list. Otherwise screenName "SEARCH" opens the
        // explore view, and anything else opens the plain course list. The first screen is set
        // with replace and no back stack, so back leaves the activity.
        if (!AppUtils.isNullOrEmpty(category)) {
            CourseCategoryFragment courseCategoryFragment = new CourseCategoryFragment(category);
            fragmentTransaction.replace(R.id_2.layout, courseCategoryFragment, "COURSE_CATEGORY");
            fragmentTransaction.commit();
        } else if (intentExtras != null && "SEARCH".equals(intentExtras.getString("screenName"))) {
            showCourseExplore();
        } else {
            fragmentTransaction.replace(R.id_2.layout, courseFragment, "COURSE");
            fragmentTransaction.commit();
        }
    }

    /**
     * Depending on the check, it either starts the separate explore activity or puts the detail
     * fragment on the back stack of this screen.
     */
    public final void showCourseExplore() {
        if (com.paytm.pgsdk.e_2.o1()) {
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id_2.layout, courseDetailFragment, "COURSE_DETAIL");
            fragmentTransaction.addToBackStack("COURSE_DETAIL");
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideDialogs();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, and the call still falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
        hideDialogs();
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            timber.log.Timber.d("onPaymentError : " + s + " - i " + i);
            courseViewModel.clearBookUserModel();
            Toast.makeText(thisActivity, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            openPaymentFailedFlow("Payment Gateway Error", selectedItemType, selectedItemId, true);
        } catch (Exception e1) {
            timber.log.Timber.d("onPaymentError : " + e1.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        timber.log.Timber.d(Integer.parseInt(loginManager.getUserId()) + " " + selectedItemId + " " + s + " " + selectedItemType);
        final PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), selectedItemId, s, selectedItemType, String.valueOf(purchaseAmount));
        timber.log.Timber.d(purchaseModel.toString());
        courseViewModel.savePurchaseModel(purchaseModel);

        callPurchaseApi(s);
        afterPaymentSuccess();
    }

    @Override
    public final void onResume() {
        // Clears any coupon when the screen returns, so a discount does not stay applied after
        // leaving.
        super.onResume();
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        hideDialogs();
    }

    @Override
    public final void startPurchase(int id, int selectedItemType, String itemName, String itemAmount, int coursePrice, int upSellItemsCount) {
        this.selectedItemId = id;
        this.selectedItemType = selectedItemType;
        this.purchaseDescription = "Buying a Course : " + itemName;
        this.purchaseAmount = Double.parseDouble(itemAmount) * 100.0;
        // getBookId must be null or a whole number; any other text makes parseInt throw here.
        if (courseViewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0
                && courseViewModel.getSelectedBookUserModel() != null && upSellItemsCount == 1) {
            // Shipping details go into one JSON payload. Some fields pack two values into one
            // string, joined by ";;" or "&&".
            JSONObject postBookOrder = new JSONObject();
            final StoreOrderModel storeOrderModel = courseViewModel.getSelectedBookUserModel();

            try {
                postBookOrder.put("base_url", "https://academy-api.example/");
                postBookOrder.put("user_id", loginManager.getUserId());
                postBookOrder.put("item_type", selectedItemType);
                postBookOrder.put("item_id", id);
                postBookOrder.put("amount", purchaseAmount);
                postBookOrder.put("email", storeOrderModel.getEmail());
                postBookOrder.put("phone", storeOrderModel.getPhone());
                postBookOrder.put("city", storeOrderModel.getCity());
                postBookOrder.put("state", storeOrderModel.getState());
                // Address and landmark are joined with ";;", so "12 Main St" and "Near Park"
                // become "12 Main St;;Near Park".
                postBookOrder.put("address", storeOrderModel.getAddress() + ";;" + storeOrderModel.getLandmark());
                postBookOrder.put("pincode", storeOrderModel.getPinCode());
                // Quantity and up-sell count share one field, joined by "&&"; a quantity of 2 with
                // one up-sell gives "2&&1".
                postBookOrder.put("quantity", storeOrderModel.getQuantity() + "&&" + upSellItemsCount);
                postBookOrder.put("phone_number_2", storeOrderModel.getPhone2());
                postBookOrder.put("post_office", storeOrderModel.getPost());

                // The coupon code rides in care_of after "&&"; with no discount, care_of ends in
                // "&&" alone.
                if (paymentViewModel.getDiscount() == null) {
                    postBookOrder.put("care_of", storeOrderModel.getCareOf() + "&&");
                } else {
                    postBookOrder.put("care_of", storeOrderModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            timber.log.Timber.d(postBookOrder.toString());

            storeOrderModel.getEmail();
            storeOrderModel.getPhone();
            startBookOrderPayment(thisActivity, purchaseDescription, purchaseAmount, postBookOrder);
        } else {
            startPayment(thisActivity, id, selectedItemType, purchaseDescription, purchaseAmount, coursePrice, upSellItemsCount);
        }
    }

    @Override
    public final void showPaymentFailedDialog() {
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                paymentFailedDialog.show();
            }
        }, 200);
    }

    /**
     * Records the purchase with the transaction id and the state stored by startPurchase, along
     * with the plan id from preferences, or "-1" when none was saved.
     */
    public final void callPurchaseApi(String transaction_id) {
        showProgress();
        timber.log.Timber.d("callPurchaseApi : " + transaction_id + " " + selectedItemType + " " + purchaseAmount);
        ApiClientFactory.getInstance().getApi().postPurchase(androidx.appcompat.widget.a_2.c(loginManager), selectedItemId, transaction_id, selectedItemType, String.valueOf(purchaseAmount), String.valueOf(studyMaterialFlag), String.valueOf(bookFlag), preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable e1) {
                timber.log.Timber.d("onFailure : onPaymentSuccess");
                callPurchaseApi(transaction_id);
            }

            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Any server reply ends the spinner, whether it reports success or not.
                hideDialogs();
                timber.log.Timber.d("postPurchase");
                // On success, it clears the saved plan id, up-sell items and purchase state,
                // refreshes user data, and finishes with RESULT_OK and a navigateToMyCourse extra
                // for the screen that started this one.
                if (response.isSuccessful()) {
                    preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    courseViewModel.resetPurchaseModel();
                    courseViewModel.clearBookUserModel();
                    Toast.makeText(CategorizedCourseActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();

                    refreshUserData(AppUtils.getUserData(CategorizedCourseActivity.this));

                    Intent data = new Intent();
                    data.putExtra("navigateToMyCourse", "navigateToMyCourse");
                    setResult(RESULT_OK, data);

                    finish();
                } else {
                    timber.log.Timber.d("insertLead : " + loginManager.getUserId() + " " + selectedItemId + " " + selectedItemType + " Purchase Table not Updated");
                    showPaymentFailedDialog();
                    ApiClientFactory.getInstance().getApi().insertLead(loginManager.getUserId(), selectedItemId, selectedItemType, "Purchase Table not Updated")
                            .enqueue(new LeadCallback(CategorizedCourseActivity.this));
                }
            }
        });
    }

    @Override
    public final void showProgress() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void hideDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Pops fragments added with addToBackStack before letting the activity close.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void requestChecksum(int itemId, String itemName, int itemAmount, int coursePrice, int upSellItemsCount) {
        paymentViewModel.generateChecksum(this, this, itemName, itemId, selectedItemType, itemAmount, coursePrice, upSellItemsCount);
    }

    /** The payment sheet's views, as the coupon button reads its code field. */
    public PaymentBinding couponBinding;
}
