/*
 * Handles a click on a Google Drive course row. A paid course opens straight away on the course
 * screen. An unpaid one opens a payment bottom sheet whose views and listeners are stored on the
 * hosting activity. That activity is GoogleDriveCourseActivity or TeacherDetailsActivity,
 * depending on the adapter's fromTeacherDetails flag. Both payment branches run the same steps:
 * reset the discount state, build a new sheet, set itemType to 6, wire the payment row and coupon
 * views, then show the sheet.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.ActivityClickListener;
import app.ui.click.CouponClickListener;
import app.ui.click.PaymentClickListener;
import listener.TeacherCouponClickListener;
import listener.TeacherPaymentClickListener;
import timber.log.Timber;

public final class GoogleDriveClickListener implements View.OnClickListener {

    /**
     * The row's course and the adapter it came from; the adapter supplies the flag and both host
     * activities.
     */
    public final GoogleDriveCourseModel model;
    public final GoogleDriveCourseAdapter owner;

    public GoogleDriveClickListener(GoogleDriveCourseAdapter courseAdapter, GoogleDriveCourseModel googleDriveCourseModel) {
        this.owner = courseAdapter;
        this.model = googleDriveCourseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getIsPaid is turned into text before the compare, so both a number 1 and the string "1"
        // mean paid. From the teacher details screen, a click on a paid course does nothing.
        if ("1".equals(String.valueOf(this.model.getIsPaid()))) {
            if (!this.owner.fromTeacherDetails) {
                this.owner.activity.openCourse(this.model.getId(), "0");
                return;
            }
            return;
        }
        GoogleDriveCourseAdapter courseAdapter = this.owner;
        if (!courseAdapter.fromTeacherDetails) {
            // A course id that is not a whole number throws here, before any discount or dialog
            // state is touched.
            int parseInt = Integer.parseInt(this.model.getId());
            String title = this.model.getTitle();
            GoogleDriveCourseModel googleDriveCourseModel = this.model;
            GoogleDriveCourseActivity activity = this.owner.activity;
            GoogleDriveCourseActivity googleDriveCourseActivity = courseAdapter.activity;
            // The discount is reset and a fresh sheet is made on every click, replacing any sheet
            // stored earlier on the activity.
            googleDriveCourseActivity.discountModel.resetDiscountModel();
            googleDriveCourseActivity.paymentDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(googleDriveCourseActivity);
            // setContentView must run before the findViewById calls below, which return null for
            // views not yet in the sheet.
            activity.paymentDialog.setContentView(R.layout.dialog_payments);
            activity.paymentDialog.setCanceledOnTouchOutside(true);
            Timber.d("ItemType: %s", 6);
            // itemType on the activity is set to the same 6 that is passed to PaymentClickListener
            // and CouponClickListener.
            activity.itemType = 6;
            ((LinearLayout) activity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new PaymentClickListener(activity, parseInt, 6, title, googleDriveCourseModel, activity, 0));
            // The coupon views are kept in activity fields, so the coupon listeners, which receive
            // the activity, can reach this sheet's views.
            activity.applyCoupon = (TextView) activity.paymentDialog.findViewById(R.id.apply_coupon);
            activity.couponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_layout);
            activity.couponText = (EditText) activity.paymentDialog.findViewById(R.id.coupon_text);
            activity.submitCoupon = (LinearLayout) activity.paymentDialog.findViewById(R.id.submit_coupon);
            activity.couponMessageLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_message_layout);
            activity.couponIcon = (ImageView) activity.paymentDialog.findViewById(R.id.coupon_icon);
            activity.couponMessage = (TextView) activity.paymentDialog.findViewById(R.id.coupon_message);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the apply-coupon link shows only
            // while discounts are enabled.
            if (activity.discountModel.isDiscountEnabled()) {
                activity.applyCoupon.setVisibility(0);
            } else {
                activity.applyCoupon.setVisibility(8);
            }
            activity.applyCoupon.setOnClickListener(new ActivityClickListener(activity, 9));
            activity.submitCoupon.setOnClickListener(new CouponClickListener(activity, 6, parseInt, 2));
            if (activity.paymentDialog.isShowing()) {
                return;
            }
            activity.paymentDialog.show();
            return;
        }
        // Teacher details branch: the same steps run on TeacherDetailsActivity. The sheet is built
        // on that activity's context, and the Google Drive activity is also passed to the payment
        // listener.
        int parseInt2 = Integer.parseInt(this.model.getId());
        String title2 = this.model.getTitle();
        GoogleDriveCourseModel googleDriveCourseModel2 = this.model;
        GoogleDriveCourseActivity activity2 = this.owner.activity;
        TeacherDetailsActivity teacherDetailsActivity = courseAdapter.teacherActivity;
        teacherDetailsActivity.discountModel.resetDiscountModel();
        teacherDetailsActivity.paymentDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(teacherDetailsActivity.context);
        teacherDetailsActivity.paymentDialog.setContentView(R.layout.dialog_payments);
        teacherDetailsActivity.paymentDialog.setCanceledOnTouchOutside(true);
        Timber.d("ItemType: %s", 6);
        teacherDetailsActivity.itemType = 6;
        ((LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new TeacherPaymentClickListener(teacherDetailsActivity, parseInt2, title2, googleDriveCourseModel2, activity2));
        teacherDetailsActivity.applyCoupon = (TextView) teacherDetailsActivity.paymentDialog.findViewById(R.id.apply_coupon);
        teacherDetailsActivity.couponLayout = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_layout);
        teacherDetailsActivity.couponText = (EditText) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_text);
        teacherDetailsActivity.submitCoupon = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.submit_coupon);
        teacherDetailsActivity.couponMessageLayout = (LinearLayout) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message_layout);
        teacherDetailsActivity.couponIcon = (ImageView) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_icon);
        teacherDetailsActivity.couponMessage = (TextView) teacherDetailsActivity.paymentDialog.findViewById(R.id.coupon_message);
        if (teacherDetailsActivity.discountModel.isDiscountEnabled()) {
            teacherDetailsActivity.applyCoupon.setVisibility(0);
        } else {
            teacherDetailsActivity.applyCoupon.setVisibility(8);
        }
        teacherDetailsActivity.applyCoupon.setOnClickListener(new com.amplifyframework.devmenu.c_2(teacherDetailsActivity, 23));
        // Unlike the other branch, coupon submit and apply use listeners built for
        // TeacherDetailsActivity.
        teacherDetailsActivity.submitCoupon.setOnClickListener(new TeacherCouponClickListener(teacherDetailsActivity, 6, parseInt2, 5));
        if (teacherDetailsActivity.paymentDialog.isShowing()) {
            return;
        }
        teacherDetailsActivity.paymentDialog.show();
    }
}
