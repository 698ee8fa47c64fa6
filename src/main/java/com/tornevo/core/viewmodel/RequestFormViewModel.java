/*
 * Submits a filled request form and, on success, resets and closes the form screen. postRequest
 * checks the network, sends the model, and on a 2xx reply with a body shows the server message,
 * empties the four input fields and pops the back stack. A 2xx reply without a body is reported as
 * 404, other statuses pass through, transport failures become 500 and offline becomes 1001.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;

import fragments.RequestFormFragment;

import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import listeners.RequestFormListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestFormViewModel extends CustomViewModel {
    public RequestFormViewModel(@NonNull Application application) {
        super(application);
    }

    public void postRequest(RequestFormListener context, RequestFormPostModel requestFormPostModel) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().submitRequestForm(requestFormPostModel).enqueue(new Callback<GenericModel>() {
                @Override
                public void onResponse(@NonNull Call<GenericModel> call, @NonNull Response<GenericModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        // These success steps cast the listener to RequestFormFragment to reach
                        // its binding and fragment manager, so any other RequestFormListener
                        // implementation throws ClassCastException here.
                        if (response.body() != null) {
                            ((RequestFormFragment) context).showSuccess(response.body().getMessage());
                            ((EditText) ((RequestFormFragment) context).binding.nameInput).getText().clear();
                            ((EditText) ((RequestFormFragment) context).binding.emailInput).getText().clear();
                            ((EditText) ((RequestFormFragment) context).binding.phoneInput).getText().clear();
                            ((EditText) ((RequestFormFragment) context).binding.messageInput).getText().clear();
                            ((RequestFormFragment) context).getFragmentManager().popBackStack();
                        } else {
                            // The status was 2xx, but a missing body is still reported to
                            // handleError as 404.
                            handleError(context, 404);
                        }
                    }else {
                        handleError(context, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GenericModel> call, @NonNull Throwable t) {
                    handleError(context, 500);
                }
            });
        } else {
            handleError(context, 1001);
        }
    }
}
