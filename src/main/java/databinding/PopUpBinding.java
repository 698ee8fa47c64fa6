/*
 * Holds the views of the pop_up layout so callers reach them as fields instead of looking them up
 * by id. inflate builds the layout with no parent and passes its root to bind. bind finds the
 * card, the close and image icons and the title beneath that root. If any is absent, it fails with
 * a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class PopUpBinding {

    private final LinearLayout rootView;

    public final CardView card;
    public final ImageView close;
    public final ImageView image;
    public final TextView title;

    private PopUpBinding(LinearLayout rootView, CardView card, ImageView close, ImageView image, TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.close = close;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false leaves the root's layout_* params
     * unapplied and the view detached, so the caller must add getRoot() to a dialog or parent
     * itself.
     */
    @NonNull
    public static PopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.pop_up, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout; any other root throws
            // ClassCastException here, after all four children were found.
            return new PopUpBinding((LinearLayout) rootView, card, close, image, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
