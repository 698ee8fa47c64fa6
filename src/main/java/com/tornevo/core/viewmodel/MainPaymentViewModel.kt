/*
 * Drives a course checkout against the backend through Retrofit callbacks, with shared state kept
 * in SharedPreferences. initiatePayment sends makePayment with the order's transaction id and, on
 * success, chains into createRazorPayOrder, which stores the returned order id and tells the
 * listener the order exists. savePurchaseStatus later reports the payment id, resets the stored
 * plan and upsell choices, and moves to the next screen. The selected plan id, upsell map and
 * installment model are read from preferences, so these calls depend on earlier screens having
 * stored them.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PaymentResponse
import com.tornevo.core.model.PurchaseModel
import com.tornevo.core.model.RazorPayOrderModel
import com.tornevo.new_atulya_academy.R
import com.google.gson.Gson as JsonHelper
import listener.DiscountListener
import timber.log.Timber
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import com.google.gson.reflect.TypeToken
import app.ui.click.BaseActivity
import utils.AppUtils

class MainPaymentViewModel(application: Application) : CustomViewModel(application) {

    /*-----Create Razor Order----*/
    fun createRazorPayOrder(listener: DiscountListener, orderModel: OrderModel) {
        // Clears the previous order id in the pending edits; the commit on success writes it
        // together with the new id.
        editor.putString("RAZORPAY_ORDER_ID", "")
        val upsellItemsStr = sharedPreferences.getString("COURSE_UPSELL_ITEMS", null)
        // Gson yields null when nothing is stored, so both the upsell map and the installment
        // model may be null below.
        val upsellItems = JsonHelper().fromJson<Map<String, String>>(upsellItemsStr, object : TypeToken<Map<String, String>>() {}.type)
        val installmentsStr = sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null)
        val installment = JsonHelper().fromJson(installmentsStr, CourseModel::class.java)
        api.getRazorPayOrder(
            loginManager.userId,
            orderModel.itemId,
            orderModel.itemType,
            if (discount == null) "" else discount.couponCode,
            AppUtils.getStoredUserData(sharedPreferences),
            orderModel.isStudyMaterialSelected,
            orderModel.isBookSelected,
            if (AppUtils.isEmptyMap(upsellItems)) "" else AppUtils.getUpsellItemIds(upsellItems),
            if (AppUtils.isEmptyMap(upsellItems)) "" else JsonHelper().toJson(upsellItems),
            if (installment == null) "" else AppUtils.getInstallmentIds(installment.installationModels),
            sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(object : ApiCallback<RazorPayOrderModel?> {
            override fun onResponse(call: ApiCall<RazorPayOrderModel?>, response: ApiResponse<RazorPayOrderModel?>) {
                if (response.isSuccessful) {
                    // body()!! throws if a successful response arrives with no body.
                    editor.putString("RAZORPAY_ORDER_ID", response.body()!!.orderId)
                    editor.commit()
                    Toast.makeText(getApplication<Application>(), getApplication<Application>().resources.getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show()
                    listener.onOrderCreated(orderModel)
                }
            }

            // A network failure only shows the exception message; the listener is not called.
            override fun onFailure(call: ApiCall<RazorPayOrderModel?>, t: Throwable) {
                Toast.makeText(getApplication<Application>(), t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /*----Make Payment-----*/
    fun initiatePayment(listener: DiscountListener, orderModel: OrderModel) {
        // When offline, the call does nothing and gives no feedback.
        if (isOnline) {
            api.makePayment(
                loginManager.userId.toInt(),
                orderModel.itemId,
                orderModel.transactionId,
                orderModel.itemType,
                orderModel.price,
                orderModel.isStudyMaterialSelected,
                orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(object : ApiCallback<PaymentResponse?> {
                override fun onResponse(call: ApiCall<PaymentResponse?>, response: ApiResponse<PaymentResponse?>) {
                    if (response.isSuccessful) {
                        // Order creation starts only after makePayment succeeds, so the listener
                        // hears onOrderCreated only when both requests succeed.
                        createRazorPayOrder(listener, orderModel)
                    } else {
                        Toast.makeText(getApplication<Application>(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: ApiCall<PaymentResponse?>, t: Throwable) {
                    Toast.makeText(getApplication<Application>(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show()
                    Timber.d("onFailure : callPaymentApi")
                }
            })
        }
    }

    /*----Save Previous Purchase Model----*/
    fun savePurchaseModel(purchaseModel: PurchaseModel) {
        // The model is stored as JSON under LAST_PURCHASE_MODEL, and commit() writes it
        // synchronously.
        editor.putString("LAST_PURCHASE_MODEL", JsonHelper().toJson(purchaseModel))
        editor.commit()
    }

    /*----Reset previous Purchase Model----*/
    fun resetPurchaseModel() {
        // Putting null into SharedPreferences removes the key, so the last purchase model is
        // dropped rather than stored as text.
        editor.putString("LAST_PURCHASE_MODEL", null)
        editor.commit()
    }

    /*----Save Purchase Status----*/
    fun savePurchaseStatus(activity: BaseActivity, paymentId: String, orderModel: OrderModel) {
        // Reports the completed payment, passing paymentId where initiatePayment passed the
        // transaction id; when offline it does nothing.
        if (isOnline) {
            api.makePayment(
                loginManager.userId.toInt(),
                orderModel.itemId,
                paymentId,
                orderModel.itemType,
                (orderModel.item as CourseModel).price,
                orderModel.isStudyMaterialSelected,
                orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(object : ApiCallback<PaymentResponse?> {
                override fun onResponse(call: ApiCall<PaymentResponse?>, response: ApiResponse<PaymentResponse?>) {
                    if (response.isSuccessful) {
                        // On success, the plan id returns to its default "-1" and the upsells to
                        // an empty JSON map, the same values the order request meets when nothing
                        // is chosen.
                        editor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
                        editor.putString("COURSE_UPSELL_ITEMS", "{}")
                        editor.commit()
                        // resetPurchaseModel commits again on its own; the toast and navigation
                        // follow only after both commits.
                        resetPurchaseModel()
                        Toast.makeText(getApplication<Application>(), "Transaction Successful", Toast.LENGTH_LONG).show()
                        activity.openScreen(AppUtils.getNextScreenIntent(activity))
                    } else {
                        // A non-success response leaves the stored selections untouched and shows
                        // an error for this item.
                        activity.showPurchaseError("Purchase Table not Updated", orderModel.itemType, orderModel.itemId, true)
                    }
                }

                override fun onFailure(call: ApiCall<PaymentResponse?>, t: Throwable) {
                    Timber.d("onFailure : onPaymentSuccess")
                    // A transport failure re-sends the same report by calling this method again,
                    // with no limit on attempts and no delay between them.
                    savePurchaseStatus(activity, paymentId, orderModel)
                }
            })
        }
    }
}
