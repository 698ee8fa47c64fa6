/*
 * Drives purchases and study-material loading on top of CustomViewModel's API client, login
 * manager and shared preferences. A purchase starts in callPaymentApi, which registers the payment
 * on the server and then either asks createRazorPayApi for a gateway order or tells the
 * PaymentListener that the payment is initiated. The gateway order id is stored in the
 * RAZORPAY_ORDER_ID preference before the listener is told. Material lists are fetched and passed
 * to a MaterialListener, and getPDF and getStudyMaterialsByType also cache each list under
 * STUDY_MATERIAL_ plus its type, which the is...Empty checks read back. Every network result
 * arrives later, in Retrofit callbacks.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.new_atulya_academy.R;

import listeners.MaterialListener;
import listeners.PaymentListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import utils.AppUtils;

import com.google.gson.Gson;

public class StudyMaterialViewModel extends CustomViewModel {
    private static final String TAG = "StudyMaterialViewModel";
    /**
     * Scratch holder for the Gson target type; each reader below sets it again before parsing, so
     * no value carries over between calls.
     */
    private Type type;

    public StudyMaterialViewModel(Application application) {
        super(application);
    }

    /**
     * Offline calls return at once with no listener callback. The server is told of the payment
     * first, and only a successful reply continues; the last argument then picks the next step: 0
     * requests a Razorpay order through createRazorPayApi, 1 reports onPaymentInitiated(id,
     * amount) straight away, and any other value stops there.
     */
    public void callPaymentApi(final PaymentListener testSeriesListener, final int id, final int itemType, final String description, final String amount, final int type) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if the stored user id is not a plain
        // decimal number, so nothing is sent in that case.
        getApi().createPayment(Integer.parseInt(getLoginManager().getUserId()), id, "0", itemType, amount, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    if (type == 0) {
                        createRazorPayApi(testSeriesListener, id, itemType, description, amount);
                        return;
                    } else if (type == 1) {
                        testSeriesListener.onPaymentInitiated(id, amount);
                        return;
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Reached only when no HTTP reply arrives; an HTTP error status goes to onResponse
                // instead.
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                Timber.d("onFailure : callPaymentApi");
            }
        });
    }

    public void createRazorPayApi(final PaymentListener testSeriesListener, final int itemId, final int itemType, final String description, final String finalPrice) {
        // Clear any previously stored order id before requesting a new one
        getEditor().putString("RAZORPAY_ORDER_ID", "");
        // Committing the blank value first means that if the new order request fails, no order id
        // from an earlier purchase is left stored.
        getEditor().commit();

        // The coupon comes from the DiscountModel cached as JSON; when nothing is cached
        // getDiscount yields null and an empty code is sent.
        String couponCode = (getDiscount() != null) ? getDiscount().getCouponCode() : "";

        Call<RazorPayOrderModel> call = getApi().createRazorPayOrder(getLoginManager().getUserId(), itemId, itemType, couponCode, AppUtils.getDeviceKey(getSharedPreferences()), "0", "0", "", "", "", "-1");

        call.enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    // The order id is persisted before onRazorPayOrderReady fires, so the listener
                    // can read it from RAZORPAY_ORDER_ID.
                    getEditor().putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    getEditor().commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();

                    testSeriesListener.onRazorPayOrderReady(itemId, itemType, description, finalPrice);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(getApplication(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rebuilt from the DISCOUNT_MODEL preference on every call rather than held in memory; Gson
     * returns null when the key is absent, so callers must allow for a null result, as
     * createRazorPayApi does.
     */
    @Override
    public DiscountModel getDiscount() {
        type = new com.google.gson.reflect.TypeToken<DiscountModel>() {
        }.getType();
        String m = getSharedPreferences().getString("DISCOUNT_MODEL", null);
        return new Gson().fromJson(m, type);
    }

    /**
     * Uses the same endpoint as getStudyMaterialsByType, but with no offline check, no empty-list
     * branch and no caching; start is always -1 and the type is passed through as given.
     */
    public void getMockTestPdf(String type, final MaterialListener listener) {
        HashMap<String, String> query = new HashMap<>();
        query.put("start", "-1");
        query.put("type", type);
        getApi().getStudyMaterials(query).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful()) {
                    // The listener is used without a null check here, so it must be supplied.
                    listener.onDataLoaded(response.body().getData());
                } else {
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                listener.onNoData();
                Timber.d("onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The four is...Empty checks read the caches written by getPDF and getStudyMaterialsByType:
     * this one type 11, isNotesEmpty type 2, isEBooksEmpty type 1 and isWebStoreEmpty type 4.
     * Nothing is fetched, so each reflects only the last stored result.
     */
    public boolean isStudyMaterialEmpty() {
        type = new com.google.gson.reflect.TypeToken<List<StudyModel>>() {
        }.getType();
        // A failed fetch also stores an empty string under this key, so a failed load and a load
        // that never ran read back the same way.
        List<StudyModel> studyModelList = new Gson().fromJson(getSharedPreferences().getString("STUDY_MATERIAL_11", ""), type);
        return AppUtils.isEmpty(studyModelList);
    }

    public boolean isNotesEmpty() {
        type = new com.google.gson.reflect.TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModelList = new Gson().fromJson(getSharedPreferences().getString("STUDY_MATERIAL_2", ""), type);
        return AppUtils.isEmpty(studyModelList);
    }

    public boolean isEBooksEmpty() {
        type = new com.google.gson.reflect.TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModelList = new Gson().fromJson(getSharedPreferences().getString("STUDY_MATERIAL_1", ""), type);
        return AppUtils.isEmpty(studyModelList);
    }

    public boolean isWebStoreEmpty() {
        type = new com.google.gson.reflect.TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModelList = new Gson().fromJson(getSharedPreferences().getString("STUDY_MATERIAL_4", ""), type);
        return AppUtils.isEmpty(studyModelList);
    }

    /**
     * Loads PDF materials of one type, reports them to an optional listener and caches them; for
     * example type "2" writes STUDY_MATERIAL_2, which isNotesEmpty reads.
     */
    public void getPDF(String type, final MaterialListener listener) {
        HashMap<String, String> query = new HashMap<>();
        query.put("start", "-1");
        query.put("type", "" + type);
        getApi().getPdfMaterials(query).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        // A list that AppUtils.isEmpty reports as empty goes to onNoData instead
                        // of onDataLoaded.
                        if (!AppUtils.isEmpty(response.body().getData()))
                            listener.onDataLoaded(response.body().getData());
                        else listener.onNoData();
                    }
                    // The cache is written even when the list is empty or no listener was given,
                    // so a later is...Empty check sees the newest reply.
                    getEditor().putString("STUDY_MATERIAL_" + type, new Gson().toJson(response.body().getData())).commit();
                } else
                    handleErrorAuth(listener, response.code());
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                if (listener != null) listener.onNoData();
                // On failure the cache is blanked rather than kept, so an earlier list is not
                // reported as present.
                getEditor().putString("STUDY_MATERIAL_" + type, "").commit();
                Timber.d("onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Same flow as getPDF against the study-materials endpoint, plus an offline check that answers
     * onNoData at once and leaves the cache as it was.
     */
    public void getStudyMaterialsByType(String type, final MaterialListener listener) {
        if (!isOnline()) {
            if (listener != null)
                listener.onNoData();
            return;
        }

        HashMap<String, String> query = new HashMap<>();
        query.put("start", "-1");
        query.put("type", type);
        getApi().getStudyMaterials(query).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        if (!AppUtils.isEmpty(response.body().getData())) {
                            listener.onDataLoaded(response.body().getData());
                        } else {
                            listener.onNoData();
                        }
                    }

                    getEditor().putString("STUDY_MATERIAL_" + type, new Gson().toJson(response.body().getData())).commit();
                } else {
                    // HTTP errors go to handleError here, where getPDF uses handleErrorAuth.
                    handleError(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                if (listener != null) listener.onNoData();
                getEditor().putString("STUDY_MATERIAL_" + type, "").commit();
                Timber.d("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Stores the last purchase as JSON under LAST_PURCHASE_MODEL; resetPurchaseModel clears the
     * same key.
     */
    public void savePurchaseModel(PurchaseModel model) {
        getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(model));
        getEditor().commit();
    }

    public void resetPurchaseModel() {
        // Putting null through a SharedPreferences editor removes the key, so a later read returns
        // its default.
        getEditor().putString("LAST_PURCHASE_MODEL", null);
        getEditor().commit();
    }

    /** The coupon typed in the payment sheet is checked (CouponClickListener). */
    public void discount(android.content.Context context, com.tornevo.core.model.DiscountRequestModel discountModel) {
        checkCoupon(context, discountModel);
    }
}
