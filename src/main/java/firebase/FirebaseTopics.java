package firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The push topics stored under a preference key (a JSON array of topic names, written by the view
 * models): reset leaves every one of them and forgets the list, so the next fetch stores and
 * subscribes the current topics.
 */
public class FirebaseTopics {

    private final SharedPreferences preferences;

    public FirebaseTopics(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void reset(String key) {
        List<String> topics = new Gson().fromJson(preferences.getString(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        if (topics != null) {
            for (String topic : topics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            }
        }
        preferences.edit().remove(key).apply();
    }
}
