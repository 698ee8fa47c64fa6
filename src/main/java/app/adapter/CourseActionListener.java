/*
 * Handles taps on a course row for CourseAdapter, choosing one of four behaviours by the action
 * code fixed at construction. Code 0 saves the course as JSON in shared preferences under
 * COURSE_INSTALLMENT_MODEL and opens CourseInstallmentActivity. Code 1 selects the course on the
 * adapter's view model and opens payment. Code 2 records a purchase notification and starts a
 * purchase. Any other code shares the course through the adapter's share listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import utils.AppUtils;
import com.google.gson.Gson;
import timber.log.Timber;

public final class CourseActionListener implements View.OnClickListener {

    public final CourseAdapter adapter;
    public final CourseModel course;
    public final int action;

    public CourseActionListener(CourseAdapter adapter, CourseModel course, int action) {
        this.action = action;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        CourseModel course;
        CourseAdapter owner;
        // Every code other than 0, 1 and 2 falls to the share branch, so a new code added without
        // its own case will share the course.
        switch (action) {
            case 0:
                owner = adapter;
                course = this.course;

                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the value is already readable when the next activity starts.
                AppUtils.getSharedPreferences(owner.activity).edit().putString("COURSE_INSTALLMENT_MODEL",
                        new Gson().toJson(course)).apply();
                owner.activity.startActivity(new Intent(owner.activity, CourseInstallmentActivity.class));
                break;
            case 1:
                owner = adapter;
                course = this.course;

                Timber.d(course.toString());
                owner.viewModel.setSelectedCourse(course);
                owner.activity.openPaymentScreen();
                break;
            case 2:
                owner = adapter;
                course = this.course;

                // The notification is saved before purchaseCourse is called, so it is stored
                // whatever that call then does.
                AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(), course.getCourseThumbnail(),
                        course.getTest_series_id(), PurchaseType.Course));
                owner.viewModel.purchaseCourse(course.getId());
                break;
            default:
                owner = adapter;
                course = this.course;

                // When com.paytm.pgsdk.e_2.b0() returns true, a DynamicLinkModel with the course
                // id, name, the fixed section "courses" and the thumbnail is shared. Otherwise
                // only the course name goes out as plain text.
                if (com.paytm.pgsdk.e_2.b0()) {
                    owner.shareListener.shareDynamicLink(new DynamicLinkModel(
                            course.getId(),
                            course.getCourseName(),
                            "courses",
                            course.getCourseThumbnail()
                    ));
                } else {
                    owner.shareListener.shareText(course.getCourseName());
                }
                break;
        }
    }
}
