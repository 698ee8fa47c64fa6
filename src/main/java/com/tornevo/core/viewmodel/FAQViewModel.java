/*
 * Loads the FAQ list for one course and passes it to a FaqListener. getFAQs puts the course id
 * into the inherited params map and enqueues the request. The callback either delivers the body's
 * data or sends an error code to handleError or handleErrorAuth.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import a0.EditTextHelper;

import com.tornevo.core.model.FAQResponseModel;

import d3.FaqListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public final class FAQViewModel extends CustomViewModel {
    public FAQViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * showToast selects how errors are reported. When it is true, every failure reaches
     * handleError with a code. When it is false, only a non-2xx response is reported, through
     * handleErrorAuth, and transport failures, an empty body and being offline stay silent.
     */
    public final void getFAQs(String courseID, final FaqListener listener, final boolean showToast) {
        Intrinsics.checkNotNullParameter(courseID, "courseID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // params belongs to the instance and is reused across requests, so it is cleared to
            // drop keys left by an earlier call.
            this.params.clear();
            Map<String, String> params = this.params;
            Intrinsics.checkNotNullExpressionValue(params, "params");
            params.put("course_id", courseID);
            getApi().getFAQs(this.params).enqueue(new Callback<FAQResponseModel>() {
                @Override
                public void onFailure(Call<FAQResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // A transport failure is reported as code 500.
                    if (showToast)
                        FAQViewModel.this.handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<FAQResponseModel> call, Response<FAQResponseModel> response) {
                    // A code of 300 or more counts as a failure even when
                    // EditTextHelper.isSuccessful returns true.
                    if (!EditTextHelper.isSuccessful(call, "call", response, "response") || response.code() >= 300) {
                        if (showToast)
                            FAQViewModel.this.handleError(listener, response.code());
                        else
                            FAQViewModel.this.handleErrorAuth(listener, response.code());
                        return;
                    }
                    if (response.body() != null) {
                        FaqListener faqListener = listener;
                        Intrinsics.checkNotNull(response.body());
                        faqListener.onFaqsLoaded(response.body().getData());
                    } else {
                        // A successful response with no body is reported as 404.
                        if (showToast)
                            FAQViewModel.this.handleError(listener, 404);
                    }
                }
            });
        } else {
            // Being offline is reported with code 1001 and sends no request.
            if (showToast)
                handleError(listener, 1001);
        }
    }

}
