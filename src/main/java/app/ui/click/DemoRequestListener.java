package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

/**
 * A demo request button. selector 0: SliderCourseActivity asks for a demo of its course; the
 * answer comes back as onDemoRequested (the OTP dialog).
 */
public final class DemoRequestListener implements View.OnClickListener {

    public final Object target;
    public final int selector;

    public DemoRequestListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                activity.courseViewModel.requestDemo(activity, activity.course.getId(), String.valueOf(activity.isStudyMaterialSelected));
                return;
            }
            default:
                return;
        }
    }
}
