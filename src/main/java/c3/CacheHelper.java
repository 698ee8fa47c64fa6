package c3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Push-notification topics of cached lists: the view models store the topic names of a list
 * (course or test series slugs) as a JSON array under a preference key, and this subscribes the
 * device to each of them.
 */
public class CacheHelper {

    private final SharedPreferences preferences;

    public CacheHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Subscribes to every topic stored under key (nothing when none is stored). */
    public void clear(String key) {
        List<String> topics = new Gson().fromJson(preferences.getString(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        if (topics == null) {
            return;
        }
        for (String topic : topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }
}
