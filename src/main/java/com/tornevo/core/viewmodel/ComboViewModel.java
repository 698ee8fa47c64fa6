/*
 * Caches course combos and starts combo purchases for two kinds of screen. fetchCombos pulls the
 * list over Retrofit and stores it as JSON in shared preferences under COMBO_LIST. getCombo reads
 * that JSON back, so it only sees what the last successful fetch wrote. Each callPaymentApi
 * overload first records a pending purchase with savePurchase and, once that succeeds, hands off
 * by gateway number. Gateway 0 goes to the matching createRazorPayApi, which clears and then
 * stores RAZORPAY_ORDER_ID before telling the screen to start payment; gateway 1 goes to the
 * listener's or activity's own payment path. All replies arrive on Retrofit callbacks, so results
 * reach listeners asynchronously.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.new_atulya_academy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listeners.ActivityListener;
import listeners.ComboListener;
import listeners.CourseListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComboViewModel extends CustomViewModel {

    private static final String TAG = ComboViewModel.class.getSimpleName();
    private ApiService api = ApiClientFactory.getInstance().getApiService();
    private SharedPreferences sharedpreferences = AppUtils.getSharedPreferences(getApplication());
    /**
     * One editor is shared by every write in this class, and each put is followed by commit, so
     * values are written synchronously before the next step reads them back.
     */
    private SharedPreferences.Editor editor = sharedpreferences.edit();
    /**
     * Reassigned by getCombo and getDiscount on each call, so it holds whichever Gson type token
     * was built last.
     */
    public Type type;
    private LoginManager loginManager;

    public ComboViewModel(Application application) {
        super(application);
        loginManager = new LoginManager(application);
    }

    /**
     * Returns false on every call, whatever the cached list holds.
     */
    public boolean isComboPresent() {
        return false;
    }

    /**
     * Parses the JSON cached by fetchCombos. With no COMBO_LIST key, the default empty string
     * makes Gson return null, and the null check turns that into an empty list, so callers never
     * receive null.
     */
    public List<ComboModel> getCombo() {
        type = new TypeToken<List<ComboModel>>() {
        }.getType();
        List<ComboModel> comboList = new Gson().fromJson(sharedpreferences.getString("COMBO_LIST", ""), type);
        if(comboList == null)
            comboList = new ArrayList<>();
        return comboList;
    }

    /**
     * Offline, it hides the listener's progress bar and shows a toast without sending any request.
     * Online, the reply is cached before the listener gets the list, so a getCombo call made from
     * inside setComboList already sees the new data.
     */
    public void fetchCombos(ComboListener listener) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchCombos No Network");
            if (listener != null) {
                listener.hideProgressbar();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The first argument is always 0 and is sent together with the logged-in user's id.
        api.getCombos(0, loginManager.getUserId()).enqueue(new Callback<ComboResponseModel>() {
            @Override
            public void onResponse(Call<ComboResponseModel> call, Response<ComboResponseModel> response) {
                // Only 2xx replies are cached. A successful reply with an empty body writes
                // nothing and calls no listener method.
                if (response.isSuccessful() && response.code() < 300) {
                    if (response.body() != null) {
                        // The list and the total are put together and committed once, so
                        // COMBO_LIST and COMBO_COUNT always come from the same reply.
                        editor.putString("COMBO_LIST", new Gson().toJson(response.body().getComboModelArrayList()));
                        editor.putString("COMBO_COUNT", response.body().getTotal());
                        editor.commit();
                        if (listener != null) {
                            listener.setComboList(response.body().getComboModelArrayList());
                        }
                    }
                } else {
                    // Every non-2xx code goes to handleErrorAuth with the listener, which may be
                    // null at this point.
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<ComboResponseModel> call, Throwable t) {
                Timber.d("fetchCombos Failure : " + t);
                if (listener != null) {
                    listener.hideProgressbar();
                }
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Stores the chosen combo as JSON under SELECTED_COMBO, replacing any earlier choice.
     */
    public void setSelectedCombo(ComboModel comboModel) {
        editor.putString("SELECTED_COMBO", new Gson().toJson(comboModel));
        editor.commit();
    }

    /**
     * Saves the pending combo purchase first and branches on paymentgateway only after that save
     * succeeds. Gateway values other than 0 and 1 do nothing after a successful save. Offline, it
     * returns without any toast or listener call. The user id must parse as an int, or
     * Integer.parseInt throws before any request is sent.
     */
    public void callPaymentApi(CourseListener listener, int comboId, String combo_selected_price, Activity activity, int paymentgateway, int studymaterial, int bookSelected) {
        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        // Item type 4 is the same value that createRazorPayApi sends to the order call and to
        // startRazorPayPayment, so the saved row and the order use one item type.
        api.savePurchase(
                Integer.parseInt(loginManager.getUserId()),
                comboId,
                "0",
                4,
                combo_selected_price,
                String.valueOf(studymaterial),
                String.valueOf(bookSelected),
                "-1"
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    if (paymentgateway == 0) {
                        createRazorPayApi(listener, comboId, combo_selected_price, activity, studymaterial, bookSelected);
                    } else if (paymentgateway == 1) {
                        listener.startPaytmPayment(comboId, combo_selected_price, 1, studymaterial, bookSelected);
                    }
                } else {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                Timber.d("onFailure : callPaymentApi");
            }
        });
    }

    /**
     * Creates an order for the combo. The request carries the coupon from getDiscount (empty when
     * there is none), the stored order preference, and the price-plan id saved under
     * COURSE_SELECTED_PRICE_PLAN_ID, which defaults to "-1". getDiscount is parsed twice here,
     * once for the null check and once for the coupon.
     */
    public void createRazorPayApi(CourseListener listener, int comboId, String combo_selected_price, Activity activity, int studymaterial, int bookSelected) {
        // Clearing the stored order id before the request means a failed or non-2xx call leaves an
        // empty id, not one from an earlier order.
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();;

        api.createRazorPayOrder(
                loginManager.getUserId(),
                comboId,
                4,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getOrderPreference(sharedpreferences),
                String.valueOf(studymaterial),
                String.valueOf(bookSelected),
                "",
                "",
                "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse " +response.code());
                // The order id is committed before the listener is told to start payment, so it is
                // already stored when startRazorPayPayment runs. A non-2xx reply is only logged,
                // and the id stays empty.
                if (response.isSuccessful()) {
                    Timber.d("Body : " +response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();

                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    listener.startRazorPayPayment(comboId, 4, "Combo", combo_selected_price, studymaterial, bookSelected);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                // Shows the throwable's own message to the user; the order id stays cleared.
                Timber.d("createRazorPayOrder onFailure " + t);
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as the CourseListener overload, but both gateway branches cast the listener to
     * GoogleDriveCourseActivity. The listener must therefore be that activity, or a
     * ClassCastException is thrown inside the callback.
     */
    public void callPaymentApi(ActivityListener listener, int comboId, String combo_selected_price, Activity activity, int paymentgateway, int studymaterial, int bookSelected) {
        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        api.savePurchase(
                Integer.parseInt(loginManager.getUserId()),
                comboId,
                "0",
                4,
                combo_selected_price,
                String.valueOf(studymaterial),
                String.valueOf(bookSelected),
                "-1"
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    // The static type ActivityListener selects the createRazorPayApi overload
                    // below. Gateway 1 calls the activity's paymentViewModel.generateChecksum,
                    // passing the activity twice, its paymentDetails, and trailing values 1, 0, 0.
                    if (paymentgateway == 0) {
                        createRazorPayApi(listener, comboId, combo_selected_price, activity, studymaterial, bookSelected);
                    } else if (paymentgateway == 1) {
                        ((GoogleDriveCourseActivity) listener).paymentViewModel.generateChecksum((GoogleDriveCourseActivity) listener, (GoogleDriveCourseActivity) listener,combo_selected_price,comboId, ((GoogleDriveCourseActivity) listener).paymentDetails, 1, 0, 0);
                    }
                } else {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                Timber.d("onFailure : callPaymentApi");
            }
        });
    }

    /**
     * Sends the same order request as the CourseListener overload. On success it calls
     * launchRazorPay on the activity with item type 4, the label "Combo" and the passed Activity,
     * instead of calling a listener method.
     */
    public void createRazorPayApi(ActivityListener listener, int comboId, String combo_selected_price, Activity activity, int studymaterial, int bookSelected) {
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();;
        api.createRazorPayOrder(
                loginManager.getUserId(),
                comboId,
                4,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getOrderPreference(sharedpreferences),
                String.valueOf(studymaterial),
                String.valueOf(bookSelected),
                "",
                "",
                "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse " +response.code());
                // Only a 2xx reply stores the new order id and launches payment; any other code is
                // only logged.
                if (response.isSuccessful()) {
                    Timber.d("Body : " +response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();

                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    ((GoogleDriveCourseActivity) listener).launchRazorPay(comboId, 4, "Combo", combo_selected_price, activity);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure " + t);
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
