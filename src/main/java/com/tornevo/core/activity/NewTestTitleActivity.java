/*
 * Hosts a test series screen that loads one series through TestSeriesViewModel, then shows its
 * test titles, PDFs, subjective items and an optional Telegram tab, either as a single fragment or
 * as swipeable tabs, and runs the purchase flow for that series. onCreate reads the intent extras
 * and asks the view model for the series, passing the activity as the callback. onTestSeriesLoaded
 * then requests the series content, and onTestContentLoaded builds TestPagerAdapter and picks the
 * layout. A purchase goes through onPurchaseRequested, then the gateway's onPaymentSuccess or
 * onPaymentError; onPaymentSuccess posts the purchase to the server through submitPurchase. The
 * purchase fields that onPurchaseRequested writes are read by those later callbacks, so it has to
 * run first.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.emoji2.text.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.course.ui.BaseFragment;
import app.course.ui.PaymentsTabFragment;
import app.course.ui.TelegramFragment;
import fragments.TestPdfFragment;
import fragments.TestSubjectiveFragment;

import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.tabs.TabLayout;
import com.paytm.pgsdk.e_2;
import com.razorpay.PaymentResultListener;

import listeners.LoadingCallbacks;
import listeners.PurchaseCallbacks;
import listeners.TestItemCallbacks;
import listeners.TestTitleCallbacks;

import api.ApiClientFactory;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import helper.DownloadHelper;

import text.StringOps;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.EditTextHelper;

import app.ui.click.BaseActivity;

import app.databinding.TabsBinding;
import app.databinding.ToolbarBinding;

import kotlin.NotImplementedError;

import timber.log.Timber;

import collections.ListUtils;

import config.BuildFlags;

/**
 * Implements the view model, loading, purchase and payment-result interfaces so the activity
 * itself can be passed as the listener in each view model and gateway call.
 */
public final class NewTestTitleActivity extends BaseActivity implements TestTitleCallbacks, PurchaseCallbacks, PaymentResultListener, LoadingCallbacks, TestItemCallbacks {
    /**
     * Passed as the request code to startPurchase and generateChecksum.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    public TabsBinding binding;
    public TestPagerAdapter testPagerAdapter;
    public TestSeriesViewModel testSeriesViewModel;
    public String purchaseTitle;
    public PaymentFailedDialog failedDialog;
    public SharedPreferences deepLinkSharedPrefs;
    /**
     * Arguments for the single fragment shown when only one tab remains; the tabbed path uses the
     * adapter's own per-fragment bundle, so the isPurchased value that onTestSeriesLoaded writes
     * here reaches only that single fragment.
     */
    public Bundle bundle;
    public String title;
    /**
     * Set together with purchaseTitle and purchaseAmount by onPurchaseRequested, then read by
     * onPaymentSuccess, onPaymentError and submitPurchase.
     */
    public int purchaseTestId;
    public int purchaseSubjectId;
    public double purchaseAmount;
    public String subjectId;
    public String isPurchased;
    /**
     * When non-empty, forces exactly one tab: "pdf" for PDFs, "subject" for subjective items, and
     * any other value for test titles.
     */
    public String compulsoryTab;
    /**
     * -1 means no series id came in; Bundle.getInt returns 0 for an absent key, so this stays -1
     * only when the intent carries no extras at all.
     */
    public int testId = -1;

    /**
     * Maps four fixed title slots (0 tests, 1 PDFs, 2 subjective, 3 Telegram) to fragments;
     * onTestContentLoaded fills the slots and then strips the empty ones, so positions count only
     * the remaining titles.
     */
    public static final class TestPagerAdapter extends FragmentPagerAdapter {
        public final String isPurchased;
        public final String subjectId;
        public final ArrayList<String> fragmentTitles;

        public TestPagerAdapter(FragmentManager fm, String isPurchased, String subjectId) {
            // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
            // is resumed.
            super(fm, 1);
            this.isPurchased = isPurchased;
            this.subjectId = subjectId;
            // Starts with four empty strings so slots can be set by index; an empty title marks a
            // slot as not shown.
            this.fragmentTitles = ListUtils.toArrayList(new String[]{"", "", "", ""});
        }

        @Override
        public final Fragment getItem(int position) {
            return getFragment(position);
        }

