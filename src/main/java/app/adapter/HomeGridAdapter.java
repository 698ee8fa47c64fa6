/*
 * Shows a list of home-screen grid tiles, each with a title, an image loaded by Glide, a
 * background drawable and horizontal image padding, all taken from its GridModel. GridViewHolder
 * binds the tile's views by id and throws with the missing id if the layout lacks one. A tap on a
 * tile's card creates a PositionClickListener holding this adapter and the row position. The
 * GridClickListener passed in receives positions through onGridItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogBinding;
import app.ui.click.PositionClickListener;
import com.tornevo.core.model.GridModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;

import java.util.List;

public final class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface GridClickListener {
        void onGridItemClick(int position);
    }

    public final Context context;
    /**
     * Read live by position and size; the adapter keeps no copy of the list.
     */
    public final List<GridModel> gridItems;
    public final GridClickListener listener;
    
    public HomeGridAdapter(Context context, List<GridModel> gridItems, GridClickListener listener) {
        this.gridItems = gridItems;
        this.context = context;
        this.listener = listener;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GridViewHolder instances, so this check passes for every
        // holder made by this adapter.
        if(holder instanceof GridViewHolder) {
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.binding.title.setText(this.gridItems.get(position).getName());
            Glide.with(gridViewHolder.itemView).load(this.gridItems.get(position).getImage()).into(gridViewHolder.binding.image);
            // getBackgroundColor is passed to getDrawable, so it must hold a drawable resource id,
            // not a colour value.
            gridViewHolder.binding.card.setBackground(this.context.getResources().getDrawable(this.gridItems.get(position).getBackgroundColor()));
            // Only left and right padding come from the model, and top and bottom are set to 0; a
            // padding of 16 gives 16, 0, 16, 0.
            gridViewHolder.binding.image.setPadding(this.gridItems.get(position).getPadding(),
                0, this.gridItems.get(position).getPadding(), 0);
            // The position is captured at bind time, so if rows move without a rebind, a click
            // reports the old position.
            gridViewHolder.binding.card.setOnClickListener(new PositionClickListener(this, position, 1));
        }
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {

        public final DialogBinding binding;

        public GridViewHolder(View view) {
            super(view);
            // i follows the id currently being searched for, so the exception names the first
            // missing view; the home_layout container is checked but not kept in the binding.
            int i = R.id.home_layout;
            RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.home_layout);
            if(container != null) {
                i = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.image);
                if(image != null) {
                    // The root view is the card itself and is passed to the binding both as root
                    // and as card.
                    CardView cardView = (CardView) view;
                    i = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.title);
                    if(title != null) {
                        this.binding = new DialogBinding(cardView, image, cardView, title, 0);
                        return;
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = android.support.v4.media.a_2.b(parent, R.layout.element_home_grid, parent, false);
        return new GridViewHolder(view);
    }
    
    @Override
    public final int getItemCount() {
        return this.gridItems.size();
    }
}
