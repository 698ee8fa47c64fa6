package d3;

import com.tornevo.core.model.OTPSignInResponse;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface OtpVerifyListener extends CommonListener {
    void onOtpSent(String text);

    void onVerifyFailed();

    void onVerifySuccess(OTPSignInResponse value);
}
