/*
 * Drives a two-level list in one ListView. First it shows the distinct exam categories of all
 * Drive courses, then the sub-categories of a tapped category. Tapping a sub-category puts
 * CourseSubCategoryFragment into the layout container on the back stack. The category field
 * switches between the levels: null means categories are shown, and set means sub-categories are.
 * Payment entry points store the item id and type, then open the inherited gateway with the rupee
 * amount converted to paise, so the gateway's error callback can report against that item.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.CourseSubCategoryFragment;
import app.listener.ChecksumListener;
import app.ui.click.BaseActivity;
import listener.PaymentCourseListener;
import listeners.PaymentListener;

/**
 * Drive course list: the exam categories of the Drive courses, then a category's sub-categories
 * (getGDCategory), then in CourseSubCategoryFragment ("category", "sub_category") the category's
 * courses. A paid course opens directly (openCourse); an unpaid one gets the payment sheet built by
 * GoogleDriveClickListener, whose coupon views are held here. The gateway answers here.
 */
public class GoogleDriveCourseActivity extends BaseActivity implements PaymentCourseListener, PaymentListener, ChecksumListener, PaymentResultListener {

    public static final int NO_VALUE = -1;

    public Context context;
    public CourseViewModel courseViewModel;
    public PaymentViewModel discountModel;
    public BottomSheetDialog paymentDialog;
    public Dialog requestDialog;
    public int itemType;
    public int itemId;
    public int paymentDetails;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public EditText couponInput;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public LinearLayout loadingLayout;
    public TextView titleView;
    public ListView listView;
    /** The category whose sub-categories are listed; null while the categories are listed. */
    public String category;
    /**
     * Holds the rows of the current level. The click handler maps a position back to its text
     * through this list, so it must match what the adapter shows.
     */
    public final List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        context = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // discountModel is the same inherited payment view model under a second name.
        discountModel = paymentViewModel;
        loadingLayout = findViewById(R.id.loading_layout);
        titleView = findViewById(R.id.title);
        listView = findViewById(R.id.list);
        // One listener serves both levels; what a tap does depends only on whether category is set
        // at the moment of the tap.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (category == null) {
                showSubCategories(rows.get(position));
            } else {
                openSubCategory(rows.get(position));
            }
        });
        // Observed for the screen's lifetime, so each new value rebuilds the category rows.
        courseViewModel.getAllGDCourses(false).observe(this, this::showCategories);
    }

    /** The exam categories of the Drive courses, each once. */
    public void showCategories(GoogleDriveCourseListResponse response) {
        List<String> categories = new ArrayList<>();
        for (GoogleDriveCourseModel course : response.getData()) {
            // Keeps first-seen order with no repeats, so courses in categories A, B, A give the
            // rows A, B; the contains check scans the list each time.
            if (!categories.contains(course.getExamCategory())) {
                categories.add(course.getExamCategory());
            }
        }
        showRows(categories);
    }

    public void showSubCategories(String category) {
        // Set before the request, so the next taps open this category's sub-categories; the title
        // shows it at once, before the rows arrive.
        this.category = category;
        titleView.setText(category);
        courseViewModel.getGDCategory(category).observe(this, this::onSubCategories);
    }

    /** The view model posts null first to clear the previous category; that value is skipped. */
    public void onSubCategories(CourseSubCategoryResponse response) {
        if (response == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (CourseCategoryItem item : response.getData()) {
            // Each sub-category row shows its item's exam category text.
            names.add(item.getExamCategory());
        }
        showRows(names);
    }

    public void showRows(List<String> names) {
        rows.clear();
        rows.addAll(names);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /** The courses of the category, in the fragment that reads "category" and "sub_category". */
    public void openSubCategory(String subCategory) {
        CourseSubCategoryFragment fragment = new CourseSubCategoryFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("sub_category", subCategory);
        fragment.setArguments(args);
        // Added to the back stack, so Back pops the fragment rather than leaving the screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, "GOOGLE_DRIVE_COURSE_SUB_CATEGORY").addToBackStack(null).commit();
    }

    /** Opens the course with the given id (CourseActivity fetches it by the "id" extra). */
    public void openCourse(String id, String isDemo) {
        Intent intent = new Intent(this, CourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isDemo", isDemo);
        startActivity(intent);
    }

    /** date carries the amount in rupees; the gateway takes paise. */
    public void startPayment(int courseId, int type, String punchLine, String date, Activity activity) {
        // Stored for the gateway callbacks, which carry no item; onPaymentError reports against
        // these values.
        itemType = type;
        itemId = courseId;
        // The amount string is in rupees and multiplied up to paise, so "1200" gives 120000.0;
        // text that is not a number throws NumberFormatException here.
        openPaymentGateway(activity, courseId, type, punchLine, Double.parseDouble(date) * 100, 0, 0);
    }

    public void launchRazorPay(int id, int type, String punchLine, String price, Activity activity) {
        // A second entry point that behaves exactly like startPayment.
        startPayment(id, type, punchLine, price, activity);
    }

    @Override
    public void onPaymentDirect(int courseId, String date, int value, int isStudyMaterial, int isBookSelected) {
        courseViewModel.callPaymentApi(this, courseId, value, "", date, this, 1, isStudyMaterial, isBookSelected);
    }

    @Override
    public void onPaymentStarted(int courseId, int type, String punchLine, String date, int isStudyMaterial, int isBookSelected) {
        // Only the course id, type, punch line and amount are forwarded, and the gateway is always
        // opened from this activity.
        startPayment(courseId, type, punchLine, date, this);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        afterPaymentSuccess();
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Reports with the item stored by the last startPayment call; before any such call both
        // values are zero.
        handlePaymentFailure("Payment Gateway Error", itemType, itemId, true);
    }
}
