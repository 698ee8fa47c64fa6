/*
 * Holds final references to a notes list row's root and three of its child views, all assigned
 * once by the public constructor.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NotesListContentBinding {

    private final LinearLayout rootView;

    public final LinearLayout infoButton;
    public final TextView name;
    public final LinearLayout shareLayout;

    /**
     * No lookup happens here; each stored field takes the argument of the same name.
     */
    public NotesListContentBinding(LinearLayout rootView, LinearLayout infoButton, LinearLayout linearLayout2, TextView name, ImageButton imageButton4, LinearLayout shareLayout, TextView textView6, TextView textView7) {
        this.rootView = rootView;
        this.infoButton = infoButton;
        this.name = name;
        this.shareLayout = shareLayout;
    }
}
