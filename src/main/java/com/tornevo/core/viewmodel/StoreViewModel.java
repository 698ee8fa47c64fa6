/*
 * Fetches store products, books and single products over Retrofit callbacks and passes the results
 * to a StoreListener or BookListener. Product lists that arrive are turned into Gson JSON and
 * saved in SharedPreferences under fixed keys. The getProducts, getProductsByTeacherId and
 * isStoreEmpty methods read those same keys back, so they only return data after a fetch has
 * committed it. Payment runs in order: callPaymentApi starts the transaction, and paymentId then
 * picks createRazorPayApi, which stores the returned order id before handing off, or the
 * listener's other payment path. Most network calls check connectivity first and, when offline,
 * either show a toast or pass 1001 to handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.new_atulya_academy.R;

import d3.BookListener;
import d3.StoreListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

/**
 * Product, order and payment requests use the ApiService built in the constructor, while the three
 * book methods go through the inherited getApi(). All preference writes share one editor.
 */
public class StoreViewModel extends CustomViewModel {
    private static final String TAG = "StoreViewModel";
    private LoginManager loginManager;
    private ApiService api;
    private SharedPreferences sharedpreferences;
    /**
     * This is the only editor. Every put is followed by commit(), which writes synchronously
     * before returning, so a read made right after a write sees the new value.
     */
    private SharedPreferences.Editor editor;
    /**
     * Each cache reader reassigns this before parsing, so it carries nothing from one call to the
     * next.
     */
    private Type type;

    public StoreViewModel(Application application) {
        super(application);
        this.loginManager = new LoginManager(application);
        this.sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        // The editor is created once here, so every later put and commit targets the same
        // preferences returned by AppUtils.getSharedPreferences.
        this.editor = sharedpreferences.edit();
        this.api = ApiClientFactory.getInstance().getApiService();
    }

