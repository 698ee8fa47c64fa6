package click;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

/**
 * OK on the "EMI request refused" dialog: closes the dialog and leaves the form open to retry.
 */
public final class EmiFailureClickListener implements View.OnClickListener {

    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiFailureClickListener(EmiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
