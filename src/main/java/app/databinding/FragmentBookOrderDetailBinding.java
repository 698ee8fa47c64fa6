/*
 * Holds direct references to the book-order form's views, so a screen can read the delivery fields
 * and wire up the pincode check and order buttons without repeated lookups. inflate builds the
 * layout and hands it to bind, which wraps the root. The private constructor then resolves every
 * field once with findViewById. A missing id leaves its field null rather than failing here, so a
 * layout change shows up later as a NullPointerException at the field's first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_book_order_detail: the delivery details of a book order, the pincode check
 * with its result, and the order button.
 */
public final class FragmentBookOrderDetailBinding {

    /**
     * The layout root; getRoot and getRootLayout both return this same object.
     */
    private final RelativeLayout rootView;
    public final EditText emailEdit;
    public final EditText phoneEdit;
    public final EditText phone2Edit;
    public final EditText careOfEdit;
    public final EditText addressEdit;
    public final EditText landmarkEdit;
    public final EditText postOfficeEdit;
    public final EditText cityEdit;
    public final EditText stateEdit;
    public final EditText pincodeEdit;
    public final Button checkButton;
    public final TextView pincodeStatus;
    public final Button orderButton;

    private FragmentBookOrderDetailBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the tree under the root, the root included, and returns null when
        // nothing matches; no result is checked.
        this.emailEdit = rootView.findViewById(R.id.book_order_email);
        this.phoneEdit = rootView.findViewById(R.id.book_order_phone);
        this.phone2Edit = rootView.findViewById(R.id.book_order_phone2);
        this.careOfEdit = rootView.findViewById(R.id.book_order_care_of);
        this.addressEdit = rootView.findViewById(R.id.book_order_address);
        this.landmarkEdit = rootView.findViewById(R.id.book_order_landmark);
        this.postOfficeEdit = rootView.findViewById(R.id.book_order_post_office);
        this.cityEdit = rootView.findViewById(R.id.book_order_city);
        this.stateEdit = rootView.findViewById(R.id.book_order_state);
        this.pincodeEdit = rootView.findViewById(R.id.book_order_pincode);
        this.checkButton = rootView.findViewById(R.id.book_order_check);
        this.pincodeStatus = rootView.findViewById(R.id.book_order_pincode_status);
        this.orderButton = rootView.findViewById(R.id.book_order_place);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same RelativeLayout as getRoot, under a second name.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentBookOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies layout parameters, and inflate
        // returns the new root rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_book_order_detail, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookOrderDetailBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a RelativeLayout.
        return new FragmentBookOrderDetailBinding((RelativeLayout) rootView);
    }
}
