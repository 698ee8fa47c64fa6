/*
 * Runs in-app course purchases: it checks coupons, gets a checksum from the server, runs a Paytm
 * transaction, reports the result back to the server, and also handles free enrolment, access
 * requests and course payment registration. The flow starts at generateChecksum, which stores the
 * item id and type in fields that the later callbacks and lead calls read, so it must run first on
 * the same instance. State crosses calls through SharedPreferences: DISCOUNT_MODEL holds the
 * applied coupon read by the price methods, LAST_PURCHASE_MODEL holds a paid purchase until the
 * server records it, and COURSE_SELECTED_PRICE_PLAN_ID is sent with each purchase and reset to -1
 * after one succeeds. Screens learn results through listener callbacks and toasts, and the
 * requests made here are enqueued through Retrofit.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.Paytm;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.new_atulya_academy.R;

import listeners.PaymentListener;
import listener.UpsellListener;

import com.paytm.pgsdk.PaytmOrder;

import com.google.gson.reflect.TypeToken;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

/**
 * Overrides getDiscount and uses the application context for every toast except those in
 * callPaymentApi, which uses the context passed in.
 */
public class PaymentViewModel extends CustomViewModel {
    private static final String TAG = "PaymentViewModel";
    /**
     * App-wide preferences that carry the coupon, configuration, pending purchase and price plan
     * between calls and screens.
     */
    private final SharedPreferences sharedpreferences;
    /**
     * One editor is shared by every write that uses commit; callPurchaseApi and
     * callComboPaymentApi open their own editor to reset the price plan.
     */
    private final SharedPreferences.Editor editor;
    private final LoginManager loginManager;

    /**
     * Taken once from the factory's shared instance when the view model is created.
     */
    private final ApiService api = ApiClientFactory.getInstance().getApi();

    /**
     * Set only by generateChecksum and read by the purchase and lead calls, so they hold the last
     * item whose checksum was requested; both are 0 before that.
     */
    private int itemId;
    private int itemType;

    private PaymentFailedDialog failedDialog;

    /**
     * Overwritten by getDiscount and isDiscountEnabled with the Gson target type of whichever ran
     * last.
     */
    public Type type;