        /**
         * Chooses the fragment type by comparing the slot's title text with the localized tab
         * titles, not by position; with only tests and PDFs present, position 1 holds the PDF
         * title and yields a TestPdfFragment.
         */
        public final Fragment getFragment(int position) {
            String title = this.fragmentTitles.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("isPurchased", this.isPurchased);
            bundle.putString("subjectId", this.subjectId);
            BaseFragment fragment;
            // The test-title tab is served by PaymentsTabFragment, which gets the purchase flag
            // and subject id both as fields and through the arguments bundle.
            if (StringOps.matchesValue(title, AppUtils.getString(R.string.test_title_title))) {
                new PaymentsTabFragment();
                String isPurchased = this.isPurchased;
                String subjectId = this.subjectId;
                PaymentsTabFragment paymentsTabFragment = new PaymentsTabFragment();
                fragment = paymentsTabFragment;
                paymentsTabFragment.isPurchased = isPurchased;
                paymentsTabFragment.subjectId = subjectId;
            } else if (StringOps.matchesValue(title, AppUtils.getString(R.string.test_pdf_title))) {
                new TestPdfFragment();
                String isPurchased = this.isPurchased;
                String subjectId = this.subjectId;
                TestPdfFragment testPdfFragment = new TestPdfFragment();
                fragment = testPdfFragment;
                testPdfFragment.isPurchased = isPurchased;
                testPdfFragment.subjectId = subjectId;
            } else if (StringOps.matchesValue(title, AppUtils.getString(R.string.test_subjective_title))) {
                new TestSubjectiveFragment();
                String isPurchased = this.isPurchased;
                String subjectId = this.subjectId;
                TestSubjectiveFragment testSubjectiveFragment = new TestSubjectiveFragment();
                fragment = testSubjectiveFragment;
                testSubjectiveFragment.isPurchased = isPurchased;
                testSubjectiveFragment.subjectId = subjectId;
            } else if (StringOps.matchesValue(title, AppUtils.getString(R.string.telegram))) {
                // TelegramFragment receives the flag and subject id only through the arguments
                // bundle, not as fields.
                fragment = new TelegramFragment();
            } else {
                // Any title that matches none of the four falls back to the same fragment type as
                // the test-title tab.
                new PaymentsTabFragment();
                String isPurchased = this.isPurchased;
                String subjectId = this.subjectId;
                PaymentsTabFragment paymentsTabFragment = new PaymentsTabFragment();
                fragment = paymentsTabFragment;
                paymentsTabFragment.isPurchased = isPurchased;
                paymentsTabFragment.subjectId = subjectId;
            }
            // Every branch gets these arguments; in the single-fragment case onTestContentLoaded
            // replaces them with the activity's bundle.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getCount() {
            return fragmentTitles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }

    @Override
    public final boolean isTestTitleLocked(TestTitleModel testTitleModel) {
        // No test title is reported as locked.
        return false;
    }

    @Override
    public final void onErrorMessage(String error) {
    }

    @Override
    public final void onLoadingFinished() {
        hideLoader();
    }

    @Override
    public final void onLoadingStarted() {
        showLoader();
    }

