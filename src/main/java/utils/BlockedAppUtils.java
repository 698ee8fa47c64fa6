package utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tornevo.core.model.BlockedAppModel;

import java.util.List;

/** Apps the server forbids while videos play (screen recorders and the like). */
public final class BlockedAppUtils {

    private BlockedAppUtils() {
    }

    /** The names of the listed apps that are installed, one per line; "" when none is. */
    public static String getBlockedAppsText(Context context, List<BlockedAppModel> list) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder names = new StringBuilder();
        for (BlockedAppModel app : list) {
            try {
                packageManager.getPackageInfo(app.getPackageName(), 0);
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(app.getAppName());
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return names.toString();
    }
}
