package ui;

import android.app.Activity;
import android.widget.Toast;

import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Answer to logPurchaseError (a payment made but not recorded): the reply is logged; a network failure is shown to the user as a toast on the
 * screen that sent the report.
 */
public final class PurchaseLogCallback implements Callback<PaymentResponse> {

    public final Activity activity;

    public PurchaseLogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("PurchaseLogCallback onResponse : " + response.code() + " " + response.body());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("PurchaseLogCallback onFailure : " + t);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
