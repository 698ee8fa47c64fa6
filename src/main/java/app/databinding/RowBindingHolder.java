/*
 * One holder class serves seven layouts: each constructor takes one layout's views, records which
 * layout it was through layoutType, and stores the views in the same generic slots. The typed
 * getters cast a slot back to a concrete view class, so each works only for the layouts whose slot
 * holds that class. Types 0 and 1 also fill some of the named fields at the end of the class; the
 * other types leave those fields null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import binding.NoDataBinding;

public final class RowBindingHolder {

    // Identifies which constructor built this holder.
    public final int layoutType;

    public final View iconView;

    /**
     * Declared as Object because type 0 puts a NoDataBinding here, which is not a View; the other
     * types store a view.
     */
    public final Object rootView;

    /**
     * Also Object, since type 0 keeps a ToolbarBinding here.
     */
    public final Object extraView;

    public final View firstView;

    public final View secondView;

    public final TextView titleView;
    public final View thirdView;

    /**
     * Type 0: besides the generic slots, copies the recycler, no-data binding, search holder,
     * title and toolbar binding into the named fields; payload stays null.
     */
    public RowBindingHolder(LinearLayout linearLayout, RecyclerView recyclerView, NoDataBinding noDataBinding,
            RelativeLayout relativeLayout, ImageView imageView, TextView textView, ToolbarBinding toolbarBinding) {
        layoutType = 0;
        firstView = linearLayout;
        secondView = recyclerView;
        rootView = noDataBinding;
        iconView = relativeLayout;
        thirdView = imageView;
        titleView = textView;
        extraView = toolbarBinding;
        coursesRecycler = recyclerView;
        noData = noDataBinding;
        searchHolder = relativeLayout;
        title = textView;
        extra = toolbarBinding;
    }

    /**
     * Type 1: among the named fields it sets only payload, with the Toolbar, and extra, with the
     * second LinearLayout.
     */
    public RowBindingHolder(RelativeLayout relativeLayout, Toolbar toolbar, TextView textView, LinearLayout linearLayout,
            RecyclerView recyclerView, FrameLayout frameLayout, LinearLayout linearLayout2) {
        layoutType = 1;
        iconView = relativeLayout;
        rootView = toolbar;
        titleView = textView;
        this.firstView = linearLayout;
        secondView = recyclerView;
        thirdView = frameLayout;
        extraView = linearLayout2;
        payload = toolbar;
        extra = linearLayout2;
    }

    /**
     * Types 2 to 6 fill only the generic slots, so every named field stays null for them.
     */
    public RowBindingHolder(RelativeLayout relativeLayout, Button button, TextView textView, TextView textView2,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView3) {
        layoutType = 2;
        this.iconView = relativeLayout;
        firstView = button;
        titleView = textView;
        rootView = textView2;
        secondView = recyclerView;
        thirdView = swipeRefreshLayout;
        extraView = textView3;
    }

    public RowBindingHolder(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView,
            LinearLayout linearLayout3, TextView textView, TextView textView2, LinearLayout linearLayout4) {
        layoutType = 3;
        this.firstView = linearLayout;
        secondView = linearLayout2;
        thirdView = imageView;
        rootView = linearLayout3;
        titleView = textView;
        iconView = textView2;
        extraView = linearLayout4;
    }

    public RowBindingHolder(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2,
            LinearLayout linearLayout3, TextView textView2, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        layoutType = 4;
        firstView = linearLayout;
        titleView = textView;
        rootView = linearLayout2;
        iconView = linearLayout3;
        thirdView = textView2;
        secondView = recyclerView;
        extraView = swipeRefreshLayout;
    }

    public RowBindingHolder(CardView cardView, Chip chip, CardView cardView2, ImageView imageView, TextView textView,
            Button button, TextView textView2) {
        layoutType = 5;
        firstView = cardView;
        secondView = chip;
        rootView = cardView2;
        thirdView = imageView;
        titleView = textView;
        iconView = button;
        extraView = textView2;
    }

    public RowBindingHolder(CardView cardView, TextView textView, TextView textView2, ImageView imageView,
            TextView textView3, TextView textView4, TextView textView5) {
        layoutType = 6;
        firstView = cardView;
        titleView = textView;
        secondView = textView2;
        thirdView = imageView;
        rootView = textView3;
        iconView = textView4;
        extraView = textView5;
    }

    /**
     * Both branches cast firstView, which is a LinearLayout for types 0, 1, 3 and 4; for type 2, a
     * Button, and types 5 and 6, a CardView, the cast throws ClassCastException.
     */
    public final LinearLayout getRootLayout() {
        switch (layoutType) {
            case 0:

            case 3:
                return (LinearLayout) firstView;
            default:

                return (LinearLayout) firstView;

        }
    }

    /**
     * Casts iconView, which is a RelativeLayout only for types 0, 1 and 2; for type 3 it is a
     * TextView, so the cast throws.
     */
    public final RelativeLayout getIconLayout() {
        switch (layoutType) {
            case 1:

            default:
                return (RelativeLayout) iconView;
        }
    }

    /**
     * Casts firstView, which is a CardView only for types 5 and 6.
     */
    public final CardView getCardView() {
        switch (layoutType) {
            case 5:
                return (CardView) firstView;
            default:
                return (CardView) firstView;
        }
    }

    // The views under the names the screens use: type 0 (FolderLevelCoursesActivity) and type 1
    // (OfflineCenterCoursesActivity: payload is its Toolbar, extra its main LinearLayout).
    public Object coursesRecycler;
    public Object noData;
    public Object searchHolder;
    public TextView title;
    public Object extra;
    public Object payload;
}
