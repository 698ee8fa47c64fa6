/*
 * Runs the purchase step behind one payment-sheet button, chosen by kind, on the screen held in
 * owner. Three public constructors feed the one private constructor, and each leaves the fields it
 * has no value for null or 0. The two FolderNewCourseDetailActivity forms store a course, with
 * either a dialog or an order. The GoogleDriveCourseActivity form stores an id, item type, title
 * and Drive course. The constructor must match the kind, because onClick casts owner and reads
 * only the fields that kind needs.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import utils.AppUtils;

/**
 * Payment-sheet buttons, chosen by kind.
 * 0: the gateway row of a Drive course's sheet (GoogleDriveCourseActivity): the sheet closes and the
 * payment starts for the course at its price after any coupon.
 * 5: the EMI row of FolderNewCourseDetailActivity's payment sheet: the sheet closes and
 * CourseInstallmentActivity opens for the course, handed over as JSON under COURSE_INSTALLMENT_MODEL.
 * 6: "without study material" on FolderNewCourseDetailActivity's study-material sheet: the sheet
 * closes and the payment sheet opens with no material chosen.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final Object owner;
    public final CourseModel courseModel;
    public final CustomOrderModel orderModel;
    public final int courseId;
    public final int itemType;
    public final String title;
    public final GoogleDriveCourseModel driveCourse;

    /**
     * Case 6 dismisses the stored dialog, so kind 6 needs this form; the other forms leave dialog
     * null.
     */
    public PaymentClickListener(BottomSheetDialog dialog, FolderNewCourseDetailActivity activity, CourseModel courseModel, int kind) {
        this(kind, dialog, activity, courseModel, null, 0, 0, null, null);
    }

    /**
     * Suits kind 5, which dismisses the activity's own paymentDialog rather than a stored dialog.
     */
    public PaymentClickListener(FolderNewCourseDetailActivity activity, CourseModel courseModel, CustomOrderModel orderModel, int kind) {
        this(kind, null, activity, courseModel, orderModel, 0, 0, null, null);
    }

    public PaymentClickListener(GoogleDriveCourseActivity activity, int courseId, int itemType, String title, GoogleDriveCourseModel driveCourse, GoogleDriveCourseActivity courseActivity, int kind) {
        this(kind, null, courseActivity, null, null, courseId, itemType, title, driveCourse);
    }

    private PaymentClickListener(int kind, BottomSheetDialog dialog, Object owner, CourseModel courseModel, CustomOrderModel orderModel, int courseId, int itemType, String title, GoogleDriveCourseModel driveCourse) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.courseModel = courseModel;
        this.orderModel = orderModel;
        this.courseId = courseId;
        this.itemType = itemType;
        this.title = title;
        this.driveCourse = driveCourse;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0, 5 and 6 match no case and do nothing.
        switch (kind) {
            case 0: {
                GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) owner;
                activity.paymentDialog.dismiss();
                // The price after any coupon is read from discountModel at click time, so a coupon
                // applied after the sheet was built still counts.
                activity.onPaymentStarted(courseId, itemType, title, activity.discountModel.getTransactionPrice(driveCourse.getPrice()), 0, 0);
                break;
            }
            case 5: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                activity.paymentDialog.dismiss();
                // The course reaches CourseInstallmentActivity through shared preferences, not an
                // Intent extra. apply() writes to disk asynchronously but updates the in-memory
                // value at once, so the new activity reads the fresh JSON.
                AppUtils.getSharedPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
                break;
            }
            case 6: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                dialog.dismiss();
                // Reset before showPaymentDialog runs, so the sheet it builds sees no study
                // material chosen.
                activity.studyMaterialOption = 0;
                activity.showPaymentDialog(courseModel);
                break;
            }
        }
    }
}
