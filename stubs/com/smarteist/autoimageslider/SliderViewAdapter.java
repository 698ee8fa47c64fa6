// Stand-in for com.smarteist.autoimageslider.SliderViewAdapter (autoimageslider, not served on Maven Central).
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** A PagerAdapter whose pages are made and filled through view holders, as in a RecyclerView adapter. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** The number of pages. */
    public abstract int getItemCount();

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        VH holder = onCreateViewHolder(container);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
