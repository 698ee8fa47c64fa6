package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.BlockedAppModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Network state and the blocked-apps guard: the server sends a list of apps (screen recorders,
 * mirroring tools) stored under BLOCKED_APP_LIST; while one of them is installed, the video
 * screens close.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static boolean isOffline(Context context) {
        return !AppUtils.isNetworkAvailable(context);
    }

    /** Names of the listed apps that are installed on this device, one per line ("" if none). */
    public static String getBlockedAppNames(Context context, List<BlockedAppModel> list) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder names = new StringBuilder();
        for (BlockedAppModel model : list) {
            try {
                packageManager.getPackageInfo(model.getPackageName(), 0);
                if (names.length() > 0) {
                    names.append("\n");
                }
                names.append(model.getAppName());
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return names.toString();
    }

    /** True while an app from the stored blocked list is installed. */
    public static boolean isBlocked(Context context) {
        SharedPreferences preferences = AppUtils.getSharedPreferences(context);
        List<BlockedAppModel> list = new Gson().fromJson(preferences.getString("BLOCKED_APP_LIST", null),
                new TypeToken<ArrayList<BlockedAppModel>>() {}.getType());
        return list != null && !getBlockedAppNames(context, list).isEmpty();
    }

    public static boolean isRestricted(Context context) {
        return isBlocked(context);
    }

    public static boolean shouldFinish(Context context) {
        return isBlocked(context);
    }

    public static boolean shouldBlock(Context context) {
        return isBlocked(context);
    }

    /** Byte count as a short size label: "512K", "1.4M", "2.1G" ("0K" for nothing). */
    public static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.ENGLISH, "%dK", (long) kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.ENGLISH, "%.1fM", mb);
        }
        return String.format(Locale.ENGLISH, "%.1fG", mb / 1024.0);
    }
}
