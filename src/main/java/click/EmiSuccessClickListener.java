package click;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

/**
 * OK on the "EMI request received" dialog: closes the dialog and the EMI screen.
 */
public final class EmiSuccessClickListener implements View.OnClickListener {

    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiSuccessClickListener(EmiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
