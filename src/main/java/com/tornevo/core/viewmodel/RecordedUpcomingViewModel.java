/*
 * Loads a course's recorded and upcoming classes and hands them to a listener that must also be a
 * RecordedUpcomingView. The request goes to the API's default endpoint unless a base URL is stored
 * under SELECTED_STACK, in which case the full address is built from it. Both branches handle
 * results the same way: the loading indicator is turned off, then the view gets the data, the
 * no-data state or an auth-aware error.
 */
package com.tornevo.core.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import ui.RecordedUpcomingView;

import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;

import listeners.RecordedUpcomingListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class RecordedUpcomingViewModel extends CustomViewModel {

    private static final String TAG = "RecordedUpcomingViewModel";

    /**
     * Read once when the view model is built. Java runs field initializers after
     * super(application), so the preferences are reachable here, but later changes to the stored
     * value are not seen by this instance.
     */
    private final String baseUrl = getSharedPreferences().getString("SELECTED_STACK","");

    public RecordedUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void getRecordedUpcomingClasses(final RecordedUpcomingListener listener, String courseId) {

        RecordedUpcomingView recordedVideosView = (RecordedUpcomingView) listener;
        // Loading is switched on before the connectivity check, so the offline path calls
        // handleError with the indicator already showing.
        recordedVideosView.showLoading(true);

        if (!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        // A null or empty stored value selects the default endpoint; any other value selects the
        // URL-based request below.
        if (AppUtils.isNullOrEmpty(baseUrl)) {
            getApi().getRecordedUpcomingClasses("-1", courseId).enqueue(new Callback<RecordedUpcomingResponseModel>() {
                @Override
                public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable e) {
                    ((RecordedUpcomingView) listener).showLoading(false);
                    ((RecordedUpcomingView) listener).setNoDataVisible(true);
                }

                @Override
                public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {

                    ((RecordedUpcomingView) listener).showLoading(false);
                    // Non-2xx codes go to handleErrorAuth, and the null-body check runs only after
                    // a success. A null body or a transport failure both end in the no-data state.
                    if (!response.isSuccessful()) {
                        handleErrorAuth(listener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        ((RecordedUpcomingView) listener).setNoDataVisible(true);
                        return;
                    }
                    RecordedUpcomingDataModel recordedVideosDataModel = response.body().getRecordedUpcomingDataModel();
                    ((RecordedUpcomingView) listener).setRecordedUpcomingData(recordedVideosDataModel);


                }
            });
        } else {
            // The path is appended directly to the stored value, so that value must end with a
            // slash. For example, a base ending in "/api/" yields an address ending in
            // "/api/get/recorded_upcoming_course_classv2".
            getApi().getRecordedUpcomingClassesFromUrl(baseUrl + "get/recorded_upcoming_course_classv2", "-1", courseId).enqueue(new Callback<RecordedUpcomingResponseModel>() {
                @Override
                public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable e) {
                    ((RecordedUpcomingView) listener).showLoading(false);
                    ((RecordedUpcomingView) listener).setNoDataVisible(true);
                }

                @Override
                public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {

                    ((RecordedUpcomingView) listener).showLoading(false);
                    if (!response.isSuccessful()) {
                        handleErrorAuth(listener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        ((RecordedUpcomingView) listener).setNoDataVisible(true);
                        return;
                    }
                    RecordedUpcomingDataModel recordedVideosDataModel = response.body().getRecordedUpcomingDataModel();
                    ((RecordedUpcomingView) listener).setRecordedUpcomingData(recordedVideosDataModel);


                }
            });
        }
    }
}
