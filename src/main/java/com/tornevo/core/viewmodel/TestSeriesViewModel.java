/*
 * Fetches test series, test titles, subjects, attempt status and payment orders through Retrofit,
 * and keeps the results in the shared preferences store as Gson JSON that the getters below decode
 * again for later reads. Nearly every fetch checks connectivity first. It then picks between a
 * ByUrl request built from the stored stack base URL and the default endpoint, and reports through
 * the listener passed in. The paid, free, live and quiz lists are served from the cache until
 * ApiVersionPrefs reports them stale, and each fetch that stores a fresh copy marks its version
 * updated. Selected series, quiz series and titles are written under fixed keys so that later
 * readers can decode them. A wallet-less purchase runs callPaymentApi, then createRazorPayApi,
 * which stores the order id before the listener opens checkout.
 */
package com.tornevo.core.viewmodel;

import ui.EditTextHelper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.new_atulya_academy.R;

import listener.CourseTestSeriesListener;
import listener.OfflineTestFormListener;
import listener.TestAttemptListener;
import listener.TestSeriesFragmentListener;
import listeners.TestSeriesListener;
import listeners.TestSeriesSubjectListener;
import listener.TestTitleFragmentListener;

import com.google.gson.reflect.TypeToken;

import prefs.ApiVersionPrefs;
import helper.FirebaseTopicHelper;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

