/*
 * Starts the purchase from the teacher screen's sheet. It closes the payment dialog, then calls
 * the activity's onPaymentStarted with the course id, the activity's current item type, the title
 * and the price that the discount model gives for the course's own price.
 */
package listener;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/** Pay button of the teacher screen's sheet: buys the Drive course at its price after any coupon. */
public final class TeacherPaymentClickListener implements View.OnClickListener {

    public final TeacherDetailsActivity activity;
    public final int courseId;
    public final String title;
    public final GoogleDriveCourseModel course;
    public final GoogleDriveCourseActivity courseActivity;

    public TeacherPaymentClickListener(TeacherDetailsActivity activity, int courseId, String title, GoogleDriveCourseModel course, GoogleDriveCourseActivity courseActivity) {
        this.activity = activity;
        this.courseId = courseId;
        this.title = title;
        this.course = course;
        this.courseActivity = courseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentDialog.dismiss();
        // The price is whatever getTransactionPrice returns for course.getPrice(); the last two
        // arguments are always 0.
        activity.onPaymentStarted(courseId, activity.itemType, title, activity.discountModel.getTransactionPrice(course.getPrice()), 0, 0);
    }
}
