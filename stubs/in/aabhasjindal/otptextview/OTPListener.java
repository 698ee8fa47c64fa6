// Stand-in for in.aabhasjindal.otptextview.OTPListener (OtpView library, not served on Maven Central).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
