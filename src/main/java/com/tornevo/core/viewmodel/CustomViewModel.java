/*
 * Base view model that screen view models extend to share network clients, preferences and error
 * reporting. The constructor builds four ApiService instances from separate Retrofit objects, plus
 * the default and tiles preferences, one editor, a LoginManager and Firebase handles, and
 * subclasses reach them through the getters. Because getEditor always returns that single editor,
 * puts from different methods are batched until any of them commits or applies. checkCoupon writes
 * DISCOUNT_MODEL and getDiscount reads it back, while handleError, handleErrorAuth and showMessage
 * turn response codes into toasts and listener messages.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.new_atulya_academy.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import d3.CommonListener;

import f3.ApiService;
import api.ApiClientFactory;
import network.DoubtNutClient;
import network.HlsClient;

import utils.AppUtils;
import g3.LoginManager;

import database.FirebaseDatabaseManager;

import retrofit2.Retrofit;

import livedoubt.WebViewPlayerBinding;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import studypass.StudyPassClient;

import timber.log.Timber;

public class CustomViewModel extends AndroidViewModel {
    /**
     * Shared request parameters that subclasses fill and clearParams empties.
     */
    public Map<String, String> params;
    private final ApiService retrofitApi, hlsApi, doubtNutApi, courseLiveDoubtApi;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences tilesSharedPreferences;
    /**
     * Created once from sharedPreferences; every getEditor call returns this same instance, so
     * edits stay pending until a commit or apply on it.
     */
    private final SharedPreferences.Editor editor;
    private final LoginManager loginManager;
    /**
     * Holds the Gson type that getDiscount rebuilds on every call.
     */
    private Type type;
    public FirebaseDatabaseManager databaseManager;
    public FirebaseCrashlytics crashlytics;

    public CustomViewModel(@NonNull Application application) {
        super(application);
        // Each ApiService is created once per view model, from a different Retrofit; the other
        // three are read from a static retrofit field of their holder class just after an instance
        // of that holder is constructed.
        retrofitApi = ApiClientFactory.getClient().createApi();
        new HlsClient();
        Retrofit hlsRetrofit = HlsClient.retrofit;
        hlsApi = hlsRetrofit.create(ApiService.class);
        new DoubtNutClient();
        Retrofit doubtNutRetrofit = DoubtNutClient.retrofit;
        doubtNutApi = doubtNutRetrofit.create(ApiService.class);
        new WebViewPlayerBinding();
        Retrofit courseLiveDoubtRetrofit = WebViewPlayerBinding.retrofit;
        courseLiveDoubtApi = courseLiveDoubtRetrofit.create(ApiService.class);
        sharedPreferences = AppUtils.getDefaultPreferences(getApplication());
        tilesSharedPreferences = AppUtils.getTilesPreferences(getApplication());
        editor = sharedPreferences.edit();
        loginManager = new LoginManager(getApplication());
        params = new HashMap<>();
        databaseManager = FirebaseDatabaseManager.getInstance(application);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Returns null when no coupon is stored, because a missing DISCOUNT_MODEL passes null to Gson;
     * checkCoupon is what writes and removes this key.
     */
    public DiscountModel getDiscount() {
        type = new com.google.gson.reflect.TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedPreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Unlike the clients built in the constructor, this one is rebuilt on every call from a new
     * StudyPassClient given userToken, so each call yields a fresh ApiService.
     */
    public ApiService getStudyPassApi(String userToken){
        new StudyPassClient(userToken);
        Retrofit studyPassRetrofit = StudyPassClient.retrofit;
        return studyPassRetrofit.create(ApiService.class);
    }

    /**
     * Maps a response code to a message: 404 no data, 500 failure, 504 timeout, 1001 no
     * connection, and 401 a session-timeout message followed by onSessionExpired; any other code,
     * such as 403, and a null listener produce nothing.
     */
    public void handleError(CommonListener commonListener, int code) {
        if(commonListener != null){
            switch (code) {
                case 404:
                    showMessage(commonListener, R.string.no_data_found);
                    break;
                case 500:
                    showMessage(commonListener, R.string.failure_message);
                    break;
                case 504:
                    showMessage(commonListener, R.string.timeout_message);
                    break;
                case 1001:
                    showMessage(commonListener, R.string.no_connection);
                    break;
                case 401:
                    showMessage(commonListener, R.string.session_timeout);
                    commonListener.onSessionExpired();
                    break;
            }
        }

    }

    /**
     * Narrower variant that reacts only to 401 and 1001, in the same way handleError does; a 404
     * or 500 passed here is ignored.
     */
    public void handleErrorAuth(CommonListener commonListener, int code) {
        if (commonListener != null) {
            switch (code) {
                case 401:
                    showMessage(commonListener, R.string.session_timeout);
                    commonListener.onSessionExpired();
                    break;
                case 1001:
                    showMessage(commonListener, R.string.no_connection);
                    break;
            }
        }
    }

    /**
     * Needs a non-null listener, which both error handlers check before calling; the same string
     * resource is logged, shown as a short toast and passed to onMessage.
     */
    public void showMessage(CommonListener commonListener, int res) {
        Timber.d(getApplication().getResources().getString(res));
        Toast.makeText(getApplication(), getApplication().getResources().getString(res), Toast.LENGTH_SHORT).show();
        commonListener.onMessage(getApplication().getResources().getString(res));
    }

    public void clearParams() {
        params.clear();
    }

    public ApiService getApi() {
        return retrofitApi;
    }

    public ApiService getCourseLiveDoubtApi() {
        return courseLiveDoubtApi;
    }

    public ApiService getDoubtNutApi() {
        return doubtNutApi;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public ApiService getHlsApi() {
        return hlsApi;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getTilesSharedPreferences() {
        return tilesSharedPreferences;
    }

    /**
     * Reports only what AppUtils.isNetworkAvailable returns; the payment methods skip their
     * requests entirely when this is false.
     */
    public boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    /**
     * Coupon check from a payment sheet (the course, store and study-material screens' discount).
     * An accepted coupon's discount is kept as DISCOUNT_MODEL, where the sheet reads it back
     * (getDiscount); a refused or failed check keeps none and says why.
     */
    protected void checkCoupon(android.content.Context context, com.tornevo.core.model.DiscountRequestModel discountModel) {
        // Overwrites any user id the caller set with the logged-in user's id, so the coupon is
        // always checked for the current user.
        discountModel.setUserId(loginManager.getUserId());
        getApi().checkCoupon(discountModel.getCouponCode(), discountModel.getUserId(), discountModel.getItemType(), discountModel.getItemId())
                .enqueue(new retrofit2.Callback<com.tornevo.core.model.DiscountResponseModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.tornevo.core.model.DiscountResponseModel> call, retrofit2.Response<com.tornevo.core.model.DiscountResponseModel> response) {
                        // A 2xx reply with a body counts as accepted, and its discount is
                        // committed at once so a following getDiscount sees it.
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                            editor.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                            editor.commit();
                            Toast.makeText(context, context.getResources().getString(R.string.coupon_applied_successfully), Toast.LENGTH_SHORT).show();
                        } else {
                            // The removal is committed so an earlier accepted coupon stops
                            // applying; code 404 shows invalid_coupon and any other code, for
                            // example 500, shows server_error.
                            editor.remove("DISCOUNT_MODEL");
                            editor.commit();
                            Toast.makeText(context, context.getResources().getString(response.code() == 404 ? R.string.invalid_coupon : R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.tornevo.core.model.DiscountResponseModel> call, Throwable throwable) {
                        // A transport failure shows the throwable's message and leaves
                        // DISCOUNT_MODEL as it was, so an earlier accepted coupon still applies.
                        Toast.makeText(context, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
