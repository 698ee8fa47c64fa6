package ui;

import android.content.DialogInterface;

import com.tornevo.core.activity.ExoLiveActivity;

/** The report dialog of the live screen: on dismiss its text box is emptied. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final ExoLiveActivity activity;

    public DialogDismissListener(ExoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogBinding.commentEditText.setText("");
    }
}
