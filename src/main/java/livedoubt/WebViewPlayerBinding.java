package livedoubt;

import api.ApiClientFactory;
import retrofit2.Retrofit;

/** Retrofit client for the course live-doubt service; base URL from the setting livedoubt.base.url. */
public class WebViewPlayerBinding {
    public static Retrofit retrofit;

    public WebViewPlayerBinding() {
        if (retrofit == null) {
            retrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.baseUrl("livedoubt.base.url"));
        }
    }
}
