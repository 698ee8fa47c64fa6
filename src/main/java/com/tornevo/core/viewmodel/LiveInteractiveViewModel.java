/*
 * Asks the API for a live interactive session token and hands the listener a class URL built from
 * it. The name comes from the login manager. The recording schedule comes from the live video JSON
 * that LiveUpcomingViewModel.setSelectedLiveVideoModel stores under "SELECTED_LIVE_VIDEO_MODEL",
 * so a video must be selected before generateUrl is called. Loading is shown before the request
 * and hidden in both callbacks.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveVideoModel;

import d3.LiveInteractiveListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import com.google.gson.Gson;

public final class LiveInteractiveViewModel extends CustomViewModel {

    public LiveInteractiveViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Parses the stored selected video, and yields null when nothing has been stored.
     */
    private final LiveVideoModel getSelectedLiveVideoModel() {
        String json = getSharedPreferences().getString("SELECTED_LIVE_VIDEO_MODEL", "");
        Type type = new TypeToken<LiveVideoModel>() {
        }.getType();
        LiveVideoModel liveVideoModel =  new Gson().fromJson(json, type);
        return liveVideoModel;
    }

    public final void generateUrl(LiveInteractiveListener listener) {
        Timber.d("generateUrl");
        if (!AppUtils.isConnected(getApplication())) {
            // Being offline is reported as code 1001 through the shared error handler, before any
            // loading indicator is shown.
            handleError(listener, 1001);
            return;
        }
        String name = getLoginManager().getName();
        String recordingSchedule = getSelectedLiveVideoModel().getRecordingSchedule();
        LiveInteractiveGenerateTokenModel liveInteractiveGenerateTokenModel = new LiveInteractiveGenerateTokenModel(name, recordingSchedule);

        Timber.d(liveInteractiveGenerateTokenModel.toString());

        listener.showLoading();
        getApi().generateToken(liveInteractiveGenerateTokenModel).enqueue(new Callback<LiveInteractiveResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<LiveInteractiveResponseModel> call, @NotNull Response<LiveInteractiveResponseModel> response) {
                Timber.d("generateUrl Code :%s", response.code());
                listener.hideLoading();
                // Only 2xx codes reach onUrlReady. A 2xx with a null body hides loading and calls
                // nothing else.
                if (response.isSuccessful() && response.code() < 300) {
                    if (response.body() != null) {
                        Timber.d("generateUrl Response :%s", response.body());
                        listener.onUrlReady("https://class.example?token=" + (response.body()).getData().getToken() + "&accessKey=YOUR_ACCESS_KEY");
                    }
                } else {
                    handleError(listener, response.code());
                }
            }

            @Override
            public void onFailure(@NotNull Call<LiveInteractiveResponseModel> call, @NotNull Throwable t) {
                listener.hideLoading();
                // Network or parse failures are reported as code 500, so the listener cannot tell
                // them apart from a server 500.
                handleError(listener, 500);
            }
        });

    }

}
