package app.adapter;

import android.app.Dialog;

/**
 * Holds a progress dialog so that a control can close it (ClickDispatcher2 action 12).
 */
public final class ProgressDialogHolder {

    public final Dialog dialog;

    public ProgressDialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
