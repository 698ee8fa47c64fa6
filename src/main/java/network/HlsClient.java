package network;

import api.ApiClientFactory;
import retrofit2.Retrofit;

/** Retrofit client for the HLS link service; base URL from the setting hls.base.url. */
public class HlsClient {
    public static Retrofit retrofit;

    public HlsClient() {
        if (retrofit == null) {
            retrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.baseUrl("hls.base.url"));
        }
    }
}
