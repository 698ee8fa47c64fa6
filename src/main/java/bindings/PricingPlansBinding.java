/*
 * View binding for the pricing_plans layout. inflate builds the layout with no parent and passes
 * it to bind, which finds four RecyclerViews by id. If any is missing, bind fails with a
 * NullPointerException naming the first one it lacks. root and rootView hold the same
 * LinearLayout, and each list field holds the view with its own id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

/**
 * Sheet listing a course's pricing plans.
 */
public final class PricingPlansBinding {

    /**
     * Returned by getRoot; root exposes the same object publicly.
     */
    private final LinearLayout rootView;

    public final LinearLayout root;

    public final RecyclerView pricingPlans;
    public final RecyclerView pricingPlansList;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;

    private PricingPlansBinding(LinearLayout rootView, RecyclerView pricingPlans, RecyclerView pricingPlansList, RecyclerView recycler, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.root = rootView;
        this.pricingPlans = pricingPlans;
        this.pricingPlansList = pricingPlansList;
        this.recycler = recycler;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricingPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are not applied and nothing is
        // attached, so the caller must place the view itself.
        return bind(inflater.inflate(R.layout.pricing_plans, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PricingPlansBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any missing view breaks out to the throw below, and only a complete set
        // reaches the return.
        missingId: {
            id = R.id.pricing_plans;
            RecyclerView pricingPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (pricingPlans == null) {
                break missingId;
            }
            id = R.id.pricing_plans_list;
            RecyclerView pricingPlansList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (pricingPlansList == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout.
            return new PricingPlansBinding((LinearLayout) rootView, pricingPlans, pricingPlansList, recycler, recyclerView);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
