/*
 * Shows one quiz test series as either a single payment-options screen or a set of tabs, and runs
 * the purchase flow for it. onCreate binds the layout by hand, reads the intent extras into a
 * shared argument bundle and asks the test-series view model for the selected series, passing this
 * activity as the callback target. showTestSeriesDetails then requests the titles, and setupTabs
 * builds the pages. Buying goes through startPurchase, which records the series id, test id, title
 * and amount in fields before opening the Razorpay checkout. The Razorpay result callbacks read
 * those same fields, and on success savePurchase sends them to the purchase API and closes the
 * screen once the server accepts them.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.course.ui.PaymentOptionsFragment;
import fragments.TestPdfFragment;
import fragments.TestSubjectiveFragment;

import app.databinding.TabsBinding;
import app.databinding.ToolbarBinding;

import app.ui.click.BaseActivity;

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
import com.razorpay.PaymentResultListener;

import listeners.PaymentListener;
import listeners.SubjectiveListener;
import listeners.TestSeriesListener;
import listeners.TestTitleListener;

import androidx.viewbinding.ViewBindings;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;

import kotlin.NotImplementedError;

import helper.DownloadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import text.StringOps;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import shared.CommonHelpers;

/**
 * Holds purchase state across asynchronous steps. startPurchase writes testSeriesId, testId,
 * purchaseTitle and purchaseAmount, and onPaymentSuccess, onPaymentError and savePurchase read
 * them later, so a payment result refers to whatever purchase was started last.
 */
public final class QuizTestTitleActivity extends BaseActivity implements TestSeriesListener, TestTitleListener, PaymentResultListener, PaymentListener, SubjectiveListener {
    public String purchaseTitle;
    public TestSeriesViewModel testSeriesViewModel;
    public double purchaseAmount;
    public int testSeriesId;
    public int testId;
    public String subjectId;
    /**
     * Starts empty and is replaced in onCreate by the intent extras; the same object is handed to
     * every page fragment as its arguments.
     */
    public Bundle arguments = new Bundle();
    public SharedPreferences deepLinkSharedPrefs;
    public TabsBinding binding;
    public PaymentFailedDialog failedDialog;
    public TestPagerAdapter testPagerAdapter;

    /**
     * Builds one page per entry in titles and picks the fragment class from the title text.
     * setupTabs fills titles before the adapter is attached and sets arguments right after.
     */
    public static final class TestPagerAdapter extends FragmentPagerAdapter {
        public Bundle arguments = new Bundle();
        public final ArrayList<String> titles = new ArrayList<>();

        public TestPagerAdapter(FragmentManager fm) {
            // The second argument is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            // so only the visible page reaches the resumed state; a null manager fails here with a
            // NullPointerException.
            super(Objects.requireNonNull(fm), 1);
        }

        @Override
        public final Fragment getItem(int position) {
            String str = this.titles.get(position);
            // "Test Title" maps to PaymentOptionsFragment and "Test PDF" to TestPdfFragment; every
            // other title, including "Test Subjective", falls through to TestSubjectiveFragment. A
            // new fragment is created on each call.
            Fragment testPdfFragment = StringOps.areEqual(str, "Test Title") ? new PaymentOptionsFragment() : StringOps.areEqual(str, "Test PDF") ? new TestPdfFragment() : new TestSubjectiveFragment();
            // Each page receives the same bundle object, not one of its own.
            testPdfFragment.setArguments(this.arguments);
            return testPdfFragment;
        }

