/*
 * Shows one course's detail page and runs its purchase flow. It binds the layout by hand and fills
 * in title, description, prices and dates from the course held by FolderCourseViewModel. It also
 * asks for featured discounts on that course. showPricingPlans either opens a pricing-plan sheet
 * or goes straight to handlePricePlanId, which picks the next step in a fixed order: an up-sell
 * cart sheet, a study-material step, a book step, or the payment sheet. showPaymentDialog stores
 * the order in the order view model, and the Razorpay callbacks onPaymentSuccess and
 * onPaymentError read it back from there. The sheets and their bindings are kept in fields so
 * later callbacks can update them.
 */
package com.tornevo.core.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;
import app.adapter.FeaturedDiscountAdapter;
import app.course.ui.BookOrderDetailFragment;
import databinding.FolderCourseDetailBinding;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import ui.BookOptionClickListener;
import app.ui.click.CourseActionClickListener;
import ui.CourseOrderClickListener;
import ui.DialogDismissListener;
import app.ui.click.StudyMaterialClickListener;
import ui.UpSellPurchaseClickListener;
import app.ui.click.ViewClickDispatcher;
import app.ui.click.ViewClickHandler;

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
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.FeaturedDiscountListener;
import listeners.UpSellListener;
import listener.OrderListener;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.res.ResourcesCompat;

import utils.AppUtils;
import util.ExpandableTextHelper;

import java.util.List;
import java.util.Objects;

import helper.DownloadHelper;

import bindings.PricingPlansBinding;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import com.google.gson.Gson;

/**
 * Implements the callbacks for the payment gateway, up-sell cart, order flow, pricing-plan list,
 * cart items and featured discounts, so each adapter and view model created here reports back to
 * this activity.
 */
public final class FolderCourseDetailActivity extends BaseActivity implements PaymentResultListener, UpSellListener, OrderListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener, FeaturedDiscountListener {

