package app.course.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.model.ModelAllCourseData;

import app.ui.click.BaseActivity;
import utils.AppUtils;

/**
 * Buy button of the free preview of a paid live class: opens the payment checkout for the course
 * the preview belongs to. The gateway answers to the hosting screen.
 */
public final class BuyCourseClickListener implements View.OnClickListener {
    public final FragmentLiveClassYoutubeUnpaid fragment;

    public BuyCourseClickListener(FragmentLiveClassYoutubeUnpaid fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ModelAllCourseData course = fragment.courseData;
        Activity activity = fragment.getActivity();
        if (course == null || AppUtils.isNullOrEmpty(course.getPrice()) || !(activity instanceof BaseActivity)) {
            Toast.makeText(view.getContext(), "Course details are not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checkout takes the amount in paise; item type 1 is a course.
        ((BaseActivity) activity).startPayment(activity, Integer.parseInt(course.getId()), 1,
                course.getCourse_name(), Double.parseDouble(course.getPrice()) * 100, 0, 0);
    }
}
