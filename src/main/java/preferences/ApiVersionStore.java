package preferences;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ApiVersionModel;

/**
 * The version stamps of cached API lists, stored as ApiVersionModel JSON in the app preferences
 * (e.g. under "PAID_TEST_SERIES_API_VERSION"); ModelType is their Gson type.
 */
public final class ApiVersionStore {

    private ApiVersionStore() {
    }

    public static final class ModelType extends TypeToken<ApiVersionModel> {
    }
}
