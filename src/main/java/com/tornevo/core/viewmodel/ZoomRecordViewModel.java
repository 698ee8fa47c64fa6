/*
 * Fetches Zoom recordings from the app's API and reports them, or an error code, to a
 * ZoomRecordListener. An offline device gets code 1001 without a request being sent, and a network
 * failure is reported as 500.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ZoomResponseModel;

import d3.ZoomRecordListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ZoomRecordViewModel extends CustomViewModel {

    public ZoomRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchZoomRecord(ZoomRecordListener listener){
        Timber.d("fetchZoomRecord");
        if(AppUtils.isNetworkAvailable(getApplication())){
            getApi().getZoomRecords(0).enqueue(new Callback<ZoomResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ZoomResponseModel> call, @NonNull Response<ZoomResponseModel> response) {
                    Timber.d("fetchZoomRecord Code :%s", response.raw().code());
                    // Any unsuccessful response, or a code of 300 or more, goes to handleError and
                    // nothing is loaded; a 401, for example, reaches handleError as 401.
                    if(!response.isSuccessful() || response.raw().code() >= 300) {
                        handleError(listener, response.raw().code());
                        return;
                    }
                    // A successful response with no body is dropped without telling the listener.
                    if(response.body() == null)
                        return;

                    Timber.d("fetchZoomRecord Response :%s", response.body());
                    // The listener gets the list first, even when it is empty. An empty list then
                    // also triggers handleError with 404, so the listener sees both calls.
                    listener.onRecordsLoaded(response.body().getZoomRecordModelList());
                    if(response.body().getZoomRecordModelList().size() == 0)
                        handleError(listener, 404);
                }

                @Override
                public void onFailure(@NonNull Call<ZoomResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else handleError(listener, 1001);
    }

}
