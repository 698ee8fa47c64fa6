/*
 * Submits a help request with name, email, mobile, category, message and image, and updates the
 * help form directly. The listener passed in is cast to HelpFragment, so it must be one, and its
 * progress dialog is dismissed on every outcome. After any server response the form fields, the
 * category selection, the image views and the stored image path are reset, whether or not the
 * submission succeeded. Only a successful submission shows the confirmation toast.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import app.course.ui.HelpFragment;

import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.new_atulya_academy.R;

import d3.HelpListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HelpViewModel extends CustomViewModel {
    private static final String TAG = "HelpViewModel";

    private ApiService api = ApiClientFactory.getInstance().getApiService();

    private LoginManager loginManager = new LoginManager(getApplication());

    public HelpViewModel(Application application) {
        super(application);
    }

    public void callHelp(HelpListener listener, String name, String email, String mobile, String category, String message, String image) {
        // With no network, no request is sent; the dialog is dismissed and a no-connection toast
        // is shown.
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.submitHelp(name, email, mobile, category, message, image).enqueue(new Callback<HelpResponseModel>() {
                @Override
                public void onFailure(Call<HelpResponseModel> apiCall, Throwable t) {
                    // A transport failure leaves the form filled in, so its contents remain for
                    // another attempt.
                    Timber.d("callHelp Failure : " + t.getMessage());
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ((HelpFragment) listener).progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<HelpResponseModel> apiCall, Response<HelpResponseModel> response) {
                    ((HelpFragment) listener).progressDialog.dismiss();
                    ((HelpFragment) listener).binding.nameField.setText("");
                    ((HelpFragment) listener).binding.emailField.setText("");
                    ((HelpFragment) listener).binding.messageField.setText("");
                    ((HelpFragment) listener).binding.mobileField.setText("");
                    ((HelpFragment) listener).binding.categorySpinner.setSelection(0);
                    ((HelpFragment) listener).binding.imageLayout.setVisibility(View.GONE);
                    ((HelpFragment) listener).binding.imageRemoveButton.setVisibility(View.GONE);
                    ((HelpFragment) listener).imagePath = "";
                    // A response counts as success only for a 2xx code. Any other code goes to the
                    // inherited handleError, after the form has already been cleared.
                    if (response.isSuccessful() && response.code() < 300) {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.issue_submitted_successfully), Toast.LENGTH_SHORT).show();
                    } else {
                        handleError(listener, response.code());
                    }
                }
            });
        } else {
            Timber.d("callHelp No Network");
            ((HelpFragment) listener).progressDialog.dismiss();
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
