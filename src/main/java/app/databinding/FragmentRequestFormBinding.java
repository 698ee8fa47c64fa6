/*
 * Binds the request form layout, a ScrollView holding name, email, phone and message inputs and a
 * submit control. inflate creates the tree and constructs the binding, and the constructor
 * resolves each field by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.tornevo.new_atulya_academy.R;

/** Binding of fragment_request_form; the inputs are EditTexts. */
public final class FragmentRequestFormBinding implements ViewBinding {
    private final ScrollView rootView;
    /**
     * Each field is typed only as View, so reading text or making any other type-specific call
     * needs a cast, which throws ClassCastException if the view is of another type.
     */
    public final View nameInput;
    public final View emailInput;
    public final View phoneInput;
    public final View messageInput;
    public final View submitButton;

    private FragmentRequestFormBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.nameInput = rootView.findViewById(R.id.request_name);
        this.emailInput = rootView.findViewById(R.id.request_email);
        this.phoneInput = rootView.findViewById(R.id.request_phone);
        this.messageInput = rootView.findViewById(R.id.request_message);
        this.submitButton = rootView.findViewById(R.id.request_submit);
    }

    public static FragmentRequestFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_request_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast to ScrollView throws ClassCastException if the layout root is of another type.
        return new FragmentRequestFormBinding((ScrollView) root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
