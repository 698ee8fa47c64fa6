package network;

import api.ApiClientFactory;
import f3.ApiService;
import retrofit2.Retrofit;

/**
 * Holds the Retrofit services reached as ApiClient: the backend (getApiService, base URL setting
 * api.base.url) and the YouTube Data API (create, base URL setting youtube.base.url).
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit backendRetrofit;
    private Retrofit youtubeRetrofit;

    private ApiClient() {
        backendRetrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.baseUrl("api.base.url"));
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return backendRetrofit.create(ApiService.class);
    }

    public ApiService create() {
        if (youtubeRetrofit == null) {
            youtubeRetrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.baseUrl("youtube.base.url"));
        }
        return youtubeRetrofit.create(ApiService.class);
    }
}
