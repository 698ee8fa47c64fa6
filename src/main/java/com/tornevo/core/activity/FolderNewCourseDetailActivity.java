/*
 * Shows one folder course's details and runs its purchase flow up to the payment gateway
 * callbacks. onCreate takes a course id from deep-link preferences or from the intent extras and
 * asks FolderCourseViewModel for that course. onCourseLoaded fills the screen and shows either a
 * "View Course" button or a price, MRP and Buy button, then requests featured discounts. Buying
 * goes through showPricingPlans, startCheckout, an optional up-sell or study material sheet, and
 * showPaymentDialog, which stores the current order in the purchase view model. The payment
 * callbacks read that order back, and fields such as courseModel, pricingPlansDialog and
 * paymentsBinding are set by earlier steps and used by later ones, so the steps must run in that
 * order.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listener.CheckoutListener;
import listeners.FeaturedDiscountListener;
import listener.OrderListener;
import listener.UpsellListener;

import utils.AppUtils;
import util.ExpandableTextHelper;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.ui.click.BaseActivity;
import app.ui.click.ButtonClickListener;
import app.ui.click.PaymentDismissListener;
import app.ui.click.PaymentOptionClickListener;
import app.ui.click.PaymentClickListener;
import app.ui.click.StudyMaterialClickListener;
import app.ui.click.UpSellBuyClickListener;
import app.ui.click.ViewClickDispatcher;
import app.ui.click.ViewClickHandler;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;
import app.adapter.FeaturedDiscountAdapter;

import app.databinding.FolderCoursesContentsBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;
import app.databinding.ScrollContentBinding;

import bindings.PricingPlansBinding;

import androidx.core.content.res.ResourcesCompat;

import timber.log.Timber;

import com.google.gson.Gson;

public final class FolderNewCourseDetailActivity extends BaseActivity implements UpsellListener, OrderListener,
        CheckoutListener, PaymentResultListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener, FeaturedDiscountListener {

    public ScrollContentBinding binding;
    /**
     * Stays null until onCourseLoaded runs, and showPricingPlans, startCheckout and the payment
     * steps dereference it.
     */
    public CourseModel courseModel;
    public FolderCourseViewModel folderCourseViewModel;
    public BottomSheetDialog paymentDialog;
    /**
     * Created only by showPricingPlans when the course has plans; onPricingPlanSelected calls
     * isShowing on it.
     */
    public BottomSheetDialog pricingPlansDialog;
    public FolderCoursesContentsBinding upSellBinding;
    public BottomSheetDialog upSellDialog;
    /**
     * Maps each selected up-sell id to its discount price string; startCheckout replaces it with
     * an empty map whenever it builds the up-sell sheet.
     */
    public ArrayMap<String, String> upSellSelectedItems;
    /**
     * Assigned in showPaymentDialog; onDiscountApplied and onPaymentStarted write into it, so they
     * depend on the payment dialog having been built.
     */
    public PaymentBinding paymentsBinding;
    /**
     * Becomes 1 when study material is compulsory and is otherwise left at its default of 0;
     * showPaymentDialog writes it into the order as a string.
     */
    public int studyMaterialOption;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollContentBinding binding = ScrollContentBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.rootToolbar);
        // Sets up the toolbar with an empty title, an up arrow using the custom back icon, and the
        // home view shown.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setTitle("");
            ActionBar supportActionBar2 = getSupportActionBar();
            Objects.requireNonNull(supportActionBar2);
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = getSupportActionBar();
            Objects.requireNonNull(supportActionBar3);
            supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            ActionBar supportActionBar4 = getSupportActionBar();
            Objects.requireNonNull(supportActionBar4);
            supportActionBar4.setDisplayShowHomeEnabled(true);
        }
        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        Bundle extras = getIntent().getExtras();
        // The course id comes from the deep link preferences or from the intent extras.
        String courseId;
        // Throws NullPointerException if the activity starts without extras; the deep-link branch
        // reads the "course" key from the private (mode 0) "IS_DEEP_LINK" preferences and defaults
        // to "".
        if (Boolean.valueOf(Objects.requireNonNull(extras).getBoolean("isdeeplink")).booleanValue()) {
            courseId = String.valueOf(getSharedPreferences("IS_DEEP_LINK", 0).getString("course", ""));
        } else {
            // If "id" is absent, String.valueOf turns the null into the text "null", and that text
            // is passed as the course id.
            courseId = String.valueOf(Objects.requireNonNull(getIntent().getExtras()).getString("id"));
        }
        // The activity itself is passed along with the id.
        this.folderCourseViewModel.getFolderCourseById(this, courseId);
    }

    @Override
    public void onCourseLoaded(CourseModel folderCourse) {
        this.courseModel = folderCourse;
        AppUtils.loadImage(this, this.binding.imageView, folderCourse.getCourseThumbnail());
        ((TextView) this.binding.avatarView).setText(courseModel.getCourseName());
        String courseDescription = this.courseModel.getCourseDescription();
        ExpandableTextHelper.setExpandableText(binding.courseDetailDescription, courseDescription, 500, true, null);
        // A flag of "1" hides the price, MRP and discount views and turns the button into "View
        // Course"; any other value, including null, takes the purchase path below.
        if (Objects.equals(this.courseModel.getIsPaid(), "1")) {
            this.binding.subtitleView.setVisibility(8);
            this.binding.footerView.setVisibility(8);
            this.binding.detailView.setVisibility(8);
            ((TextView) this.binding.buttonView).setText("View Course");
            // The course is stored in the view model before the click handler is attached, so the
            // handler can read it.
            this.folderCourseViewModel.setSelectedCourse(this.courseModel);
            this.binding.buttonView.setOnClickListener(new ViewClickHandler(this, 8));
            return;
        }
        this.binding.subtitleView.setVisibility(0);
        // Formats the price as, for example, "₹ 499/-".
        this.binding.subtitleView.setText(new StringBuilder().append("₹ ").append(this.courseModel.getPrice()).append("/-").toString());
        // An empty MRP or an MRP of "0" hides both the struck-through MRP and the discount text.
        if (AppUtils.isEmptyString(this.courseModel.getMrp()) || Objects.equals(this.courseModel.getMrp(), "0")) {
            this.binding.footerView.setVisibility(8);
            this.binding.detailView.setVisibility(8);
        } else {
            this.binding.footerView.setVisibility(0);
            this.binding.detailView.setVisibility(0);
            this.binding.footerView.setText(new StringBuilder().append("₹ ").append(this.courseModel.getMrp()).append("/-").toString());
            TextView textView = this.binding.footerView;
            // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the MRP is drawn crossed out next
            // to the selling price.
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            this.binding.detailView.setText(AppUtils.getDiscountText(this.courseModel.getMrp(), this.courseModel.getPrice()));
        }
        ((TextView) this.binding.buttonView).setText("Buy");
        this.binding.buttonView.setOnClickListener(new ButtonClickListener(this, 0));
        // The discount strip stays hidden until onFeaturedDiscountsLoaded receives a non-empty
        // list.
        this.binding.recyclerView.setVisibility(8);
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, this.courseModel.getId());
    }

    @Override
    public void onCustomOrderReady(CustomOrderModel orderModel) {
        // Price is parsed as a double and both selection flags as integers, so non-numeric values
        // throw NumberFormatException here.
        startPayment(this, orderModel.getItemId(), orderModel.getItemType(), orderModel.getItemName(), Double.parseDouble(orderModel.getPrice()), Integer.parseInt(orderModel.isStudyMaterialSelected()), Integer.parseInt(orderModel.isBookSelected()));
    }

    @Override
    public void onFeaturedDiscountSelected(FeaturedDiscountDataModel featuredDiscountDataModel) {
        // The chosen discount is stored as JSON under "SELECTED_DISCOUNT_MODEL" before the plans
        // sheet opens.
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(featuredDiscountDataModel)).apply();
        showPricingPlans();
    }

    @Override
    public void onFeaturedDiscountsLoaded(List<FeaturedDiscountDataModel> list) {
        if (AppUtils.isEmptyList(list)) {
            this.binding.recyclerView.setVisibility(8);
            return;
        }
        this.binding.recyclerView.setVisibility(0);
        FeaturedDiscountAdapter featuredDiscountAdapter = new FeaturedDiscountAdapter(this, list);
        // Orientation 0 is horizontal and the list is not reversed, so the discounts scroll
        // sideways.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.binding.recyclerView.getContext(), 0, false));
        this.binding.recyclerView.setAdapter(featuredDiscountAdapter);
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        // Any exception while reading the current order or showing the failure screen is only
        // logged with Timber, so this callback never throws.
        try {
            CustomOrderModel currentOrderModel = purchaseViewModel.getCurrentOrderModel();
            // Toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), 1).show();
            showPaymentFailure("Payment Gateway Error", currentOrderModel.getItemType(), currentOrderModel.getItemId(), true);
            // The order is reset after a failure is reported, so the next attempt starts from an
            // order built again by showPaymentDialog.
            purchaseViewModel.resetOrderModel();
        } catch (Exception e) {
            Timber.d("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Unlike onPaymentError, this callback has no try block, and it reads the order that
        // showPaymentDialog stored.
        CustomOrderModel currentOrderModel = purchaseViewModel.getCurrentOrderModel();
        // The logged-in user id is parsed as an int, and the item id, gateway payment id, type and
        // price are taken from the current order.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), currentOrderModel.getItemId(), paymentId, currentOrderModel.getItemType(), currentOrderModel.getPrice());
        Timber.d(purchaseModel.toString());
        purchaseViewModel.savePurchaseModel(purchaseModel);
        // The purchase model is saved first, then the purchase status is sent with the payment id
        // and price, and only then is the success screen shown.
        purchaseViewModel.savePurchaseStatus(this, this, paymentId, currentOrderModel, currentOrderModel.getPrice());
        showPaymentSuccess();
    }

    @Override
    public void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        // The plans sheet is closed before checkout so it does not stay under the up-sell or
        // payment sheets.
        if (this.pricingPlansDialog.isShowing()) {
            this.pricingPlansDialog.dismiss();
        }
        // The whole plan is stored as JSON, and startCheckout also stores its id under a separate
        // key.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();
        startCheckout(coursePricingPlansModel.getId());
    }

    @Override
    public void onUpSellSelectionChanged(CourseUpSellModel courseUpSellModel, boolean selected, CourseModel courseModel) {
        // Each change rebuilds the total from the course price plus every currently selected
        // up-sell discount price. For example, a price of "999" with selections "199" and "99"
        // gives 1297. Selecting the same id again overwrites its entry and is not counted twice.
        int total = 0;
        if (selected) {
            this.upSellSelectedItems.put(courseUpSellModel.getId(), courseUpSellModel.getDiscountPrice());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String value : this.upSellSelectedItems.values()) {
                // Prices are parsed as ints, so a value such as "199.50" throws
                // NumberFormatException.
                totalPrice += Integer.parseInt(value);
            }
            total = totalPrice;
        } else {
            this.upSellSelectedItems.remove(courseUpSellModel.getId());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String value : this.upSellSelectedItems.values()) {
                totalPrice += Integer.parseInt(value);
            }
            total = totalPrice;
        }
        ((TextView) this.upSellBinding.totalPriceView).setText("Total Price : ₹ " + total);
    }

    public void showPricingPlans() {
        // A course with no pricing plans skips the sheet and goes to checkout with the plan id
        // "-1".
        if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
            startCheckout("-1");
            return;
        }
        CoursePricingPlanAdapter coursePricingPlanAdapter = new CoursePricingPlanAdapter(this.courseModel, this);
        // A new sheet and adapter are built on every call, and the adapter reports the chosen plan
        // through onPricingPlanSelected.
        this.pricingPlansDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        PricingPlansBinding plansBinding = PricingPlansBinding.inflate(getLayoutInflater());
        this.pricingPlansDialog.setContentView(plansBinding.getRoot());
        ((RecyclerView) plansBinding.pricingPlansList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) plansBinding.pricingPlansList).setAdapter(coursePricingPlanAdapter);
        if (!this.pricingPlansDialog.isShowing()) {
            this.pricingPlansDialog.show();
        }
    }

    public void startCheckout(String planId) {
        // The plan id is stored before any sheet or payment step runs, whichever branch follows.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        final CourseModel course = this.courseModel;
        // A purchase notification with the course name, id, thumbnail and test series id is sent
        // on each checkout attempt, before any payment happens.
        AppUtils.sendPurchaseNotification(this, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.FolderCourse));
        boolean hasUpSells = !AppUtils.isEmptyList(this.courseModel.getUpSellModelList());
        // Up-sell items are offered first, then the optional study material, before the payment dialog.
        if (hasUpSells) {
            this.upSellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
            // The adapter gets its own empty map, and selections reach upSellSelectedItems only
            // through onUpSellSelectionChanged.
            CartAdapter cartAdapter = new CartAdapter(this, this.courseModel, new ArrayMap<>());
            this.upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            this.upSellDialog.setContentView(this.upSellBinding.getRoot());
            this.upSellDialog.setCanceledOnTouchOutside(true);
            // A fresh map on each checkout keeps selections from an earlier sheet out of the new
            // total.
            this.upSellSelectedItems = new ArrayMap<>();
            this.upSellBinding.upSellList.setLayoutManager(new LinearLayoutManager(this));
            this.upSellBinding.upSellList.setAdapter(cartAdapter);
            cartAdapter.itemList.setItems(this.courseModel.getUpSellModelList());
            ((TextView) this.upSellBinding.totalPriceView).setText("Total Price : ₹ " + this.courseModel.getPrice());
            // The buy button's listener takes the course; the running total is only displayed
            // text.
            this.upSellBinding.upSellButton.setOnClickListener(new UpSellBuyClickListener(this, course, 0));
            if (!this.upSellDialog.isShowing()) {
                this.upSellDialog.show();
            }
        } else if (AppUtils.hasStudyMaterial(this.courseModel)) {
            // A compulsory flag of "1" sets the study material option to 1 and opens payment
            // directly; otherwise the user can choose to add the material.
            if (this.courseModel.getStudyMaterialCompulsory() != null && Objects.equals(this.courseModel.getStudyMaterialCompulsory(), "1")) {
                this.studyMaterialOption = 1;
                showPaymentDialog(this.courseModel);
            } else {
                final LiveDoubtsTabBinding studyMaterialBinding = LiveDoubtsTabBinding.inflate(getLayoutInflater());
                final BottomSheetDialog studyMaterialDialog = new BottomSheetDialog(this, R.style.SheetDialog);
                studyMaterialDialog.setContentView(studyMaterialBinding.getRoot());
                studyMaterialDialog.setCanceledOnTouchOutside(true);
                ((TextView) studyMaterialBinding.titleView).setText(this.courseModel.getStudyMaterial().getTitle());
                ((TextView) studyMaterialBinding.mrpView).setText(this.courseModel.getStudyMaterial().getPrice());
                TextView textView = (TextView) studyMaterialBinding.mrpView;
                // Flag 16 strikes through the study material MRP, and the discount price beside it
                // stays plain.
                textView.setPaintFlags(textView.getPaintFlags() | 16);
                ((TextView) studyMaterialBinding.discountPriceView).setText(this.courseModel.getStudyMaterial().getDiscountPrice());
                // Glide shows the same placeholder drawable while the image loads and when loading
                // fails.
                com.bumptech.glide.Glide.with(this).load(this.courseModel.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(studyMaterialBinding.imageView);
                ((Button) studyMaterialBinding.buyButton).setOnClickListener(new StudyMaterialClickListener(studyMaterialDialog, this, this.courseModel, 4));
                ((Button) studyMaterialBinding.cancelButton).setOnClickListener(new PaymentClickListener(studyMaterialDialog, this, this.courseModel, 6));
                if (!studyMaterialDialog.isShowing()) {
                    studyMaterialDialog.show();
                }
            }
        } else {
            showPaymentDialog(this.courseModel);
        }
    }

    public void showPaymentDialog(CourseModel courseModel) {
        // The discount model is reset first, so a coupon from an earlier dialog is not carried
        // into this order.
        paymentViewModel.resetDiscountModel();
        // The order uses the course id parsed as an int, the folder-course type key, the course
        // price, the study material option and a book flag of "0". Storing it in the purchase view
        // model is what the payment callbacks later read.
        CustomOrderModel customOrderModel = new CustomOrderModel(Integer.parseInt(courseModel.getId()), "0", PurchaseType.FolderCourse.getKey(), courseModel.getPrice(), String.valueOf(this.studyMaterialOption), String.valueOf(0), courseModel.getCourseName());
        purchaseViewModel.setCurrentOrderModel(customOrderModel);
        this.paymentsBinding = PaymentBinding.inflate(getLayoutInflater());
        this.paymentDialog = new BottomSheetDialog(this);
        this.paymentDialog.setContentView(this.paymentsBinding.root);
        this.paymentDialog.setCanceledOnTouchOutside(true);
        // The EMI option is shown only when the price text contains "EMI - ", with a
        // case-sensitive match.
        this.paymentsBinding.emiView.setVisibility(StringsKt.contains(courseModel.getPrice(), "EMI - ", false) ? 0 : 8);
        this.paymentsBinding.razorpayOption.setVisibility(0);
        AppUtils.setupPaymentDetails(this.paymentsBinding, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()), courseModel.getCourseName(), Double.parseDouble(courseModel.getPrice()));
        // When the dashboard holds a selected featured discount, its coupon code is sent as a
        // discount request for this order's type and id without the user typing it. The result
        // comes back through onDiscountApplied or onDiscountCleared.
        if (dashboardViewModel.getSelectedDiscountModel() != null) {
            FeaturedDiscountDataModel selectedDiscountModel = dashboardViewModel.getSelectedDiscountModel();
            DiscountModel discountModel = new DiscountModel(selectedDiscountModel);
            paymentViewModel.discount(this, new DiscountRequestModel(discountModel.getCouponCode(), "", String.valueOf(customOrderModel.getItemType()), String.valueOf(customOrderModel.getItemId())));
        }
        this.paymentDialog.setOnDismissListener(new PaymentDismissListener(this, 0));
        this.paymentsBinding.razorpayOption.setOnClickListener(new ViewClickDispatcher(this, customOrderModel, 3));
        this.paymentsBinding.emiView.setOnClickListener(new PaymentClickListener(this, courseModel, customOrderModel, 5));
        boolean isDiscountEnabled = paymentViewModel.isDiscountEnabled();
        // With discounts enabled, the apply button is shown, and the coupon text and input are
        // cleared and the coupon layout is hidden, so each new dialog starts without a coupon.
        if (isDiscountEnabled) {
            this.paymentsBinding.applyDiscountButton.setVisibility(0);
            this.paymentsBinding.couponText.setText("");
            this.paymentsBinding.couponInput.setText("");
            this.paymentsBinding.couponLayout.setVisibility(8);
        } else {
            this.paymentsBinding.applyDiscountButton.setVisibility(8);
        }
        this.paymentsBinding.applyDiscountButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.paymentsBinding.paytmOption.setOnClickListener(new PaymentOptionClickListener(this, customOrderModel, 3));
        // The dialog is created on every call, so the check only keeps show from being called
        // twice on the same instance.
        if (!this.paymentDialog.isShowing()) {
            this.paymentDialog.show();
        }
    }

    @Override
    public void onDiscountCleared() {
        hidePaymentLoading();
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        hidePaymentLoading();
        // The discount is drawn into paymentsBinding, so this relies on showPaymentDialog having
        // built it.
        showPaymentDiscount(this.paymentsBinding, discountModel);
    }

    @Override
    public void onPaymentStarted() {
        showPaymentLoading();
        // The progress bar is shown and the apply-discount button is hidden while a payment is
        // running.
        this.paymentsBinding.progressBar.setVisibility(0);
        this.paymentsBinding.applyDiscountButton.setVisibility(8);
    }

    @Override
    public void onCoursesLoaded(List<? extends CourseModel> list) {
    }

    @Override
    public void onDiscountsEmpty() {
    }
}