import androidx.collection.ArrayMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TestSeriesViewModel extends CustomViewModel {

    private static final String TAG = "TestSeriesViewModel";
    /**
     * Scratch Gson target type that each cache reader reassigns just before its fromJson call, so
     * no reader depends on a value another left behind; getCachedQuizTestSeries and
     * getOfflineTestSeries use local variables instead.
     */
    private Type type;
    /**
     * Read once when the view model is built, so a stack chosen later is not seen by this
     * instance. When it is non-blank, every branching fetch takes its ByUrl path and appends a
     * path such as get/test_series directly, with no separator added, so the stored value must
     * already end with one. A blank value selects the default endpoints.
     */
    private final String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    /**
     * Separate preferences file holding the isdeeplink flag that the three-argument
     * fetchTestSeriesById checks before opening a series by itself.
     */
    private final SharedPreferences deepLinkSharedPrefs;

    public TestSeriesViewModel(Application application) {
        super(application);
        // Opened in private mode on the application context; getDeepLinkSharedPrefs hands this
        // same instance to code that only holds the view model.
        deepLinkSharedPrefs = application.getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
    }

    /**
     * Rebuilds the topic list for free series. The old entry is removed first, then each series
     * whose isPaid is exactly the string 0 adds a prefixed slug. Example: slug abc with isPaid 0
     * and slug xyz with isPaid 1 store a JSON array holding only com.example.sample_app-np-abc. A
     * null isPaid throws inside the loop after the removal, which leaves the key absent.
     */
    private void resetAllTestSeriesSlugs(List<TestSeriesModel> testSeries) {
        getSharedPreferences().edit().remove("FIREBASE_ALL_TEST_SERIES").apply();

        List<String> testSeriesSlugs = new ArrayList<>();
        for (final TestSeriesModel testSeriesModel : testSeries) {
            if (testSeriesModel.getIsPaid().equals("0")) {
                testSeriesSlugs.add("com.example.sample_app-np-" + testSeriesModel.getTestSeriesSlug());
            }
        }

        getSharedPreferences().edit().putString("FIREBASE_ALL_TEST_SERIES", new Gson().toJson(testSeriesSlugs)).apply();
    }

    /**
     * Same rebuild for purchased series, but every series is kept whatever its price and the
     * prefix has no -np part, so slug abc becomes com.example.sample_app-abc. An empty input
     * stores an empty JSON array rather than leaving the key absent.
     */
    private void resetMyTestSeriesSlugs(List<TestSeriesModel> testSeries) {
        getSharedPreferences().edit().remove("FIREBASE_MY_TEST_SERIES").apply();

        List<String> testSeriesSlugs = new ArrayList<>();
        for (final TestSeriesModel testSeriesModel : testSeries) {
            testSeriesSlugs.add("com.example.sample_app-" + testSeriesModel.getTestSeriesSlug());
        }

        getSharedPreferences().edit().putString("FIREBASE_MY_TEST_SERIES", new Gson().toJson(testSeriesSlugs)).apply();
    }

    /**
     * First step of a purchase: registers the order with initiatePayment for the logged-in user,
     * whose id must parse as an int, and then branches on isFromWallet. A value of 0 continues to
     * createRazorPayApi with the same item and amount, 1 hands the item to the listener's wallet
     * payment, and any other value does nothing further. Being offline or getting a non-success
     * response returns with no listener call and no toast; only a transport failure shows the
     * initiation-failed toast.
     */
    public void callPaymentApi(
            final TestSeriesListener testSeriesListener,
            final int itemId,
            final int itemType,
            final String orderTitle,
            final String amount,
            final int isFromWallet
    ) {
        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        getApi()
                .initiatePayment(Integer.parseInt(getLoginManager().getUserId()), itemId, "0", itemType, amount, "0", "0", "-1")
                .enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onFailure(Call<PaymentResponse> apiCall, Throwable t) {
                EditTextHelper.showToast(TestSeriesViewModel.this, R.string.transaction_initiation_failed, getApplication(), 1);
                Timber.d("onFailure : callPaymentApi");
            }

            @Override
            public void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                if (isFromWallet == 0) {
                    createRazorPayApi(testSeriesListener, itemId, itemType, orderTitle, amount);
                } else if (isFromWallet == 1){
                    testSeriesListener.onWalletPayment(itemId, amount);
                }
            }
        });
    }

    /**
     * Creates a gateway order for the item and, on success, stores its id under RAZORPAY_ORDER_ID
     * before asking the listener to open checkout, so the code that handles the checkout result
     * can read the id back from preferences. The order also carries the extra data
     * AppUtils.getOrderExtra builds from the same preferences.
     */
    public void createRazorPayApi(
            final TestSeriesListener testSeriesListener,
            final int purchaseItemId,
            final int purchaseType,
            final String orderTitle,
            final String orderAmount
    ) {
        // Clears any order id left from an earlier purchase first. If this call then fails or
        // returns a non-success code, the key stays empty rather than pointing at an old order.
        getSharedPreferences().edit().putString("RAZORPAY_ORDER_ID", "").apply();

        // getDiscount decodes the cache on each call, so it runs twice here. With no stored
        // discount, the coupon sent is an empty string.
        final String discountCoupon = getDiscount() != null ? getDiscount().getCouponCode() : "";
        getApi()
                .createRazorPayOrder(getLoginManager().getUserId(), purchaseItemId, purchaseType, discountCoupon, AppUtils.getOrderExtra(getSharedPreferences()), "0", "0", "", "", "", "-1")
                .enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(Call<RazorPayOrderModel> apiCall, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, new StringBuilder("createRazorPayOrder onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), 1);
            }

            @Override
            public void onResponse(Call<RazorPayOrderModel> apiCall, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse " + response.code());

                if (!response.isSuccessful()) {
                    return;
                }
                Timber.d("Body : " + response.body().toString());
                // Written before openRazorPay below, so the new order id is already in place when
                // checkout starts.
                getSharedPreferences().edit().putString("RAZORPAY_ORDER_ID", response.body().getOrderId()).apply();
                EditTextHelper.showToast(TestSeriesViewModel.this, R.string.transaction_initiated, getApplication(), 1);
                testSeriesListener.openRazorPay(purchaseItemId, purchaseType, orderTitle, orderAmount);
            }
        });
    }

    /**
     * Loads the paid series list for the listener, which may be null when the caller only wants
     * the cache refreshed. Offline, it reports noData and a toast. With a current version and a
     * non-empty cache, it returns the cached list without a request. Otherwise it fetches, keeps
     * only paid entries, stores them under TEST_SERIES_LIST and marks PAID_TEST_SERIES_API_VERSION
     * updated.
     */
    public void fetchAllTestSeries(TestSeriesFragmentListener testSeriesFragmentListener) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        // Serve the cached list unless the API version says it is stale
        if (!apiVersionPrefs.isUpdateRequired("PAID_TEST_SERIES_API_VERSION") && !AppUtils.isEmpty(getAllTestSeries())) {
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.setTestSeries(getAllTestSeries());
            }
            return;
        }

        // A non-blank base URL selects the ByUrl request. The two branches differ in endpoint and
        // in the topic refresh, which only the default branch performs.
        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getAllTestSeriesByUrl(baseUrl + "get/test_series", -1)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    // Any 3xx or error code goes to handleErrorAuth together with the listener,
                    // which may be null here. A null body ends the call with no listener callback
                    // at all.
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Number of Test Series : %s", response.body().getData().size());

                    // Keep paid series and those priced -3
                    final ArrayList<TestSeriesModel> paidTestSeries = new ArrayList<>();
                    for (final TestSeriesModel testSeries : response.body().getData()) {
                        // The price must be an integer string, or parseInt throws inside the
                        // callback before anything is cached. Example: prices 500, -3, 0 and -1
                        // keep only the first two.
                        if (Integer.parseInt(testSeries.getPrice()) > 0 || Integer.parseInt(testSeries.getPrice()) == -3) {
                            paidTestSeries.add(testSeries);
                        }
                    }

                    // Marking the version and writing the filtered list together is what lets the
                    // next call take the cached path at the top instead of fetching again.
                    apiVersionPrefs.markUpdated("PAID_TEST_SERIES_API_VERSION");
                    getSharedPreferences().edit().putString("TEST_SERIES_LIST", new Gson().toJson(paidTestSeries)).apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("setTestSeries 4");
                        testSeriesFragmentListener.setTestSeries(paidTestSeries);
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeries Failure : ")));
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        } else {
            // Only this default-endpoint branch refreshes the free-series topic list and its
            // subscription; the ByUrl branch above leaves them untouched.
            getApi().getAllTestSeries(-1).enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }

                    Timber.d("Number of Test Series : %s", response.body().getData().size());

                    // The whole response, paid and free, goes to the slug rebuild, which picks out
                    // the isPaid 0 entries itself. It runs before subscribe, so the list under
                    // FIREBASE_ALL_TEST_SERIES is already rewritten when that key is passed on.
                    resetAllSlugsOf(TestSeriesViewModel.this, response.body().getData());
                    new FirebaseTopicHelper(getApplication()).subscribe("FIREBASE_ALL_TEST_SERIES");

                    final ArrayList<TestSeriesModel> paidTestSeries = new ArrayList<>();
                    for (final TestSeriesModel testSeries : response.body().getData()) {
                        if (Integer.parseInt(testSeries.getPrice()) > 0 || Integer.parseInt(testSeries.getPrice()) == -3) {
                            paidTestSeries.add(testSeries);
                        }
                    }

                    apiVersionPrefs.markUpdated("PAID_TEST_SERIES_API_VERSION");
                    getSharedPreferences().edit().putString("TEST_SERIES_LIST", new Gson().toJson(paidTestSeries)).apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("setTestSeries 4");
                        testSeriesFragmentListener.setTestSeries(paidTestSeries);
                    }
                }

                @Override public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeries Failure : ")));
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Same cache-or-fetch flow as fetchAllTestSeries, but for the free list. No price filter is
     * applied: the whole response is stored, FREE_TEST_SERIES_API_VERSION controls reuse, and
     * neither branch touches topic slugs.
     */
    public void fetchFreeTestSeries(TestSeriesFragmentListener testSeriesFragmentListener) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        final ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        if (!apiVersionPrefs.isUpdateRequired("FREE_TEST_SERIES_API_VERSION") && !AppUtils.isEmpty(getFreeTestSeries())) {
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.setTestSeries(getFreeTestSeries());
            }
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getFreeTestSeriesByUrl(baseUrl + "get/test_series_free", -1)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Number of Free Test Series :%s", response.body().getData().size());
                    Timber.d("Free Test Series :%s", response.body().getData().toString());
                    apiVersionPrefs.markUpdated("FREE_TEST_SERIES_API_VERSION");
                    // The cache key differs from the method name. getFreeTestSeries reads back
                    // this same key, so the two must change together.
                    getSharedPreferences().edit().putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData())).apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("setTestSeries 4");
                        testSeriesFragmentListener.setTestSeries(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeries Failure : ")));
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        } else {
            getApi()
                    .getFreeTestSeries(-1)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Number of Free Test Series :%s", response.body().getData().size());
                    Timber.d("Free Test Series :%s", response.body().getData().toString());
                    apiVersionPrefs.markUpdated("FREE_TEST_SERIES_API_VERSION");
                    getSharedPreferences().edit().putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData())).apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("setTestSeries 4");
                        testSeriesFragmentListener.setTestSeries(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchTestSeries Failure : %s", t.toString());
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Cache-or-fetch for the live list, keyed by LIVE_TEST_SERIES_API_VERSION and stored under
     * LIVE_TEST_SERIES_LIST, which isLiveTestSeriesPresent and getLiveTestSeries read. The request
     * passes 0 where the other list fetches pass -1. Unlike the paid and free fetches, an error
     * code or a null body also calls noData, so a given listener hears back in each outcome.
     */
    public void fetchLiveTestSeries(TestSeriesFragmentListener testSeriesFragmentListener) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchMyTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        final ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        if (!apiVersionPrefs.isUpdateRequired("LIVE_TEST_SERIES_API_VERSION") && !AppUtils.isEmpty(getLiveTestSeries())) {
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.setTestSeries(getLiveTestSeries());
            }
            return;
        }

        // Both branches store the response unfiltered, unlike the paid list, and only the endpoint
        // differs between them.
        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getLiveTestSeriesByUrl(baseUrl + "get/test_series_live", 0)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    Timber.d("fetchLiveTestSeries : %s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        if (testSeriesFragmentListener != null) {
                            testSeriesFragmentListener.noData();
                        }
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        if (testSeriesFragmentListener != null) {
                            testSeriesFragmentListener.noData();
                        }
                        return;
                    }
                    Timber.d("fetchLiveTestSeries Number of Live Test Series :%s", response.body().getData().size());

                    apiVersionPrefs.markUpdated("LIVE_TEST_SERIES_API_VERSION");
                    getSharedPreferences()
                            .edit()
                            .putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData()))
                            .apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("fetchLiveTestSeries ");
                        testSeriesFragmentListener.setTestSeries(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchLiveTestSeries Failure : ")));
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        } else {
            getApi()
                    .getLiveTestSeries(0)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    Timber.d("fetchLiveTestSeries : %s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        if (testSeriesFragmentListener != null) {
                            testSeriesFragmentListener.noData();
                        }
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        if (testSeriesFragmentListener != null) {
                            testSeriesFragmentListener.noData();
                        }
                        return;
                    }
                    Timber.d("fetchLiveTestSeries Number of Live Test Series :%s", response.body().getData().size());
                    apiVersionPrefs.markUpdated("LIVE_TEST_SERIES_API_VERSION");
                    getSharedPreferences().edit().putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                    if (testSeriesFragmentListener != null) {
                        Timber.d("fetchLiveTestSeries ");
                        testSeriesFragmentListener.setTestSeries(response.body().getData());
                    }

                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchLiveTestSeries Failure : %s", t.toString());
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Answers from the stored live list only, with no request. It is true when at least one series
     * is cached, and false when the key is absent or decodes to an empty list.
     */
    public boolean isLiveTestSeriesPresent() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> testList = new Gson().fromJson(getSharedPreferences().getString("LIVE_TEST_SERIES_LIST", null), type);
        return (testList == null ? new ArrayList<TestSeriesModel>() : testList).size() > 0;
    }

    /**
     * Loads the logged-in user's purchased series on every call, with no version check or cache
     * short-cut, and stores the result under MY_TEST_SERIES_LIST before the listener sees it. The
     * user id must parse as an int; parseInt runs before any request and throws on the calling
     * thread otherwise.
     */
    public void fetchMyTestSeries(TestSeriesFragmentListener testSeriesFragmentListener) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchMyTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        final int studentID = Integer.parseInt(getLoginManager().getUserId());
        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getPurchasedTestSeriesByUrl(baseUrl + "get/purchasedtest_series", studentID)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable throwable) {
                    Timber.d("fetchMyTestSeries Failure : %s", throwable.toString());
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    // A null body is ignored, so a waiting listener gets neither setTestSeries nor
                    // noData in that case.
                    if (response.body() != null) {
                        Timber.d("Number of My Test Series :" + response.body().getData().size());
                        getSharedPreferences().edit().putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                        if (testSeriesFragmentListener != null) {
                            Timber.d("setTestSeries 3");
                            testSeriesFragmentListener.setTestSeries(response.body().getData());
                        }
                    }

                }
            });
        } else {
            getApi()
                    .getPurchasedTestSeries(studentID)
                    .enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchMyTestSeries Failure : %s", t.toString());
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<TestSeriesResponseModel> apiCall, Response<TestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() != null) {
                        Timber.d("Number of My Test Series :%s", response.body().getData().size());
                        getSharedPreferences().edit().putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                        if (testSeriesFragmentListener != null) {
                            Timber.d("setTestSeries 3");
                            testSeriesFragmentListener.setTestSeries(response.body().getData());
                        }

                        // Topic slugs for purchased series are rebuilt and subscribed only in this
                        // default branch, after the listener already has the list; the ByUrl
                        // branch skips this step.
                        resetMySlugsOf(TestSeriesViewModel.this, response.body().getData());
                        new FirebaseTopicHelper(getApplication()).subscribe("FIREBASE_MY_TEST_SERIES");
                    }
                }
            });
        }
    }

    /**
     * Cache-only check on MY_TEST_SERIES_LIST, false when nothing is stored; fetchMyTestSeries is
     * what fills it.
     */
    public boolean isMyTestSeriesPresent() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> testList = new Gson().fromJson(getSharedPreferences().getString("MY_TEST_SERIES_LIST", null), type);
        return (testList == null ? new ArrayList<TestSeriesModel>() : testList).size() > 0;
    }

    /**
     * Cache-or-fetch for quiz series, keyed by QUIZ_TEST_SERIES_API_VERSION and read back through
     * getCachedQuizTestSeries. The listener is null-checked only on the offline and failure paths;
     * the cached and success paths call setQuizTestSeries directly, so callers must pass one. The
     * ByUrl branch hands the result over without storing it or marking the version, so the next
     * call fetches again. The default branch stores it under QUIZ_TEST_SERIES and marks the
     * version.
     */
    public void fetchQuizTestSeries(TestSeriesFragmentListener testSeriesFragmentListener) {
        if (!AppUtils.isOnline(getApplication())) {
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        final ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        if (!apiVersionPrefs.isUpdateRequired("QUIZ_TEST_SERIES_API_VERSION") && !AppUtils.isEmpty(getCachedQuizTestSeries())) {
            testSeriesFragmentListener.setQuizTestSeries(getCachedQuizTestSeries());
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getQuizTestSeriesByUrl(baseUrl + "get/quiz_test_series", -1)
                    .enqueue(new Callback<QuizTestSeriesResponseModel>() {
                @Override
                public void onFailure(Call<QuizTestSeriesResponseModel> apiCall, Throwable t) {
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<QuizTestSeriesResponseModel> apiCall, Response<QuizTestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    testSeriesFragmentListener.setQuizTestSeries(response.body().getData());
                }
            });
        } else {
            getApi().getQuizTestSeries(-1).enqueue(new Callback<QuizTestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<QuizTestSeriesResponseModel> apiCall, Response<QuizTestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesFragmentListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    apiVersionPrefs.markUpdated("QUIZ_TEST_SERIES_API_VERSION");

                    getSharedPreferences().edit().putString("QUIZ_TEST_SERIES", new Gson().toJson(response.body().getData())).apply();
                    testSeriesFragmentListener.setQuizTestSeries(response.body().getData());
                }

                @Override
                public void onFailure(Call<QuizTestSeriesResponseModel> apiCall, Throwable t) {
                    if (testSeriesFragmentListener != null) {
                        testSeriesFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Loads the titles, PDFs and subjective tests of one series for the user, with apiType sent as
     * given. When removeFilter is true, loading is switched on before the request and off after
     * each response or failure in both branches. Offline returns before loading is set, so nothing
     * needs clearing. A successful body is stored whole under TEST_TITLE_RESPONSE, which
     * getTestTitles, getTestPDF and getTestSubjective decode later. The series id and the user id
     * must parse as ints.
     */
    public void fetchTestTitle(
            final TestTitleFragmentListener testTitleFragmentListener,
            TestSeriesModel testSeriesModel,
            boolean removeFilter,
            final int apiType
    ) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        if (removeFilter) {
            testTitleFragmentListener.setLoading(true);
        }
        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getTestTitlesByUrl(baseUrl + "get/test_titleV2", -1, Integer.parseInt(testSeriesModel.getId()), Integer.parseInt(getLoginManager().getUserId()), apiType)
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                        // Empty or missing PDF and subjective lists are replaced with new empty
                        // lists, so here the listener does not get null for them, unlike in
                        // fetchTestTitleNew.
                        testTitleFragmentListener.setTestTitles(
                                response.body().getTestTitleModelList(),
                                AppUtils.isEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList()
                        );
                    }
                    // Runs after both the error path and the success path, including a successful
                    // response with a null body, so loading is cleared whichever way the response
                    // went.
                    if (removeFilter) {
                        testTitleFragmentListener.setLoading(false);
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    testTitleFragmentListener.noData();
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);

                    if (removeFilter) {
                        testTitleFragmentListener.setLoading(false);
                    }
                }
            });
        } else {
            getApi()
                    .getTestTitles(-1, Integer.parseInt(testSeriesModel.getId()), Integer.parseInt(getLoginManager().getUserId()), apiType)
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();

                        testTitleFragmentListener.setTestTitles(
                                response.body().getTestTitleModelList(),
                                AppUtils.isEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList()
                        );
                    }
                    if (removeFilter){
                        testTitleFragmentListener.setLoading(false);
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    testTitleFragmentListener.noData();
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                    if (removeFilter){
                        testTitleFragmentListener.setLoading(false);
                    }
                }
            });
        }
    }

    /**
     * Asks the server whether another attempt at the test is allowed and routes the answer to the
     * listener. A successful response with a body allows it. An error or an empty body goes to
     * handleErrorAuth, followed by a limit toast when startReattempt is set or
     * onAttemptLimitReached otherwise. A transport failure also allows the attempt, so losing the
     * connection mid-call does not block the test. Offline returns with no callback at all.
     */
    public void getTestAttemptsCount(
            final TestTitleFragmentListener testTitleFragmentListener,
            final TestTitleModel testTitleModel,
            final boolean startReattempt
    ) {
        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .checkTestAttemptsByUrl(baseUrl + "Test_Series/check_test_attempts", Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId())
                    .enqueue(new Callback<AttemptTestModel>() {
                @Override
                public void onResponse(Call<AttemptTestModel> apiCall, Response<AttemptTestModel> response) {
                    Timber.d("OnResponse : %s", response.code());
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                        if (startReattempt) {
                            EditTextHelper.showToast(TestSeriesViewModel.this, R.string.test_series_count_limit, getApplication(), 0);
                        } else {
                            testTitleFragmentListener.onAttemptLimitReached(testTitleModel);
                        }
                    } else {
                        testTitleFragmentListener.onAttemptAllowed(testTitleModel, startReattempt);
                    }
                }

                @Override
                public void onFailure(Call<AttemptTestModel> apiCall, Throwable t) {
                    testTitleFragmentListener.onAttemptAllowed(testTitleModel, startReattempt);
                }
            });
        } else {
            getApi()
                    .checkTestAttempts(Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId())
                    .enqueue(new Callback<AttemptTestModel>() {
                @Override
                public void onResponse(Call<AttemptTestModel> apiCall, Response<AttemptTestModel> response) {
                    Timber.d("OnResponse : %s", response.code());
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                        if (startReattempt) {
                            EditTextHelper.showToast(TestSeriesViewModel.this, R.string.test_series_count_limit, getApplication(), 0);
                        } else {
                            testTitleFragmentListener.onAttemptLimitReached(testTitleModel);
                        }
                    } else {
                        testTitleFragmentListener.onAttemptAllowed(testTitleModel, startReattempt);
                    }
                }

                @Override
                public void onFailure(Call<AttemptTestModel> apiCall, Throwable t) {
                    testTitleFragmentListener.onAttemptAllowed(testTitleModel, startReattempt);
                }
            });
        }
    }

    /**
     * Reports whether the test has a completed attempt. A locally saved paper with the same id
     * answers first, using its own completed flag, with no request. Otherwise the server's attempt
     * record decides, and only the string 1 counts as completed. Any error, empty body, missing
     * result or transport failure reports false. Offline returns without calling the listener, and
     * the default endpoint is used whatever baseUrl holds.
     */
    public void fetchTestAttemptWithUrl(final TestAttemptListener listener, final TestTitleModel testTitleModel) {
        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        if (isTestAttemptPresent(testTitleModel)) {
            // getTestAttemptPresent scans the same shortened list again, so it finds the paper
            // that isTestAttemptPresent just matched and does not return null here.
            listener.setTestAttemptStatus(getTestAttemptPresent(testTitleModel).isCompleted(), testTitleModel);
            return;
        }

        getApi().getTestAttempt(testTitleModel.getId(), getLoginManager().getUserId()).enqueue(new Callback<TestAttemptServerResponseModel>() {
            @Override
            public void onResponse(Call<TestAttemptServerResponseModel> apiCall, Response<TestAttemptServerResponseModel> response) {
                if (!response.isSuccessful() || response.code() >= 300 || response.body() == null || response.body().getTestResultResponseModel() == null) {
                    listener.setTestAttemptStatus(false, testTitleModel);
                    return;
                }
                listener.setTestAttemptStatus("1".equals(response.body().getTestResultResponseModel().getTestAttempt().isCompleted()), testTitleModel);
            }

            @Override public void onFailure(Call<TestAttemptServerResponseModel> apiCall, Throwable t) {
                listener.setTestAttemptStatus(false, testTitleModel);
            }
        });
    }

    /**
     * Loads the titles of a course rather than a series, adding a 1 or 0 taken from the tiles
     * preferences flag. Only the title list is stored, under TEST_TITLE_LIST, and
     * TEST_TITLE_RESPONSE is left as it was, so getTestPDF and the related getters still reflect
     * the last fetchTestTitle or fetchQuizTestTitles call. Empty PDF or subjective lists reach the
     * listener as null, not as empty lists.
     */
    public void fetchTestTitleNew(final TestTitleFragmentListener testTitleFragmentListener, int courseId) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getTestTitlesByCourseIdByUrl(baseUrl + "get/test_titlebycourseidv2", -1, courseId, Integer.parseInt(getLoginManager().getUserId()), AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0")
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Timber.d("Checking Now :%s", AppUtils.isEmpty(response.body().getTestPdfModelList()) ? 0 : response.body().getTestPdfModelList().size());

                        // This loop only logs each title; nothing in it changes what is stored or
                        // passed to the listener.
                        for (final TestTitleModel testTitleModel : response.body().getTestTitleModelList()) {
                            Timber.d(testTitleModel.toString());
                        }
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();

                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setTestTitles(
                                    response.body().getTestTitleModelList(),
                                    AppUtils.isEmpty(response.body().getTestPdfModelList()) ? null : response.body().getTestPdfModelList(),
                                    AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? null : response.body().getTestSubjectiveList()
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestTitle Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        } else {
            getApi()
                    .getTestTitlesByCourseId(-1, courseId, Integer.parseInt(getLoginManager().getUserId()), AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0")
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Timber.d("Checking Now :%s", AppUtils.isEmpty(response.body().getTestPdfModelList()) ? 0 : response.body().getTestPdfModelList().size());

                        for (final TestTitleModel testTitleModel : response.body().getTestTitleModelList()) {
                            Timber.d(testTitleModel.toString());
                        }
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();

                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setTestTitles(
                                    response.body().getTestTitleModelList(),
                                    AppUtils.isEmpty(response.body().getTestPdfModelList()) ? null : response.body().getTestPdfModelList(),
                                    AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? null : response.body().getTestSubjectiveList()
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestTitle Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Uses the same title endpoints as fetchTestTitle, but takes the course id and the type
     * pattern as strings, both of which must parse as ints. A successful body is written under
     * both TEST_TITLE_LIST and TEST_TITLE_RESPONSE, so readers of either key see these titles.
     * There is no loading toggle, and empty PDF and subjective lists become empty lists.
     */
    public void fetchQuizTestTitles(
            final TestTitleFragmentListener testTitleFragmentListener,
            final String courseId,
            String typePattern
    ) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getTestTitlesByUrl(baseUrl + "get/test_titleV2", -1, Integer.parseInt(courseId), Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(typePattern))
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Timber.d("Checking Now :%s", AppUtils.isEmpty(response.body().getTestPdfModelList()) ? 0 : response.body().getTestPdfModelList().size());

                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();

                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setTestTitles(
                                    response.body().getTestTitleModelList(),
                                    AppUtils.isEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                    AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList()
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        } else {
            getApi()
                    .getTestTitles(-1, Integer.parseInt(courseId), Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(typePattern))
                    .enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> apiCall, Response<TestTitleResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else if (response.body() != null) {
                        Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Timber.d("Checking Now :%s", AppUtils.isEmpty(response.body().getTestPdfModelList()) ? 0 : response.body().getTestPdfModelList().size());

                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();

                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setTestTitles(
                                    response.body().getTestTitleModelList(),
                                    AppUtils.isEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                    AppUtils.isEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList()
                            );
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> apiCall, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }
            });
        }
    }

    /**
     * Loads the series attached to a course for the user, sending isFilterSelected as 1 or 0, and
     * passes the result straight to the listener without caching it. Offline and transport
     * failures call onLoadFailed. An error code goes only to handleErrorAuth, and a null body
     * produces no callback. The listener is used without a null check, so it is required.
     */
    public void fetchTestSeriesByCourseID(final CourseTestSeriesListener listener, final String courseID, boolean isFilterSelected) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("No Network");
            listener.onLoadFailed();
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getTestSeriesByCourseIdByUrl(baseUrl + "get/test_seriesbycourseid", -1, getLoginManager().getUserId(), courseID, isFilterSelected ? "1" : "0")
                    .enqueue(new Callback<CourseTestSeriesResponseModel>() {
                @Override
                public void onFailure(Call<CourseTestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d("Failure : %s", t.toString());
                    listener.onLoadFailed();
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<CourseTestSeriesResponseModel> apiCall, Response<CourseTestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(listener, response.code());
                    } else if (response.body() != null) {
                        listener.setCourseTestSeries(response.body().getData());
                    }
                }
            });
        } else {
            getApi()
                    .getTestSeriesByCourseId(-1, getLoginManager().getUserId(), courseID, isFilterSelected ? "1" : "0")
                    .enqueue(new Callback<CourseTestSeriesResponseModel>() {
                @Override
                public void onFailure(Call<CourseTestSeriesResponseModel> apiCall, Throwable t) {
                    Timber.d("Failure : %s", t.toString());
                    listener.onLoadFailed();
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<CourseTestSeriesResponseModel> apiCall, Response<CourseTestSeriesResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(listener, response.code());
                    } else if (response.body() != null) {
                        listener.setCourseTestSeries(response.body().getData());
                    }
                }
            });
        }
    }

    /**
     * Loads one series by id, stores it as the selected series and hands it to the title listener
     * when one is given. When the deep-link preferences hold isdeeplink as true, the series
     * listener is also asked to open the series with its paid flag. Error codes are routed through
     * the series listener, while the offline and failure paths report to the title listener.
     */
    public void fetchTestSeriesById(
            final TestTitleFragmentListener testTitleFragmentListener,
            int testSeriesId,
            final TestSeriesListener testSeriesListener
    ) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestSeriesById No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);

            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi().getTestSeriesByIdByUrl(baseUrl + "Test_Series/test_series_by_id", testSeriesId, AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesByIdResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<TestSeriesByIdResponseModel> apiCall, Response<TestSeriesByIdResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesListener, response.code());
                    } else {
                        setSelectedTestSeries(response.body().getTestSeriesModel());
                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setSelectedTestSeries(response.body().getTestSeriesModel());
                        }
                        // The flag is compared as a string without case, so true, TRUE or True all
                        // open the series, and a missing key defaults to false.
                        if ("true".equalsIgnoreCase(deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                            setSelectedTestSeries(response.body().getTestSeriesModel());
                            testSeriesListener.openTestSeries(response.body().getTestSeriesModel().isPaid());
                        }
                    }
                }
            });
        } else {
            getApi().getTestSeriesById(testSeriesId, AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesByIdResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override public void onResponse(Call<TestSeriesByIdResponseModel> apiCall, Response<TestSeriesByIdResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testSeriesListener, response.code());
                    } else {
                        setSelectedTestSeries(response.body().getTestSeriesModel());
                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setSelectedTestSeries(response.body().getTestSeriesModel());
                        }
                        if ("true".equalsIgnoreCase(deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                            setSelectedTestSeries(response.body().getTestSeriesModel());
                            testSeriesListener.openTestSeries(response.body().getTestSeriesModel().isPaid());
                        }
                    }
                }
            });
        }
    }

    /**
     * Lighter overload: fetches the series and passes it to the title listener only. It does not
     * store it as the selected series or check the deep-link flag, and error codes go to the title
     * listener.
     */
    public void fetchTestSeriesById(final TestTitleFragmentListener testTitleFragmentListener, int testSeriesId) {
        if (!AppUtils.isOnline(getApplication())) {
            Timber.d("fetchTestSeriesById No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.noData();
            }
            EditTextHelper.showToast(this, R.string.no_connection, getApplication(), 0);

            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi().getTestSeriesByIdByUrl(baseUrl + "Test_Series/test_series_by_id", testSeriesId, AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesByIdResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(Call<TestSeriesByIdResponseModel> apiCall, Response<TestSeriesByIdResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else {
                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setSelectedTestSeries(response.body().getTestSeriesModel());
                        }
                    }
                }
            });
        } else {
            getApi().getTestSeriesById(testSeriesId, AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesByIdResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                    if (testTitleFragmentListener != null) {
                        testTitleFragmentListener.noData();
                    }
                    EditTextHelper.showToast(TestSeriesViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override public void onResponse(Call<TestSeriesByIdResponseModel> apiCall, Response<TestSeriesByIdResponseModel> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                    } else {
                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.setSelectedTestSeries(response.body().getTestSeriesModel());
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads a series' subjects, wrapping the request in showLoading and hideLoading. Offline
     * reports 1001 to handleError before loading is shown. A transport failure reports 500 and an
     * error response reports its own code, each after loading is hidden. On success the list is
     * stored under TEST_SERIES_SUBJECT, which getTestSeriesSubject reads, and then passed on; a
     * null body hides loading and stops.
     */
    public void fetchTestSeriesSubject(final TestSeriesSubjectListener listener, String testSeriesId) {
        if (!AppUtils.isOnline(getApplication())) {
            handleError(listener, 1001);
            return;
        }

        listener.showLoading();
        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .getTestSeriesSubjectsByUrl(baseUrl + "get/testseries_subjects", testSeriesId)
                    .enqueue(new Callback<TestSeriesSubjectResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesSubjectResponseModel> apiCall, Throwable throwable) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<TestSeriesSubjectResponseModel> apiCall, Response<TestSeriesSubjectResponseModel> response) {
                    listener.hideLoading();
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    getSharedPreferences().edit().putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData())).apply();
                    listener.setTestSeriesSubjects(response.body().getData());
                }
            });
        } else {
            getApi()
                    .getTestSeriesSubjects(testSeriesId)
                    .enqueue(new Callback<TestSeriesSubjectResponseModel>() {
                @Override
                public void onFailure(Call<TestSeriesSubjectResponseModel> apiCall, Throwable throwable) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<TestSeriesSubjectResponseModel> apiCall, Response<TestSeriesSubjectResponseModel> response) {
                    listener.hideLoading();
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    getSharedPreferences().edit().putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData())).apply();
                    listener.setTestSeriesSubjects(response.body().getData());
                }
            });
        }
    }

    /**
     * Chains two requests. The series is fetched by id through the default endpoint and stored as
     * the selected series, and only then are its subjects fetched with the same id string, which
     * must parse as an int. There is no connectivity check here, and failures or error codes are
     * only logged or dropped, so the listener hears nothing unless the subject fetch starts.
     */
    public void fetchTestSeriesSlider(final TestSeriesSubjectListener listener, String id) {
        getApi().getTestSeriesById(Integer.parseInt(id), AppUtils.isFlagSet(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
            @Override
            public void onFailure(Call<TestSeriesByIdResponseModel> apiCall, Throwable t) {
                Timber.d(EditTextHelper.errorText(t, new StringBuilder("fetchTestSeriesById Failure : ")));
            }

            @Override public void onResponse(Call<TestSeriesByIdResponseModel> apiCall, Response<TestSeriesByIdResponseModel> response) {
                if (!response.isSuccessful() || response.code() >= 300) {
                    return;
                }
                // Stored before the subject fetch starts, so readers of SELECTED_TEST_SERIES see
                // this series while the subjects load.
                setSelectedTestSeries(response.body().getTestSeriesModel());
                fetchTestSeriesSubject(listener, id);
            }
        });
    }

    /**
     * Decodes the paid list cached by fetchAllTestSeries; an absent key yields a new empty list
     * rather than null.
     */
    public List<TestSeriesModel> getAllTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> allTestSeries = new Gson().fromJson(getSharedPreferences().getString("TEST_SERIES_LIST", null), type);
        return allTestSeries == null ? new ArrayList<TestSeriesModel>() : allTestSeries;
    }

    /**
     * Uses a local type instead of the shared field. A null decoded list and an empty one both
     * become a new empty list, which fetchQuizTestSeries treats as a cache miss.
     */
    public List<QuizTestSeriesDataModel> getCachedQuizTestSeries() {
        Type quizType = new TypeToken<List<QuizTestSeriesDataModel>>() {
        }.getType();
        final List<QuizTestSeriesDataModel> quizTestSeries = new Gson().fromJson(getSharedPreferences().getString("QUIZ_TEST_SERIES", null), quizType);
        if (!AppUtils.isEmpty(quizTestSeries)) {
            return quizTestSeries;
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when no discount has been stored, and createRazorPayApi relies on that to send
     * an empty coupon.
     */
    @Override
    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(getSharedPreferences().getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Reads the key that fetchFreeTestSeries writes and falls back to an empty list.
     */
    public List<TestSeriesModel> getFreeTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> freeTestSeries = new Gson().fromJson(getSharedPreferences().getString("PREVIOUS_YEAR_TEST_LIST", null), type);
        return freeTestSeries == null ? new ArrayList<TestSeriesModel>() : freeTestSeries;
    }

    /**
     * Reads LIVE_TEST_SERIES_LIST with the same empty-list fallback that isLiveTestSeriesPresent
     * applies before counting.
     */
    public List<TestSeriesModel> getLiveTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> liveTestSeries = new Gson().fromJson(getSharedPreferences().getString("LIVE_TEST_SERIES_LIST", null), type);
        return liveTestSeries == null ? new ArrayList<TestSeriesModel>() : liveTestSeries;
    }

    /**
     * Purchased list as last stored by fetchMyTestSeries, or an empty list before any successful
     * fetch.
     */
    public List<TestSeriesModel> getMyTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        final List<TestSeriesModel> myTestSeries = new Gson().fromJson(getSharedPreferences().getString("MY_TEST_SERIES_LIST", null), type);
        return myTestSeries == null ? new ArrayList<TestSeriesModel>() : myTestSeries;
    }

    /**
     * Prefers the stored shortened list. When it is absent, it builds one from the full
     * TEST_PAPER_LIST through shortenTestPaperList, which also writes it back so later calls hit
     * the cache. The result is never null: with neither list stored, an empty list comes back, and
     * that empty list is also written under the shortened key.
     */
    public ArrayList<TestPaperModel> getShortenTestPaperList() {
        type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> testPapers = new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST_SHORTENED", null), type);
        if (testPapers == null) {
            testPapers = getTestPaperList() == null ? null : shortenTestPaperList(getTestPaperList());
            if (testPapers == null) {
                testPapers = new ArrayList<>();
            }
        }
        return testPapers;
    }

    /**
     * Empties each paper's section list in place and collects the same objects, so the caller's
     * papers lose their sections too. The result is then stored under TEST_PAPER_LIST_SHORTENED.
     * Example: two papers with five sections each come back as the same two papers with none.
     */
    public ArrayList<TestPaperModel> shortenTestPaperList(ArrayList<TestPaperModel> testPaperList) {
        ArrayList<TestPaperModel> shortenList = new ArrayList<>();

        // Drop the section data so the stored copy stays small
        for (TestPaperModel testPaperModel : testPaperList) {
            testPaperModel.setTestSectionModelArrayList(new ArrayList<>());
            shortenList.add(testPaperModel);
        }

        getSharedPreferences().edit()
                .putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(shortenList))
                .apply();

        return shortenList;
    }

    /**
     * Pushes the stored quiz series to the listener, substituting a new empty model when none is
     * stored, so the listener does not receive null.
     */
    public void getSelectedQuizTestSeries(TestTitleFragmentListener testTitleFragmentListener) {
        type = new TypeToken<QuizTestSeriesDataModel>() {
        }.getType();
        QuizTestSeriesDataModel quizTestSeriesDataModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_QUIZ_TEST_SERIES", ""), type);
        testTitleFragmentListener.setSelectedQuizTestSeries(quizTestSeriesDataModel == null ? new QuizTestSeriesDataModel() : quizTestSeriesDataModel);
    }

    /**
     * Falls back to a new empty model instead of null. The same key is also written by
     * setSelectedCourseTestSeries, and in that case Gson fills only the fields whose JSON names
     * match TestSeriesModel.
     */
    public TestSeriesModel getSelectedTestSeries() {
        type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel selectedTestSeries = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_SERIES", ""), type);
        return selectedTestSeries == null ? new TestSeriesModel() : selectedTestSeries;
    }

    /**
     * Listener form of the reader above, with the same empty-model fallback.
     */
    public void getSelectedTestSeries(TestTitleFragmentListener testTitleFragmentListener) {
        type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel selectedTestSeries = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_SERIES", ""), type);
        testTitleFragmentListener.setSelectedTestSeries(selectedTestSeries == null ? new TestSeriesModel() : selectedTestSeries);
    }

    /**
     * Starts the test locally in attempt mode 3 without contacting the server; reattemptTest uses
     * mode 1 only after the server accepts. The mode is set before startTest, so it is already in
     * place when the test opens.
     */
    public void getTestAttempt(TestTitleFragmentListener testTitleFragmentListener, TestTitleModel testTitleModel) {
        testTitleFragmentListener.setTestAttemptMode(3);
        testTitleFragmentListener.startTest(testTitleModel);
    }

    /**
     * Linear scan of the shortened papers, comparing the title id string with equals. It returns
     * the first match, or null when there is none, which is why callers check isTestAttemptPresent
     * first.
     */
    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitleModel) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitleModel.getId().equals(testPaperModel.getId())) {
                return testPaperModel;
            }
        }
        return null;
    }

    /**
     * Reads the PDF list out of the whole title response cached by fetchTestTitle or
     * fetchQuizTestTitles. A missing response and an empty list both give a new empty list.
     */
    public List<TestPdfModel> getTestPDF() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        final TestTitleResponseModel testTitleResponseModel = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), type);
        return (testTitleResponseModel == null ? new ArrayList<TestPdfModel>() : AppUtils.isEmpty(testTitleResponseModel.getTestPdfModelList()) ? new ArrayList<TestPdfModel>() : testTitleResponseModel.getTestPdfModelList());
    }

    /**
     * Full papers saved by saveTestPaper, sections included; returns an empty list rather than
     * null when nothing is stored.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        final ArrayList<TestPaperModel> testPapers = new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST", null), type);
        return testPapers == null ? new ArrayList<TestPaperModel>() : testPapers;
    }

    /**
     * Subjects stored by fetchTestSeriesSubject, with an empty-list fallback when nothing decodes.
     */
    public List<TestSeriesSubjectDataModel> getTestSeriesSubject() {
        type = new TypeToken<List<TestSeriesSubjectDataModel>>() {
        }.getType();
        final List<TestSeriesSubjectDataModel> subjectList = new Gson().fromJson(getSharedPreferences().getString("TEST_SERIES_SUBJECT", ""), type);
        return (subjectList == null ? new ArrayList<TestSeriesSubjectDataModel>() : subjectList);
    }

    /**
     * Same cached response as getTestPDF, but yielding its subjective list.
     */
    public List<TestSubjectiveModel> getTestSubjective() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        final TestTitleResponseModel testTitleResponseModel = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), type);
        return (testTitleResponseModel == null ? new ArrayList<TestSubjectiveModel>() : AppUtils.isEmpty(testTitleResponseModel.getTestSubjectiveList()) ? new ArrayList<TestSubjectiveModel>() : testTitleResponseModel.getTestSubjectiveList());
    }

    /**
     * Titles come from the cached full response, not from TEST_TITLE_LIST, so lists loaded by
     * fetchTestTitleNew are not seen here.
     */
    public List<TestTitleModel> getTestTitles() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        final TestTitleResponseModel testTitleResponseModel = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), type);
        return (testTitleResponseModel == null ? new ArrayList<TestTitleModel>() : AppUtils.isEmpty(testTitleResponseModel.getTestTitleModelList()) ? new ArrayList<TestTitleModel>() : testTitleResponseModel.getTestTitleModelList());
    }

    /**
     * False until setHideSolution stores a value.
     */
    public boolean getHideSolution() {
        return getSharedPreferences().getBoolean("HIDE_TEST_SOLUTION", false);
    }

    /**
     * Returning form of the listener reader above, with the same empty-model fallback for a
     * missing key.
     */
    public QuizTestSeriesDataModel getSelectedQuizTestSeries() {
        type = new TypeToken<QuizTestSeriesDataModel>() {}.getType();
        QuizTestSeriesDataModel quizTestSeriesModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_QUIZ_TEST_SERIES", ""), type);
        return quizTestSeriesModel == null ? new QuizTestSeriesDataModel() : quizTestSeriesModel;
    }

    /**
     * Unlike the other single-model readers, this returns null when setOfflineTestSeries has never
     * stored a series.
     */
    public TestSeriesModel getOfflineTestSeries() {
        Type offlineType = new TypeToken<TestSeriesModel>() {
        }.getType();
        final TestSeriesModel testSeries = new Gson().fromJson(getSharedPreferences().getString("OFFLINE_TEST_SERIES", null), offlineType);
        return testSeries;
    }

    /**
     * Returns 1 when setTestMode has never run.
     */
    public int getTestMode() {
        return getSharedPreferences().getInt("SHOW_RESULT", 1);
    }

    public boolean isMyTestSeries() {
        return getSharedPreferences().getBoolean("IS_MY_TEST_SERIES", false);
    }

    /**
     * Matches by title id against the shortened list; an empty store answers false.
     */
    public boolean isTestAttemptPresent(TestTitleModel testTitleModel) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitleModel.getId().equals(testPaperModel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submits the offline test registration form as a string map. Offline reports 1001 through
     * handleError. Any response other than exactly 200, including other 2xx codes, reports its own
     * code, and a transport failure reports 500. onFormSubmitted runs only for 200.
     */
    public void postOfflineTestData(OfflineTestFormModel form, final OfflineTestFormListener listener) {
        if (!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("test_series_id", form.getTestSeriesID());
        params.put("name", form.getFullName());
        params.put("phone", form.getMobile());
        params.put("email", form.getEmail());
        params.put("father_name", form.getCareOf());
        params.put("dob", form.getDob());
        params.put("exam", form.getSelectedExam());
        params.put("language_1", form.getLanguage1());
        params.put("language_2", form.getLanguage2());
        params.put("exam_center_city", form.getExamCenterCity());
        params.put("city", form.getDistrict());
        params.put("address", form.getAddress());
        params.put("tahsil", form.getTehsil());
        // Only a case-insensitive yes maps to 1; any other answer, including an empty one, sends
        // 0. A null answer throws before the request is sent.
        params.put("enrolled_in_course", form.getEnrolled().equalsIgnoreCase("yes") ? "1" : "0");
        params.put("reason", form.getSelectedOption());

        getApi().postOfflineTestForm(params).enqueue(new Callback<GenericModel>() {
            @Override
            public void onResponse(Call<GenericModel> apiCall, Response<GenericModel> response) {
                if (!response.isSuccessful() || response.code() != 200) {
                    handleError(listener, response.code());
                    return;
                }
                listener.onFormSubmitted();
            }

            @Override public void onFailure(Call<GenericModel> apiCall, Throwable t) {
                handleError(listener, 500);
            }
        });
    }

    /**
     * Tells the server the user is starting the test over, then starts it in attempt mode 1. The
     * request model is built before the connectivity check, and offline returns without any
     * callback. Codes below 400 count as accepted, so a 3xx response still starts the test; 400
     * and above go to handleErrorAuth. A transport failure is only logged, and the test is not
     * started.
     */
    public void reattemptTest(final TestTitleModel testTitleModel, final TestTitleFragmentListener testTitleFragmentListener) {
        final String userId = getLoginManager().getUserId();
        final ReattemptTestModel reattemptTestModel = new ReattemptTestModel(testTitleModel.getId(), userId);

        if (!AppUtils.isOnline(getApplication())) {
            return;
        }

        if (!AppUtils.isBlank(baseUrl)) {
            getApi()
                    .reattemptTestByUrl(baseUrl + "Test_Series/reattempt_test", reattemptTestModel)
                    .enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(Call<StatusResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("Reattempt Test Failed : ")));
                }

                @Override
                public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> response) {
                    Timber.d("Reattempt Test Submitted");

                    if (response.code() >= 400) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                        return;
                    }

                    testTitleFragmentListener.setTestAttemptMode(1);
                    testTitleFragmentListener.startTest(testTitleModel);
                }
            });
        } else {
            getApi()
                    .reattemptTest(reattemptTestModel)
                    .enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(Call<StatusResponseModel> apiCall, Throwable t) {
                    Timber.d(EditTextHelper.errorText(t, new StringBuilder("Reattempt Test Failed : ")));
                }

                @Override
                public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> response) {
                    Timber.d("Reattempt Test Submitted");

                    if (response.code() >= 400) {
                        handleErrorAuth(testTitleFragmentListener, response.code());
                        return;
                    }

                    testTitleFragmentListener.setTestAttemptMode(1);
                    testTitleFragmentListener.startTest(testTitleModel);
                }
            });
        }
    }

    /**
     * putString with null removes the key in SharedPreferences, so a later read finds no purchase.
     */
    public void resetPurchaseModel() {
        getSharedPreferences().edit().putString("LAST_PURCHASE_MODEL", null).apply();
    }

    /**
     * Overwrites any earlier purchase stored under LAST_PURCHASE_MODEL.
     */
    public void savePurchaseModel(PurchaseModel purchaseModel) {
        getSharedPreferences().edit().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel)).apply();
    }

    /**
     * Marks the paper completed and replaces any stored paper with the same id, appending it at
     * the end of the full list. Example: stored ids 1, 2, 3 and a saved paper with id 2 give the
     * order 1, 3, 2. The full list is written before shortening because shortenTestPaperList
     * empties section lists in place; swapping the two steps would save the full list without
     * sections. Any exception is printed and swallowed, so the caller is not told.
     */
    public void saveTestPaper(TestPaperModel testPaperModel) {
        try {
            testPaperModel.setCompleted(true);
            final ArrayList<TestPaperModel> testPaperModelArrayList = getTestPaperList();
            TestPaperModel foundTestPaper = null;
            // The loop keeps the last match, and only that one is removed, so an earlier duplicate
            // id would stay in the list.
            for (TestPaperModel testPaperModel1 : testPaperModelArrayList) {
                if (testPaperModel.getId().equals(testPaperModel1.getId())) {
                    foundTestPaper = testPaperModel1;
                }
            }
            if (foundTestPaper != null) {
                testPaperModelArrayList.remove(foundTestPaper);
            }
            testPaperModelArrayList.add(testPaperModel);
            getSharedPreferences().edit().putString("TEST_PAPER_LIST", new Gson().toJson(testPaperModelArrayList)).apply();
            shortenTestPaperList(testPaperModelArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHideSolution(boolean hide) {
        getSharedPreferences().edit().putBoolean("HIDE_TEST_SOLUTION", hide).apply();
    }

    public void setMyTestSeries(boolean flag) {
        getSharedPreferences().edit().putBoolean("IS_MY_TEST_SERIES", flag).apply();
    }

    /**
     * Read back by getOfflineTestSeries, which returns null until this has run.
     */
    public void setOfflineTestSeries(TestSeriesModel testSeriesModel) {
        getSharedPreferences().edit().putString("OFFLINE_TEST_SERIES", new Gson().toJson(testSeriesModel)).apply();
    }

    /**
     * Writes a course series under the same key as setSelectedTestSeries, so getSelectedTestSeries
     * decodes whichever of the two was called last.
     */
    public void setSelectedCourseTestSeries(CourseTestSeriesDataModel testSeries) {
        getSharedPreferences().edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(testSeries)).apply();
    }

    /**
     * Also called by the by-id fetches and fetchTestSeriesSlider, so a fetch can replace a
     * selection made here.
     */
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        getSharedPreferences().edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(testSeries)).apply();
    }

    /**
     * Read back by both getSelectedQuizTestSeries methods.
     */
    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel quizTestSeries) {
        getSharedPreferences().edit().putString("SELECTED_QUIZ_TEST_SERIES", new Gson().toJson(quizTestSeries)).apply();
    }

    /**
     * Read back by getSelectedTestSubjective.
     */
    public void setSelectedTestSubjective(TestSubjectiveModel subjectiveModel) {
        getSharedPreferences().edit().putString("TEST_SUBJECTIVE_MODEL", new Gson().toJson(subjectiveModel)).apply();
    }

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        getSharedPreferences().edit().putString("SELECTED_TEST_TITLE", new Gson().toJson(testTitle)).apply();
    }

    /**
     * Stored as given under SHOW_RESULT, which getTestMode reads back with a default of 1.
     */
    public void setTestMode(int mode) {
        getSharedPreferences().edit().putInt("SHOW_RESULT", mode).apply();
    }

    /**
     * Static accessor for the deep-link preferences held by the given view model.
     */
    public static SharedPreferences  getDeepLinkSharedPrefs(TestSeriesViewModel model) {return model.deepLinkSharedPrefs;}

    /**
     * Static bridges that reach the private slug rebuilds. The list is raw, so any element that is
     * not a TestSeriesModel fails with a ClassCastException inside the loop.
     */
    public static void resetAllSlugsOf(TestSeriesViewModel model, List list) {model.resetAllTestSeriesSlugs(list);}
    public static void resetMySlugsOf(TestSeriesViewModel model, List list) {model.resetMyTestSeriesSlugs(list);}

    /** The subjective test last stored by setSelectedTestSubjective, or null when none is. */
    public TestSubjectiveModel getSelectedTestSubjective() {
        return new Gson().fromJson(getSharedPreferences().getString("TEST_SUBJECTIVE_MODEL", ""), TestSubjectiveModel.class);
    }

    /**
     * A pull-down of a test series list (MultiCallback 11): the series are fetched again into the
     * cache that getAllTestSeries reads. The list is not split by categoryId.
     */
    public void fetchAllTestSeries(int categoryId) {
        // Casting null selects the listener overload, so the refreshed list is only cached. With a
        // current version and a non-empty cache nothing is fetched, and when offline the
        // no-connection toast is still shown.
        fetchAllTestSeries((TestSeriesFragmentListener) null);
    }
}
