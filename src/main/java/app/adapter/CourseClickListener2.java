/*
 * Handles taps on a course in CourseListAdapter. Action 0 opens the course, logging a "View Demo"
 * event first when the course is free. Any other action opens a paid course, or selects an unpaid
 * one and shows payment options.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import timber.log.Timber;

public final class CourseClickListener2 implements View.OnClickListener {

    public final CourseModel course;
    public final CourseListAdapter owner;
    public final int action;

    public CourseClickListener2(CourseListAdapter owner, CourseModel course, int action) {
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CourseListAdapter owner = this.owner;
                CourseModel course = this.course;

                // Integer.parseInt needs a numeric course id; a non-numeric id throws
                // NumberFormatException before the course opens.
                if (course.getIsPaid().equals("0")) {
                    owner.activity.logEvent("View Demo", 1, Integer.parseInt(course.getId()), false);
                }

                owner.activity.openCourse(course, course.getId(),
                        course.getTest_series_id(), course.getIsPaid());
                break;
            default:
                owner = this.owner;
                course = this.course;

                // Because the literal comes first, any paid flag other than "1", null included,
                // counts as unpaid and leads to payment options.
                if (!"1".equals(course.getIsPaid())) {
                    Timber.d(course.toString());
                    owner.viewModel.setSelectedCourse(course);
                    owner.activity.showPaymentOptions();
                } else {
                    owner.activity.openCourse(course, course.getId(),
                            course.getTest_series_id(), course.getIsPaid());
                }
                break;
        }
    }
}
