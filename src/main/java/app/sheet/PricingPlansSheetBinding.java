/*
 * Binds the pricing plans sheet, whose root is a LinearLayout holding a RecyclerView. inflate
 * builds the layout without a parent and passes it to bind, which finds the list and either
 * returns the binding or throws an exception naming the missing view.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class PricingPlansSheetBinding {

    private final LinearLayout rootView;

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    private PricingPlansSheetBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        // root and rootView refer to the same LinearLayout, so either name reaches the sheet's
        // root.
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PricingPlansSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot create layout params for the root, so the root
        // has none until it is added to a container.
        return bind(inflater.inflate(R.layout.pricing_plans_sheet, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PricingPlansSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type fails with a
            // ClassCastException and no binding is made.
            return new PricingPlansSheetBinding((LinearLayout) rootView, recyclerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
