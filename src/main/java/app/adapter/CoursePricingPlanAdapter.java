/*
 * Lists the pricing plans of one course, one row per entry in the course's pricing-plan list, with
 * alternating white and grey row backgrounds. PricingPlanViewHolder builds the row's view binding
 * by hand, looking each child up by id. A tap on a row creates an ItemClickListener holding this
 * adapter and that row's plan. The listener field receives the course and the chosen plan through
 * onPricingPlanSelected.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;
import autoPlay.EditTextHelper;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.new_atulya_academy.R;

public final class CoursePricingPlanAdapter extends RecyclerView.Adapter {

    public final CourseModel courseModel;
    public PricingPlanListener listener;

    public interface PricingPlanListener {
        void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel);
    }

    public CoursePricingPlanAdapter(CourseModel courseModel, PricingPlanListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseModel, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

        this.courseModel = courseModel;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PricingPlanViewHolder holder = (PricingPlanViewHolder) viewHolder;
        // The plan list is read from the course on every bind and in getItemCount; the adapter
        // keeps no copy of it.
        final CoursePricingPlansModel coursePricingPlansModel = (CoursePricingPlansModel) courseModel.getPricingPlans().get(position);
        androidx.navigation.i_2 binding = holder.binding;
        // Even positions get white and odd positions grey; positions are never negative, so the
        // remainder is only 0 or 1 (position 3 gives 1, grey).
        int i = position % 2;
        if(i != 0) {
            if(i == 1) {
                binding.d().setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.d().getContext(), R.color.background_list_grey));

            }
        }else{
            binding.d().setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.d().getContext(), R.color.white));
        }

        
        ((TextView) binding.y).setText(android.support.v4.media.c_2.e("₹ ").append(coursePricingPlansModel.getPrice()).toString());
        ((TextView) binding.z).setText(android.support.v4.media.c_2.e("for ").append(coursePricingPlansModel.getValidity()).append(" months").toString());

        binding.d().setOnClickListener(new ItemClickListener(this, coursePricingPlansModel,
            7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

        return new PricingPlanViewHolder(EditTextHelper.inflate(parent,R.layout.course_pricing_plan_item, parent, false,
            "from(parent.context)\n   …plan_item, parent, false)"));
    }

    public final class PricingPlanViewHolder extends RecyclerView.ViewHolder {

        public final androidx.navigation.i_2 binding;

        /**
         * Each required child is looked up in turn, with i tracking the id being searched for, so
         * the exception names R.id.price if the price view is absent and R.id.validity if only the
         * validity view is absent.
         */
        public PricingPlanViewHolder(View view) {
            super(view);
            int i = R.id.price;
            TextView priceView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.price);
            if(priceView != null) {
                i = R.id.validity;
                TextView validityView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.validity);
                if(validityView != null) {
                    this.binding = new androidx.navigation.i_2((RelativeLayout)view, priceView, validityView, 4);
                    return;
                }
            }

            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }

    @Override
    public final int getItemCount() {
        // The row count equals the course's plan count; an empty plan list shows no rows.
        return this.courseModel.getPricingPlans().size();
    }
}
