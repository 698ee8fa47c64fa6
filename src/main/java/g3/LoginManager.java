/*
 * Reads and writes the signed-in user's fields, each as a string under a fixed key in the
 * "LOGIN_SESSION" preferences file, with the id defaulting to "-1" when none is stored. Several
 * getters are aliases that call one underlying getter, so each key is read in a single place.
 * Writes go through put, which applies asynchronously. The unread count and the configuration live
 * in other preference files, so clear leaves them in place. Construct one before calling
 * getInstance, which otherwise returns null.
 */
package g3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.tornevo.core.model.ConfigurationModel;

import java.util.HashMap;

/**
 * The signed-in user, kept in its own SharedPreferences file. A user id of "-1" means nobody is
 * signed in. The last LoginManager made is reachable through getInstance().
 */
public class LoginManager {

    private static final String PREF_NAME = "LOGIN_SESSION";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_NAME = "NAME";
    private static final String KEY_USERNAME = "USERNAME";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_PHONE = "PHONE";
    private static final String KEY_STATE = "STATE";
    private static final String KEY_FCM_TOKEN = "FCM_TOKEN";
    private static final String KEY_INSTITUTE = "INSTITUTE";
    private static final String KEY_APP_CATEGORY = "app_category";
    private static final String KEY_NOTIFICATION_COUNT = "unreadNotification";
    private static final String KEY_EXO_PLAYER = "EXO_PLAYER_ENABLED";
    private static final String KEY_CONFIGURATION = "CONFIGURATION_MODEL";

    /**
     * Every constructor call overwrites this, so getInstance returns the most recent manager, or
     * null before the first.
     */
    private static LoginManager instance;

    public final Context context;
    private final SharedPreferences preferences;

    public LoginManager(Context context) {
        // Holds the application context when the given context has one, so the manager does not
        // keep a single screen alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // This editor is opened once here and shared, while the class's own writes open a fresh
        // editor each time through put.
        this.editor = preferences.edit();
        instance = this;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    private String get(String key, String def) {
        return preferences.getString(key, def);
    }

    private void put(String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean isLoggedOut() {
        // Also true after clear, since the id key is then missing and getUserId falls back to
        // "-1".
        return "-1".equals(getUserId());
    }

    public void clear() {
        // Empties only the LOGIN_SESSION file; logout and clearSession both end up here.
        preferences.edit().clear().apply();
    }

    public void logout() {
        clear();
    }

    public void clearSession() {
        clear();
    }

    public String getUserId() {
        return get(KEY_USER_ID, "-1");
    }

    public void setUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public String getId() {
        return getUserId();
    }

    public String getToken() {
        return get(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getName() {
        return get(KEY_NAME, "");
    }

    public void setName(String name) {
        put(KEY_NAME, name);
    }

    public String getUserName() {
        // With no username stored this falls back to the stored name, and to "" when neither
        // exists.
        return get(KEY_USERNAME, getName());
    }

    public void setUsername(String username) {
        put(KEY_USERNAME, username);
    }

    public String getEmail() {
        return get(KEY_EMAIL, "");
    }

    public String getUserEmail() {
        return getEmail();
    }

    public void setEmail(String email) {
        put(KEY_EMAIL, email);
    }

    public String getPhone() {
        return get(KEY_PHONE, "");
    }

    public String getUserPhone() {
        return getPhone();
    }

    public String getNumber() {
        return getPhone();
    }

    public String getMobile() {
        return getPhone();
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
    }

    public String getState() {
        return get(KEY_STATE, "");
    }

    public void setState(String state) {
        put(KEY_STATE, state);
    }

    public String getInstitute() {
        return get(KEY_INSTITUTE, "NA");
    }

    public String getAppCategory() {
        // As with the user id, "-1" is returned when no category has been set.
        return get(KEY_APP_CATEGORY, "-1");
    }

    public void setAppCategory(String appCategory) {
        put(KEY_APP_CATEGORY, appCategory);
    }

    public String getDeviceToken() {
        return get(KEY_FCM_TOKEN, "");
    }

    public void setFcmToken(String token) {
        put(KEY_FCM_TOKEN, token);
    }

    /** The unread count sits where the messaging service raises it: "unreadNotification" in the default preferences. */
    public int getNotificationCount() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_NOTIFICATION_COUNT, 0);
    }

    public int getUnreadNotificationCount() {
        return getNotificationCount();
    }

    public void setNotificationCount(int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_NOTIFICATION_COUNT, count).apply();
    }

    /** Folder (under the app's files) where this user's downloads go. */
    public String getUserFolder() {
        // Example: user id "42" gives "user_42", and with nobody signed in it gives "user_-1".
        return "user_" + getUserId();
    }

    /** Text drawn over videos so a recording shows who watched it. */
    public String getWatermark() {
        // The phone is used when one is stored; with an empty phone the stored email is used, and
        // "" when both are empty.
        return getPhone().isEmpty() ? getEmail() : getPhone();
    }

    public boolean isExoPlayerEnabled() {
        // Defaults to true, so the player counts as enabled until setExoPlayerEnabled(false) is
        // stored.
        return preferences.getBoolean(KEY_EXO_PLAYER, true);
    }

    public void setExoPlayerEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_EXO_PLAYER, enabled).apply();
    }

    /** The app's configuration as DashboardViewModel.configuration stored it in the app's preferences. */
    public ConfigurationModel getConfigurationModel() {
        String json = utils.AppUtils.getDefaultPreferences(context).getString(KEY_CONFIGURATION, null);
        // Null when the key was never written; otherwise Gson rebuilds the model from the stored
        // JSON.
        return json == null ? null : new Gson().fromJson(json, ConfigurationModel.class);
    }

    /** The stored user as key/value pairs (id, name, email, phone, state). */
    public HashMap<String, String> getUserData() {
        // Builds a new map on each call from the current stored values, so changing it writes
        // nothing back.
        HashMap<String, String> data = new HashMap<>();
        data.put("id", getUserId());
        data.put("name", getName());
        data.put("email", getEmail());
        data.put("phone", getPhone());
        data.put("state", getState());
        return data;
    }

    /** The session file's editor, for callers that write a key and commit themselves. */
    public SharedPreferences.Editor editor;
}
