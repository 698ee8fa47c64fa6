/*
 * The whole view is one TextView built in code. newInstance puts the title in the arguments, so a
 * fragment rebuilt by the fragment manager still finds it.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.course.ui.BaseFragment;

/** A page that shows only its title (argument "title"). */
public class PlaceholderFragment extends BaseFragment {

    public static PlaceholderFragment newInstance(String title) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // Shows empty text when there are no arguments or no "title" key.
        text.setText(getArguments() != null ? getArguments().getString("title", "") : "");
        return text;
    }
}
