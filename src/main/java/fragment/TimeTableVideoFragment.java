/*
 * Inflates the timetable video layout and puts the title field into its title view. The title is
 * kept only in the field and not in the arguments.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.new_atulya_academy.R;

/**
 * The timetable videos page of FreeClassActivity, under the title the screen was opened with.
 */
public class TimeTableVideoFragment extends Fragment {

    public String title;

    /**
     * Leaves title null, so the title view shows no text.
     */
    public TimeTableVideoFragment() {
    }

    public TimeTableVideoFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table_video, container, false);
        TextView titleView = view.findViewById(R.id.time_table_title);
        titleView.setText(title);
        return view;
    }
}
