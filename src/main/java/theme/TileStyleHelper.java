package theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.tornevo.core.model.Tile;

import utils.AppUtils;

/**
 * Styles a home tile for its theme (style keys "t1".."t11"): the tile's image in the image view,
 * and the card's background colour and corner radius.
 */
public final class TileStyleHelper {

    private TileStyleHelper() {
    }

    /** Loads the tile's image; list-like themes (t3, t4) show it whole, the others fill the view. */
    public static void applyImageStyle(ImageView image, Context context, Tile tile, String style) {
        image.setScaleType("t3".equals(style) || "t4".equals(style) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (!AppUtils.isNullOrEmpty(tile.getImage())) {
            AppUtils.loadImage(context, image, tile.getImage());
        }
    }

    /** Colours the card with the tile's background colour; round themes (t2, t5) get larger corners. */
    public static void applyCardStyle(CardView card, Context context, Tile tile, String style) {
        if (!AppUtils.isNullOrEmpty(tile.getBackgroundColor())) {
            card.setCardBackgroundColor(Color.parseColor(tile.getBackgroundColor()));
        }
        float density = context.getResources().getDisplayMetrics().density;
        card.setRadius(("t2".equals(style) || "t5".equals(style) ? 24 : 8) * density);
    }
}
