package studypass;

import api.ApiClientFactory;
import retrofit2.Retrofit;

/**
 * Retrofit client for a selected study-pass stack. Each construction points the shared client at
 * the base URL it is given (the stored SELECTED_STACK).
 */
public class StudyPassClient {
    public static Retrofit retrofit;

    public StudyPassClient(String baseUrl) {
        retrofit = ApiClientFactory.buildRetrofit(baseUrl);
    }
}
