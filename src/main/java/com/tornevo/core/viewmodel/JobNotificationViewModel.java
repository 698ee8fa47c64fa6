/*
 * Loads one page of job notifications and passes the list straight to the listener. The listener
 * is cast to JobNotificationFragment, so it must be one. When offline, handleError is called with
 * 1001 and no request is sent.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import app.course.ui.JobNotificationFragment;

import com.tornevo.core.model.JobNotificationResponse;

import d3.JobNotificationListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobNotificationViewModel extends CustomViewModel {
    public JobNotificationViewModel(Application application) {
        super(application);
    }

    public final void getJobNotification(int page, int limit, final JobNotificationListener jobNotificationListener) {
        if (isOnline()) {
            // The service takes limit before page, the reverse order of this method's parameters.
            getApi().getJobNotifications(limit, page).enqueue(new Callback<JobNotificationResponse>() {
                @Override
                public void onFailure(Call<JobNotificationResponse> apiCall, Throwable t) {
                    ((JobNotificationFragment) jobNotificationListener).setJobNotifications(null);
                    JobNotificationViewModel.this.handleError(jobNotificationListener, 500);
                }

                @Override
                public void onResponse(Call<JobNotificationResponse> apiCall, Response<JobNotificationResponse> apiResponse) {
                    List list = null;
                    // A non-2xx code goes to handleError, and setJobNotifications is not called. A
                    // 2xx response with no body passes null.
                    if (!apiResponse.isSuccessful() || apiResponse.code() >= 300) {
                        JobNotificationViewModel.this.handleError(jobNotificationListener, apiResponse.code());
                        return;
                    }
                    JobNotificationResponse body = apiResponse.body();
                    if (body != null) {
                        list = body.getData();
                    }
                    ((JobNotificationFragment) jobNotificationListener).setJobNotifications(list);
                }
            });
        } else {
            handleError(jobNotificationListener, 1001);
        }
    }
}
