package fragment;

/**
 * Callbacks of the screens.
 */
public interface SubmitCouponClickListener {
}
