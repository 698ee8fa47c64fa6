/*
 * Drives a course purchase through the payment backend and keeps its state in the shared default
 * preferences. initiatePayment first submits the order's transaction id and price, and only a
 * valid reply leads to createRazorPayOrder. A valid reply there stores the returned order id and
 * calls onOrderCreated. After payment, savePurchaseStatus submits the payment id and, once
 * accepted, clears the selected price plan, upsell items, last purchase model and current order
 * model before calling onPurchaseSuccess. All writes go through the one editor inherited from
 * CustomViewModel, so a put made in one method is committed by any later commit on that editor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import autoPlay.EditTextHelper;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.new_atulya_academy.R;
import com.google.gson.Gson;

import app.ui.click.BaseActivity;

import listener.OrderListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.Map;

import timber.log.Timber;

public final class CustomPaymentViewModel extends CustomViewModel {

    /**
     * Preference key for the JSON of the order in progress; setCurrentOrderModel writes it,
     * getCurrentOrderModel reads it, resetOrderModel removes it, and getCURRENT_ORDER_MODEL
     * exposes the key itself.
     */
    private final String CURRENT_ORDER_MODEL = "CURRENT_ORDER_MODEL";

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests a new payment order for orderModel, sending the coupon, device id, upsell and
     * installment selections read from preferences; on a valid reply the new order id is saved and
     * the listener's onOrderCreated runs.
     */
    public final void createRazorPayOrder(OrderListener orderListener, CustomOrderModel orderModel) {
        // Blanks the previous order id first; this put is only pending on the shared editor and
        // reaches storage with the commit in onResponse or any other commit on that editor.
        getEditor().putString("RAZORPAY_ORDER_ID", "");
        // Upsell items are a string-to-string map stored as JSON; savePurchaseStatus resets them
        // to "{}", which parses to an empty map.
        Map<String, String> map = (Map<String, String>) new Gson().fromJson(getSharedPreferences().getString("COURSE_UPSELL_ITEMS", null),
                new com.google.gson.reflect.TypeToken<Map<String, ? extends String>>() {}.getType()
        );

        // Null when COURSE_INSTALLMENT_MODEL was never stored, because the null default reaches
        // Gson, which returns null for null input.
        CourseModel courseModel = new Gson().fromJson(getSharedPreferences().getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        // When isMapEmpty reports the map empty, the joined keys and the map JSON both go as empty
        // strings; with no stored coupon the code is "", with no installment model the
        // installments are "", and an unset price plan is sent as "-1".
        getApi().createRazorPayOrder(getLoginManager().getUserId(),
                orderModel.getItemId(),
                orderModel.getItemType(), getDiscount() == null ? "" : getDiscount().getCouponCode(),
                AppUtils.getDeviceId(getSharedPreferences()),
                orderModel.isStudyMaterialSelected(),
                orderModel.isBookSelected(),
                AppUtils.isMapEmpty(map) ? "" : AppUtils.joinMapKeys(map),
                AppUtils.isMapEmpty(map) ? "" : new Gson().toJson(map),
                courseModel == null ? "" : AppUtils.getInstallmentsJson(courseModel.getInstallationModels()),
                getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                // A transport failure ends the flow here: no order id is stored and onOrderCreated
                // is not called.
                android.support.v4.media.a_2.o(t, getApplication(), 1);
            }

            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                // Only a response accepted by isValidResponse stores the order id; otherwise
                // nothing is reported to the listener and the blank from the start of the method
                // stays pending on the editor.
                if (EditTextHelper.isValidResponse(call, "call", response, "response")) {
                    SharedPreferences.Editor editor = getEditor();
                    RazorPayOrderModel body = response.body();
                    editor.putString("RAZORPAY_ORDER_ID", body.getOrderId());
                    // This commit covers both the earlier blank and this id, since both sit on the
                    // same editor, so the stored value ends as the new order id.
                    getEditor().commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    orderListener.onOrderCreated(orderModel);
                }
            }
        });
    }

    /**
     * Returns null when no order is stored, since Gson yields null for the empty default; after
     * resetOrderModel this is the result callers get.
     */
    public final CustomOrderModel getCurrentOrderModel() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        Object fromJson = new Gson().fromJson(sharedPreferences.getString(CURRENT_ORDER_MODEL, ""), CustomOrderModel.class);
        return (CustomOrderModel) fromJson;
    }

    /**
     * First step of a purchase: the order's own transaction id and price are submitted only when
     * isOnline is true; offline it returns without calling the listener at all.
     */
    public final void initiatePayment(OrderListener orderListener, CustomOrderModel orderModel) {
        if (isOnline()) {
            // Integer.parseInt throws NumberFormatException before any request is made if the
            // stored user id is not numeric.
            getApi().submitPayment(Integer.parseInt(getLoginManager().getUserId()),
                    orderModel.getItemId(),
                    orderModel.getTransactionId(),
                    orderModel.getItemType(),
                    orderModel.getPrice(),
                    orderModel.isStudyMaterialSelected(),
                    orderModel.isBookSelected(),
                    getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Timber.d("onFailure : callPaymentApi");
                }

                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    // A valid reply chains into createRazorPayOrder with the same listener and
                    // order, so onOrderCreated fires only after both requests succeed; any other
                    // reply only shows a toast.
                    if (EditTextHelper.isValidResponse(call, "call", response, "response"))
                        createRazorPayOrder(orderListener, orderModel);
                    else {
                        Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();

                    }
                }
            });
        }
    }

    /**
     * Storing null under LAST_PURCHASE_MODEL makes SharedPreferences remove the key; commit writes
     * it synchronously together with any other pending put on the shared editor.
     */
    public final void resetPurchaseModel() {
        getEditor().putString("LAST_PURCHASE_MODEL", null);
        getEditor().commit();
    }

    /**
     * Saves the purchase as JSON under LAST_PURCHASE_MODEL, the key that resetPurchaseModel clears
     * once a purchase is recorded.
     */
    public final void savePurchaseModel(@NonNull PurchaseModel purchaseModel) {
        getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        getEditor().commit();
    }

    /**
     * Records a finished payment using the paymentId and price passed in, not the order's own
     * transaction id and price as initiatePayment does.
     */
    public final void savePurchaseStatus(OrderListener orderListener, BaseActivity baseActivity, String paymentId, CustomOrderModel orderModel, String price) {
        if (isOnline()) {
            getApi().submitPayment(Integer.parseInt(getLoginManager().getUserId()),
                    orderModel.getItemId(),
                    paymentId,
                    orderModel.getItemType(),
                    price,
                    orderModel.isStudyMaterialSelected(),
                    orderModel.isBookSelected(),
                    getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (EditTextHelper.isValidResponse(call, "call", response, "response")) {
                        // Resets the selections to the values the other methods treat as unset:
                        // plan "-1", the default the request methods send, and upsell "{}", an
                        // empty map for createRazorPayOrder.
                        getEditor().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                        getEditor().putString("COURSE_UPSELL_ITEMS", "{}");
                        getEditor().commit();
                        // resetPurchaseModel commits again on the same editor, and resetOrderModel
                        // then removes the current order with apply, so a later
                        // getCurrentOrderModel returns null.
                        resetPurchaseModel();
                        resetOrderModel();

                        Toast.makeText(getApplication(), "Transaction Successful", Toast.LENGTH_LONG).show();
                        orderListener.onPurchaseSuccess();
                    }else {
                        // A reply that fails isValidResponse is not retried here; it is handed to
                        // the activity together with the order's item type and id.
                        baseActivity.showPurchaseError("Purchase Table not Updated", orderModel.getItemType(), orderModel.getItemId(), true);
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    // Each failure calls this method again with identical arguments, enqueueing a
                    // fresh request; the chain ends once any response arrives or isOnline is false
                    // at the start of a retry.
                    Timber.d("onFailure : onPaymentSuccess");
                    // Retry until the purchase is recorded on the server
                    savePurchaseStatus(orderListener, baseActivity, paymentId, orderModel, price);
                }
            });
        }
    }

    /**
     * The JSON replaces any earlier stored order and is what getCurrentOrderModel returns until
     * resetOrderModel runs.
     */
    public final void setCurrentOrderModel(@NonNull CustomOrderModel orderModel) {
        getEditor().putString(CURRENT_ORDER_MODEL, new Gson().toJson(orderModel));
        getEditor().commit();
    }

    public final String getCURRENT_ORDER_MODEL() {
        return CURRENT_ORDER_MODEL;
    }

    /**
     * Uses apply, so the removal is written to disk asynchronously, though reads through the same
     * SharedPreferences see it at once.
     */
    public final void resetOrderModel() {
        getEditor().remove(CURRENT_ORDER_MODEL).apply();
    }
}
