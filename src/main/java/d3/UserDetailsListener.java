package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface UserDetailsListener extends CommonListener {
    void onUserDetailsError();

    void onUserDetailsFetched();
}
