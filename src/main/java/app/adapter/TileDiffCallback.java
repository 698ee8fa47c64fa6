package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;

import java.util.Objects;

/** Home tiles are the same item when their ids match, and unchanged when title, colours and image match. */
public final class TileDiffCallback extends DiffUtil.ItemCallback<Tile> {

    @Override
    public boolean areItemsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getTextColor(), newItem.getTextColor())
                && Objects.equals(oldItem.getBackgroundColor(), newItem.getBackgroundColor())
                && Objects.equals(oldItem.getImage(), newItem.getImage());
    }
}
