package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Book order screen of a course: shows the course and the book amount passed in the arguments.
 */
public class BookOrderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            title.setText(arguments.getString("courseName", "") + "\n" + arguments.getString("amount", ""));
        }
        return title;
    }
}
