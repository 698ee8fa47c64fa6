/*
 * Hosts the quiz test series screen in a fragment container and runs the purchase flow for items
 * bought from it. buyPdf stores the item, category and amount in fields and opens the payment
 * gateway. The gateway then answers through onPaymentSuccess or onPaymentError, and both read
 * those fields back. On success the purchase goes to the study material view model and to the API.
 * A good API reply resets the cached quiz test series version and closes the screen. Lifecycle and
 * dialog callbacks mostly just hide the loading dialog.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import fragment.QuizTestSeriesFragment;

import prefs.ApiVersionHelper;

import com.tornevo.core.model.ApiVersionModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;
import com.razorpay.PaymentResultListener;

import listener.UpsellListener;
import listeners.PaymentCallback;
import listeners.PurchaseCallback;
import listeners.SubjectCallback;

import api.ApiClientFactory;

import utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import helper.DownloadHelper;

import binding.allRecordModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.click.BaseActivity;

import app.databinding.ToolbarBinding;

import com.google.gson.Gson;

import config.BuildFlags;

import timber.log.Timber;

public class QuizTestSeriesActivity extends BaseActivity implements PaymentResultListener, PurchaseCallback, PaymentCallback, UpsellListener, SubjectCallback {
    /**
     * Price in hundredths of the unit, as sent to the gateway and later stringified for the API. A
     * price of "49.50" is stored as 4950.0 and sent as "4950.0".
     */
    public Double amount;
    public int itemId, categoryId;
    public PaymentFailedDialog paymentFailedDialog;
    public PaymentViewModel paymentViewModel;
    public StudyMaterialViewModel studyMaterialViewModel;
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    public final void buyPdf(int i4, int i10, String str, String str2) {
        this.itemId = i4;
        this.categoryId = i10;
        // Double.parseDouble throws on a non-numeric price string, before any field but itemId and
        // categoryId has changed.
        double parseDouble = Double.parseDouble(str2) * 100.0d;
        this.amount = Double.valueOf(parseDouble);
        openPaymentGateway(this, i4, i10, "Buying a PDF : " + str, parseDouble, 0, 0);
    }

    @Override
    public final void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list) {
        // Chooses the next screen by subject count. An empty list, as AppUtils.isEmpty judges it,
        // opens the title screen with no subject. Two or more subjects open the subject picker
        // with type "quiz". Exactly one opens the title screen for that subject's id.
        if (AppUtils.isEmpty(list)) {
            startActivity(new Intent(this, QuizTestTitleActivity.class));
        } else if (list.size() >= 2) {
            Intent intent = new Intent(this, TestSeriesSubjectActivity.class);
            intent.putExtra("type", "quiz");
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(this, QuizTestTitleActivity.class);
            intent2.putExtra("subjectId", list.get(0).getSubjectid());
            startActivity(intent2);
        }
    }

    @Override
    public final void showPaymentFailedDialog() {
        PaymentFailedDialog paymentFailedDialog2 = new PaymentFailedDialog(this, this);
        this.paymentFailedDialog = paymentFailedDialog2;
        paymentFailedDialog2.setCancelable(false);
        this.paymentFailedDialog.setCanceledOnTouchOutside(false);
        // The dialog is built and stored now, and the posted task runs 200 ms later on this
        // thread's Handler.
        new Handler().postDelayed(new l_2(this, 11), 200L);
    }

    @Override
    public final void onBackPressed() {
        // Pops one fragment when several are stacked. When only the last fragment is left, it pops
        // it and also finishes the activity, so the user never lands on an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (BuildFlags.preventScreenshots) {
            // 8192 is FLAG_SECURE, which blocks screenshots and screen recording of this window
            // when the build flag is on.
            getWindow().setFlags(8192, 8192);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_quiz_test_series, null, false);
        // missingId is updated before each lookup, so the exception below names the first view the
        // layout lacks.
        int missingId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                allRecordModel i4 = new allRecordModel((ConstraintLayout) view, fragmentContainer, toolbarBinding, 1);
                setContentView((ConstraintLayout) i4.root);
                setSupportActionBar(((ToolbarBinding) i4.toolbar).rootToolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                }
                this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                this.studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
                this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
                // The fragment gets the "title" extra of the launching intent, which is null when
                // the extra is absent.
                DownloadHelper.showFragment(this, ((FrameLayout) i4.fragmentContainer).getId(), new QuizTestSeriesFragment(getIntent().getStringExtra("title")), "QuizTestSeriesFragment");
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when the fragment container or toolbar is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up arrow. Other items are left unhandled,
        // and even the up arrow returns false after acting.
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        onBackPressed();
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideLoadingDialog();
    }

    @Override
    public void onPaymentError(int i4, String str) {
        Toast.makeText(this, "Transaction Failed", 1).show();
        showPaymentFailure("Payment Gateway Error", 2, this.itemId, true);
    }

    @Override
    public void onPaymentSuccess(String str) {
        StringBuilder sb2 = new StringBuilder();
        // Integer.parseInt throws if the stored user id is not numeric, so nothing is saved in
        // that case.
        sb2.append(Integer.parseInt(loginManager.getUserId()));
        sb2.append(" ");
        sb2.append(this.itemId);
        sb2.append(" ");
        sb2.append(str);
        sb2.append(" ");
        sb2.append(this.categoryId);
        Timber.d(sb2.toString());
        // The amount is sent as the string form of the Double, e.g. "4950.0".
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), this.itemId, str, this.categoryId, String.valueOf(this.amount));
        Timber.d(purchaseModel.toString());
        this.studyMaterialViewModel.savePurchaseModel(purchaseModel);
        // The API save runs asynchronously, so handlePaymentSuccess clears the discount before the
        // server replies.
        savePurchase(str);
        handlePaymentSuccess();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any applied coupon each time the screen comes back to the front, so a discount
        // does not carry over from an earlier visit.
        this.paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        hideLoadingDialog();
    }

    @Override
    public final void onDialogClosed() {
        hideLoadingDialog();
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        hideLoadingDialog();
    }

    @Override
    public final void refreshSubjects(String str) {
        TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
        // The string argument is not used; subjects are refetched for the currently selected quiz
        // test series, which must be set or getId fails.
        testSeriesViewModel2.fetchTestSeriesSubject(this, testSeriesViewModel2.getSelectedQuizTestSeries().getId());
    }

    @Override
    public final void startPayment(int i4, String str) {
        // Generates a checksum for the given amount and payment id, with fixed arguments 2 and
        // three zeros.
        this.paymentViewModel.generateChecksum(this, this, str, i4, 2, 0, 0, 0);
    }

    @Override
    public final void onPaymentRequested(int i4, int i10, String str, String str2) {
        // Converts the price string through the payment view model's transaction price before
        // calling the payment API.
        this.studyMaterialViewModel.callPaymentApi(this, i4, i10, str, this.paymentViewModel.getTransactionPrice(str2), 0);
    }

    @Override
    public final void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public final void showProgress() {
        showLoadingDialog();
    }

    public final void savePurchase(String str) {
        showLoadingDialog();
        // Sends the fixed values "0", "0" and "-1" after the amount. The loading dialog shown
        // above stays up until a response arrives.
        ApiClientFactory.getInstance().getApi().savePurchaseData(androidx.appcompat.widget.a_2.c(this.loginManager), this.itemId, str, this.categoryId, String.valueOf(this.amount), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public final void onFailure(Call<PaymentResponse> apiCall, Throwable th) {
                Timber.d("onFailure : onPaymentSuccess");
                // A network failure calls savePurchase again with the same payment id, with no
                // retry limit. Each attempt shows the loading dialog again, so it repeats until
                // some HTTP response comes back.
                QuizTestSeriesActivity.this.savePurchase(str);
            }

            @Override
            public final void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> apiResponse) {
                // Any HTTP response ends the loading state, whether or not it reports success.
                QuizTestSeriesActivity.this.hideLoadingDialog();
                if (apiResponse.isSuccessful()) {
                    QuizTestSeriesActivity.this.studyMaterialViewModel.resetPurchaseModel();
                    QuizTestSeriesActivity quizTestSeriesActivity = QuizTestSeriesActivity.this;
                    // Reset the stored quiz test series API version
                    SharedPreferences preferences = AppUtils.getAppPreferences(quizTestSeriesActivity);
                    Type type = new ApiVersionHelper.ApiVersionType().getType();
                    ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson()
                            .fromJson(preferences.getString("QUIZ_TEST_SERIES_API_VERSION", null), type);
                    // With no stored version JSON, fromJson returns null and a fresh model with
                    // empty version strings is created, so the reset below always writes a value.
                    if (apiVersionModel == null) {
                        apiVersionModel = new ApiVersionModel("QUIZ_TEST_SERIES_API_VERSION", "", "");
                    }
                    // Only the old version is changed to "-1". The model is written back as JSON
                    // under the same key.
                    apiVersionModel.setOldVersion("-1");
                    preferences.edit().putString("QUIZ_TEST_SERIES_API_VERSION", new Gson().toJson(apiVersionModel)).apply();
                    Toast.makeText(QuizTestSeriesActivity.this, "Transaction Successful", 1).show();
                    // Closing the activity after a good save returns the user to the previous
                    // screen.
                    QuizTestSeriesActivity.this.finish();
                } else {
                    QuizTestSeriesActivity quizTestSeriesActivity = QuizTestSeriesActivity.this;
                    // On a non-success HTTP code the activity stays open and the failure screen
                    // reports that the purchase table was not updated.
                    quizTestSeriesActivity.showPaymentFailure("Purchase Table not Updated", quizTestSeriesActivity.itemId, 2, true);
                }
            }
        });
    }

    /** The payment went through: a coupon applied to it is used up. */
    public final void handlePaymentSuccess() {
        // Runs right after the API save starts, so the coupon is cleared even if that save later
        // fails.
        this.paymentViewModel.resetDiscountModel();
    }
}
