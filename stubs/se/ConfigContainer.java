// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config internal, shrunk as se.*; not served here): a set of config values and their fetch time, written out as JSON.
package se;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ConfigContainer {

    private final JSONObject containerJson;

    public ConfigContainer(Map<String, String> configs, long fetchTimeMillis) {
        try {
            containerJson = new JSONObject();
            containerJson.put("configs_key", new JSONObject(configs));
            containerJson.put("fetch_time_key", fetchTimeMillis);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }
}
