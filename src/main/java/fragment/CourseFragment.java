/*
 * Builds a one-course view in code: a title line and a details button. newInstance packs the id,
 * title and folder flag into the arguments, and onCreateView unpacks them into the public fields
 * that the click handler reads through this fragment. Those fields are filled only once the view
 * has been created, and onAttach keeps the attached context in hostContext.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.new_atulya_academy.R;

import app.course.ui.BaseFragment;
import app.ui.click.ClickDispatcher;

/**
 * One course by title; its button opens the course: a folder course on the folder course screen,
 * any other on the slider course screen (ClickDispatcher case 20). Arguments "id", "title" and
 * "isFolder".
 */
public class CourseFragment extends BaseFragment {

    /**
     * Filled from the arguments in onCreateView: an empty string and false when the keys are
     * absent.
     */
    public String courseId;
    public boolean isFolder;
    public Context hostContext;

    public static CourseFragment newInstance(String courseId, String title, boolean isFolder) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("id", courseId);
        args.putString("title", title);
        args.putBoolean("isFolder", isFolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, so each value below takes its default
        // ("" or false) instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        courseId = args.getString("id", "");
        isFolder = args.getBoolean("isFolder", false);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(args.getString("title", ""));
        Button open = new Button(requireContext());
        open.setText(R.string.view_details);
        // The dispatcher gets this fragment, not the values, so at click time it sees courseId and
        // isFolder as they were assigned above.
        open.setOnClickListener(new ClickDispatcher(this, 20));
        layout.addView(title);
        layout.addView(open);
        return layout;
    }
}
