package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.UserSessionModel;

import f3.ApiClientFactory;
import g3.LoginManager;

import ml.ApiCall;
import ml.ApiCallback;
import ml.ApiResponse;

import ql.Logger2;

/**
 * Reports a session string for the current user. The outcome is only logged and never returned to
 * the caller.
 */
public class UserSessionViewModel extends CustomViewModel {

    public LoginManager loginManager;

    public UserSessionViewModel(Application application) {
        super(application);
        // Uses its own LoginManager and the ApiClientFactory service rather than the base class's
        // API.
        this.loginManager = new LoginManager(application);
    }

    public void postUserSession(String str) {
        ApiClientFactory.getInstance().getApiService().postUserSession(this.loginManager.getUserId(), str).enqueue(new ApiCallback<UserSessionModel>() {

            @Override
            public void onResponse(ApiCall<UserSessionModel> apiCall, ApiResponse<UserSessionModel> apiResponse) {
                // An unsuccessful response is ignored without a log entry.
                if (apiResponse.isSuccessful()) {
                    Logger2.logMessage("onResponse: User Session Posted Successfully");
                }
            }

            @Override
            public void onFailure(ApiCall<UserSessionModel> apiCall, Throwable th) {
                StringBuilder message = new StringBuilder("onFailure: ");
                message.append(th.getMessage());
                Logger2.logMessage(message.toString());
            }
        });
    }
}
