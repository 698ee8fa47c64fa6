package network;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/**
 * The user agent the players send with media requests: the app's name and ExoPlayer's version.
 */
public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    public static String getUserAgent(Context context) {
        return Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
