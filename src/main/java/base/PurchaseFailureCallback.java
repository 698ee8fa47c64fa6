package base;

import android.app.Activity;

import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Answer to reportPurchaseFailure (a payment went through but the purchase was not recorded): the
 * outcome is only logged, as the screen already showed the failed dialog.
 */
public final class PurchaseFailureCallback implements Callback<PaymentResponse> {
    public final Activity activity;

    public PurchaseFailureCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("reportPurchaseFailure %s: %s", activity.getClass().getSimpleName(), response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("reportPurchaseFailure %s failed: %s", activity.getClass().getSimpleName(), t.toString());
    }
}
