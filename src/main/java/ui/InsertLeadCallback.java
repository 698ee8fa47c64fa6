package ui;

import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Answer to insertLead after the offline centre's purchase record failed to save: the payment is
 * left with the team as a lead, the screen's dialogs close and the user is told what happened.
 */
public final class InsertLeadCallback implements Callback<PaymentResponse> {

    public final OfflineCenterCoursesActivity activity;

    public InsertLeadCallback(OfflineCenterCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("insertLead onResponse : " + response.code() + " " + response.body());
        activity.dismissDialogs();
        Toast.makeText(activity, "Payment received but the course could not be added yet. Our team will add it shortly.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("insertLead onFailure : " + t);
        activity.dismissDialogs();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
