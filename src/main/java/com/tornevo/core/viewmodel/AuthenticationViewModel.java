/*
 * Puts the sign-up form into a string map and sends it through getApi() of CustomViewModel. Each
 * call reports exactly one outcome to the SignUpListener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.SignUpResponse;
import com.tornevo.new_atulya_academy.R;

import java.util.HashMap;
import java.util.Map;

import listener.SignUpListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import utils.AppUtils;

/**
 * Registers a new user with the server (sign-up screen).
 */
public class AuthenticationViewModel extends CustomViewModel {

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the sign-up form. The answer goes to listener.onSignUpSuccess with the new user, or
     * to onSignUpFailure with the server's (or a network) message. otpVerified tells the server
     * the phone number was already confirmed by an OTP.
     */
    public void callSignUpApi(SignUpListener listener, String username, String name, String email, String phone, String password, String state, String district, boolean otpVerified) {
        // Without a connection the listener fails at once with the no-internet text, and no
        // request is made.
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            listener.onSignUpFailure(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("password", password);
        params.put("state", state);
        params.put("district", district);
        // The map keys are the server's field names; the boolean is sent as "1" or "0".
        params.put("otp_verified", otpVerified ? "1" : "0");
        getApi().signUp(params).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse body = response.body();
                // Success needs all four: an HTTP 2xx, a parsed body, non-null data, and an error
                // code that is absent or 0. For example, a body with data but error 1 still counts
                // as a failure.
                if (response.isSuccessful() && body != null && body.getData() != null
                        && (body.getError() == null || body.getError() == 0)) {
                    listener.onSignUpSuccess(body.getData());
                } else {
                    // Uses the server's message first. If the body or its message is missing, it
                    // falls back to the HTTP reason text from response.message().
                    listener.onSignUpFailure(body != null && body.getMessage() != null ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                Timber.d("callSignUpApi Failure : " + t.getMessage());
                // String.valueOf makes a null exception message arrive as the text "null" instead
                // of null.
                listener.onSignUpFailure(String.valueOf(t.getMessage()));
            }
        });
    }
}
