/*
 * Binds the profile layout, whose root is a SwipeRefreshLayout, exposing the editable name field,
 * its save button, and the email and phone texts. inflate creates the tree and constructs the
 * binding directly; each field is resolved once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tornevo.new_atulya_academy.R;

/** Binding of fragment_profile. */
public final class FragmentProfileBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    /**
     * The same object as the root, kept under the name that code driving the swipe-to-refresh
     * indicator can use.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final EditText nameInput;
    public final Button saveButton;
    public final TextView emailText;
    public final TextView phoneText;

    private FragmentProfileBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        this.refreshLayout = rootView;
        // Missing ids give null fields, and nothing is checked.
        this.nameInput = rootView.findViewById(R.id.profile_name_input);
        this.saveButton = rootView.findViewById(R.id.profile_save);
        this.emailText = rootView.findViewById(R.id.profile_email);
        this.phoneText = rootView.findViewById(R.id.profile_phone);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the inflated root is not a SwipeRefreshLayout.
        return new FragmentProfileBinding((SwipeRefreshLayout) root);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