    public PaymentViewModel(Application application) {
        super(application);
        // Preferences and the login manager are built from the application context, so the view
        // model holds no activity reference.
        this.sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        this.editor = this.sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    /**
     * Builds the gateway order from the Paytm model and the server checksum, then runs the
     * transaction; on TXN_SUCCESS it stores the purchase locally and reports it to the server, and
     * every other outcome ends in insertLead with a message naming the cause.
     */
    private void initializePayTMPayment(Activity activity, PaymentListener paymentListener, String checksum,
                                        Paytm paytm, int mode, int itemType, int isStudyMaterialSelected, int isBookSelected) {
        Timber.d("initializePayTMPayment");
        // The service comes from PaytmPGService.a(); the order is passed to d and the activity
        // with the callback below to e.
        com.paytm.pgsdk.PaytmPGService service = com.paytm.pgsdk.PaytmPGService.a();
        HashMap<String, String> paramMap = new HashMap<>();
        // The merchant id is a literal here and in generateChecksum, while the other keys come
        // from the same Paytm model that was sent to the checksum call, so the hash covers the
        // values the gateway receives.
        paramMap.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        // CHECKSUMHASH is the hash the server returned for these same fields.
        paramMap.put("CHECKSUMHASH", checksum);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());

        PaytmOrder Order = new PaytmOrder(paramMap);
        service.d(Order);
        service.e(activity, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                Timber.d("PayTM onTransactionResponse : " + inResponse.toString());
                // Any STATUS other than TXN_SUCCESS, including a missing one, is treated as a
                // failed payment.
                if ("TXN_SUCCESS".equals(inResponse.getString("STATUS"))) {
                    Timber.d("Payment Successful");
                    // mode 0: single item purchase, mode 1: combo purchase
                    if (mode == 0) {
                        // The purchase is saved before the server call, so a paid transaction
                        // stays in LAST_PURCHASE_MODEL until the server accepts it and
                        // resetPurchaseModel clears it.
                        PurchaseModel purchaseModel = new PurchaseModel(
                                Integer.parseInt(loginManager.getUserId()),
                                itemId,
                                inResponse.getString("TXNID"),
                                itemType,
                                paytm.getTxnAmount()
                        );
                        savePurchaseModel(purchaseModel);
                        // The amount is sent in hundredths: the text amount times 100, cut to an
                        // int, so "499.50" becomes 49950 and "499" becomes 49900.
                        callPurchaseApi(paymentListener, inResponse.getString("TXNID"), itemType,
                                String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    } else if (mode == 1) {
                        // A combo is stored with item type 4, the same value callComboPaymentApi
                        // sends, instead of the itemType argument; with any mode other than 0 or 1
                        // a successful payment is neither saved nor sent.
                        PurchaseModel purchaseModel = new PurchaseModel(
                                Integer.parseInt(loginManager.getUserId()),
                                itemId,
                                inResponse.getString("TXNID"),
                                4,
                                paytm.getTxnAmount()
                        );
                        savePurchaseModel(purchaseModel);
                        callComboPaymentApi(activity, paymentListener, inResponse.getString("TXNID"),
                                String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    }
                } else {
                    // insertLead calls onPaymentFailed before sending the lead, so the screen is
                    // told at once.
                    insertLead("PayTM Transaction - Response Unsuccessful", paymentListener);
                }
            }

            @Override
            public void networkNotAvailable() {
                // Each non-success callback shows a toast and then records a lead, so the screen
                // gets onPaymentFailed for every one of them.
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.network_connection_check_connectivity), Toast.LENGTH_LONG).show();
                Timber.d("PayTM networkNotAvailable");
                insertLead("PayTM Transaction - Network not Available", paymentListener);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.unable_to_load_webpage), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onErrorLoadingWebPage : " + inErrorMessage);
                insertLead("PayTM Transaction - Unable to load WebPage", paymentListener);
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.ui_error), Toast.LENGTH_LONG).show();
                Timber.d("PayTM someUIErrorOccurred : " + inErrorMessage);
                insertLead("PayTM Transaction - UI Error", paymentListener);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onBackPressedCancelTransaction");
                insertLead("PayTM Transaction - Back Pressed Transaction Cancelled", paymentListener);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onTransactionCancel : " + inErrorMessage + " " + inResponse.toString());
                insertLead("PayTM Transaction - Transaction Cancelled", paymentListener);
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                Toast.makeText(getApplication(),
                        getApplication().getResources().getString(R.string.authentication_failed_server_error), Toast.LENGTH_LONG).show();
                Timber.d("PayTM clientAuthenticationFailed : " + inErrorMessage);
                insertLead("PayTM Transaction - Client Authentication Failed", paymentListener);
            }
        });
    }

    /**
     * Records a combo purchase on the server after payment; on success it clears the selected
     * price plan and the pending purchase, toasts and closes the activity, and on a refused
     * response it records a combo lead, which also closes it.
     */
    public void callComboPaymentApi(Activity activity, PaymentListener paymentListener, String paymentId, String amount,
                                    int isStudyMaterialSelected, int isBookSelected) {
        // Offline, it returns before the wait dialog shows, so nothing is sent and the listener
        // gets no call.
        if (!AppUtils.isOnline(getApplication())) return;
        paymentListener.showPleaseWaitDialog();
        Timber.d("callComboPaymentApi : " + loginManager.getUserId() + " " + itemId + " " + paymentId + " " + itemType);
        Timber.d("callComboPaymentApi : " + Integer.parseInt(loginManager.getUserId()) + " " + paymentId);
        // The price plan id saved for the course is sent along, or -1 when none is stored.
        Call<PaymentResponse> call = api.savePurchase(
                Integer.parseInt(loginManager.getUserId()),
                itemId,
                paymentId,
                4,
                amount,
                String.valueOf(isStudyMaterialSelected),
                String.valueOf(isBookSelected),
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call,
                                   @NonNull Response<PaymentResponse> response) {
                paymentListener.dismissPleaseWaitDialog();
                if (response.isSuccessful()) {
                    // Resetting the plan to -1 keeps the next purchase from carrying this one's
                    // plan.
                    sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    PaymentViewModel.this.resetPurchaseModel();
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    insertComboLead(activity, "Purchase Table not Updated", paymentListener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                Timber.d("onFailure : onPaymentSuccess");
                // A network failure re-sends the same request with the same arguments; each retry
                // passes the online check and shows the wait dialog again, so requests repeat
                // until a response arrives or the device goes offline.
                callComboPaymentApi(activity, paymentListener, paymentId, amount, isStudyMaterialSelected, isBookSelected);
            }
        });
    }

    /**
     * Same upload as the combo call for a single item, using the itemType argument and no online
     * check; on success the screen stays open, and a refused response goes to insertLead.
     */
    public void callPurchaseApi(PaymentListener paymentListener, String paymentId,
                                int itemType, String amount, int isStudyMaterialSelected, int isBookSelected) {
        paymentListener.showPleaseWaitDialog();
        Timber.d("callPurchaseApi : " + loginManager.getUserId() + " " + itemId + " " + paymentId + " " + this.itemType + " " + amount);
        Call<PaymentResponse> call = api.savePurchase(
                Integer.parseInt(loginManager.getUserId()),
                itemId,
                paymentId,
                itemType,
                amount,
                String.valueOf(isStudyMaterialSelected),
                String.valueOf(isBookSelected),
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call,
                                   @NonNull Response<PaymentResponse> response) {
                paymentListener.dismissPleaseWaitDialog();
                if (response.isSuccessful()) {
                    sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    resetPurchaseModel();
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                } else {
                    insertLead("Purchase Table not Updated", paymentListener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                Timber.d("onFailure : onPaymentSuccess");
                // A network failure retries with identical arguments; with no online check here,
                // retries go on until some response arrives.
                callPurchaseApi(paymentListener, paymentId, itemType, amount, isStudyMaterialSelected, isBookSelected);
            }
        });
    }

    /**
     * Checks a coupon for the logged-in user; an accepted one is stored as DISCOUNT_MODEL, where
     * getDiscount and the price methods read it, and is passed to onDiscountResult.
     */
    public void discount(UpsellListener paymentDiscountListener, DiscountRequestModel discountModel) {
        // The user id is written into the caller's request model, so that model is changed in
        // place.
        discountModel.setUserId(loginManager.getUserId());
        Timber.d(discountModel.toString());
        paymentDiscountListener.showPleaseWaitDialog();
        Call<DiscountResponseModel> call = api.checkCoupon(
                discountModel.getCouponCode(),
                discountModel.getUserId(),
                discountModel.getItemType(),
                discountModel.getItemId());
        call.enqueue(new Callback<DiscountResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<DiscountResponseModel> call, @NonNull Response<DiscountResponseModel> response) {
                // On success and on 404 the dialog is not dismissed here and the listener gets
                // onDiscountResult instead; 401, 504, 500 and any other code dismiss it directly.
                if (response.isSuccessful() && response.code() < 300) {
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.coupon_applied_successfully),
                            Toast.LENGTH_SHORT).show();
                    // commit writes synchronously, so the coupon is saved before the listener
                    // reads a price.
                    editor.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                    editor.commit();
                    paymentDiscountListener.onDiscountResult(response.body().getDiscount());
                } else {
                    switch (response.code()) {
                        case 404:
                            Timber.d(getApplication().getResources().getString(R.string.invalid_coupon));
                            Toast.makeText(getApplication(),
                                    getApplication().getResources().getString(R.string.invalid_coupon),
                                    Toast.LENGTH_SHORT).show();
                            paymentDiscountListener.onDiscountResult(null);
                            break;
                        case 401:
                            Timber.d(getApplication().getResources().getString(R.string.authentication_error));
                            Toast.makeText(getApplication(),
                                    getApplication().getResources().getString(R.string.authentication_error),
                                    Toast.LENGTH_SHORT).show();
                            paymentDiscountListener.dismissPleaseWaitDialog();
                            // A 401 dismisses the dialog and then hands control to logout;
                            // onDiscountResult is not called.
                            paymentDiscountListener.logout();
                            break;
                        // From here on the listener gets no result, only a dismissed dialog.
                        case 504:
                            Timber.d(getApplication().getResources().getString(R.string.timeout_message));
                            Toast.makeText(getApplication(),
                                    getApplication().getResources().getString(R.string.timeout_message),
                                    Toast.LENGTH_SHORT).show();
                            paymentDiscountListener.dismissPleaseWaitDialog();
                            break;
                        case 500:
                            Timber.d(getApplication().getResources().getString(R.string.failure_message));
                            Toast.makeText(getApplication(),
                                    getApplication().getResources().getString(R.string.failure_message),
                                    Toast.LENGTH_SHORT).show();
                            paymentDiscountListener.dismissPleaseWaitDialog();
                            break;
                        default:
                            Timber.d(getApplication().getResources().getString(R.string.server_error));
                            Toast.makeText(getApplication(),
                                    getApplication().getResources().getString(R.string.server_error),
                                    Toast.LENGTH_SHORT).show();
                            paymentDiscountListener.dismissPleaseWaitDialog();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DiscountResponseModel> call, @NonNull Throwable throwable) {
                Timber.d("discount onFailure " + throwable.getLocalizedMessage());
                Toast.makeText(getApplication(),
                        throwable.getLocalizedMessage(),
                        Toast.LENGTH_LONG).show();
                // A network failure reports null like a refused coupon, leaving any earlier stored
                // discount in place.
                paymentDiscountListener.onDiscountResult(null);
            }
        });
    }

    /**
     * First step of a gateway payment: stores itemId and itemType for later calls, builds the
     * Paytm model for payableAmount and asks the server for its checksum; only a successful
     * response continues to initializePayTMPayment.
     */
    public void generateChecksum(Activity activity, PaymentListener paymentListener, String payableAmount,
                                 int itemId, int itemType, int mode, int isStudyMaterialSelected, int isBookSelected) {
        Timber.d("generateChecksum");
        // These fields outlive the call; a second generateChecksum before the first payment
        // finishes replaces them for both.
        this.itemId = itemId;
        this.itemType = itemType;

        Timber.d("Amount : %s", payableAmount);

        // ORDER_ID and CUST_ID are read from this model later but not passed here, so they are
        // whatever the Paytm constructor sets.
        com.tornevo.core.model.Paytm paytm = new com.tornevo.core.model.Paytm(
                "YOUR_PAYTM_MERCHANT_ID",
                "WAP",
                payableAmount,
                "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp",
                "Retail102"
        );

        // Sends the same fields the gateway will receive, so the returned hash matches the order
        // built in initializePayTMPayment.
        Call<Checksum> call = api.generateChecksum(
                paytm.getmId(),
                paytm.getOrderId(),
                paytm.getCustId(),
                paytm.getChannelId(),
                paytm.getTxnAmount(),
                paytm.getWebsite(),
                paytm.getCallBackUrl(),
                paytm.getIndustryTypeId());
        call.enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                if (response.isSuccessful()) {
                    PaymentViewModel.this.initializePayTMPayment(activity, paymentListener,
                            response.body().getChecksumHash(), paytm, mode, itemType, isStudyMaterialSelected, isBookSelected);
                } else {
                    // An unsuccessful response is only logged; the listener gets no call, and no
                    // wait dialog was shown.
                    Timber.d("error" + response);
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the stored coupon back from JSON; with no DISCOUNT_MODEL key getString gives null and
     * Gson returns null, which the price methods take as no discount.
     */
    @Override
    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Same formula as getTransactionPrice: the base fee minus percentOff per cent, rounded up. For
     * "999" and 10 per cent, 999 - 99.9 = 899.1, ceil gives 900.0 and the text is "900.0"; with no
     * coupon "999" comes back unchanged, so the formats differ.
     */
    public String getNearestTransactionPrice(String baseFee) {
        DiscountModel discountModel = getDiscount();
        if (discountModel == null)
            return baseFee;
        else
            return String.valueOf(Math.ceil(Double.parseDouble(baseFee) - (Double.parseDouble(baseFee) * Integer.parseInt(discountModel.getPercentOff())) / 100));
    }

    /**
     * baseFee must parse as a double and percentOff as an int, or a NumberFormatException is
     * thrown. For "1000" with 15 per cent, 1000 - 150 gives "850.0".
     */
    public String getTransactionPrice(String baseFee) {
        DiscountModel discountModel = getDiscount();
        if (discountModel == null)
            return baseFee;
        else
            return String.valueOf(Math.ceil(Double.parseDouble(baseFee) - (Double.parseDouble(baseFee) * Integer.parseInt(discountModel.getPercentOff())) / 100));
    }

    /**
     * Tells the screen the payment failed, records the message as a lead with item type 1 for the
     * stored itemId, and closes the activity whether or not the lead call succeeds.
     */
    public void insertComboLead(Activity activity, String msg, PaymentListener paymentListener) {
        Timber.d(loginManager.getUserId() + " " + itemId + " " + itemType + " " + msg);
        paymentListener.onPaymentFailed();
        Call<PaymentResponse> call = api.insertLead(
                loginManager.getUserId(),
                itemId,
                1,
                msg);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call,
                                   @NonNull Response<PaymentResponse> response) {
                Timber.d("insertLead onResponse " + response.code());
                // Any HTTP status counts as done; only the code is logged.
                activity.finish();
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                Timber.d("insertLead onFailure " + throwable.getLocalizedMessage());
                Toast.makeText(getApplication(),
                        throwable.getLocalizedMessage(),
                        Toast.LENGTH_LONG).show();
                activity.finish();
            }
        });
    }

    /**
     * Like insertComboLead but with the stored itemType and without closing the screen;
     * onPaymentFailed fires before the lead is sent, so the screen does not wait for it.
     */
    public void insertLead(String msg, PaymentListener paymentListener) {
        Timber.d("insertLead : " + loginManager.getUserId() + " " + itemId + " " + itemType + " " + msg);
        paymentListener.onPaymentFailed();
        Call<PaymentResponse> call = api.insertLead(
                loginManager.getUserId(),
                itemId,
                itemType,
                msg);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call,
                                   @NonNull Response<PaymentResponse> response) {
                Timber.d("insertLead onResponse " + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                Timber.d("insertLead onFailure " + throwable.getLocalizedMessage());
                Toast.makeText(getApplication(),
                        throwable.getLocalizedMessage(),
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reads the saved configuration; with no CONFIGURATION_MODEL stored, discounts count as
     * disabled.
     */
    public boolean isDiscountEnabled() {
        type = new TypeToken<ConfigurationModel>() {
        }.getType();
        ConfigurationModel configurationModel = new Gson().fromJson(sharedpreferences.getString("CONFIGURATION_MODEL", null), type);
        if (configurationModel == null) return false;
        return configurationModel.getDiscountEnabled();
    }

    /**
     * putString with null removes the key, so getDiscount then returns null and prices fall back
     * to the base fee.
     */
    public void resetDiscountModel() {
        Timber.d("resetDiscountModel");
        editor.putString("DISCOUNT_MODEL", null);
        editor.commit();
    }

    public void resetPurchaseModel() {
        // Cleared once the server has recorded the purchase.
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    /**
     * Stores the paid purchase as JSON, replacing any earlier pending one.
     */
    public void savePurchaseModel(PurchaseModel purchaseModel) {
        editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        editor.commit();
    }

    /**
     * Overwrites any applied coupon with a fixed discount model for the current user, which
     * getDiscount and the price methods then use.
     */
    public void testDiscountModel() {
        Timber.d("testDiscountModel");
        editor.putString("DISCOUNT_MODEL", new Gson().toJson(new DiscountModel(
                "1",
                "AS",
                "53",
                loginManager.getUserId(),
                "1",
                "1",
                "1",
                "1",
                "Flat 1% off"
        )));
        editor.commit();
    }

    /**
     * Returns the order id saved under RAZORPAY_ORDER_ID, or the empty default when none is
     * stored; this class never writes that key.
     */
    public String getRazorPayOrderId() {
        return sharedpreferences.getString("RAZORPAY_ORDER_ID", "");
    }

    /**
     * The payment sheet's gateway row of the folder course screens: the payment is submitted and,
     * when the server takes it, the Razorpay order is created and handed to the screen
     * (OrderListener.onOrderCreated), as CustomPaymentViewModel does it.
     */
    public void initiatePayment(listener.OrderListener orderListener, com.tornevo.core.model.CustomOrderModel orderModel) {
        // A new CustomPaymentViewModel is built on each call, so no state from this instance
        // reaches it.
        new CustomPaymentViewModel(getApplication()).initiatePayment(orderListener, orderModel);
    }

    /** Coupon check from FitAppSliderCourseActivity; the listener gets the discount, or null when it is refused. */
    public void discount(listeners.CourseActionListener listener, DiscountRequestModel discountModel) {
        // Unlike the UpsellListener overload, no wait dialog is shown and each outcome calls
        // onDiscountApplied once: the coupon on success, null otherwise.
        discountModel.setUserId(loginManager.getUserId());
        api.checkCoupon(discountModel.getCouponCode(), discountModel.getUserId(), discountModel.getItemType(), discountModel.getItemId()).enqueue(new Callback<DiscountResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<DiscountResponseModel> call, @NonNull Response<DiscountResponseModel> response) {
                if (response.isSuccessful() && response.code() < 300) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.coupon_applied_successfully), Toast.LENGTH_SHORT).show();
                    editor.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                    editor.commit();
                    listener.onDiscountApplied(response.body().getDiscount());
                } else {
                    // Only 404 gets its own message; every other error code shows the generic
                    // server error.
                    Toast.makeText(getApplication(), getApplication().getResources().getString(response.code() == 404 ? R.string.invalid_coupon : R.string.server_error), Toast.LENGTH_SHORT).show();
                    listener.onDiscountApplied(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DiscountResponseModel> call, @NonNull Throwable throwable) {
                Toast.makeText(getApplication(), throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                listener.onDiscountApplied(null);
            }
        });
    }

    /** The order the open payment sheet was built for; its coupon check names this item. */
    private com.tornevo.core.model.CustomOrderModel currentOrderModel;

    public void setCurrentOrderModel(com.tornevo.core.model.CustomOrderModel orderModel) {
        currentOrderModel = orderModel;
    }

    public com.tornevo.core.model.CustomOrderModel getCurrentOrderModel() {
        return currentOrderModel;
    }

    // ---- course detail page (VideoCourseDetailFragment) ----

    /** The price to pay in rupees: the base fee after the stored discount, plus extraAmount. */
    public double getTransactionPrice(String baseFee, int extraAmount) {
        // For "1000" with a 15 per cent coupon and extraAmount 50 this gives 850.0 + 50 = 900.0;
        // with no coupon it is 1050.0.
        return Double.parseDouble(getTransactionPrice(baseFee)) + extraAmount;
    }

    /**
     * Sends the join form of a course (AppDialog.showForm): a free course is enrolled for free, any
     * other asks for access; a written message goes along as a lead for the course.
     */
    public void sendCourseForm(String courseId, String message, boolean isFree) {
        // Offline, nothing is sent at all, neither the lead nor the enrolment or access request.
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty message sends no lead; courseId is parsed as an int only here, so a
        // non-numeric id throws only when a message is written, and before the enrolment call.
        if (message != null && !message.isEmpty()) {
            api.insertLead(loginManager.getUserId(), Integer.parseInt(courseId), com.tornevo.core.model.PurchaseType.Course.getKey(), message)
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            Timber.d("insertLead onResponse " + response.code());
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                            Timber.d("insertLead onFailure " + throwable.getLocalizedMessage());
                        }
                    });
        }
        // The lead and the enrolment or access request go out independently, so either may finish
        // first and one may fail without the other.
        if (isFree) {
            api.buyForFree(String.valueOf(com.tornevo.core.model.PurchaseType.Course.getKey()), courseId)
                    .enqueue(new Callback<com.tornevo.core.model.CustomResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<com.tornevo.core.model.CustomResponse> call, @NonNull Response<com.tornevo.core.model.CustomResponse> response) {
                            Toast.makeText(getApplication(), response.isSuccessful() ? R.string.free_enrolment_done : R.string.server_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(@NonNull Call<com.tornevo.core.model.CustomResponse> call, @NonNull Throwable throwable) {
                            Toast.makeText(getApplication(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            api.requestItemAccess(new com.tornevo.core.model.ItemAccessRequestModel(String.valueOf(com.tornevo.core.model.PurchaseType.Course.getKey()), courseId))
                    .enqueue(new Callback<com.tornevo.core.model.StatusResponseModel>() {
                        @Override
                        public void onResponse(@NonNull Call<com.tornevo.core.model.StatusResponseModel> call, @NonNull Response<com.tornevo.core.model.StatusResponseModel> response) {
                            Toast.makeText(getApplication(), response.isSuccessful() ? R.string.item_access_success_message : R.string.server_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(@NonNull Call<com.tornevo.core.model.StatusResponseModel> call, @NonNull Throwable throwable) {
                            Toast.makeText(getApplication(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Registers the purchase of a course at the server (item type 1, the price as the amount)
     * before the gateway opens: then status 0 goes on to the payment order, 1 to the checkout
     * itself; a refused
     * registration or a failed call is a failed payment.
     */
    public void callPaymentApi(android.content.Context context, listeners.PaymentListener listener, int status, int courseId, int price) {
        if (!AppUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        listener.showPleaseWaitDialog();
        // The first argument is computed by a_2.c from loginManager; after courseId the values are
        // fixed, with the price as the amount.
        api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager), courseId, "0", 1,
                String.valueOf(price), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                listener.dismissPleaseWaitDialog();
                // After a success, status 0 and 1 each lead to one listener call; any other status
                // only dismisses the wait dialog.
                if (response.isSuccessful() && response.code() < 300) {
                    if (status == 0) {
                        listener.onPaymentInitiated(courseId, String.valueOf(price));
                    } else if (status == 1) {
                        listener.startChecksumPayment();
                    }
                } else {
                    listener.onPaymentFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable throwable) {
                listener.dismissPleaseWaitDialog();
                // A failed call toasts through the given context and then reports a failed
                // payment.
                Toast.makeText(context, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                listener.onPaymentFailed();
            }
        });
    }
}
