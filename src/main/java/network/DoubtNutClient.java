package network;

import api.ApiClientFactory;
import retrofit2.Retrofit;

/** Retrofit client for the instant-doubts service; base URL from the setting doubtnut.base.url. */
public class DoubtNutClient {
    public static Retrofit retrofit;

    public DoubtNutClient() {
        if (retrofit == null) {
            retrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.baseUrl("doubtnut.base.url"));
        }
    }
}
