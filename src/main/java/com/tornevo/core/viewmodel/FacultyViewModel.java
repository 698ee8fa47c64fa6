/*
 * Fetches the faculty list for a course and passes it to a FacultyListener. getFaculties writes
 * the course id into the inherited params map and enqueues the request. The callback either hands
 * over the body's data or passes an error code to handleError or handleErrorAuth.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import a0.EditTextHelper;

import com.tornevo.core.model.FacultyResponseModel;

import d3.FacultyListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public final class FacultyViewModel extends CustomViewModel {
    public FacultyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * With showToast true, every failure goes to handleError with a code. With it false, only a
     * non-2xx response is reported, via handleErrorAuth, while network failures, an empty body and
     * offline state produce no callback at all.
     */
    public final void getFaculties(String courseID, final FacultyListener listener, final boolean showToast) {
        Intrinsics.checkNotNullParameter(courseID, "courseID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // The shared params map is cleared first, so only course_id is sent, not keys left
            // over from an earlier request.
            this.params.clear();
            Map<String, String> params = this.params;
            Intrinsics.checkNotNullExpressionValue(params, "params");
            params.put("course_id", courseID);
            getApi().getFaculties(this.params).enqueue(new Callback<FacultyResponseModel>() {
                @Override
                public void onFailure(Call<FacultyResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // A network failure is reported as code 500.
                    if (showToast)
                        FacultyViewModel.this.handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<FacultyResponseModel> call, Response<FacultyResponseModel> response) {
                    // A response whose code is 300 or above is handled as an error even if
                    // EditTextHelper.isSuccessful returns true.
                    if (!EditTextHelper.isSuccessful(call, "call", response, "response") || response.code() >= 300) {
                        if (showToast)
                            FacultyViewModel.this.handleError(listener, response.code());
                        else
                            FacultyViewModel.this.handleErrorAuth(listener, response.code());
                        return;
                    }
                    if (response.body() != null) {
                        FacultyListener facultyListener = listener;
                        Intrinsics.checkNotNull(response.body());
                        facultyListener.onFacultiesLoaded(response.body().getData());
                    } else {
                        // A 2xx response with no body is reported as 404.
                        if (showToast)
                            FacultyViewModel.this.handleError(listener, 404);
                    }
                }
            });
        } else {
            // When offline, no request is made and the failure is reported as 1001.
            if (showToast)
                handleError(listener, 1001);
        }
    }

}
