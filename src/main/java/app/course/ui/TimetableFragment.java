package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.new_atulya_academy.R;

/**
 * The "Timetable" page of a course: shows the page title. The host passes the course id, the purchase
 * flag and the folder flag in the arguments ("courseid", "isPurchased", "isFolderCourse").
 */
public class TimetableFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_tab, container, false);
        ((TextView) view.findViewById(R.id.course_tab_title)).setText("Timetable");
        return view;
    }
}