        @Override
        public final int getCount() {
            return this.titles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onTestSeriesClicked(TestSeriesModel testSeriesModel) {
    }

    @Override
    public void onTestTitleClicked(TestTitleModel testTitleModel) {
    }

    @Override
    public void onTestTitleOpened(TestTitleModel testTitleModel) {
    }

    @Override
    public void onSubjectiveClicked(TestSubjectiveModel testSubjectiveModel) {
    }

    @Override
    public void startPurchase(int seriesId, int testId, String title, String amount) {
        this.testSeriesId = seriesId;
        this.testId = testId;
        // Combines the caller's title with a fixed label; the result is stored for later and also
        // passed to the checkout.
        String fullTitle = CommonHelpers.appendToBuilder(title, android.support.v4.media.c_2.e("Buying a Test Series : "));
        this.purchaseTitle = fullTitle;
        // amount in the smallest currency unit
        double amountInSubunits = Double.parseDouble(amount) * 100;
        // Example: an amount of "250" becomes 25000.0 here. A non-numeric string makes parseDouble
        // throw before purchaseAmount is set, but after the ids and title have already changed.
        this.purchaseAmount = amountInSubunits;
        // The outcome comes back through the PaymentResultListener methods, onPaymentSuccess or
        // onPaymentError, on this activity.
        startRazorpayPayment(this, seriesId, testId, fullTitle, amountInSubunits, 0, 0);
    }

    @Override
    public void startChecksumPayment(int payload, String subjectId) {
        // Forwards the subject id and payload to paymentViewModel, inherited from the base class,
        // passing this activity in both of its first two positions; the fixed numbers are passed
        // as they are.
        paymentViewModel.generateChecksum(this, this, subjectId, payload, 3, 0, 0, 0);
    }

    @Override
    public boolean isTestTitleLocked(TestTitleModel testTitle) {
        return false;
    }

    @Override
    public void onTestTitleToggled(TestTitleModel testTitle, boolean expanded) {
    }

    @Override
    public void onTestTitleStatusChanged(TestTitleModel testTitle, boolean locked) {
    }

    @Override
    public TestPaperModel getTestPaper(TestTitleModel testTitle) {
        throw new NotImplementedError();
    }

    @Override
    public void initiatePayment(int seriesId, int testId, String title, String amount) {
        // Unlike startPurchase, this path records no ids or amount in fields, so it leaves the
        // state read by the Razorpay callbacks untouched.
        this.testSeriesViewModel.callPaymentApi(this, seriesId, testId, title, amount, 0);
    }

    /**
     * Records a completed payment on the server with the stored ids and amount, keeping the
     * progress dialog up until a response arrives.
     */
    public final void savePurchase(String id) {
        showProgressDialog();
        Timber.d("Purchase Amount : " + this.purchaseAmount);
        ApiService apiService = ApiClientFactory.getInstance().getApiService();
        String userId = loginManager.getUserId();
        // The user id must parse as an integer, or Integer.parseInt throws before the request is
        // sent. The amount goes as a string in subunits, for example "25000.0" for a purchase of
        // 250.
        apiService.insertPurchase(Integer.parseInt(userId), this.testSeriesId, id, this.testId, String.valueOf(this.purchaseAmount), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                QuizTestTitleActivity.this.dismissProgressDialog();
                // A non-2xx HTTP response is reported through handlePaymentFailure with the stored
                // test and series ids, and the screen stays open.
                if (!response.isSuccessful()) {
                    QuizTestTitleActivity.this.handlePaymentFailure("Purchase Table not Updated", testId, testSeriesId, true);
                    return;
                }
                // On success, the pending purchase that onPaymentSuccess stored in the view model
                // is cleared before the activity closes.
                QuizTestTitleActivity.this.testSeriesViewModel.resetPurchaseModel();
                Toast.makeText(QuizTestTitleActivity.this, QuizTestTitleActivity.this.getResources().getString(R.string.transaction_successful), 1).show();
                SharedPreferences sharedPreferences = QuizTestTitleActivity.this.deepLinkSharedPrefs;
                // The flag reads "false" when the key is absent, and it is written back to "false"
                // only when it currently reads "true".
                if (StringOps.areEqual("true", sharedPreferences.getString("isdeeplink", "false"))) {
                    CommonHelpers.putString(QuizTestTitleActivity.this.deepLinkSharedPrefs, "isdeeplink", "false");
                }
                QuizTestTitleActivity.this.finish();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("onFailure : onPaymentSuccess");
                // A transport failure sends the same payment id again by calling this method, so
                // the request repeats until some response arrives.
                QuizTestTitleActivity.this.savePurchase(id);
                SharedPreferences sharedPreferences = QuizTestTitleActivity.this.deepLinkSharedPrefs;
                if (StringOps.areEqual("true", sharedPreferences.getString("isdeeplink", "false"))) {
                    CommonHelpers.putString(QuizTestTitleActivity.this.deepLinkSharedPrefs, "isdeeplink", "false");
                }
            }
        });
    }

