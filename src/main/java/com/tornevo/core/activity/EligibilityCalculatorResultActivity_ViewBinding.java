/*
 * ButterKnife binder for EligibilityCalculatorResultActivity. The constructor finds the no-data
 * layout and the recycler in the source view, casts each to its field type and stores it on the
 * target. Lookup fails with a message naming the field. unbind nulls those same fields.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tornevo.new_atulya_academy.R;

public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private EligibilityCalculatorResultActivity target;

    public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent and castView throws if the view is not of
        // the given class; the quoted field name goes into each message.
        target.noDataLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"),
                R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.eligibilityListRecycler = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.eligibilityListRecycler,
                "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'",
                RecyclerView.class);
    }

    /** Clears the bound fields; a second call is refused. */
    @Override
    public void unbind() {
        EligibilityCalculatorResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.noDataLayout = null;
        target.eligibilityListRecycler = null;
    }
}