    @Override
    public final void onQuizDownload(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    public final void onQuizListLoaded(List<? extends QuizTestSeriesDataModel> list) {
    }

    @Override
    public final void onQuizSelected(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    public final void onTabSelected(int position) {
    }

    @Override
    public final void onTestSeriesListLoaded(List<? extends TestSeriesModel> list) {
    }

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
    }

    @Override
    public final void onTestTitleAction(TestTitleModel testTitleModel) {
    }

    @Override
    public final void onTestTitleSelected(TestTitleModel testTitleModel) {
    }

    @Override
    public final void onTestTitleStateChanged(TestTitleModel testTitleModel, boolean FragmentPagerAdapter) {
    }

    @Override
    public final void onTestTitleToggled(TestTitleModel testTitleModel, boolean FragmentPagerAdapter) {
    }

    @Override
    public final void onSubjectiveSelected(TestSubjectiveModel subjective) {
    }

    @Override
    public final TestPaperModel getTestPaper(TestTitleModel testTitleModel) {
        throw new NotImplementedError();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (BuildFlags.SECURE_SCREEN) {
            // With the secure-screen build flag on, 8192 is
            // WindowManager.LayoutParams.FLAG_SECURE, which keeps the window out of screenshots
            // and off non-secure displays.
            getWindow().setFlags(8192, 8192);
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_new_test_title, null, false);
        // Views are bound by hand: before each lookup the id is recorded in missingId, so if a
        // lookup returns null the exception at the end names that exact view.
        int missingId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.fragment_container);
        if (frameLayout != null) {
            missingId = R.id.no_data_image;
            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.no_data_image)) != null) {
                missingId = R.id.no_data_layout;
                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
                if (relativeLayout != null) {
                    missingId = R.id.no_data_text;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.no_data_text)) != null) {
                        missingId = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tab_layout);
                        if (tabLayout != null) {
                            missingId = R.id.tab_view_pager;
                            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tab_view_pager);
                            if (viewPager != null) {
                                missingId = R.id.test_series_heading;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.test_series_heading);
                                if (textView != null) {
                                    missingId = R.id.toolbar;
                                    View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                    if (toolbarView != null) {
                                        // The root view is cast to LinearLayout, so the layout's
                                        // root element must be one.
                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                        // The no-data image and text are checked for presence but
                                        // are not kept in the binding.
                                        this.binding = new TabsBinding(rootLayout, frameLayout, relativeLayout, tabLayout, viewPager, textView, ToolbarBinding.bind(toolbarView), 0);
                                        setContentView(rootLayout);
                                        setSupportActionBar(this.binding.toolbarBinding.rootToolbar);
                                        if (getSupportActionBar() != null) {
                                            ActionBar supportActionBar = getSupportActionBar();
                                            // The action bar title is cleared because the heading
                                            // text view shows the series title instead.
                                            supportActionBar.setTitle("");
                                            ActionBar supportActionBar2 = getSupportActionBar();
                                            supportActionBar2.setDisplayHomeAsUpEnabled(true);
                                            ActionBar supportActionBar3 = getSupportActionBar();
                                            supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                            ActionBar supportActionBar4 = getSupportActionBar();
                                            supportActionBar4.setDisplayShowHomeEnabled(true);
                                        } else {
                                            Timber.d("TOOLBAR NULL");
                                        }
                                        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
                                        // String.valueOf turns a missing extra into the text
                                        // "null", not a null reference.
                                        this.title = String.valueOf(getIntent().getStringExtra("title"));
                                        try {
                                            // If the intent has no extras, the first getExtras()
                                            // dereference throws and the exception is swallowed;
                                            // the preference handle is already set by then, testId
                                            // stays -1, and subjectId, isPurchased and
                                            // compulsoryTab stay null.
                                            SharedPreferences sharedPreferences = getSharedPreferences("IS_DEEP_LINK", 0);
                                            this.deepLinkSharedPrefs = sharedPreferences;
                                            Bundle extras = getIntent().getExtras();
                                            this.testId = extras.getInt("testid");
                                            Bundle extras2 = getIntent().getExtras();
                                            this.subjectId = extras2.getString("subjectId");
                                            // The id is saved to appPreferences as TEST_SERIES_ID,
                                            // including the value 0 when the key was absent.
                                            this.appPreferences.edit().putInt("TEST_SERIES_ID", this.testId).apply();
                                            Bundle extras3 = getIntent().getExtras();
                                            this.isPurchased = extras3.getString("isPurchased");
                                            Bundle extras4 = getIntent().getExtras();
                                            this.compulsoryTab = extras4.getString("compulsoryTab");
                                        } catch (Exception unused) {
                                        }
                                        this.binding.titleText.setText(AppUtils.isBlank(this.title) ? "Test Series" : this.title);
                                        Bundle bundle3 = new Bundle();
                                        // The bundle is created before either fetch because
                                        // onTestSeriesLoaded writes into it.
                                        this.bundle = bundle3;
                                        bundle3.putString("isPurchased", this.isPurchased);
                                        // -1 loads the currently selected series; any other id,
                                        // including 0, fetches that series by id.
                                        if (this.testId == -1) {
                                            this.testSeriesViewModel.getSelectedTestSeries(this);
                                        } else {
                                            this.testSeriesViewModel.fetchTestSeriesById(this, this.testId, this);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds that view's id, and
        // getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The loader is hidden on pause, stop and destroy, so a loader left showing by a running
        // request is dismissed once the screen leaves the foreground.
        hideLoader();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here; only the home
        // item triggers back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideLoader();
    }

    @Override
    public void onPaymentError(int code, String s) {
        Timber.d("onPaymentError :" + s);
        // Toast length 1 is LENGTH_LONG; the error dialog gets the subject and test ids stored by
        // onPurchaseRequested.
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), 1).show();
        showPaymentError("Payment Gateway Error", this.purchaseSubjectId, this.purchaseTestId, true);
    }

    @Override
    public void onPaymentSuccess(String paymentID) {
        // Order matters: the purchase model is saved in the view model before the server call, and
        // finishPurchase runs right after the request is enqueued, without waiting for its
        // response.
        Timber.d("onPaymentSuccess");
        String userId = this.loginManager.getUserId();
        // userId must be numeric text, or parseInt throws NumberFormatException; the amount is the
        // already multiplied value, so an entered "499" is sent as "49900.0".
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userId), this.purchaseTestId, paymentID, this.purchaseSubjectId, String.valueOf(this.purchaseAmount));
        this.testSeriesViewModel.savePurchaseModel(purchaseModel);
        submitPurchase(paymentID);
        finishPurchase();
    }

    @Override
    public final void onStop() {
        super.onStop();
        hideLoader();
    }

    @Override
    public final void onChecksumRequired(int itemId, String checksumUrl) {
        // Forwards the item id and checksum URL to the payment view model, with the activity as
        // both context and callback.
        this.paymentViewModel.generateChecksum(this, this, checksumUrl, itemId, 3, DEFAULT_REQUEST_CODE, 0, 0);
    }

    @Override
    public final void onPurchaseRequested(int purchaseTestId, int purchaseSubjectId, String desc, String amount) {
        this.purchaseTestId = purchaseTestId;
        this.purchaseSubjectId = purchaseSubjectId;
        this.purchaseTitle = "Buying a Test Series : " + desc;
        // The amount string is parsed and multiplied by 100, so "499" becomes 49900.0 and "499.5"
        // becomes 49950.0; a non-numeric amount throws NumberFormatException after the ids and
        // title are already stored.
        this.purchaseAmount = Double.parseDouble(amount) * 100;
        startPurchase(this, purchaseTestId, purchaseSubjectId, this.purchaseTitle, this.purchaseAmount, 0, DEFAULT_REQUEST_CODE);
    }

    @Override
    public final void onPaymentRequested(int itemId, int itemSubjectId, String desc, String amount) {
        // Hands the purchase to the view model's payment API; none of the purchase fields are
        // stored on this path.
        this.testSeriesViewModel.callPaymentApi(this, itemId, itemSubjectId, desc, amount, 0);
    }

    @Override
    public final void onTestSeriesLoaded(TestSeriesModel testSeriesModel) {
        // isPaid from the loaded series replaces the intent's isPurchased only in the
        // single-fragment bundle; the isPurchased field used for the adapter and the Telegram
        // check keeps the intent value.
        this.bundle.putString("isPurchased", testSeriesModel.isPaid());
        this.binding.titleText.setText(testSeriesModel.getTitle());
        // Without an incoming id, test titles are fetched for the loaded series with subjectId
        // parsed to an int (-1 when absent, and a non-numeric value throws); with an id, quiz
        // titles are fetched by that id, with "-1" passed when there is no subject.
        if (this.testId == -1) {
            int selectedSubjectId = -1;
            if (this.subjectId != null) {
                selectedSubjectId = Integer.parseInt(this.subjectId);
            }
            this.testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, selectedSubjectId);
        } else {
            this.testSeriesViewModel.fetchQuizTestTitles(this, String.valueOf(this.testId), this.subjectId == null ? "-1" : this.subjectId);
        }
    }

    public final void submitPurchase(String paymentId) {
        // The loader shown here is hidden only in onResponse.
        showLoader();
        Timber.d("Purchase Amount : " + this.purchaseAmount);

        String userId = this.loginManager.getUserId();
        int userIdValue = Integer.parseInt(userId);

        // Posts user, test, payment id, subject and amount to purchaseTest, followed by the fixed
        // values "0", "0" and "-1".
        ApiClientFactory.getInstance().getApiService().purchaseTest(
                userIdValue,
                this.purchaseTestId,
                paymentId,
                this.purchaseSubjectId,
                String.valueOf(this.purchaseAmount),
                "0",
                "0",
                "-1"
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public final void onFailure(Call<PaymentResponse> call, Throwable t) {
                // On a transport failure the call below runs submitPurchase again with the same
                // payment id, which shows the loader and enqueues a fresh request before the
                // deep-link flag is handled.
                Timber.d("onFailure : onPaymentSuccess");

                // Retries the submission
                NewTestTitleActivity.this.submitPurchase(paymentId);

                SharedPreferences sharedPreferences = NewTestTitleActivity.this.deepLinkSharedPrefs;
                // The deep-link flag is reset to "false" only when it currently reads "true"; the
                // default "false" covers a missing key.
                if (StringOps.matchesValue("true", sharedPreferences.getString("isdeeplink", "false"))) {
                    SharedPreferences sharedPreferences2 = NewTestTitleActivity.this.deepLinkSharedPrefs;
                    EditTextHelper.saveString(sharedPreferences2, "isdeeplink", "false");
                }
            }

            @Override
            public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                NewTestTitleActivity.this.hideLoader();

                // Any HTTP status outside 200–299 goes to the error dialog instead of the success
                // path.
                if (response.isSuccessful()) {
                    // Reset purchase model and show success message
                    NewTestTitleActivity.this.testSeriesViewModel.resetPurchaseModel();
                    Toast.makeText(NewTestTitleActivity.this, NewTestTitleActivity.this.getResources().getString(R.string.transaction_successful), 1).show();
                    NewTestTitleActivity newTestTitleActivity = NewTestTitleActivity.this;
                    newTestTitleActivity.showMessage(AppUtils.getScreenName(newTestTitleActivity));
                    SharedPreferences sharedPreferences = NewTestTitleActivity.this.deepLinkSharedPrefs;
                    if (StringOps.matchesValue("true", sharedPreferences.getString("isdeeplink", "false"))) {
                        SharedPreferences sharedPreferences2 = NewTestTitleActivity.this.deepLinkSharedPrefs;
                        EditTextHelper.saveString(sharedPreferences2, "isdeeplink", "false");
                    }
                    // The screen closes only after the deep-link flag has been cleared.
                    NewTestTitleActivity.this.finish();
                } else {
                    // Handle failure in purchase update
                    NewTestTitleActivity newTestTitleActivity = NewTestTitleActivity.this;
                    // The activity stays open on this path so the payment error dialog can show.
                    newTestTitleActivity.showPaymentError("Purchase Table not Updated", newTestTitleActivity.purchaseSubjectId, newTestTitleActivity.purchaseTestId, true);
                }
            }
        });
    }

    @Override
    public final void setLoading(boolean loading) {
        if (loading) {
            showLoader();
        } else {
            hideLoader();
        }
    }

    @Override
    public final void showPaymentFailedDialog() {
        PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(this, this);
        this.failedDialog = paymentFailedDialog;
        // The dialog cannot be dismissed by back or by touches outside it; the runnable is posted
        // to the main looper with a 200 ms delay rather than run at once.
        paymentFailedDialog.setCancelable(false);
        this.failedDialog.setCanceledOnTouchOutside(false);
        new Handler(Looper.getMainLooper()).postDelayed(new l_2(this, 10), 200L);
    }

    @Override
    public final void onTestContentLoaded(List<TestTitleModel> list, List<TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList) {
        // Builds a new adapter on every call, from the intent's isPurchased and subjectId.
        this.testPagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), isPurchased, subjectId);

        // With no compulsoryTab, each non-empty list claims its slot; for example three tests, no
        // PDFs and two subjective items give the slots [tests, "", subjective, ""].
        if (compulsoryTab == null || compulsoryTab.length() == 0) {
            if (!AppUtils.isEmpty(list)) {
                String string = AppUtils.getString(R.string.test_title_title);
                this.testPagerAdapter.fragmentTitles.set(0, string);
            }

            if (!AppUtils.isEmpty(testPdfModelList)) {
                String string2 = AppUtils.getString(R.string.test_pdf_title);
                this.testPagerAdapter.fragmentTitles.set(1, string2);
            }

            if (!AppUtils.isEmpty(testSubjectiveModelList)) {
                String string3 = AppUtils.getString(R.string.test_subjective_title);
                this.testPagerAdapter.fragmentTitles.set(2, string3);
            }

            // The Telegram slot needs e_2.g2() to return true, TELEGRAM_IN_TEST_TITLE to equal
            // "1", and the intent's isPurchased to equal "1".
            boolean areEqual = e_2.g2() ? "1".equals(e_2.X().getTest().getTELEGRAM_IN_TEST_TITLE()) : false;
            if (areEqual && "1".equals(this.isPurchased)) {
                String string4 = AppUtils.getString(R.string.telegram);
                this.testPagerAdapter.fragmentTitles.set(3, string4);
            }
        } else if (StringOps.matchesValue(compulsoryTab, "pdf")) {
            String string2 = AppUtils.getString(R.string.test_pdf_title);
            this.testPagerAdapter.fragmentTitles.set(1, string2);
        } else if (StringOps.matchesValue(compulsoryTab, "subject")) {
            String string2 = AppUtils.getString(R.string.test_subjective_title);
            this.testPagerAdapter.fragmentTitles.set(2, string2);
        } else {
            String string = AppUtils.getString(R.string.test_title_title);
            this.testPagerAdapter.fragmentTitles.set(0, string);
        }

        // Tabs without a title are dropped
        TestPagerAdapter testPagerAdapter7 = this.testPagerAdapter;
        ArrayList<String> arrayList = new ArrayList<>();
        // Continuing the example, [tests, "", subjective, ""] compacts to [tests, subjective],
        // giving a count of 2.
        for (String fragmentTitle : testPagerAdapter7.fragmentTitles) {
            if (fragmentTitle.length() > 0) {
                arrayList.add(fragmentTitle);
            }
        }
        testPagerAdapter7.fragmentTitles.clear();
        testPagerAdapter7.fragmentTitles.addAll(arrayList);

        // With exactly one title, the tabs, pager and no-data layout are hidden (8 is GONE, 0 is
        // VISIBLE) and that fragment is placed in the container with the activity's bundle as its
        // arguments.
        if (this.testPagerAdapter.getCount() == 1) {
            this.binding.tabLayout.setVisibility(8);
            this.binding.viewPager.setVisibility(8);
            this.binding.layout.setVisibility(8);
            this.binding.container.setVisibility(0);
            Fragment fragment = this.testPagerAdapter.getFragment(0);
            fragment.setArguments(this.bundle);
            // The fragment's simple class name is used as its transaction tag.
            DownloadHelper.replaceFragment(this, this.binding.container.getId(), fragment, fragment.getClass().getSimpleName());
        } else {
            // Zero or several titles take this branch; with zero titles the pager is shown with no
            // pages.
            this.binding.viewPager.setVisibility(0);
            this.binding.tabLayout.setVisibility(0);
            this.binding.layout.setVisibility(8);
            this.binding.container.setVisibility(8);
            ViewPager viewPager = this.binding.viewPager;
            viewPager.setAdapter(this.testPagerAdapter);
            int offscreenPageLimit;
            // Keeps every other page alive, so three tabs give a limit of 2; the fallback value 1
            // applies here only when there are no pages.
            if (this.testPagerAdapter.getCount() > 1) {
                offscreenPageLimit = this.testPagerAdapter.getCount() - 1;
            } else {
                offscreenPageLimit = 1;
            }
            // Mode 1 is MODE_FIXED for up to three tabs; four tabs, the most the slots allow, use
            // 0, MODE_SCROLLABLE.
            if (this.testPagerAdapter.getCount() <= 3) {
                this.binding.tabLayout.setTabMode(1);
            } else {
                this.binding.tabLayout.setTabMode(0);
            }
            this.binding.viewPager.setOffscreenPageLimit(offscreenPageLimit);
            TabsBinding tabsBinding18 = this.binding;
            // setupWithViewPager already links the tabs and the pager; the two listeners below add
            // a further link in each direction.
            tabsBinding18.tabLayout.setupWithViewPager(tabsBinding18.viewPager);
            TabsBinding tabsBinding19 = this.binding;
            tabsBinding19.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsBinding19.tabLayout));
            TabsBinding tabsBinding20 = this.binding;
            tabsBinding20.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabsBinding20.viewPager));
        }
    }

    @Override
    public final void showEmptyState() {
        // Hides the tabs, pager and container and shows only the no-data layout.
        this.binding.tabLayout.setVisibility(8);
        this.binding.viewPager.setVisibility(8);
        this.binding.container.setVisibility(8);
        this.binding.layout.setVisibility(0);
    }

    @Override
    public final void onRefresh() {
    }
}
