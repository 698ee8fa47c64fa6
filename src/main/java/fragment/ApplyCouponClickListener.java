package fragment;

/**
 * Callbacks of the screens.
 */
public interface ApplyCouponClickListener {
}
