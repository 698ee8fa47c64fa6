/*
 * Asks for a course demo when kind is 0. The owner is cast to FitAppSliderCourseActivity, and its
 * view model gets the screen, the course id and the study-material choice as a string.
 */
package ui;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;

/**
 * Request-demo control of FitAppSliderCourseActivity. owner is the screen and kind picks the control.
 */
public final class RequestDemoClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RequestDemoClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Any other kind falls through the switch and does nothing.
            case 0: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                activity.courseViewModel.requestDemo(activity, activity.courseModel.getId(), String.valueOf(activity.studyMaterialSelected));
                break;
            }
        }
    }
}
