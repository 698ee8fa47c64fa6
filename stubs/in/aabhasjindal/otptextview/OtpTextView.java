// Stand-in for in.aabhasjindal.otptextview.OtpTextView (OtpView library, not served on Maven Central).
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/** One number field holding the code; tells the listener on each change and when all digits are in. */
public class OtpTextView extends FrameLayout {
    private static final int DEFAULT_LENGTH = 4;
    private final EditText input;
    private int length = DEFAULT_LENGTH;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == length) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public String getOTP() {
        return input.getText().toString();
    }

    public void setOTP(CharSequence otp) {
        input.setText(otp);
    }

    public void setLength(int length) {
        this.length = length;
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void requestFocusOTP() {
        input.requestFocus();
    }

    public void showError() {
        // Sets an empty error on the single EditText, whereas the library switches its per-digit
        // boxes to their error look.
        input.setError("");
    }

    public void resetState() {
        input.setError(null);
    }

    /** The library's obfuscated name for showError(), as the app's code calls it. */
    public void b() {
        input.setError("");
    }
}
