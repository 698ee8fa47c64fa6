/*
 * Loads counselling data and drives the counselling purchase flow through inherited helpers for
 * the API, the preferences editor and the login state. getCounsellingData reports either the data
 * or an error code to the listener. startPaymentApi saves a pending purchase and then, by
 * PaymentType, either creates an order through createRazorPayApi or asks the listener to start the
 * other gateway. paymentSuccessAPI later saves the purchase with the real payment id.
 * createRazorPayApi collects upsell items, the installment plan and the coupon from shared
 * preferences, so those keys must be written before it runs.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.new_atulya_academy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listeners.CounsellingListener;

import f3.ApiService;

import utils.AppUtils;

import java.util.Map;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CounsellingViewModel extends CustomViewModel {

    public CounsellingViewModel(Application application) {
        super(application);
    }

    /**
     * Keeps the last purchase as JSON under LAST_PURCHASE_MODEL until resetPurchaseModel clears
     * it.
     */
    public final void savePurchaseModel(PurchaseModel purchaseModel) {
        this.getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        this.getEditor().commit();
    }

    /**
     * Putting null into a SharedPreferences editor removes the key, so later reads get their
     * default value.
     */
    public final void resetPurchaseModel() {
        this.getEditor().putString("LAST_PURCHASE_MODEL", null);
        this.getEditor().commit();;
    }

    /**
     * Every online outcome reaches the listener. A 2xx reply with a body delivers the data.
     * Otherwise handleError receives 404 for an empty body, the HTTP code for other replies, 500
     * for a transport failure, and 1001 when offline.
     */
    public final void getCounsellingData(CounsellingListener listener) {
        if(this.isOnline()){
            this.getApi().getCounsellingData().enqueue(new Callback<CounsellingResponseModel>() {
                @Override
                public void onResponse(Call<CounsellingResponseModel> call, Response<CounsellingResponseModel> response) {
                    if(response.isSuccessful() && response.code() < 300){
                        if(response.body() != null){
                            listener.setCounsellingData(((CounsellingResponseModel) response.body()).getData());
                        } else {
                            CounsellingViewModel.this.handleError(listener, 404);
                        }
                    } else {
                        CounsellingViewModel.this.handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CounsellingResponseModel> call, Throwable t) {
                    CounsellingViewModel.this.handleError(listener, 500);
                }
            });
        } else {
            this.handleError(listener, 1001);
        }
    }

    /**
     * Records a completed purchase with the gateway's paymentId, the counselling id and price from
     * the model, and the Counselling purchase-type key. Both the user id and model.getCId() must
     * be numeric strings, or parseInt throws before anything is sent. Offline, it returns without
     * calling the listener.
     */
    public final void paymentSuccessAPI(CounsellingListener listener, CounsellingDataModel model, String paymentId) {
        if(this.isOnline()){
            ApiService api = this.getApi();
            String userId = this.getLoginManager().getUserId();
            api.savePurchase(
                    Integer.parseInt(userId),
                    Integer.parseInt(model.getCId()),
                    paymentId,
                    PurchaseType.Counselling.getKey(),
                    model.getCPrice(),
                    "0",
                    "0",
                    "-1"
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if(response.isSuccessful()){
                        listener.onPurchaseSaved();
                    } else {
                        // Any non-2xx reply reaches the listener as this fixed message, whatever
                        // the server returned.
                        String s = "Purchase Table not Updated";
                        listener.onPurchaseFailed(s);
                    }
                }

                // A transport failure calls this method again with the same arguments. If the
                // device has gone offline by then, the isOnline check ends the repetition without
                // notifying the listener.
                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Timber.d("onFailure : onPaymentSuccess");
                    // Retry until the purchase is recorded
                    CounsellingViewModel.this.paymentSuccessAPI(listener, model, paymentId);
                }
            });
        }
    }

    /**
     * General version of the pending-purchase save: itemId and itemType come from the caller, and
     * the two flag arguments are fixed at "0". A non-2xx reply shows nothing and calls no listener
     * method; only a transport failure shows the toast.
     */
    public final void startPaymentApi(CounsellingListener listener, int itemId, int itemType, String amount, PaymentType type) {
        if(this.isOnline()){
            ApiService api = this.getApi();
            String userId = this.getLoginManager().getUserId();
            api.savePurchase(
                    Integer.parseInt(userId),
                    itemId,
                    "0",
                    itemType,
                    amount,
                    "0",
                    "0",
                    "-1"
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(CounsellingViewModel.this.getApplication(), CounsellingViewModel.this.getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    Timber.d("onFailure : callPaymentApi");
                }

                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if(response.isSuccessful()){
                        if(type == PaymentType.RAZORPAY){
                            CounsellingViewModel.this.createRazorPayApi(listener, itemId, itemType);
                        } else if(type == PaymentType.PAYTM){
                            // The values 1, 0, 0 are fixed here and do not come from this call's
                            // arguments.
                            listener.startPaytmPayment(itemId, amount, 1,0, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates an order for counselling or other items. The stored order id is cleared first, so a
     * failed request leaves it empty. For example, if no COURSE_INSTALLMENT_MODEL is stored, s
     * keeps the empty string it was cleared with and is sent as the installment argument.
     */
    public final void createRazorPayApi(CounsellingListener listener, int itemId, int itemType) {
        String s = "";
        SharedPreferences.Editor editor = getEditor();
        editor.putString("RAZORPAY_ORDER_ID", s);
        editor.commit();

        // Both values are parsed from preference JSON, so a missing key gives null. cmodel is
        // null-checked below, and map is only read after AppUtils.isEmpty reports it as not empty.
        Map map = (Map)(new Gson().fromJson(this.getSharedPreferences().getString("COURSE_UPSELL_ITEMS", null), (new TypeToken<Map<String,String>>(){}.getType())));
        CourseModel cmodel = (CourseModel)(new Gson().fromJson(this.getSharedPreferences().getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class));

        ApiService api = this.getApi();
        String userId = this.getLoginManager().getUserId();

        // The coupon stays empty when no discount is saved. getDiscount parses preferences again
        // on each of its two calls.
        String couponCode = "";
        if (getDiscount() != null) {
            DiscountModel discount = getDiscount();
            couponCode = discount != null ? discount.getCouponCode() : null;
        }

        String s3 = "";
        // The upsell map is sent in two shapes: s4 as JSON and s5 as joined by
        // AppUtils.joinUpsellItems. Both become empty strings when AppUtils.isEmpty reports the
        // map as empty.
        String s4 = (AppUtils.isEmpty(map)) ? s3 :new Gson().toJson(map);
        String s5 = (AppUtils.isEmpty(map)) ? s3 : AppUtils.joinUpsellItems(map);
        if(cmodel != null)s = AppUtils.getInstallmentString(cmodel.getInstallationModels());

        // Argument order matters: joined items, then map JSON, then the installment string, then
        // the fixed "-1".
        api.createRazorPayOrder(
                userId,
                itemId,
                itemType,
                couponCode,
                AppUtils.getOrderPreference(getSharedPreferences()),
                "0",
                "0",
                s5,
                s4,
                s,
                "-1"
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CounsellingViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());
                // Only a 2xx reply stores the new order id and calls onRazorPayOrderCreated; other
                // codes are only logged.
                if(response.isSuccessful()){
                    Timber.d("Body : %s", response.body());
                    SharedPreferences.Editor editor = CounsellingViewModel.this.getEditor();
                    editor.putString("RAZORPAY_ORDER_ID", ((RazorPayOrderModel) response.body()).getOrderId());
                    CounsellingViewModel.this.getEditor().commit();
                    listener.onRazorPayOrderCreated();
                }
            }
        });
    }
}
