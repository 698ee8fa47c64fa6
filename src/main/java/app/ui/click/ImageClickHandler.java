package app.ui.click;

import android.view.View;

import app.databinding.DialogBinding;

/**
 * Click on a row's image; x is the row's binding and w picks the case. 8 (home tile, theme six):
 * the tap does what a tap on the tile's card does.
 */
public final class ImageClickHandler implements View.OnClickListener {
    public final int w;
    public final Object x;

    public ImageClickHandler(final Object binding, final int caseId) {
        this.w = caseId;
        this.x = binding;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 8: {
                ((DialogBinding) this.x).lytParent.performClick();
                break;
            }
        }
    }
}
