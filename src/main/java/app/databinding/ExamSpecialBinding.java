/*
 * Abstract data-binding base for a card layout. The constructor passes the root view to
 * ViewDataBinding and keeps the banner, card, menu button and three text views, while setModel is
 * left to a subclass. The title, subtitle and date texts are each stored twice, so testTitle, mcv
 * and dateTime refer to the very same objects as titleText, subtitleText and dateText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamSpecialBinding extends ViewDataBinding {

    public final ImageView banner;
    public final MaterialCardView card;
    public ExamSpecialModel examModel;
    public final ImageButton menuButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView dateText;

    public ExamSpecialBinding(final View view, final ImageView banner, final MaterialCardView card, final ImageButton menuButton, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView dateText) {
        super(view);
        this.banner = banner;
        this.card = card;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.testTitle = titleText;
        this.mcv = subtitleText;
        this.dateTime = dateText;
    }

    public abstract void setModel(final ExamSpecialModel p0);

    /** The title, views and date texts under the names the generated subclass binds them by. */
    public final MaterialTextView testTitle;
    public final MaterialTextView mcv;
    public final MaterialTextView dateTime;
}