    public static final int NO_VALUE = 0;
    /**
     * Built in onCreate from views looked up by hand; every other method reads views through it,
     * so none of them may run before onCreate finishes binding.
     */
    public FolderCourseDetailBinding binding;
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;
    /**
     * The course on show; it is taken once in onCreate from FolderCourseViewModel and is used
     * without null checks everywhere after that.
     */
    public CourseModel courseModel;
    /**
     * Created only by showPricingPlans when the course has plans; onPricingPlanSelected calls
     * isShowing on it, so that callback needs this sheet to have been built first.
     */
    public BottomSheetDialog pricingPlansDialog;
    /**
     * Binding of the payment sheet, replaced on each showPaymentDialog call; the discount
     * callbacks write to whichever sheet was built last.
     */
    public PaymentBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public BottomSheetDialog upSellDialog;
    /**
     * Binding of the up-sell sheet, used by onUpSellItemChanged to rewrite the running total.
     */
    public FolderCoursesContentsBinding upSellBinding;
    /**
     * Maps up-sell item id to that item's discount price as a string; handlePricePlanId resets it
     * to an empty map each time it builds the up-sell sheet, and onUpSellItemChanged sums its
     * values.
     */
    public ArrayMap<String, String> upSellSelectedItems;
    /**
     * Sent as the strings "0" or "1" in the order built by showPaymentDialog; handlePricePlanId
     * sets these to 1 for compulsory study material or a compulsory book, and nothing in this
     * class sets them back to 0.
     */
    public int studyMaterialSelected;
    public int bookSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base activity setup runs before any view is inflated.
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View view = getLayoutInflater().inflate(com.tornevo.new_atulya_academy.R.layout.activity_folder_course_detail, null, false);
        // missingId always holds the id about to be looked up, so the exception below names the
        // first view that is absent.
        int missingId = com.tornevo.new_atulya_academy.R.id.buy_course;
        // Views are bound by hand; a missing one fails the way generated view binding does.
        bindViews:
        {
            // Each failed lookup breaks out of this inner block and falls through to the throw;
            // full success breaks out of the outer block and skips it.
            missingView:
            {
                Button buyCourseButton = (Button) ViewBindings.findChildViewById(view, missingId);
                if (buyCourseButton == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (description == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.discount_range;
                TextView discountRangeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (discountRangeView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.end_time;
                TextView endTimeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (endTimeView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.fragment_container;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                if (fragmentContainer == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (imageView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.main_layout;
                LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                if (mainLayout == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.mrp;
                TextView mrpView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (mrpView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.offers;
                RecyclerView offersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (offersRecycler == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.price;
                TextView priceView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (priceView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.price_layout;
                // price_layout must exist, but it is not kept in the binding.
                if (ViewBindings.findChildViewById(view, missingId) == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.start_end_layout;
                LinearLayout startEndLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                if (startEndLayout == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.start_time;
                TextView startTimeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (startTimeView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (titleView == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, missingId);
                if (toolbarView == null) break missingView;
                // The toolbar is an included layout, so it gets its own binding made from the view
                // that was found.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                missingId = com.tornevo.new_atulya_academy.R.id.view_course;
                Button viewCourseButton = (Button) ViewBindings.findChildViewById(view, missingId);
                if (viewCourseButton == null) break missingView;
                missingId = com.tornevo.new_atulya_academy.R.id.view_demo;
                Button viewDemoButton = (Button) ViewBindings.findChildViewById(view, missingId);
                if (viewDemoButton == null) break missingView;

                // The root is cast to LinearLayout, so the layout's top element must be one or
                // this throws ClassCastException.
                LinearLayout root = (LinearLayout) view;
                binding = new FolderCourseDetailBinding(root, buyCourseButton, description, discountRangeView, endTimeView, fragmentContainer, imageView, mainLayout, mrpView, offersRecycler, priceView, startEndLayout, startTimeView, titleView, toolbarBinding, viewCourseButton, viewDemoButton);
                setContentView(root);
                break bindViews;
            }
            // Example: if description is absent, missingId equals R.id.description when the break
            // fires, and the message ends with that resource's full name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // The action bar title is blanked and a custom back arrow is set; the course name goes
        // into titleView instead.
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(com.tornevo.new_atulya_academy.R.drawable.ic_icons8_go_back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Both view models are scoped to this activity, so they survive configuration changes as
        // the same instances.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseModel = folderCourseViewModel.getSelectedCourse();

        AppUtils.loadImage(this, binding.imageView, courseModel.getCourseThumbnail());

        binding.titleView.setText(courseModel.getCourseName());

        // A description is shown only when it is non-empty; the text goes through
        // ExpandableTextHelper instead of a plain setText.
        if (!AppUtils.isNullOrEmpty(courseModel.getCourseDescription())) {
            binding.description.setVisibility(TextView.VISIBLE);
            String description = courseModel.getCourseDescription();
            TextView descriptionTextView = binding.description;
            ExpandableTextHelper.makeExpandable(descriptionTextView, description, 500, true, null);
        } else {
            binding.description.setVisibility(TextView.GONE);
        }

        // The MRP strike-through and discount text appear only when both values parse and MRP
        // exceeds a positive price. For example, mrp "500" with price "400" shows both, while mrp
        // "400" with price "400", or a price of "0", hides them. A non-empty value that is not
        // numeric throws NumberFormatException here.
        if (!AppUtils.isNullOrEmpty(courseModel.getMrp()) && !AppUtils.isNullOrEmpty(courseModel.getPrice()) && Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) && Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0) {
            if (courseModel.getPrice().equals("-3")) {
                binding.buyCourseButton.setVisibility(View.GONE);
            } else {
                binding.buyCourseButton.setVisibility(View.VISIBLE);
            }
            binding.mrpView.setVisibility(TextView.VISIBLE);
            binding.discountRangeView.setVisibility(TextView.VISIBLE);
            binding.mrpView.setText(AppUtils.formatPrice(courseModel.getMrp()));
            // The OR keeps the existing paint flags and adds strike-through on top.
            binding.mrpView.setPaintFlags(binding.mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.discountRangeView.setText(AppUtils.getDiscountText(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            binding.mrpView.setVisibility(TextView.GONE);
            binding.discountRangeView.setVisibility(TextView.GONE);
        }

        // The price text is set in every case, even when the MRP row is hidden.
        binding.priceView.setText(AppUtils.formatPrice(courseModel.getPrice()));

        // The date row starts hidden and either date below can reveal it, so it shows when at
        // least one date is usable.
        binding.startEndLayout.setVisibility(LinearLayout.GONE);

        // A null, empty or "0000-00-00" start date counts as no date; the end date below follows
        // the same rule.
        if (!AppUtils.isNullOrEmpty(courseModel.getStartDate()) && !courseModel.getStartDate().equals("0000-00-00")) {
            binding.startEndLayout.setVisibility(LinearLayout.VISIBLE);
            binding.startTimeView.setVisibility(TextView.VISIBLE);
            binding.startTimeView.setText("Starts on " + AppUtils.formatDate(courseModel.getStartDate()));
        } else {
            binding.startTimeView.setVisibility(TextView.GONE);
        }
        if (!AppUtils.isNullOrEmpty(courseModel.getEndDate()) && !courseModel.getEndDate().equals("0000-00-00")) {
            binding.startEndLayout.setVisibility(LinearLayout.VISIBLE);
            binding.endTimeView.setVisibility(TextView.VISIBLE);
            binding.endTimeView.setText("Ends on " + AppUtils.formatDate(courseModel.getEndDate()));
        } else {
            binding.endTimeView.setVisibility(TextView.GONE);
        }

        // This runs after the price block, so it overrides the buy button visibility chosen there.
        // When isPaid is "1", only the View Course button is shown.
        if (Objects.equals(courseModel.getIsPaid(), "1")) {
            binding.buyCourseButton.setVisibility(View.GONE);
            binding.viewDemoButton.setVisibility(View.GONE);
            binding.viewCourseButton.setVisibility(View.VISIBLE);
        } else {
            binding.buyCourseButton.setVisibility(View.VISIBLE);
            if (com.paytm.pgsdk.e_2.Q1()) {
                binding.viewDemoButton.setVisibility(View.VISIBLE);
            } else {
                binding.viewDemoButton.setVisibility(View.GONE);
            }
            binding.viewCourseButton.setVisibility(View.GONE);
        }

        binding.buyCourseButton.setOnClickListener(new ActivityClickListener(this, 0));

        binding.viewDemoButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 15));

        binding.viewCourseButton.setOnClickListener(new ViewClickHandler(this, 6));

        // Offers stay hidden until onFeaturedDiscountsLoaded receives a non-empty list; the
        // request below passes this activity and the course id.
        binding.offersRecycler.setVisibility(View.GONE);
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.getId());
    }

    @Override
    public void onFeaturedDiscountsLoaded(List<FeaturedDiscountDataModel> list) {
        // When AppUtils.isEmptyList reports the list empty, the row stays hidden; otherwise a
        // horizontal list of discount cards is attached.
        if (!AppUtils.isEmptyList(list)) {
            binding.offersRecycler.setVisibility(View.VISIBLE);
            FeaturedDiscountAdapter featuredDiscountAdapter = new FeaturedDiscountAdapter(this, list);
            binding.offersRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.offersRecycler.setAdapter(featuredDiscountAdapter);
        } else {
            binding.offersRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFeaturedDiscountSelected(FeaturedDiscountDataModel featuredDiscountDataModel) {
        // The tapped discount is stored as JSON under SELECTED_DISCOUNT_MODEL before plan
        // selection opens, so it stays in preferences across the plan and payment steps.
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(featuredDiscountDataModel)).apply();
        showPricingPlans();
    }

    public void showPricingPlans() {
        // With no pricing plans the sheet is skipped and "-1" is passed as the plan id. Otherwise
        // a new sheet listing the plans is built on each call, and pricingPlansDialog points at
        // it.
        if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
            handlePricePlanId("-1");
        } else {
            CoursePricingPlanAdapter coursePricingPlanAdapter = new CoursePricingPlanAdapter(courseModel, this);

            pricingPlansDialog = new BottomSheetDialog(this, com.tornevo.new_atulya_academy.R.style.SheetDialog);
            // This local binding shadows the activity's binding field inside this method.
            PricingPlansBinding binding = PricingPlansBinding.inflate(getLayoutInflater());
            pricingPlansDialog.setContentView(binding.getRoot());

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(coursePricingPlanAdapter);

            if (!pricingPlansDialog.isShowing()) {
                pricingPlansDialog.show();
            }
        }
    }

    @Override
    public void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        // Dismisses the plan sheet, saves the chosen plan as JSON, then continues with that plan's
        // id, which handlePricePlanId stores under COURSE_SELECTED_PRICE_PLAN_ID.
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss();
        }

        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();

        handlePricePlanId(coursePricingPlansModel.getId());
    }

    public void handlePricePlanId(String id) {
        // Stores the plan id and records a purchase notification for this course. It then takes
        // exactly one next step, the first case that matches: up-sell sheet, compulsory study
        // material, study-material sheet, compulsory book form, book sheet, or plain payment.
        // Example: a course with no up-sells and study material whose compulsory flag is "0" gets
        // the study-material sheet.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", id).apply();
        AppUtils.setPurchaseNotification(this, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.FolderCourse));

        if (!AppUtils.isEmptyList(courseModel.getUpSellModelList())) {
            upSellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());

            ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
            CartAdapter cartAdapter = new CartAdapter(this, courseModel, upSellSelectedItems);

            upSellDialog = new BottomSheetDialog(this, com.tornevo.new_atulya_academy.R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);

            this.upSellSelectedItems = new ArrayMap<>();

            upSellBinding.upSellRecycler.setLayoutManager(new LinearLayoutManager(this));
            upSellBinding.upSellRecycler.setAdapter(cartAdapter);
            // The up-sell list is handed to the adapter through its list differ rather than its
            // constructor.
            cartAdapter.differ.submitList(courseModel.getUpSellModelList());

            // The total starts at the bare course price; onUpSellItemChanged rewrites it as items
            // are ticked and unticked.
            upSellBinding.totalPriceView.setText("Total Price : \u20B9 " + courseModel.getPrice());

            upSellBinding.purchaseButton.setOnClickListener(new UpSellPurchaseClickListener(this, courseModel, 2));

            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else if (AppUtils.hasStudyMaterial(courseModel) && courseModel.getStudyMaterialCompulsory() != null && Objects.equals(courseModel.getStudyMaterialCompulsory(), "1")) {
            studyMaterialSelected = 1;
            showPaymentDialog(courseModel);
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            LiveDoubtsTabBinding liveDoubtsTabBinding = LiveDoubtsTabBinding.inflate(getLayoutInflater());
            BottomSheetDialog liveDoubtsDialog = new BottomSheetDialog(this, com.tornevo.new_atulya_academy.R.style.SheetDialog);
            liveDoubtsDialog.setContentView(liveDoubtsTabBinding.getRoot());
            liveDoubtsDialog.setCanceledOnTouchOutside(true);
            liveDoubtsTabBinding.titleView.setText(courseModel.getStudyMaterial().getTitle());
            liveDoubtsTabBinding.priceView.setText(courseModel.getStudyMaterial().getPrice());
            // The study-material sheet shows the list price struck through, next to the discount
            // price.
            liveDoubtsTabBinding.priceView.setPaintFlags(liveDoubtsTabBinding.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            liveDoubtsTabBinding.discountPriceView.setText(courseModel.getStudyMaterial().getDiscountPrice());
            // Glide shows the placeholder while the image loads and the same drawable if loading
            // fails.
            com.bumptech.glide.Glide.with(this).load(courseModel.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), com.tornevo.new_atulya_academy.R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), com.tornevo.new_atulya_academy.R.drawable.sample_image_placeholder, getTheme())).into(liveDoubtsTabBinding.iconView);
            liveDoubtsTabBinding.primaryButton.setOnClickListener(new CourseActionClickListener(liveDoubtsDialog, this, courseModel));
            liveDoubtsTabBinding.secondaryButton.setOnClickListener(new StudyMaterialClickListener(liveDoubtsDialog, this, courseModel));
            if (!liveDoubtsDialog.isShowing()) {
                liveDoubtsDialog.show();
            }
        } else if (AppUtils.hasBook(courseModel) && courseModel.getBookCompulsory() != null && Objects.equals(courseModel.getBookCompulsory(), "1")) {
            // A compulsory book sets bookSelected to 1 and swaps the page for the book order form
            // instead of opening a sheet; the bundle tells the fragment which activity opened it.
            bookSelected = 1;

            Bundle bundle = new Bundle();
            bundle.putSerializable("courseModel", courseModel);
            bundle.putString("activity", "FolderCourseDetailActivity");

            BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
            bookOrderDetailFragment.setArguments(bundle);

            showBookOrderFragment(bookOrderDetailFragment);
        } else if (AppUtils.hasBook(courseModel)) {
            LiveDoubtsTabBinding liveDoubtsTabBinding = LiveDoubtsTabBinding.inflate(getLayoutInflater());
            BottomSheetDialog liveDoubtsDialog = new BottomSheetDialog(this, com.tornevo.new_atulya_academy.R.style.SheetDialog);
            liveDoubtsDialog.setContentView(liveDoubtsTabBinding.getRoot());
            liveDoubtsDialog.setCanceledOnTouchOutside(true);
            // The book sheet reuses the same layout but hides the discount price and close icon,
            // so only one price is shown.
            liveDoubtsTabBinding.titleView.setText(courseModel.getBookModel().getTitle());
            liveDoubtsTabBinding.priceView.setText(courseModel.getBookModel().getPrice());
            liveDoubtsTabBinding.discountPriceView.setVisibility(TextView.GONE);
            liveDoubtsTabBinding.closeIcon.setVisibility(ImageView.GONE);
            com.bumptech.glide.Glide.with(this).load(courseModel.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), com.tornevo.new_atulya_academy.R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), com.tornevo.new_atulya_academy.R.drawable.sample_image_placeholder, getTheme())).into(liveDoubtsTabBinding.iconView);
            liveDoubtsTabBinding.primaryButton.setOnClickListener(new BookOptionClickListener(this, liveDoubtsDialog, courseModel, 4));
            liveDoubtsTabBinding.secondaryButton.setOnClickListener(new CourseActionClickListener(this, liveDoubtsDialog, courseModel));
            if (!liveDoubtsDialog.isShowing()) {
                liveDoubtsDialog.show();
            }
        } else {
            // With no up-sell, study material or book, the payment sheet opens directly.
            showPaymentDialog(courseModel);
        }
    }

    @Override
    public void onUpSellItemChanged(CourseUpSellModel courseUpSellModel, boolean value, CourseModel courseModel) {

        // Adds or removes the toggled item, then recomputes the total from scratch: the course
        // price plus every selected item's discount price. Example: price "999" with items at
        // "199" and "99" selected gives 1297, and unticking the "99" item gives 1198. Ticking an
        // item again overwrites its entry, so it is never counted twice.
        if (value) {
            upSellSelectedItems.put(courseUpSellModel.getId(), courseUpSellModel.getDiscountPrice());

            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String values : upSellSelectedItems.values()) {
                totalPrice += Integer.parseInt(values);
            }
            upSellBinding.totalPriceView.setText("Total Price : \u20B9 " + totalPrice);
        } else {
            upSellSelectedItems.remove(courseUpSellModel.getId());

            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String values : upSellSelectedItems.values()) {
                totalPrice += Integer.parseInt(values);
            }
            upSellBinding.totalPriceView.setText("Total Price : \u20B9 " + totalPrice);
        }
    }

    public void showPaymentDialog(CourseModel courseModel) {
        // Any discount left over from an earlier sheet is cleared before the new order is built.
        paymentViewModel.resetDiscountModel();
        // The item id is parsed from the course id string, so a non-numeric id throws here. The
        // order is stored as the current order before the sheet opens, because the payment
        // callbacks read it from there.
        CustomOrderModel customOrderModel = new CustomOrderModel(Integer.parseInt(courseModel.getId()), "0", PurchaseType.FolderCourse.getKey(), courseModel.getPrice(), String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), courseModel.getCourseName());
        orderViewModel.setCurrentOrderModel(customOrderModel);

        paymentsBinding = PaymentBinding.inflate(getLayoutInflater());
        // Each call builds a fresh sheet and binding and overwrites the fields; this sheet uses
        // the default style, unlike the other sheets here.
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.rootView);
        paymentDialog.setCanceledOnTouchOutside(true);

        // The EMI option shows only when the price string begins with "EMI - "; the false argument
        // makes the check case-sensitive.
        paymentsBinding.emiView.setVisibility(StringsKt.startsWith(courseModel.getPrice(), "EMI - ", false) ? View.VISIBLE : View.GONE);
        paymentsBinding.paymentOptionLayout.setVisibility(View.VISIBLE);

        AppUtils.bindPaymentDetails(paymentsBinding, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()), courseModel.getCourseName(), Double.parseDouble(courseModel.getPrice()));
        // When a featured discount is selected, its coupon code is requested at once for this
        // order's item type and id, with this activity passed as the callback target.
        if (dashboardViewModel.getSelectedDiscountModel() != null) {
            final FeaturedDiscountDataModel featuredDiscountDataModel = dashboardViewModel.getSelectedDiscountModel();
            final DiscountModel discountModel = new DiscountModel(featuredDiscountDataModel);
            paymentViewModel.discount(this, new DiscountRequestModel(discountModel.getCouponCode(), "", String.valueOf(customOrderModel.getItemType()), String.valueOf(customOrderModel.getItemId())));
        }

        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 0));

        paymentsBinding.paymentOptionLayout.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, customOrderModel, 2));

        paymentsBinding.emiView.setOnClickListener(new CourseOrderClickListener(this, courseModel, customOrderModel));

        // With discounts enabled, the coupon fields are cleared and collapsed behind the apply
        // button; otherwise the button is hidden and no coupon can be entered by hand.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponTextView.setText("");
            paymentsBinding.couponEditText.setText("");
            paymentsBinding.couponLayout.setVisibility(LinearLayout.GONE);
            paymentsBinding.applyCouponButton.setVisibility(Button.VISIBLE);
        } else {
            paymentsBinding.applyCouponButton.setVisibility(Button.GONE);
        }

        paymentsBinding.applyCouponButton.setOnClickListener(new ActivityClickListener(this, 1));

        paymentsBinding.secondPaymentLayout.setOnClickListener(new ViewClickDispatcher(this, customOrderModel, 2));

        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    @Override
    public void onCloseRequested() {
        // Opens whichever screen AppUtils picks next, then finishes so this screen leaves the back
        // stack.
        openScreen(AppUtils.getNextScreen(this));
        finish();
    }

    @Override
    public void onOrderPlaced(CustomOrderModel orderModel) {
        // An order with the book flag "1" and a saved delivery form goes through the book payment
        // path with a JSON payload of user, item, amount and address. Every other order goes
        // straight to startPayment with the order's parsed numbers.
        if (courseViewModel.getSelectedBookUserModel() != null && Integer.parseInt(orderModel.isBookSelected()) == 1) {
            StoreOrderModel storeOrderModel = courseViewModel.getSelectedBookUserModel();
            JSONObject data = new JSONObject();

            try {
                data.put("base_url", "https://api.host.example/");
                data.put("user_id", loginManager.getUserId());
                data.put("item_type", orderModel.getItemType());
                data.put("item_id", orderModel.getItemId());
                data.put("amount", orderModel.getPrice());
                data.put("email", storeOrderModel.getEmail());
                data.put("phone", storeOrderModel.getPhone());
                data.put("city", storeOrderModel.getCity());
                data.put("state", storeOrderModel.getState());
                // Several fields pack two values into one string: address as address;;landmark,
                // quantity as quantity&&bookFlag, and care_of as careOf&&coupon. Example: quantity
                // 2 with book flag "1" sends "2&&1", and with no discount care_of ends in a bare
                // "&&".
                data.put("address", storeOrderModel.getAddress() + ";;" + storeOrderModel.getLandmark());
                data.put("pincode", storeOrderModel.getPinCode());
                data.put("quantity", storeOrderModel.getQuantity() + "&&" + orderModel.isBookSelected());
                data.put("phone_number_2", storeOrderModel.getPhone2());
                data.put("post_office", storeOrderModel.getPost());
                if (paymentViewModel.getDiscount() == null) {
                    data.put("care_of", storeOrderModel.getCareOf() + "&&");
                } else {
                    data.put("care_of", storeOrderModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            int itemId = orderModel.getItemId();
            int itemType = orderModel.getItemType();
            String itemName = orderModel.getItemName();
            double price = Double.parseDouble(orderModel.getPrice());
            int isStudyMaterialSelected = Integer.parseInt(orderModel.isStudyMaterialSelected());
            int isBookSelected = Integer.parseInt(orderModel.isBookSelected());

            startBookPayment(this, itemName, price, data);
        } else {
            startPayment(this, orderModel.getItemId(), orderModel.getItemType(), orderModel.getItemName(), Double.parseDouble(orderModel.getPrice()), Integer.parseInt(orderModel.isStudyMaterialSelected()), Integer.parseInt(orderModel.isBookSelected()));
        }
    }

    @Override
    public void onDiscountLoading() {
        // Shows the shared loader and the sheet's progress bar, and hides the apply button while
        // the coupon request runs; the payment sheet must already exist.
        showLoading();
        paymentsBinding.progressBar.setVisibility(ProgressBar.VISIBLE);
        paymentsBinding.applyCouponButton.setVisibility(Button.GONE);
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        hideLoading();
        // The base activity's applyDiscount updates the last-built payment sheet with the returned
        // discount.
        applyDiscount(paymentsBinding, discountModel);
    }

    @Override
    public void onDiscountFailed() {
        hideLoading();
    }

    @Override
    public void onPaymentError(int errorCode, String response) {
        // Shows a failure toast, logs the failure with the current order's type and id, then
        // clears the current order. Any exception along the way, such as a missing current order,
        // is only logged at debug level.
        try {
            CustomOrderModel customOrderModel = orderViewModel.getCurrentOrderModel();

            Toast.makeText(this, getResources().getString(com.tornevo.new_atulya_academy.R.string.transaction_failed), Toast.LENGTH_LONG).show();

            logPaymentFailure("Payment Gateway Error", customOrderModel.getItemType(), customOrderModel.getItemId(), true);

            orderViewModel.resetOrderModel();
        } catch (Exception e) {
            Timber.d("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(final String razorpayPaymentID) {
        // Builds the purchase record from the user id, the current order and the gateway's payment
        // id, saves it, reports the purchase status, then shows the success page. The user id is
        // parsed as an int, so a non-numeric id throws before anything is saved.
        CustomOrderModel customOrderModel = orderViewModel.getCurrentOrderModel();
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), customOrderModel.getItemId(), razorpayPaymentID, customOrderModel.getItemType(), customOrderModel.getPrice());

        Timber.d(purchaseModel.toString());

        orderViewModel.savePurchaseModel(purchaseModel);
        orderViewModel.savePurchaseStatus(this, this, razorpayPaymentID, customOrderModel, customOrderModel.getPrice());

        showPurchaseSuccess();
    }

    public void showBookOrderFragment(Fragment fragment){
        // Hides the course details and shows the fragment container in their place, adding the
        // fragment under the tag BOOK_ORDER_DETAIL.
        hideLoading();

        binding.mainLayout.setVisibility(View.GONE);

        binding.fragmentContainer.setVisibility(View.VISIBLE);

        DownloadHelper.showFragment(this, binding.fragmentContainer.getId(), fragment, "BOOK_ORDER_DETAIL");
    }

    /** Book choice made on the book sheet (0: no book); set by CourseActionClickListener. */
    public int selectedBookOption;
    /** 1 once the book-order form was opened from the book sheet. */
    public int bookOrderState;
}
