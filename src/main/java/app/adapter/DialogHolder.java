package app.adapter;

import android.app.Dialog;

/** Keeps the dialog a row opened, so its close button can dismiss it. */
public class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
