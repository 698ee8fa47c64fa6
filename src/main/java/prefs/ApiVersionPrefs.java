package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.tornevo.core.model.ApiVersionModel;

/**
 * Version stamps of the cached API lists, kept in the app preferences: under each key
 * (e.g. "PAID_TEST_SERIES_API_VERSION") an ApiVersionModel as JSON holds the version the server
 * last announced (newVersion, saved from the configuration) and the version the cache was fetched
 * at (oldVersion). A list is fetched again while the two differ.
 */
public class ApiVersionPrefs {

    private final SharedPreferences preferences;

    public ApiVersionPrefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private ApiVersionModel load(String key) {
        String json = preferences.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, ApiVersionModel.class);
    }

    private void store(String key, ApiVersionModel model) {
        preferences.edit().putString(key, new Gson().toJson(model)).apply();
    }

    /** Records the version the server announced for key. */
    public void save(String key, String version) {
        ApiVersionModel model = load(key);
        if (model == null) {
            model = new ApiVersionModel(key, "", "");
        }
        model.setNewVersion(version);
        store(key, model);
    }

    /** The cache of key is older than the announced version (or was never fetched). */
    public boolean isVersionChanged(String key) {
        ApiVersionModel model = load(key);
        return model == null || model.getNewVersion() == null || !model.getNewVersion().equals(model.getOldVersion());
    }

    public boolean isUpdateRequired(String key) {
        return isVersionChanged(key);
    }

    public boolean isApiVersionChanged(String key) {
        return isVersionChanged(key);
    }

    public boolean shouldFetch(String key) {
        return isVersionChanged(key);
    }

    public boolean isOutdated(String key) {
        return isVersionChanged(key);
    }

    /** The list of key was fetched: the cache is now at the announced version. */
    public void saveVersion(String key) {
        ApiVersionModel model = load(key);
        if (model == null) {
            model = new ApiVersionModel(key, "", "");
        }
        model.setOldVersion(model.getNewVersion());
        store(key, model);
    }

    public void markUpdated(String key) {
        saveVersion(key);
    }

    public void updateApiVersion(String key) {
        saveVersion(key);
    }

    public void markFetched(String key) {
        saveVersion(key);
    }

    /** A stamp is stored under key: the configuration announced it and it was not fetched since. */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /** Drops the stamp of key after its data was fetched. */
    public void clear(String key) {
        preferences.edit().remove(key).apply();
    }
}
