package utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.CourseModel;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import g3.LoginManager;

/**
 * Small app-wide helpers: empty checks, network state, the app preferences, string resources,
 * toasts, image loading, dates and prices.
 *
 * String resources are read through the application context that the signed-in user's
 * LoginManager holds (every screen makes one in BaseActivity.onCreate).
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---- empty checks ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isStringEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- preferences and user ----

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getSharedPreferences(context);
    }

    /** Nobody is signed in (user id "-1"): the app is browsed as a guest. */
    public static boolean isGuest() {
        LoginManager loginManager = LoginManager.getInstance();
        return loginManager == null || loginManager.isLoggedOut();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ---- resources and messages ----

    private static Context appContext() {
        return LoginManager.getInstance().context;
    }

    public static String getString(int resId) {
        return appContext().getString(resId);
    }

    public static String getResourceText(int resId) {
        return getString(resId);
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    // ---- course ----

    public static boolean hasStudyMaterial(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel course) {
        return course.getBookModel() != null;
    }

    // ---- dates and prices ----

    /** "yyyy-MM-dd" (as the server sends it) to "dd MMM yyyy"; other text comes back unchanged. */
    public static String formatDate(String date) {
        if (isBlank(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String formatPrice(Object price) {
        return "\u20B9" + price;
    }
}