    public void fetchProducts(StoreListener storeListener) {
        // Connectivity is checked before loading is set, so an offline caller gets only the toast
        // and never a loading state.
        if (AppUtils.isOnline(getApplication())) {
            // Every listener call here is null-guarded. Passing null still refreshes the
            // STORE_LIST_DATA cache, just with no UI callbacks.
            if (storeListener != null) storeListener.setLoading(true);
            api.getProducts().enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (storeListener != null) storeListener.setLoading(false);
                    if (response.isSuccessful() && response.body() != null) {
                        // Save response in sharedpreference
                        timber.log.Timber.d(response.body().toString());
                        // The list is cached before the listener receives it, so anything that
                        // reads the cache during setStoreItems already sees the new data.
                        editor.putString("STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (storeListener != null)
                            storeListener.setStoreItems(response.body().getData());
                    } else {
                        // A non-2xx code or an empty body goes to handleErrorAuth with the status
                        // code, and the previously cached list is left in place.
                        handleErrorAuth(storeListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    // A network failure only clears loading. No error is reported and the cache is
                    // untouched.
                    timber.log.Timber.d(android.support.v4.media.a_2.k(t, new StringBuilder("onFailure: ")));
                    if (storeListener != null)
                        storeListener.setLoading(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike fetchProducts, the listener is used without null checks here, so it must be non-null.
     */
    public void fetchProductsByTeacherId(StoreListener storeListener,String teacherId) {
        if (AppUtils.isOnline(getApplication())) {
            storeListener.setLoading(true);
            api.getProductsByTeacherId(teacherId).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    storeListener.setLoading(false);
                    // Results go to TEACHER_STORE_LIST_DATA, separate from the general store list.
                    // The key does not include teacherId, so each teacher fetch replaces the
                    // previous teacher's cached list.
                    if (response.isSuccessful() && response.body() != null) {
                        // Save response in sharedpreference

                        editor.putString("TEACHER_STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        storeListener.setStoreItems(response.body().getData());
                    } else {
                        handleErrorAuth(storeListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    timber.log.Timber.d("onFailure: %s", t.toString());
                    storeListener.setLoading(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void postOrder(StoreListener storeListener, StoreOrderModel storeOrderModel) {
        if (AppUtils.isOnline(getApplication())) {
            timber.log.Timber.d("postOrder: " + storeOrderModel.toString());
            // The order fields are passed by position, so this sequence must match the parameter
            // order of ApiService.submitOrder exactly.
            api.submitOrder(storeOrderModel.getPurchaseId(),storeOrderModel.getUserId(), storeOrderModel.getProductId(), storeOrderModel.getEmail(),
                    storeOrderModel.getPhone(), storeOrderModel.getCity(), storeOrderModel.getLandmark(),
                    storeOrderModel.getState(), storeOrderModel.getAddress(), storeOrderModel.getPinCode(),
                    storeOrderModel.getColor(), storeOrderModel.getSize(), storeOrderModel.getQuantity(),
                    storeOrderModel.getPhone2(), storeOrderModel.getCareOf(), storeOrderModel.getPost()).enqueue(new Callback<SubmitOrderResponse>() {
                @Override
                public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                    timber.log.Timber.d("onResponse: Code - " + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        timber.log.Timber.d("onResponse: POSTED SUCCESSFULLY");
                        // finishFlow is reached only on a successful response with a non-null
                        // body. Other codes go to handleErrorAuth.
                        storeListener.finishFlow();
                    } else {
                        handleErrorAuth(storeListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                    // A network failure is only logged, and the listener is not notified.
                    timber.log.Timber.d("onFailure: %s", t.toString());
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void getProducts(StoreListener storeListener) {
        type = new com.google.gson.reflect.TypeToken<List<ProductDataItem>>() {
        }.getType();
        // A missing key yields a null string, and Gson returns null for null input. So when
        // nothing has been fetched yet, the listener is simply not called.
        List<ProductDataItem> productDataItems = (List<ProductDataItem>) new Gson().fromJson(sharedpreferences.getString("STORE_LIST_DATA", null), type);
        if (productDataItems != null) {
            storeListener.setStoreItems(productDataItems);
        }
    }

    public void getProductsByTeacherId(StoreListener storeListener) {
        type = new com.google.gson.reflect.TypeToken<List<ProductDataItem>>() {
        }.getType();
        // This reads whichever teacher's list was fetched last, because the cache key is shared
        // across teachers.
        List<ProductDataItem> productDataItems = (List<ProductDataItem>) new Gson().fromJson(sharedpreferences.getString("TEACHER_STORE_LIST_DATA", null), type);
        if (productDataItems != null) {
            storeListener.setStoreItems(productDataItems);
        }
    }

    public boolean isStoreEmpty() {
        type = new com.google.gson.reflect.TypeToken<List<ProductDataItem>>() {
        }.getType();
        List<ProductDataItem> productDataItems = (List<ProductDataItem>) new Gson().fromJson(sharedpreferences.getString("STORE_LIST_DATA", null), type);
        // The result depends on the same STORE_LIST_DATA key as getProducts. Before any successful
        // fetch the parsed list is null, and that null is what AppUtils.isNullOrEmpty receives.
        return AppUtils.isNullOrEmpty(productDataItems);
    }

    public void callPaymentApi(StoreListener storeListener, int storeProductId, int id, String status, String amount, Activity activity, int paymentId) {
        if (AppUtils.isOnline(getApplication())) {
            // The initiate request sends the Store purchase key and the amount, along with fixed
            // literal arguments. When offline the method returns without a toast or any callback.
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager), storeProductId, "0", PurchaseType.Store.getKey(), amount, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    // Only the status is checked and the body is never read. For example,
                    // paymentId 1 with storeProductId 12 and amount "499" calls
                    // startOtherPayment(12, "499", 0). A successful response with any paymentId
                    // other than 0 or 1 does nothing.
                    if (response.isSuccessful()) {
                        if (paymentId == 0) {
                            createRazorPayApi(storeListener, storeProductId, id, status, amount, activity);
                        } else if (paymentId == 1) {
                            storeListener.startOtherPayment(storeProductId, amount, 0);

                        }
                    } else
                        Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    timber.log.Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    @Override
    public DiscountModel getDiscount() {
        type = new com.google.gson.reflect.TypeToken<DiscountModel>() {
        }.getType();
        // This returns null when DISCOUNT_MODEL was never stored, and createRazorPayApi treats
        // that as no coupon.
        return (DiscountModel) new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    public void createRazorPayApi(StoreListener storeListener, int storeProductId, int id, String status, String amount, Activity activity) {
        timber.log.Timber.d("createRazorPayOrder Amount : " + amount);
        // Clearing the stored order id first means that if this order request fails, code reading
        // RAZORPAY_ORDER_ID finds an empty string instead of an id from an earlier order.
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();
        // The coupon code is sent when a discount model is cached, otherwise an empty string. The
        // saved order parameter comes from the same preferences.
        api.createRazorPayOrder(loginManager.getUserId(), storeProductId, id, getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getSavedOrderParam(sharedpreferences), "0", "0", "", "", "", "-1").enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                timber.log.Timber.d("createRazorPayOrder onResponse " + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    timber.log.Timber.d("Body : " + response.body().toString());
                    // The new order id is committed before startRazorPayPayment runs, so the
                    // payment step can read it from preferences. An unsuccessful response leaves
                    // the id empty and triggers no callback.
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();

                    storeListener.startRazorPayPayment(storeProductId, id, status, amount, activity);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                timber.log.Timber.d(android.support.v4.media.a_2.k(t, new StringBuilder("createRazorPayOrder onFailure ")));
                // A network failure reports through the toast helper, and the listener is not
                // told.
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    public void verifyPincode(String pincode, StoreListener listener) {
        if (AppUtils.isOnline(getApplication())) {
            api.verifyPincode(pincode).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    // On success the server message is passed back, or an empty string if the body
                    // is null. A non-2xx response always reports false with the fixed "Not
                    // Delivering" text.
                    if (response.isSuccessful()) listener.onPincodeVerified(true, response.body() != null ? response.body().getMessage() : "");
                    else listener.onPincodeVerified(false, "Not Delivering in this pincode");
                }

                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    // A network failure reports false with an empty message. Offline, the listener
                    // is not called at all and only the toast appears.
                    listener.onPincodeVerified(false, "");
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void setSelectedBookUserModel(StoreOrderModel storeOrderModel) {
        // The order model is stored as JSON. No method in this class reads
        // SELECTED_BOOK_USER_MODEL back.
        editor.putString("SELECTED_BOOK_USER_MODEL", new Gson().toJson(storeOrderModel));
        editor.commit();
    }

    public void resetPurchaseModel() {
        // Putting a null string removes the key from SharedPreferences, so later reads of
        // LAST_PURCHASE_MODEL get their default value.
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    public void savePurchaseModel(PurchaseModel purchaseModel) {
        // This overwrites any earlier saved purchase. resetPurchaseModel clears the same key.
        editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        editor.commit();
    }

    public void getNewBooks(StoreListener storeListener, String pageNo,String pageSize) {
        timber.log.Timber.d("getNewBooks");
        if (AppUtils.isOnline(getApplication())) {
            storeListener.setLoading(true);
            // The page number and page size strings are passed straight to the request without any
            // checks.
            getApi().getNewBooks(pageNo, pageSize).enqueue(new Callback<NewBookResponseModel>() {
                @Override
                public void onResponse(Call<NewBookResponseModel> call, Response<NewBookResponseModel> response) {
                    timber.log.Timber.d("getNewBooks Code :%s", response.code());
                    storeListener.setLoading(false);
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("getNewBooks Response :%s", response.body().getData());
                            // Items are delivered even when the list is empty. The empty case is
                            // then also reported as 404, so the listener receives both
                            // setStoreItems with an empty list and handleError.
                            storeListener.setStoreItems(response.body().getData());
                            if (response.body().getData().size() == 0)
                                handleError(storeListener, 404);
                        }
                    } else {
                        // For a null body on a 2xx response, loading is cleared and nothing else
                        // is reported.
                        handleError(storeListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<NewBookResponseModel> call, Throwable t) {
                    // A network failure is reported as code 500 before loading is cleared. An
                    // offline call is reported as 1001 without ever setting loading.
                    handleError(storeListener, 500);
                    storeListener.setLoading(false);
                }
            });
        } else {
            handleError(storeListener, 1001);
        }
    }

    public void getCategorizedBooks(BookListener bookListener) {
        timber.log.Timber.d("getCategorizedBooks");
        if (AppUtils.isOnline(getApplication())) {
            // No loading state is set for this request, so only setCategorizedBooks or handleError
            // reach the listener.
            getApi().getCategorizedBooks().enqueue(new Callback<CategorizedBookResponseModel>() {
                @Override
                public void onResponse(Call<CategorizedBookResponseModel> call, Response<CategorizedBookResponseModel> response) {
                    timber.log.Timber.d("getCategorizedBooks Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("getCategorizedBooks Response :%s", response.body());
                            bookListener.setCategorizedBooks(response.body().getData());
                            // As in getNewBooks, an empty category list is delivered first and
                            // then also reported as 404.
                            if (response.body().getData().size() == 0)
                                handleError(bookListener, 404);
                        }
                    } else {
                        handleError(bookListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CategorizedBookResponseModel> call, Throwable t) {
                    handleError(bookListener, 500);
                }
            });
        } else {
            handleError(bookListener, 1001);
        }
    }

    public void getSubCategoryBooks(BookListener bookListener, String id) {
        timber.log.Timber.d("getSubCategoryBooks");
        if (AppUtils.isOnline(getApplication())) {
            // The subcategory id is passed straight through to the request. An empty result is
            // both delivered and reported as 404, a failure maps to 500, and offline maps to 1001.
            getApi().getSubCategoryBooks(id).enqueue(new Callback<SubCategoryResponseModel>() {
                @Override
                public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
                    timber.log.Timber.d("getSubCategoryBooks Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            timber.log.Timber.d("getSubCategoryBooks Response :%s", response.body());
                            bookListener.setSubCategoryBooks((response.body().getData()));
                            if (response.body().getData().size() == 0)
                                handleError(bookListener, 404);
                        }
                    } else {
                        handleError(bookListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {
                    handleError(bookListener, 500);
                }
            });
        } else {
            handleError(bookListener, 1001);
        }
    }

    public void fetchNotificationProduct(StoreListener storeListener, String productId, String productType, Activity activity) {
        if (AppUtils.isOnline(getApplication())) {
            storeListener.setLoading(true);
            // The activity passed in must be a StoreActivity, because a successful response casts
            // it to that class and any other activity throws ClassCastException.
            api.getProductById(productId).enqueue(new Callback<ProductByIdResponse>() {
                @Override
                public void onResponse(Call<ProductByIdResponse> call, Response<ProductByIdResponse> response) {
                    storeListener.setLoading(false);
                    if (response.isSuccessful() && response.body() != null) {
                        // Save response in sharedpreference
                        editor.putString("STORE_LIST_ITEM", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        ((StoreActivity) activity).showProduct(response.body().getData());
                    } else {
                        // On an error response, the code is reported, loading is cleared and
                        // finishFlow ends the flow. A network failure only clears loading.
                        handleErrorAuth(storeListener, response.code());
                        storeListener.setLoading(false);
                        storeListener.finishFlow();
                    }
                }

                @Override
                public void onFailure(Call<ProductByIdResponse> call, Throwable t) {
                    timber.log.Timber.d("onFailure: %s", t.toString());
                    storeListener.setLoading(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /** The coupon typed in the payment sheet is checked (CouponClickListener). */
    public void discount(android.content.Context context, com.tornevo.core.model.DiscountRequestModel discountModel) {
        // The request is passed unchanged to the inherited checkCoupon.
        checkCoupon(context, discountModel);
    }
}
