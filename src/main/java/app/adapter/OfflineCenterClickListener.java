/*
 * Handles clicks on an offline center course row. It either opens the EMI screen for the course or
 * shares the course through the adapter's course listener, chosen by the action code given at
 * construction.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.Objects;

public final class OfflineCenterClickListener implements View.OnClickListener {

    public final OfflineCenterCourseModel course;
    /**
     * 0 opens the EMI screen; every other value shares the course.
     */
    public final int action;
    public final OfflineCenterCourseAdapter presenter;

    public OfflineCenterClickListener(OfflineCenterCourseAdapter courseAdapter, OfflineCenterCourseModel offlineCenterCourseModel, int action) {
        this.action = action;
        this.presenter = courseAdapter;
        this.course = offlineCenterCourseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                OfflineCenterCourseAdapter emiAdapter = this.presenter;
                OfflineCenterCourseModel offlineCenterCourseModel = this.course;
                // Throws NullPointerException at once if the listener was built without an
                // adapter.
                Objects.requireNonNull(emiAdapter);
                Intent intent = new Intent(emiAdapter.context, EmiActivity.class);
                // EmiActivity receives the course id under the itemId extra and is started from
                // the adapter's context.
                intent.putExtra("itemId", offlineCenterCourseModel.getId());
                emiAdapter.context.startActivity(intent);
                return;
            default:
                OfflineCenterCourseAdapter shareAdapter = this.presenter;
                OfflineCenterCourseModel offlineCenterCourseModel2 = this.course;
                Objects.requireNonNull(shareAdapter);
                // When this check returns true, the share carries a dynamic link model of the id,
                // name, the "courses" type and the thumbnail. Otherwise only the course name is
                // shared.
                if (com.paytm.pgsdk.e_2.b0()) {
                    shareAdapter.courseListener.shareDynamicLink(new DynamicLinkModel(offlineCenterCourseModel2.getId(), offlineCenterCourseModel2.getCourseName(), "courses", offlineCenterCourseModel2.getCourseThumbnail()));
                    return;
                } else {
                    shareAdapter.courseListener.shareCourse(offlineCenterCourseModel2.getCourseName());
                    return;
                }
        }
    }
}
