/*
 * Loads the offline centers, and the courses of a single center, from the API and hands the
 * results to an OfflineCenterListener. Both requests are sent only when AppUtils reports the
 * device online; otherwise the method returns with no callback and no message. A successful status
 * passes the body's data to the listener, other status codes go to handleErrorAuth, and network
 * failures show a short server_error toast.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.new_atulya_academy.R;

import listener.OfflineCenterListener;

import network.ApiClient;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineCenterViewModel extends CustomViewModel {
    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * This field is public, and the getLoginManager override returns it.
     */
    public LoginManager loginManager ;

    /**
     * Each instance builds its own API service, preferences, editor and LoginManager.
     */
    public OfflineCenterViewModel(Application application) {
        super(application);
        this.api = ApiClient.getInstance().getApiService();
        this.sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        this.editor = sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }



    /**
     * When the device is offline, nothing is requested, the listener is not called and no toast
     * appears.
     */
    public void getOfflineCenters(OfflineCenterListener listener) {
        if(AppUtils.isOnline(getApplication())) {
            this.api.getOfflineCenters().enqueue(new Callback<OfflineCentersResponse>() {
                @Override
                public void onResponse(Call<OfflineCentersResponse> apiCall, Response<OfflineCentersResponse> apiResponse) {
                    // Any successful status forwards the body's getData() straight to the
                    // listener.
                    if(apiResponse.isSuccessful()) {
                        listener.setOfflineCenters(apiResponse.body().getData());
                    } else {
                        handleErrorAuth(listener, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<OfflineCentersResponse> apiCall, Throwable throwable) {
                    // The toast uses the application context, so it needs no activity. The
                    // listener is not told about the failure.
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The center id is passed unchanged to the courses request, and the response handling matches
     * getOfflineCenters.
     */
    public void getOfflineCenterCourses(OfflineCenterListener listener, String id) {
        if(AppUtils.isOnline(getApplication())) {
            this.api.getOfflineCenterCourses(id).enqueue(new Callback<OfflineCenterCourseResponse>() {
                @Override
                public void onResponse(Call<OfflineCenterCourseResponse> apiCall, Response<OfflineCenterCourseResponse> apiResponse) {
                    if(apiResponse.isSuccessful()) {
                        listener.setOfflineCenterCourses(apiResponse.body().getData());
                    } else {
                        handleErrorAuth(listener, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<OfflineCenterCourseResponse> apiCall, Throwable throwable) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns the LoginManager created in this view model's constructor.
     */
    @Override
    public LoginManager getLoginManager() {
        return loginManager;
    }
}
