/*
 * Hosts the test series screen. onCreate reads the intent and builds the ViewModels. It then
 * either starts the three list fetches or, for search and home-row entries, loads the subjects of
 * the selected series and finishes. The ViewModels call back through the listener methods, which
 * open the subject grid or the test-title screen. A purchase runs from startTestSeriesPurchase
 * through the payment gateway callbacks to submitPurchase, and the series id, category, title and
 * amount are kept in fields between those calls.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.g_2;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import fragments.CtetChampionFragment;
import app.course.ui.TestSeriesFragment;

import preferences.ApiVersionStore;

import com.tornevo.core.model.ApiVersionModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;
import com.razorpay.PaymentResultListener;

import listeners.PaymentStatusListener;
import listeners.TestSeriesListener;
import listeners.TestSeriesPaymentListener;
import listeners.TestSeriesSubjectListener;

import api.ApiClientFactory;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.List;

import handlers.DeferredTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.click.BaseActivity;
import base.PurchaseFailureCallback;

import com.google.gson.Gson;
import timber.log.Timber;
import text.EditTextHelper;
import config.BuildFlags;

public class TestSeriesActivity extends BaseActivity implements TestSeriesListener, TestSeriesPaymentListener, PaymentResultListener, PaymentStatusListener, TestSeriesSubjectListener {
    
    public static final int DEFAULT_FLAG;
    public FragmentManager fragmentManager;
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
    public TestSeriesViewModel testSeriesViewModel;
    public PaymentViewModel paymentViewModel;
    
    public String seriesTitle;
    public boolean isCtet;
    public TestSeriesFragment testSeriesFragment;
    public Bundle intentExtras;
    public String paidStatus;
    
    public PaymentFailedDialog failedDialog;
    public int testSeriesId;
    public int categoryId;
    /**
     * Amount as the price times 100, kept as a Double. Its String.valueOf form, such as "49900.0",
     * is what gets sent to the server and stored in the PurchaseModel.
     */
    public Double purchaseAmount;
    public String purchaseTitle;
    public ProgressDialog progressDialog;
    public LoginManager userManager;
    
    public boolean isDeepLink;
    public SharedPreferences deepLinkPreferences;
    /**
     * Same object as this, set first in onCreate and handed to startPayment.
     */
    public TestSeriesActivity activityInstance;
    
    @Override
    public final void requestPayment(int id, int categoryId, String title, String price) {
        // This activity is passed so it receives the ViewModel's payment callbacks.
        testSeriesViewModel.callPaymentApi(this, id, categoryId, title, price, 0);
    }
    
    @Override
    public final void generateChecksum(int id, String price) {
        paymentViewModel.generateChecksum(TestSeriesActivity.this, this, price, id, 3, 0, 0, 0);
    }
    
    /**
     * The selection and quiz callbacks are left empty; this screen acts only on list, subject and
     * payment events.
     */
    @Override
    public final void onTestSeriesSelected(final TestSeriesModel selectedSeries) {
    }
    
    @Override
    public final void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list) {
    }
    
    @Override
    public final void onNoTestSeries() {
    }
    
    @Override
    public final void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {
    }
    
    @Override
    public final void loadSubjects(String isPaid) {
        // A null argument, as when the intent has no isPaid extra, falls back to the paid flag of
        // the series already selected in the ViewModel. paidStatus must be set before the fetch
        // because onSubjectsLoaded forwards it as isPurchased.
        if (isPaid == null) {
            paidStatus = testSeriesViewModel.getSelectedTestSeries().isPaid();
        } else {
            paidStatus = isPaid;
        }
        
        resetLoadingState();
        // Needs a selected series in the ViewModel; its id picks the subjects. This activity is
        // passed as the TestSeriesSubjectListener, so its onSubjectsLoaded decides the next
        // screen.
        testSeriesViewModel.fetchTestSeriesSubject(TestSeriesActivity.this, testSeriesViewModel.getSelectedTestSeries().getId());
    }
    
    @Override
    public final void onTestSeriesListLoaded(List<TestSeriesModel> list) {
        resetLoadingState();
        // isCtet, read from the CTET extra in onCreate, chooses which runnable is posted. Posting
        // through a Handler runs it on a later turn of this thread's looper instead of inside this
        // callback.
        if (isCtet) {
            new Handler().post(new DeferredTask(this, 10));
        } else {
            new Handler().post(new g_2(this, 13));
        }
    }
    
    @Override
    public final void startTestSeriesPurchase(int id, int categoryId, String title, String price) {
        // The gateway callbacks carry only a payment id, so the id, category, title and amount are
        // kept in fields for onPaymentSuccess and onPaymentError.
        testSeriesId = id;
        this.categoryId = categoryId;
        purchaseTitle = EditTextHelper.concat(title, android.support.v4.media.c_2.e("Buying a Test Series : "));
        // Example: price "499" gives 49900.0. A non-numeric price throws NumberFormatException
        // before any payment starts.
        purchaseAmount = Double.parseDouble(price) * 100;
        startPayment(activityInstance, testSeriesId, categoryId, purchaseTitle, purchaseAmount, 0, 0);
    }
    
    @Override
    public final void onDataReady() {
        // Same branching as onTestSeriesListLoaded, so both callbacks post the same runnable for
        // the same isCtet.
        resetLoadingState();
        if (isCtet) {
            new Handler().post(new DeferredTask(this, 10));
        } else {
            new Handler().post(new g_2(this, 13));
        }
    }
    
    @Override
    public final void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list) {
        // Two or more subjects open the subject grid with type "test". The selected series is not
        // put in the intent, so TestSeriesSubjectActivity reads it from its own
        // TestSeriesViewModel.
        if (!AppUtils.isListEmpty(list)) {
            if (list.size() >= 2) {
                Intent intent = new Intent(this, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                startActivity(intent);
            } else {
                // A single subject opens its tests directly.
                Intent intent = new Intent(this, NewTestTitleActivity.class);
                intent.putExtra("isPurchased", paidStatus);
                intent.putExtra("title", seriesTitle);
                intent.putExtra("subjectId", list.get(0).getSubjectid());
                intent.putExtra("testid", -1);
                startActivity(intent);
            }
        } else {
            // With no subjects, the test title screen opens without a subjectId and gets only the
            // paid status, the title and testid -1.
            Intent intent = new Intent(this, NewTestTitleActivity.class);
            intent.putExtra("isPurchased", paidStatus);
            intent.putExtra("title", seriesTitle);
            intent.putExtra("testid", -1);
            startActivity(intent);
        }
    }
    
    @Override
    public final void showPaymentFailedDialog() {
        failedDialog = new PaymentFailedDialog(this, this);
        // Neither back nor an outside touch closes the dialog.
        failedDialog.setCancelable(false);
        failedDialog.setCanceledOnTouchOutside(false);
        // The dialog is only built here; the runnable posted 200 ms later is given this activity.
        new Handler().postDelayed(new l_2(this, 14), 200);
    }
    
    @Override
    public final void showProgress() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    
    @Override
    public final void hideProgress() {
        // The guard lets onPause, onStop and onDestroy call this even when the dialog was never
        // shown.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public final void onBackPressed() {
        // When opened from a deep link, going back restarts the app from the splash screen.
        if (com.paytm.pgsdk.e_2.L1()) {
            if (isDeepLink) {
                finishAffinity();
                startActivity(new Intent(this, SplashActivity.class));
                return;
            }
        }
        
        // super.onBackPressed runs only while the TEST_SERIES or CTET CHAMPION fragment is
        // visible; with neither visible, the press does nothing.
        Fragment fragment = (TestSeriesFragment) fragmentManager.findFragmentByTag("TEST_SERIES");
        if (fragment != null && fragment.isVisible()) {
            super.onBackPressed();
        }
        
        fragment = (CtetChampionFragment) fragmentManager.findFragmentByTag("CTET CHAMPION");
        if (fragment != null && fragment.isVisible()) {
            super.onBackPressed();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the build flag is on, FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays.
        if (BuildFlags.SECURE_SCREEN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        activityInstance = this;
        progressDialog = new ProgressDialog(this);
        setContentView(R.layout.activity_test_series);
        
        FrameLayout layout = (FrameLayout)findViewById(R.id.layout);
        
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR", "NULL");
        }
        
        // Holds the deep-link series id under the key "test", and the "isdeeplink" string that
        // submitPurchase sets back to "false".
        deepLinkPreferences = getSharedPreferences("IS_DEEP_LINK", 0);
        
        seriesTitle = getIntent().getStringExtra("title");
        try {
            isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both ViewModels must exist before loadSubjects or any fetch below uses them.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        prepareFetch();
        
        fragmentManager = getSupportFragmentManager();
        // An empty title falls back to "Test Series" for the fragment.
        testSeriesFragment = new TestSeriesFragment(AppUtils.isStringEmpty(seriesTitle) ? "Test Series" : seriesTitle);
        
        // isCtet is set before the fetches start because the list callbacks read it to choose what
        // to post.
        isCtet = getIntent().getBooleanExtra("CTET", false);
        
        userManager = new LoginManager(this);
        
        intentExtras = getIntent().getExtras();
        try {
            if (intentExtras != null) {
                // A SEARCH or HorizontalHomeFragment screenName skips the list fetches: it loads
                // subjects of the series selected in the ViewModel and finishes this activity. Any
                // other screenName, or an intent with no extras, fetches the user's, all and live
                // series.
                if (!"SEARCH".equals(intentExtras.getString("screenName"))) {
                    if (!"HorizontalHomeFragment".equals(intentExtras.getString("screenName"))) {
                        testSeriesViewModel.fetchMyTestSeries(this);
                        testSeriesViewModel.fetchAllTestSeries(null);
                        testSeriesViewModel.fetchLiveTestSeries(null);
                    } else {
                        loadSubjects(getIntent().getStringExtra("isPaid"));
                        finish();
                    }
                } else {
                    loadSubjects(getIntent().getStringExtra("isPaid"));
                    finish();
                }
            } else {
                testSeriesViewModel.fetchMyTestSeries(this);
                testSeriesViewModel.fetchAllTestSeries(null);
                testSeriesViewModel.fetchLiveTestSeries(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (isDeepLink) {
            // The series id is read from preferences, not from the intent, and must parse as an
            // int.
            String testSeriesId = deepLinkPreferences.getString("test", "");
            prepareFetch();
            testSeriesViewModel.fetchTestSeriesById(null, Integer.parseInt(testSeriesId), this);
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideProgress();
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        try {
            // The new intent replaces isDeepLink, so a later back press follows the latest start;
            // the fetch repeats the deep-link step of onCreate.
            isDeepLink = intent.getBooleanExtra("isdeeplink", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (isDeepLink) {
            String testSeriesId = deepLinkPreferences.getString("test", "");
            prepareFetch();
            testSeriesViewModel.fetchTestSeriesById(null, Integer.parseInt(testSeriesId), this);
        }
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up goes through onBackPressed, so it keeps the deep-link and fragment rules. True is
        // returned for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        
        return true;
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        hideProgress();
    }
    
    @Override
    public void onPaymentError(int responseCode, String responseString) {
        Timber.d("onPaymentError :%s", responseString);

        Toast.makeText(this, getResources().getString((R.string.transaction_failed)), Toast.LENGTH_LONG).show();
        // The gateway's error text is only logged; failure handling gets a fixed reason along with
        // the stored category and series id.
        handlePaymentFailure("Payment Gateway Error", categoryId, testSeriesId, true);
    }
    
    @Override
    public void onPaymentSuccess(String paymentId) {
        Timber.d("onPaymentSuccess");
        // getUserId must hold a numeric string. The model is saved in the ViewModel before
        // submitting and cleared only after the server accepts the purchase.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userManager.getUserId()), testSeriesId, paymentId, categoryId, String.valueOf(purchaseAmount));
        testSeriesViewModel.savePurchaseModel(purchaseModel);
        submitPurchase(paymentId);
        // Runs right after the request is queued, without waiting for its response.
        navigateAfterPayment();
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        hideProgress();
    }
    
    public final void submitPurchase(final String paymentId) {
        // The dialog shows on each attempt, including the retries from onFailure, and is hidden in
        // onResponse.
        showProgress();
        Timber.d("Purchase Amount : %s", purchaseAmount);
        
        // The fixed values "0", "0" and "-1" go with every purchase; the amount is sent as the
        // Double's string, such as "49900.0".
        ApiClientFactory.getInstance().getApiService().purchaseTestSeries(androidx.appcompat.widget.a_2.c(userManager),
            testSeriesId, paymentId, categoryId, String.valueOf(purchaseAmount),
            "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        // The stored deep-link flag is set to "false" after a successful response
                        // and after a network failure, but not after an unsuccessful status.
                        if ("true".equalsIgnoreCase(deepLinkPreferences.getString("isdeeplink", "false"))) {
                            EditTextHelper.putString(deepLinkPreferences, "isdeeplink", "false");
                        }
                        testSeriesViewModel.resetPurchaseModel();
                        SharedPreferences preferences = AppUtils.getAppPreferences(TestSeriesActivity.this);
                        Type type = new ApiVersionStore.ModelType().getType();

                        // Resets the cached paid test series version so the list is fetched again.
                        ApiVersionModel detailsModel = (ApiVersionModel) new Gson().fromJson(preferences.getString("PAID_TEST_SERIES_API_VERSION", null), type);
                        // When nothing is cached, a new model under the same key is created so the
                        // "-1" version is still written.
                        if (detailsModel == null) detailsModel = new ApiVersionModel("PAID_TEST_SERIES_API_VERSION", "", "");
                        
                        detailsModel.setOldVersion("-1");
                        preferences.edit().putString("PAID_TEST_SERIES_API_VERSION", new Gson().toJson(detailsModel)).apply();
                        
                        Toast.makeText(TestSeriesActivity.this, getResources().getString((R.string.transaction_successful)), Toast.LENGTH_LONG).show();
                        // Opens the purchased content for the current user name, then closes this
                        // screen.
                        openPurchasedContent(AppUtils.getUserName(TestSeriesActivity.this));
                        finish();
                    } else {
                        // An unsuccessful HTTP status shows the failed dialog and reports the
                        // failure with the stored ids; this path makes no retry.
                        showPaymentFailedDialog();
                        ApiClientFactory.getInstance().getApiService().reportPurchaseFailure(userManager.getUserId(), testSeriesId, categoryId, "Purchase Table not Updated").enqueue(new PurchaseFailureCallback(TestSeriesActivity.this));
                    }
                }
                
                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable error) {
                    Timber.d("onFailure : onPaymentSuccess");
                    if ("true".equalsIgnoreCase(deepLinkPreferences.getString("isdeeplink", "false"))) {
                        EditTextHelper.putString(deepLinkPreferences, "isdeeplink", "false");
                    }
                    // Retries until the server records the purchase.
                    submitPurchase(paymentId);
                }
            });
    }
    
    static {
        DEFAULT_FLAG = 0;
    }
}