    @Override
    public void setupTabs(List<TestTitleModel> list, List<TestPdfModel> list2, List<TestSubjectiveModel> list3) {
        TestPagerAdapter testPagerAdapter = new TestPagerAdapter(getSupportFragmentManager());
        this.testPagerAdapter = testPagerAdapter;
        testPagerAdapter.titles.add("Test Title");
        boolean singleTab = true;
        if (!AppUtils.isNullOrEmpty(list2)) {
            this.testPagerAdapter.titles.add("Test PDF");
        }
        if (!AppUtils.isNullOrEmpty(list3)) {
            this.testPagerAdapter.titles.add("Test Subjective");
        }
        int pageCount = this.testPagerAdapter.getCount();
        // singleTab stays true only when neither optional page was added. Example: PDFs present
        // and subjective empty give ["Test Title", "Test PDF"], a count of 2, so the tabbed branch
        // runs.
        if (pageCount != 1) {
            singleTab = false;
        }
        if (singleTab) {
            // 8 is View.GONE and 0 is View.VISIBLE. With one page the pager is skipped, and
            // PaymentOptionsFragment is placed straight into fragmentContainer with the same
            // arguments bundle.
            this.binding.tabLayout.setVisibility(8);
            this.binding.tabViewPager.setVisibility(8);
            this.binding.noDataLayout.setVisibility(8);
            this.binding.fragmentContainer.setVisibility(0);
            PaymentOptionsFragment paymentOptionsFragment = new PaymentOptionsFragment();
            paymentOptionsFragment.setArguments(this.arguments);
            DownloadHelper.replaceFragment(this, this.binding.fragmentContainer.getId(), paymentOptionsFragment, PaymentOptionsFragment.class.getSimpleName());
            return;
        }
        this.binding.tabViewPager.setVisibility(0);
        this.binding.tabLayout.setVisibility(0);
        this.binding.noDataLayout.setVisibility(8);
        this.binding.fragmentContainer.setVisibility(8);
        ViewPager viewPager = this.binding.tabViewPager;
        viewPager.setAdapter(this.testPagerAdapter);
        // Keeps every other page alive: a count of 2 gives a limit of 1, and a count of 3 gives 2.
        // The count is at least 2 here because the single-page case has already returned.
        int offscreenLimit = this.testPagerAdapter.getCount() > 1 ? this.testPagerAdapter.getCount() - 1 : 1;
        this.testPagerAdapter.arguments = this.arguments;
        this.binding.tabViewPager.setOffscreenPageLimit(offscreenLimit);
        // Tab labels come from getPageTitle, that is, from the titles list in the order the pages
        // were added.
        this.binding.tabLayout.setupWithViewPager(this.binding.tabViewPager);
        this.binding.tabViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.binding.tabViewPager));
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void showTestSeriesDetails(QuizTestSeriesDataModel testSeriesModel) {
        // When subjectId was absent from the intent it is null, and "-1" is sent in its place, so
        // the title request always carries a subject value.
        this.binding.testSeriesHeading.setText(testSeriesModel.getTitle());
        String id = testSeriesModel.getId();
        String str = this.subjectId;
        if (str == null) {
            str = "-1";
        }
        this.testSeriesViewModel.fetchQuizTestTitles(this, id, str);
    }

    @Override
    public void showEmptyState() {
        this.binding.tabLayout.setVisibility(8);
        this.binding.tabViewPager.setVisibility(8);
        this.binding.fragmentContainer.setVisibility(8);
        this.binding.noDataLayout.setVisibility(0);
    }

    @Override
    public void showPaymentFailedDialog() {
        // The dialog is built with this activity in both constructor positions and cannot be
        // closed by the back key or an outside touch. The posted task runs 200 ms later on the
        // main thread.
        PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(this, this);
        this.failedDialog = paymentFailedDialog;
        paymentFailedDialog.setCancelable(false);
        this.failedDialog.setCanceledOnTouchOutside(false);
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(this, 11), 200L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views by hand. missingId holds the id looked up last, so when any required child
        // is absent the exception below names that exact id. For example, if tab_layout is
        // missing, missingId is R.id.tab_layout when the nesting falls through.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_quiz_test_title, null, false);
        int missingId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fragment_container);
        if (frameLayout != null) {
            missingId = R.id.no_data_image;
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.no_data_image)) != null) {
                missingId = R.id.no_data_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.no_data_layout);
                if (relativeLayout != null) {
                    missingId = R.id.no_data_text;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.no_data_text)) != null) {
                        missingId = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tab_layout);
                        if (tabLayout != null) {
                            missingId = R.id.tab_view_pager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(viewInflate, R.id.tab_view_pager);
                            if (viewPager != null) {
                                missingId = R.id.test_series_heading;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.test_series_heading);
                                if (textView != null) {
                                    missingId = R.id.toolbar;
                                    View toolbarView = ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                    if (toolbarView != null) {
                                        // The root must be a LinearLayout or this cast fails.
                                        // no_data_image and no_data_text are checked only for
                                        // presence and are not kept in the binding.
                                        this.binding = new TabsBinding((LinearLayout) viewInflate, frameLayout, relativeLayout, tabLayout, viewPager, textView, ToolbarBinding.bind(toolbarView), 1);
                                        setContentView(viewInflate);
                                        setSupportActionBar(this.binding.toolbar.toolbar);
                                        // If the theme supplies no action bar, only a log line is
                                        // written and the screen runs without the back arrow.
                                        if (getSupportActionBar() != null) {
                                            ActionBar actionBar = getSupportActionBar();
                                            actionBar.setTitle("");
                                            ActionBar actionBar2 = getSupportActionBar();
                                            actionBar2.setDisplayHomeAsUpEnabled(true);
                                            ActionBar actionBar3 = getSupportActionBar();
                                            actionBar3.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                            ActionBar actionBar4 = getSupportActionBar();
                                            actionBar4.setDisplayShowHomeEnabled(true);
                                        } else {
                                            Timber.d("TOOLBAR NULL");
                                        }
                                        try {
                                            this.subjectId = getIntent().getStringExtra("subjectId");
                                            Bundle extras = getIntent().getExtras();
                                            // Missing extras make requireNonNull throw, and the
                                            // catch turns that into an empty bundle; subjectId is
                                            // read first and is null in that case.
                                            this.arguments = Objects.requireNonNull(extras);
                                        } catch (Exception e) {
                                            this.arguments = new Bundle();
                                        }
                                        // Mode 0 is Context.MODE_PRIVATE. savePurchase reads these
                                        // preferences without a null check, so they are loaded
                                        // before any purchase can start.
                                        this.deepLinkSharedPrefs = getSharedPreferences("IS_DEEP_LINK", 0);
                                        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
                                        // Passes this activity, whose callbacks use binding and
                                        // testSeriesViewModel, so both are set before this call.
                                        this.testSeriesViewModel.getSelectedQuizTestSeries(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onPaymentError(int code, String error) {
        // The error code is not used; only the message is logged. The failure is reported with the
        // ids recorded by the latest startPurchase.
        Timber.d(CommonHelpers.concat("onPaymentError :", error));
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), 1).show();
        handlePaymentFailure("Payment Gateway Error", this.testId, this.testSeriesId, true);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Timber.d("onPaymentSuccess");
        String userId = loginManager.getUserId();
        // The purchase is stored in the view model before the server call and stays there until
        // the success path of savePurchase clears it with resetPurchaseModel.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userId), this.testSeriesId, paymentId, this.testId, String.valueOf(this.purchaseAmount));
        this.testSeriesViewModel.savePurchaseModel(purchaseModel);
        savePurchase(paymentId);
        // savePurchase only queues the request, so afterPaymentSuccess runs before the server has
        // answered.
        afterPaymentSuccess();
    }

    /**
     * Same effect as setLoading(true); hideProgress below matches setLoading(false).
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void onMessageReceived(String msg) {
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void onNoDataFound() {
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
    }

    @Override
    public void onTestSeriesListLoaded(List<TestSeriesModel> list) {
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel testSeriesModel) {
    }

    @Override
    public void onPositionChanged(int position) {
    }
}
