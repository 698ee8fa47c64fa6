package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.new_atulya_academy.R;

/**
 * The "Free course" page of a course: shows the page title. The host passes the course id, the purchase
 * flag and the folder flag in the arguments ("courseid", "isPurchased", "isFolderCourse").
 */
public class FreeCourseFragment extends BaseFragment {

    /** Page title; the host sets it from its "title" extra before the fragment is shown. */
    public String title = "Free course";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_tab, container, false);
        ((TextView) view.findViewById(R.id.course_tab_title)).setText(title);
        return view;
    }
}
