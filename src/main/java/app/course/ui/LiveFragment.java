package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornevo.new_atulya_academy.R;

import fragment.LiveVideoFragment;

/**
 * The "Live" page of a course (its live and upcoming classes): holds the course's live class list
 * (LiveVideoFragment). The host passes the course id, the purchase flag and the folder flag in the
 * arguments ("courseid", "isPurchased", "isFolderCourse"); the list gets them as they are.
 */
public class LiveFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(R.id.live_list_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            LiveVideoFragment list = new LiveVideoFragment();
            list.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.live_list_container, list).commit();
        }
    }
}
