package ui;

import android.app.Activity;
import android.widget.Toast;

import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Answer to insertLead (a payment that went through but was not recorded): the reply is logged;
 * a network failure is shown to the user as a toast on the screen that sent the lead.
 */
public final class LeadCallback implements Callback<PaymentResponse> {

    public final Activity activity;

    public LeadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("insertLead onResponse : " + response.code() + " " + response.body());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("insertLead onFailure : " + t);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
