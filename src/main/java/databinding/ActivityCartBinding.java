/*
 * Binds the cart screen's views once, either by inflating the layout or from a given root. It
 * exposes the list, the proceed button, the nested toolbar binding and the total price as fields.
 * Callers use inflate, or bind when they already hold the root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;
import app.databinding.ToolbarBinding;

public final class ActivityCartBinding {

    private final LinearLayout rootView;

    public final LinearLayout root;

    public final RecyclerView cartList;
    public final Button proceed;
    public final ToolbarBinding toolbar;
    public final TextView totalPrice;

    private ActivityCartBinding(LinearLayout rootView, RecyclerView cartList, Button proceed, ToolbarBinding toolbar, TextView totalPrice) {
        this.rootView = rootView;
        // root and rootView are the same LinearLayout; only root is visible to callers.
        this.root = rootView;
        this.cartList = cartList;
        this.proceed = proceed;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so it gets no parent layout params and must be
        // attached by the caller, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_cart, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cart_list;
            RecyclerView cartList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cartList == null) {
                break missingId;
            }
            id = R.id.proceed;
            Button proceed = (Button) ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar gets its own binding, which throws from its own bind if its views are
            // missing.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.total_price;
            TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityCartBinding((LinearLayout) rootView, cartList, proceed, toolbar, totalPrice);
        }
        // getResourceName returns the full name, in the form package:id/total_price.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
