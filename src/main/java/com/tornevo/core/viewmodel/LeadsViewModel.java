/*
 * Records a lead for an item by sending the login token, item id, item type and remarks to the
 * API; the reply is only logged. The request is sent without checking for a network.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.PaymentResponse;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LeadsViewModel extends CustomViewModel {
    private static final String TAG = "LeadsViewModel";
    private ApiService api = ApiClientFactory.getInstance().getApiService();

    private SharedPreferences sharedpreferences = AppUtils.getPreferences(getApplication());
    private SharedPreferences.Editor editor = sharedpreferences.edit();

    public Type type;

    private LoginManager loginManager = new LoginManager(getApplication());

    public LeadsViewModel(Application application) {
        super(application);
    }

    public void insertLead(int itemId, int itemType, String remarks) {
        Timber.d("Insert Leads : itemId - " + itemId + " itemType - " + itemType + " remarks - " + remarks);
        // The token is read from LoginManager when the call is made.
        api.insertLead(loginManager.getToken(), itemId, itemType, remarks).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onFailure(Call<PaymentResponse> apiCall, Throwable t) {
                Timber.d("Insert Leads | onFailure : " + t);
                // A transport failure shows the exception message in a long toast; no listener is
                // told.
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> response) {
                // Only a non-null body is logged, together with the status code. An error response
                // without a body is not logged here.
                if (response.body() != null) {
                    Timber.d("Insert Leads | onResponse Code :  " + response.code() + " Response " + response.body().toString());
                }
                response.isSuccessful();
            }
        });
    }
}
