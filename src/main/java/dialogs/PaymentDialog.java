package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet a course's payment options sit in. The click code only dismisses it; the sheets
 * the screens build are plain BottomSheetDialogs, and this is one of them.
 */
public class PaymentDialog extends BottomSheetDialog {

    public PaymentDialog(Context context) {
        super(context);
    }
}
