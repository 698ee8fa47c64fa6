/*
 * Wraps the help request layout, whose root is a ScrollView, and exposes its text fields, the
 * category spinner, the image attach controls and the submit button. inflate both creates the view
 * tree and builds the binding, because there is no separate bind method. The constructor resolves
 * each field once by id. Implementing ViewBinding lets code written against that interface call
 * getRoot, which is narrowed here to ScrollView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.tornevo.new_atulya_academy.R;

/** Binding of fragment_help: the help request form. */
public final class FragmentHelpBinding implements ViewBinding {
    private final ScrollView rootView;
    public final EditText nameField;
    public final EditText emailField;
    public final EditText mobileField;
    public final Spinner categorySpinner;
    public final EditText messageField;
    public final Button addImageButton;
    public final LinearLayout imageLayout;
    public final ImageView imageView;
    public final ImageView imageRemoveButton;
    public final Button submitButton;

    private FragmentHelpBinding(ScrollView rootView) {
        this.rootView = rootView;
        // A lookup returns null for an id missing from the layout, and nothing here checks for it.
        this.nameField = rootView.findViewById(R.id.help_name);
        this.emailField = rootView.findViewById(R.id.help_email);
        this.mobileField = rootView.findViewById(R.id.help_mobile);
        this.categorySpinner = rootView.findViewById(R.id.help_category);
        this.messageField = rootView.findViewById(R.id.help_message);
        this.addImageButton = rootView.findViewById(R.id.help_add_image);
        this.imageLayout = rootView.findViewById(R.id.help_image_layout);
        this.imageView = rootView.findViewById(R.id.help_image);
        // The remove control is an ImageView, not a Button; click listeners still attach to it
        // through View.
        this.imageRemoveButton = rootView.findViewById(R.id.help_image_remove);
        this.submitButton = rootView.findViewById(R.id.help_submit);
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout root is not a ScrollView; with attachToParent
        // and a null parent, addView fails before this.
        return new FragmentHelpBinding((ScrollView) root);
    }

    /**
     * The covariant return gives callers of this class a ScrollView with no cast, while
     * ViewBinding callers see a plain View.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
