package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.listener.ChecksumListener;
import app.ui.click.BaseActivity;
import listener.PaymentCourseListener;
import listeners.PaymentListener;

/**
 * Drive course list. A paid course opens its detail (PhoneNumberDialog); an unpaid one gets the
 * payment sheet built by GoogleDriveClickListener, whose coupon views are held here.
 */
public class GoogleDriveCourseActivity extends BaseActivity implements PaymentCourseListener, PaymentListener, ChecksumListener {

    public static final int NO_VALUE = -1;

    public Context context;
    public CourseViewModel courseViewModel;
    public PaymentViewModel discountModel;
    public BottomSheetDialog paymentDialog;
    public Dialog requestDialog;
    public int itemType;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        context = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        discountModel = paymentViewModel;
        loadingLayout = findViewById(R.id.loading_layout);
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
        itemType = type;
        openPaymentGateway(activity, courseId, type, punchLine, Double.parseDouble(date) * 100, 0, 0);
    }

    public void launchRazorPay(int id, int type, String punchLine, String price, Activity activity) {
        startPayment(id, type, punchLine, price, activity);
    }

    @Override
    public void onPaymentDirect(int courseId, String date, int value, int isStudyMaterial, int isBookSelected) {
        courseViewModel.callPaymentApi(this, courseId, value, "", date, this, 1, isStudyMaterial, isBookSelected);
    }

    @Override
    public void onPaymentStarted(int courseId, int type, String punchLine, String date, int isStudyMaterial, int isBookSelected) {
        startPayment(courseId, type, punchLine, date, this);
    }
}
