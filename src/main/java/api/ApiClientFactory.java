package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import f3.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client for the app's backend. The base URL is a setting: the system
 * property {@code api.base.url}, else the same key in {@code api.properties} on the class path.
 */
public class ApiClientFactory {
    private static ApiClientFactory instance;
    private final Retrofit retrofit;
    private final ApiService apiService;

    private ApiClientFactory() {
        retrofit = buildRetrofit(baseUrl("api.base.url"));
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized ApiClientFactory getInstance() {
        if (instance == null) {
            instance = new ApiClientFactory();
        }
        return instance;
    }

    public static ApiClientFactory getClient() {
        return getInstance();
    }

    public ApiService getApi() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService createService() {
        return apiService;
    }

    public ApiService createApi() {
        return apiService;
    }

    /**
     * Retrofit with lenient Gson on OkHttp, as every client of the app is built. Callbacks run on
     * the main thread, where the screens touch their views.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Reads a base-URL setting: the system property named key, else the key in api.properties on
     * the class path, else the backend's own setting api.base.url.
     */
    public static String baseUrl(String key) {
        String value = System.getProperty(key);
        if (value == null) {
            Properties properties = new Properties();
            try (InputStream in = ApiClientFactory.class.getClassLoader().getResourceAsStream("api.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException ignored) {
            }
            value = properties.getProperty(key);
        }
        if (value == null && !"api.base.url".equals(key)) {
            return baseUrl("api.base.url");
        }
        return value;
    }
}
