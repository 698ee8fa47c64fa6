package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioResponseModel;

import helper.AppUtils;

import listener.AudioListener;

import ml.b_2;
import ml.d_2;
import ml.x_2;

import ql.a_2;

import xe.j_2;

public class AudioViewModel extends CustomViewModel {

    public AudioViewModel(Application application) {
        super(application);
    }

    /**
     * Offline reports 1001 and a failed call 500. An empty list is first delivered to the listener
     * and then also reported as 404. A successful response with a null body reaches the listener
     * not at all.
     */
    public void fetchAudioList(AudioListener demoRecordAdapter) {
        a_2.b("fetchAudioList");
        if (AppUtils.isOnline(getApplication())) {
            getApi().getAudioRecords(-1).E0(new d_2<AudioResponseModel>() {
                @Override
                public void onResponse(b_2<AudioResponseModel> call, x_2<AudioResponseModel> response) {
                    a_2.b("fetchAudioList Code :%s", response.a.z);
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            a_2.b("fetchAudioList Response :%s", response.b);
                            demoRecordAdapter.onAudioListLoaded(response.b.getAudioList());
                            if (response.b.getAudioList().size() == 0) {
                                handleError(demoRecordAdapter, 404);
                            }
                        }
                    } else {
                        handleError(demoRecordAdapter, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<AudioResponseModel> call, Throwable t) {
                    handleError(demoRecordAdapter, 500);
                }
            });
        } else {
            handleError(demoRecordAdapter, 1001);
        }
    }

    public void setSelectedRecordVideo(AllRecordModel model) {
        // commit writes synchronously, unlike the apply used for HELP_FIRST_MESSAGE.
        getEditor().putString("SELECTED_RECORD_VIDEO", new j_2().g(model));
        getEditor().commit();
    }
}
