/*
 * Loads the Telegram entries for a course and subject and reports them through a TelegramListener.
 * The endpoint is chosen from the SELECTED_STACK preference: a blank value means the API's own
 * getTelegram route, otherwise a full URL is built from the stored value. Both routes handle
 * replies the same way.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TelegramResponse;

import listeners.TelegramListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import utils.AppUtils;

public class TelegramViewModel extends CustomViewModel {

    /**
     * Read once in the constructor, so changing SELECTED_STACK later does not affect an existing
     * instance.
     */
    private final String baseUrl;

    public TelegramViewModel(Application application) {
        super(application);

        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void fetch(final TelegramListener telegramListener, String courseId, String subjectId) {
        // Offline is reported as code 1001 through handleError, and no request is made.
        if (!isOnline()) {
            handleError(telegramListener, 1001);
            return;
        }

        if (AppUtils.isBlank(this.baseUrl)) {
            getApi().getTelegram(courseId, subjectId).enqueue(new Callback<TelegramResponse>() {
                @Override
                public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                    // A non-2xx status or a missing body goes to handleErrorAuth; a body with an
                    // empty data list means onEmpty, not an error.
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(telegramListener, response.code());
                        return;
                    }

                    if (AppUtils.isEmpty(response.body().getData())) {
                        telegramListener.onEmpty();
                        return;
                    }

                    telegramListener.onDataLoaded(response.body().getData());
                }

                @Override
                public void onFailure(Call<TelegramResponse> call, Throwable t) {
                    // Transport failures are reported as an empty result rather than as an error.
                    Timber.d("Telegram Failure : %s", t.toString());
                    telegramListener.onEmpty();
                }
            });
        }
        else {
            // The stored value is joined to get/telegram with no separator, so it has to end with
            // a slash; a value of .../api/ gives .../api/get/telegram.
            getApi().getTelegramByUrl(this.baseUrl + "get/telegram", courseId, subjectId).enqueue(new Callback<TelegramResponse>() {
                @Override
                public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(telegramListener, response.code());
                        return;
                    }

                    if (AppUtils.isEmpty(response.body().getData())) {
                        telegramListener.onEmpty();
                        return;
                    }

                    telegramListener.onDataLoaded(response.body().getData());
                }

                @Override
                public void onFailure(Call<TelegramResponse> call, Throwable t) {
                    Timber.d("Telegram Failure : %s", t.toString());
                    telegramListener.onEmpty();
                }
            });
        }

    }

}
