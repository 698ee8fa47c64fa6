/*
 * Fetches the audio record list from the API for an AudioListener and saves a chosen record to
 * shared preferences as JSON.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioResponseModel;

import utils.AppUtils;

import listener.AudioListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class AudioViewModel extends CustomViewModel {

    public AudioViewModel(Application application) {
        super(application);
    }

    /**
     * Passes -1 to the API call. Being offline gives error 1001, a failed call gives 500, and a
     * non-success status is passed on as its own code.
     */
    public void fetchAudioList(AudioListener demoRecordAdapter) {
        Timber.d("fetchAudioList");
        if (AppUtils.isOnline(getApplication())) {
            getApi().getAudioRecords(-1).enqueue(new Callback<AudioResponseModel>() {
                @Override
                public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
                    Timber.d("fetchAudioList Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Timber.d("fetchAudioList Response :%s", response.body());
                            // An empty list is still delivered to the listener and then also
                            // reported as 404. A successful reply with no body notifies the
                            // listener of nothing.
                            demoRecordAdapter.onAudioListLoaded(response.body().getAudioList());
                            if (response.body().getAudioList().size() == 0) {
                                handleError(demoRecordAdapter, 404);
                            }
                        }
                    } else {
                        handleError(demoRecordAdapter, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AudioResponseModel> call, Throwable t) {
                    handleError(demoRecordAdapter, 500);
                }
            });
        } else {
            handleError(demoRecordAdapter, 1001);
        }
    }

    public void setSelectedRecordVideo(AllRecordModel model) {
        // The model is stored as JSON under SELECTED_RECORD_VIDEO, and commit() writes
        // synchronously rather than in the background.
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(model));
        getEditor().commit();
    }
}
