package app.course.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

/**
 * Dialogs of the course detail page (VideoCourseDetailFragment).
 */
public final class AppDialog {

    private AppDialog() {
    }

    /**
     * The form a course is joined through: a message box and a send button. A free course is
     * enrolled for free; any other asks the institute for access. A private course's request must
     * carry a message. The caller shows the dialog.
     */
    public static Dialog showForm(Context context, PaymentViewModel paymentViewModel, String courseId,
                                  boolean cancelable, boolean isFree, boolean isPrivate) {
        EditText message = new EditText(context);
        message.setHint(R.string.join_form_message_hint);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(isFree ? R.string.join_form_free_title : R.string.join_form_request_title)
                .setView(message)
                .setPositiveButton(R.string.join_form_send, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .create();
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (isPrivate && TextUtils.isEmpty(text)) {
                message.setError(context.getString(R.string.join_form_message_required));
                return;
            }
            paymentViewModel.sendCourseForm(courseId, text, isFree);
            dialog.dismiss();
        }));
        return dialog;
    }
}
