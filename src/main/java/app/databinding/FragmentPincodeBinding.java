/*
 * Binds the small pincode layout, which has an input field and a check button. The two views are
 * resolved in bind and passed into the constructor rather than looked up there, and inflate
 * creates the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_pincode: the pincode field and its check button.
 */
public final class FragmentPincodeBinding {

    private final View rootView;
    public final EditText pincodeInput;
    public final Button checkButton;

    private FragmentPincodeBinding(View rootView, EditText pincodeInput, Button checkButton) {
        this.rootView = rootView;
        this.pincodeInput = pincodeInput;
        this.checkButton = checkButton;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; attaching happens by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_pincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPincodeBinding bind(@NonNull View rootView) {
        // findViewById's generic result is cast to EditText and Button at this call, so a view of
        // another type throws ClassCastException, while a missing id just passes null.
        return new FragmentPincodeBinding(rootView, rootView.findViewById(R.id.pincode_input), rootView.findViewById(R.id.pincode_check));
    }
}
