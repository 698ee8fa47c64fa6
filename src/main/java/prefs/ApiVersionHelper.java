package prefs;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ApiVersionModel;

/** Gson types of the API version stamps (see ApiVersionPrefs). */
public final class ApiVersionHelper {

    private ApiVersionHelper() {
    }

    /** The type of one stored ApiVersionModel. */
    public static class ApiVersionType extends TypeToken<ApiVersionModel> {
    }
}
