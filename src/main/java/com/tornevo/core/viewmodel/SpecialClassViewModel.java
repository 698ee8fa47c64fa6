package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;

import listeners.SpecialClassListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

/**
 * Loads a course's special-class videos in two shapes, horizontal and regular, and stores a
 * selected recorded video in preferences as JSON. The constructor builds its own ApiService,
 * LoginManager, preferences and editor. Both fetches write into one public params map, then send
 * it through that service. Online, both raise the loading flag, pass body data on success and the
 * status to an error handler otherwise, and lower the flag on transport failure. Offline, they
 * only lower the flag.
 */
public class SpecialClassViewModel extends CustomViewModel {
    private static final String TAG = "SpecialClassViewModel";
    /**
     * A separate service instance from ApiClientFactory; the fetches here call it instead of the
     * inherited getApi().
     */
    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    /**
     * Declares its own params, hiding the one RecordedViewModel reaches through CustomViewModel.
     * It is public and never cleared, so any key put by outside code or an earlier call is sent
     * with later requests.
     */
    public Map<String, String> params;

    private Type type;

    public SpecialClassViewModel(@NonNull Application application) {
        super(application);
        loginManager = new LoginManager(application);
        sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        editor = sharedpreferences.edit();
        api = ApiClientFactory.getInstance().createService();

        params = new HashMap<>();
    }

    public void getHorizontalSpecialClassVideos(String courseId, SpecialClassListener specialClassListener) {
        // Both fetches write the same two keys, so each call overwrites start and courseid but
        // leaves any other keys in place.
        this.params.put("start", "-1");
        params.put("courseid", courseId);
        if (AppUtils.isNetworkAvailable(getApplication())) {
            specialClassListener.setLoading(true);
            this.api.getHorizontalSpecialClassVideos(this.params).enqueue(new Callback<LiveUpcomingRecordedResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingRecordedResponse> call, @NonNull Response<LiveUpcomingRecordedResponse> response) {
                    Timber.d("getHorizontalSpecialClassVideos : %s", response.code());
                    // Success means isSuccessful with a non-null body; there is no status-bound
                    // check as in sibling view models.
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d(response.body().getMessage());
                        specialClassListener.onHorizontalVideosLoaded(response.body().getData());
                    } else {
                        // Failures here go through handleErrorAuth, while getSpecialClassVideos
                        // uses handleError.
                        handleErrorAuth(specialClassListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingRecordedResponse> call, @NonNull Throwable t) {
                    // A transport failure only lowers the loading flag; the listener receives no
                    // data or error code.
                    specialClassListener.setLoading(false);
                }
            });
        }else {
            // Offline, the flag is lowered without any error being reported, even though it was
            // never raised.
            specialClassListener.setLoading(false);
        }
    }

    /**
     * Shares the params map and flow of getHorizontalSpecialClassVideos, but calls onVideosLoaded
     * and routes failures to handleError.
     */
    public void getSpecialClassVideos(String courseId, SpecialClassListener specialClassListener) {
        this.params.put("start", "-1");
        params.put("courseid", courseId);
        if (AppUtils.isNetworkAvailable(getApplication())) {
            specialClassListener.setLoading(true);
            this.api.getSpecialClassVideos(this.params).enqueue(new Callback<LiveUpcomingResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingResponse> call, @NonNull Response<LiveUpcomingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d(response.body().getMessage());
                        specialClassListener.onVideosLoaded(response.body().getData());
                    } else {
                        handleError(specialClassListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingResponse> call, @NonNull Throwable t) {
                    specialClassListener.setLoading(false);
                }
            });
        }else {
            specialClassListener.setLoading(false);
        }
    }

    /**
     * Serializes the record with Gson into SELECTED_RECORD_VIDEO; a null record is stored as the
     * JSON text null. commit writes synchronously on the calling thread, and its boolean result is
     * ignored.
     */
    public void setSelectedRecordVideo(AllRecordModel recordVideo) {
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(recordVideo));
        getEditor().commit();
    }
}
