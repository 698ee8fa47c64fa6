package app.course.ui;

import android.content.DialogInterface;

/** The "Ok" button of the "No Internet Connection" dialog: it closes the dialog. */
public final class NoInternetDialogListener implements DialogInterface.OnClickListener {
    public static final NoInternetDialogListener INSTANCE = new NoInternetDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
