package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_book_order_detail: the delivery pincode field and its check result.
 */
public final class FragmentBookOrderDetailBinding {

    private final RelativeLayout rootView;
    public final EditText pincodeEdit;
    public final TextView pincodeStatus;

    private FragmentBookOrderDetailBinding(RelativeLayout rootView, EditText pincodeEdit, TextView pincodeStatus) {
        this.rootView = rootView;
        this.pincodeEdit = pincodeEdit;
        this.pincodeStatus = pincodeStatus;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentBookOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_book_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookOrderDetailBinding bind(@NonNull View rootView) {
        return new FragmentBookOrderDetailBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.book_order_pincode), rootView.findViewById(R.id.book_order_pincode_status));
    }
}
