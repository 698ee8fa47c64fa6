/*
 * Reports a user session to the server. postUserSession sends the LoginManager's user id with the
 * given string; the outcome is only logged, and nothing is returned to the caller.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.UserSessionModel;

import api.ApiClientFactory;
import g3.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserSessionViewModel extends CustomViewModel {

    public LoginManager loginManager;

    public UserSessionViewModel(Application application) {
        super(application);
        // Each instance builds its own LoginManager from the application.
        this.loginManager = new LoginManager(application);
    }

    public void postUserSession(String str) {
        // Uses the ApiClientFactory singleton's service rather than the inherited getApi(); a
        // non-success response is ignored silently.
        ApiClientFactory.getInstance().getApiService().postUserSession(this.loginManager.getUserId(), str).enqueue(new Callback<UserSessionModel>() {

            @Override
            public void onResponse(Call<UserSessionModel> apiCall, Response<UserSessionModel> apiResponse) {
                if (apiResponse.isSuccessful()) {
                    Timber.i("onResponse: User Session Posted Successfully");
                }
            }

            @Override
            public void onFailure(Call<UserSessionModel> apiCall, Throwable th) {
                StringBuilder message = new StringBuilder("onFailure: ");
                message.append(th.getMessage());
                Timber.i(message.toString());
            }
        });
    }
}
