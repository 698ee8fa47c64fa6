package utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.PaymentBinding;
import config.BuildFlags;
import g3.LoginManager;
import marketing.MarketingNotifier;
import prefs.ApiVersionPrefs;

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

    /**
     * For a Context, the device's ANDROID_ID; for the app preferences, the stored book-order buyer
     * details (see getStoredUserData). One method for both, because callers pass the view model's
     * getApplication(), which javac could also read as a SharedPreferences.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Object source) {
        if (source instanceof SharedPreferences) {
            String value = ((SharedPreferences) source).getString("SELECTED_BOOK_USER_MODEL", "");
            return value == null ? "" : value;
        }
        Context context = (Context) source;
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

    // ---- text ----

    /** Upper-cases the first letter of every word: "ravi kumar" becomes "Ravi Kumar". */
    public static String capitalize(String text) {
        if (isBlank(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return builder.toString();
    }

    /** An item name for a payment description: trimmed, with runs of white space made single. */
    public static String formatName(String name) {
        return name == null ? "" : name.trim().replaceAll("\\s+", " ");
    }

    public static String formatCourseTitle(String name) {
        return formatName(name);
    }

    public static boolean isSameText(String first, String second) {
        return first != null && second != null && first.trim().equalsIgnoreCase(second.trim());
    }

    public static int countChar(String text, char c) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    /** Index of the n-th (1-based) occurrence of c in text, or -1 when there are fewer. */
    public static int nthIndexOf(String text, char c, int n) {
        int index = -1;
        for (int i = 0; i < n; i++) {
            index = text.indexOf(c, index + 1);
            if (index < 0) {
                return -1;
            }
        }
        return index;
    }

    /** "1,4, 7" to [1, 4, 7]; parts that are not numbers are skipped. */
    public static List<Integer> parseIdList(String ids) {
        List<Integer> list = new ArrayList<>();
        if (isBlank(ids)) {
            return list;
        }
        for (String part : ids.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    /** "100 MB" to bytes (B, KB, MB, GB; 1024 based). */
    public static long parseSize(String size) {
        String[] parts = size.trim().split("\\s+");
        double value = Double.parseDouble(parts[0]);
        String unit = parts.length > 1 ? parts[1].toUpperCase(Locale.ENGLISH) : "B";
        switch (unit) {
            case "GB":
                value *= 1024;
            case "MB":
                value *= 1024;
            case "KB":
                value *= 1024;
            default:
                return (long) value;
        }
    }

    /** Rounds a score to two decimal places. */
    public static double roundOff(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** Chat input: one message is at most 200 characters. */
    public static InputFilter[] getInputFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(200)};
    }

    public static InputFilter[] getMessageFilters() {
        return getInputFilters();
    }

    /**
     * Cuts the text of textView to maxLines lines and appends linkText; tapping the link shows the
     * whole text again. With underline the link is underlined.
     */
    public static void setExpandableText(final TextView textView, final int maxLines, final String linkText, final boolean underline) {
        final CharSequence fullText = textView.getText();
        textView.post(() -> {
            if (textView.getLayout() == null || textView.getLineCount() <= maxLines) {
                return;
            }
            int end = textView.getLayout().getLineEnd(maxLines - 1);
            int cut = Math.max(0, end - linkText.length() - 4);
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText.subSequence(0, cut));
            builder.append("... ");
            int start = builder.length();
            builder.append(linkText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    textView.setMaxLines(Integer.MAX_VALUE);
                    textView.setText(fullText);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(underline);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    // ---- dates ----

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** "yyyy-MM-dd HH:mm:ss" (as the server sends it) to "dd MMM yyyy, hh:mm a"; other text comes back unchanged. */
    public static String formatDateTime(String dateTime) {
        if (isBlank(dateTime)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return dateTime;
        }
    }

    /** Milliseconds of dateTime read with format, or 0 when it does not parse. */
    public static long parseDateTime(String dateTime, SimpleDateFormat format) {
        try {
            return format.parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether dateTime is a server date-time ("yyyy-MM-dd HH:mm:ss"). */
    public static boolean checkDateTime(String dateTime) {
        if (isBlank(dateTime)) {
            return false;
        }
        try {
            new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(dateTime);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String processDateTime(String dateTime) {
        return formatDateTime(dateTime);
    }

    /** An end date that means "valid until the exam": the word exam, or a year from 2099 on. */
    public static boolean isTillExam(String endDateTime) {
        if (isBlank(endDateTime)) {
            return false;
        }
        if (endDateTime.toLowerCase(Locale.ENGLISH).contains("exam")) {
            return true;
        }
        try {
            return Integer.parseInt(endDateTime.trim().substring(0, 4)) >= 2099;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- lists ----

    private static long chatTime(LiveChatModel model) {
        try {
            return Long.parseLong(String.valueOf(model.getTimeinmilliseconds()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Puts live chat messages in the order they were sent (oldest first). */
    public static void sortComments(List<LiveChatModel> list) {
        Collections.sort(list, (a, b) -> Long.compare(chatTime(a), chatTime(b)));
    }

    public static void sortChatList(List<LiveChatModel> list) {
        sortComments(list);
    }

    public static void prepareChatList(List<LiveChatModel> list) {
        sortComments(list);
    }

    public static List<String> getPlaybackSpeeds() {
        return new ArrayList<>(Arrays.asList("1x", "0.5x", "0.75x", "1.25x", "1.5x", "1.75x", "2x"));
    }

    public static List<String> getSpinnerItems() {
        return new ArrayList<>(Arrays.asList("Physics", "Chemistry", "Mathematics", "Biology", "English", "General Knowledge"));
    }

    // ---- the order request (createRazorPayOrder) ----

    /** Comma-joined keys (item ids) of the selected upsell items. */
    public static String getUpsellKeys(Map<String, String> upsellItems) {
        return String.join(",", upsellItems.keySet());
    }

    public static String getUpsellItemIds(Map<String, String> upsellItems) {
        return getUpsellKeys(upsellItems);
    }

    public static String joinMapKeys(Map<String, String> upsellItems) {
        return getUpsellKeys(upsellItems);
    }

    public static String joinUpsellItems(Map<String, String> upsellItems) {
        return getUpsellKeys(upsellItems);
    }

    /** The course's installments as JSON. */
    public static String getInstallmentJson(List<?> installments) {
        return installments == null ? "" : new Gson().toJson(installments);
    }

    public static String getInstallmentsJson(List<?> installments) {
        return getInstallmentJson(installments);
    }

    public static String getInstallmentIds(List<?> installments) {
        return getInstallmentJson(installments);
    }

    public static String getInstallmentString(List<?> installments) {
        return getInstallmentJson(installments);
    }

    /**
     * The buyer's details for a book order (delivery address), stored as JSON under
     * SELECTED_BOOK_USER_MODEL by the book order form; "" when there is none.
     */
    public static String getDeviceKey(SharedPreferences preferences) {
        return getDeviceId(preferences);
    }

    public static String getOrderExtra(SharedPreferences preferences) {
        return getDeviceId(preferences);
    }

    public static String getOrderPreference(SharedPreferences preferences) {
        return getDeviceId(preferences);
    }

    public static String getSavedOrderParam(SharedPreferences preferences) {
        return getDeviceId(preferences);
    }

    public static String getStoredUserData(SharedPreferences preferences) {
        return getDeviceId(preferences);
    }

    // ---- prices ----

    private static int toInt(String value) {
        return isBlank(value) ? 0 : Integer.parseInt(value.trim());
    }

    /** "20% off" for mrp 500 and price 400. */
    public static String getDiscountText(String mrp, String price) {
        int full = toInt(mrp);
        if (full <= 0) {
            return "";
        }
        int percent = Math.round((full - toInt(price)) * 100f / full);
        return percent + "% off";
    }

    /** Course price plus the book price. */
    public static String getBookAmount(CourseModel course) {
        return String.valueOf(toInt(course.getPrice()) + toInt(course.getBookModel().getPrice()));
    }

    public static String getBookOrderAmount(CourseModel course) {
        return getBookAmount(course);
    }

    public static String getPayableAmount(CourseModel course) {
        return getBookAmount(course);
    }

    /** Course price plus every selected upsell price. */
    public static String getUpsellPrice(CourseModel course, Map<String, String> upSellPrices) {
        int total = toInt(course.getPrice());
        for (String price : upSellPrices.values()) {
            total += toInt(price);
        }
        return String.valueOf(total);
    }

    public static String getUpSellPrice(CourseModel course, Map<String, String> upSellPrices) {
        return getUpsellPrice(course, upSellPrices);
    }

    /** Fills the payment sheet's item row: name, price kicker, amount and thumbnail. */
    public static void bindPaymentDetails(PaymentBinding binding, PaymentDetailsModel details, String itemName, double amount) {
        binding.itemName.setText(itemName);
        binding.priceKicker.setText(isBlank(details.getPriceKicker()) ? "" : details.getPriceKicker());
        binding.priceKicker.setVisibility(isBlank(details.getPriceKicker()) ? View.GONE : View.VISIBLE);
        binding.itemAmount.setText(formatPrice(amount % 1 == 0 ? String.valueOf((long) amount) : String.valueOf(amount)));
        if (!isBlank(details.getThumbnail())) {
            loadImage(binding.itemThumbnail.getContext(), binding.itemThumbnail, details.getThumbnail());
        }
    }

    public static void setPaymentDetails(PaymentBinding binding, PaymentDetailsModel details, String itemName, double amount) {
        bindPaymentDetails(binding, details, itemName, amount);
    }

    public static void setupPaymentDetails(PaymentBinding binding, PaymentDetailsModel details, String itemName, double amount) {
        bindPaymentDetails(binding, details, itemName, amount);
    }

    // ---- purchase reminders ----

    /**
     * Queues a marketing reminder for an item the user started to buy (MarketingNotificationReceiver
     * later shows it until the item is bought).
     */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        MarketingNotifier notifier = new MarketingNotifier(context);
        notifier.push(new MarketingNotification(model.getCourseName(), model.getId(), model.getCourseThumbnail(), model.getType(), notifier.computeTime(0L), 0, false));
        notifier.close();
    }

    public static void sendPurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    public static void setPurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    public static void storePurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    // ---- screens after a purchase ----

    /** The home screen, brought to the top (the screens above it close). */
    public static Intent getPostPurchaseTarget(Activity activity) {
        return new Intent(activity, com.tornevo.core.activity.MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent getPostPurchaseScreen(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getNextScreen(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getNextScreenIntent(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getParentIntent(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getScreenName(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getUserName(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getUserData(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    public static Intent getCurrentState(Activity activity) {
        return getPostPurchaseTarget(activity);
    }

    /** Applies the app-wide window settings to a screen: no screenshots while secureScreen is on. */
    public static void setupActivity(Activity activity) {
        if (BuildFlags.secureScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    // ---- configuration and tiles ----

    public static SharedPreferences getTilesPreferences(Context context) {
        return context.getSharedPreferences("TILES_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Whether the tiles config (TILES_CONFIG, a JSON object) turns on folder-wise courses
     * ("folder_wise_course": 1/"1"/true).
     */
    public static boolean isFlagSet(SharedPreferences tilesPreferences) {
        String config = tilesPreferences.getString("TILES_CONFIG", null);
        if (isBlank(config)) {
            return false;
        }
        try {
            JsonElement root = JsonParser.parseString(config);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("folder_wise_course")) {
                return false;
            }
            String value = root.getAsJsonObject().get("folder_wise_course").getAsString();
            return "1".equals(value) || "true".equalsIgnoreCase(value);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isFolderWiseCourse(SharedPreferences tilesPreferences) {
        return isFlagSet(tilesPreferences);
    }

    public static boolean isFolderWiseEnabled(SharedPreferences tilesPreferences) {
        return isFlagSet(tilesPreferences);
    }

    /** Folder-wise mode: records then get their own ids ("_f") for comments and watch time. */
    public static boolean isFolderCourse(DashboardViewModel settings) {
        return isFlagSet(settings.getTilesSharedPreferences());
    }

    public static boolean isFolderMode(DashboardViewModel settings) {
        return isFolderCourse(settings);
    }

    public static boolean isSpecialAccess(DashboardViewModel settings) {
        return isFolderCourse(settings);
    }

    /** The app has its configuration and it limits how often a video may be watched. */
    public static boolean isConfigReady(ConfigurationModel config) {
        return config != null && "1".equals(config.getVideoViewLimit());
    }

    public static boolean isVideoLimitEnabled(ConfigurationModel config) {
        return isConfigReady(config);
    }

    public static boolean isVideoPermissionEnabled(ConfigurationModel config) {
        return isConfigReady(config);
    }

    public static boolean isVideoPermissionRequired(ConfigurationModel config) {
        return isConfigReady(config);
    }

    public static boolean isVideoViewLimitEnabled(ConfigurationModel config) {
        return isConfigReady(config);
    }

    public static boolean needsVideoPermission(ConfigurationModel config) {
        return isConfigReady(config);
    }

    /** The live test series changed on the server since the list was last fetched. */
    public static boolean isRefreshRequired() {
        return new ApiVersionPrefs(appContext()).isUpdateRequired("LIVE_TEST_SERIES_API_VERSION");
    }

    /** A study-pass stack has its own base URL; without one the app's own (new) API is used. */
    public static boolean isNewStack(String baseUrl) {
        return isBlank(baseUrl);
    }

    /** Preference key of the cached live classes of one exam. */
    public static String getPrefName(String exam) {
        return "NAVIGATION_LIVE_CLASS_" + exam;
    }

    /**
     * The tabs of a folder course, in order: a demo tab first while the course is not bought,
     * then recorded, live and upcoming, a test tab when the course has a test series, and the
     * course's Telegram link and feed once it is bought.
     */
    public static PurchasedTabOrderingClass getPurchasedTabOrdering(String testSeriesId, Object isPaid, Object course) {
        boolean paid = "1".equals(String.valueOf(isPaid)) || "true".equalsIgnoreCase(String.valueOf(isPaid));
        boolean hasTest = !isBlank(testSeriesId) && !"0".equals(testSeriesId) && !"-1".equals(testSeriesId);
        return new PurchasedTabOrderingClass(!paid, true, true, hasTest, false, false, paid, false, false, paid, false, false, false, false);
    }

    // ---- YouTube ----

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|live/|shorts/|v/))([A-Za-z0-9_-]{11})");

    public static boolean isYoutubeUrl(String url) {
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be"));
    }

    /** The 11-character video id of a YouTube link; anything else (an id already) comes back as is. */
    public static String extractYoutubeId(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    public static String extractVideoId(String url) {
        return extractYoutubeId(url);
    }

    public static String getVideoId(String url) {
        return extractYoutubeId(url);
    }

    public static String getYoutubeVideoId(String url) {
        return extractYoutubeId(url);
    }

    public static void loadVideoThumbnail(Context context, ImageView imageView, String videoLink) {
        loadImage(context, imageView, "https://img.youtube.com/vi/" + extractYoutubeId(videoLink) + "/hqdefault.jpg");
    }

    // ---- player ----

    public static int getDefaultResizeMode() {
        return AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    public static int getResizeMode() {
        return getDefaultResizeMode();
    }

    /** Fullscreen landscape fills the screen. */
    public static int getLandscapeResizeMode() {
        return AspectRatioFrameLayout.RESIZE_MODE_FILL;
    }

    /** HLS for .m3u8 links, a plain progressive stream otherwise. */
    public static MediaSource getMediaSource(Context context, Uri uri) {
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        if (uri.toString().contains(".m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
    }

    // ---- files and downloads ----

    /** Downloads of one user: <app files>/<folder>. */
    public static String getDownloadLocation(String folder, Context context) {
        File dir = new File(context.getExternalFilesDir(null), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Where a video download is kept: ExoPlayer downloads in the signed-in user's folder inside the
     * app's files, others in the app's Download folder.
     */
    public static String getDownloadLocation(boolean exoPlayer, Context context) {
        if (exoPlayer) {
            return getDownloadLocation(LoginManager.getInstance().getUserFolder(), context);
        }
        return getDownloadLocation(Environment.DIRECTORY_DOWNLOADS, context);
    }

    public static String getDownloadPath(boolean exoPlayer, Context context) {
        return getDownloadLocation(exoPlayer, context);
    }

    /** The download folder of the user whose LoginManager.getUserData() is given. */
    public static String getUserDetails(HashMap<String, String> userData, Context context) {
        return getDownloadLocation("user_" + userData.get("id"), context);
    }

    /** Folder for images made to be shared (the FileProvider serves it). */
    public static File getShareDir(Context context) {
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        return dir;
    }

    /** A new empty JPEG in the app's Pictures folder for the camera to write to. */
    public static File createImageFile(Context context) throws IOException {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** The bitmap as a Base64 JPEG, or null when there is no bitmap. */
    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    // ---- permissions ----

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(storagePermission());
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context) {
        return hasCameraPermission(context);
    }

    // ---- screens, links and sharing ----

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** With many tabs the tab strip is at least as wide as the screen (it scrolls). */
    public static int getMinimumTabWidth(TabLayout tabLayout) {
        return tabLayout.getResources().getDisplayMetrics().widthPixels;
    }

    /** The list is scrolled to its last item. */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        return isAtBottom(recyclerView);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openLink(String link, Context context) {
        if (isBlank(link)) {
            showToast(context, context.getString(R.string.invalid_link));
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /** The text a signed-out user sends to support from the sign-in screen. */
    public static String getSupportMessage(Activity activity) {
        return activity.getString(R.string.support_message, activity.getString(R.string.app_name));
    }

    /** A WhatsApp chat with the support number, with message typed in. */
    public static void openSupport(Activity activity, String message) {
        String url = "https://api.whatsapp.com/send?phone=" + activity.getString(R.string.support_whatsapp_number)
                + "&text=" + Uri.encode(message);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openSupportPage(Activity activity) {
        openSupport(activity, "");
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }
}
