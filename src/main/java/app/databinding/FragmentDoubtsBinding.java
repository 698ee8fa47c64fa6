package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_doubts: the doubts page title and the bottom panel of the doubt being written.
 */
public final class FragmentDoubtsBinding {

    private final View rootView;
    public final LinearLayout panel;

    private FragmentDoubtsBinding(View rootView, LinearLayout panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doubts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoubtsBinding bind(@NonNull View rootView) {
        return new FragmentDoubtsBinding(rootView, rootView.findViewById(R.id.doubt_panel));
    }
}
