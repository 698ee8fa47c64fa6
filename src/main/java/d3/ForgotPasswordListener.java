package d3;

/**
 * Callbacks of the screens (implemented by ForgotPasswordActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface ForgotPasswordListener extends CommonListener {
}
