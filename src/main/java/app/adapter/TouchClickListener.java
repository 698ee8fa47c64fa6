/*
 * Lets a touch on a view inside a ContentAdapter row count as a tap on that row's item layout.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class TouchClickListener implements View.OnTouchListener {

    public final ContentAdapter.ContentViewHolder holder;

    public TouchClickListener(ContentAdapter.ContentViewHolder holder) {
        this.holder = holder;
    }

    // Forwards a finished tap to the item layout
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((LinearLayout) holder.binding.itemLayout).performClick();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
