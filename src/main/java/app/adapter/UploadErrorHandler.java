package app.adapter;

import android.view.View;

import app.databinding.DialogBinding;
import app.databinding.ThemeTileBinding;

/**
 * Click on a home tile's image; x is the tile's binding and w picks the case (3 theme four, 4 theme
 * five): the tap does what a tap on the tile's card does. Case 9 closes a LiveVideoAdapter's dialog.
 */
public final class UploadErrorHandler implements View.OnClickListener {
    public final int w;
    public final Object x;

    public UploadErrorHandler(final Object binding, final int caseId) {
        this.w = caseId;
        this.x = binding;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 3: {
                ((ThemeTileBinding) this.x).lytParent.performClick();
                break;
            }
            case 4: {
                ((DialogBinding) this.x).lytParent.performClick();
                break;
            }
            case 9: {
                // The quality dialog's close button of a live video list.
                ((LiveVideoAdapter) this.x).dialog.dismiss();
                break;
            }
        }
    }
}
