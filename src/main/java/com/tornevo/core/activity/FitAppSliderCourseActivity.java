/*
 * Shows one course's details with an autoplaying demo video and runs its purchase: picking a
 * pricing plan leads to startPurchase, which opens an upsell cart, a study-material or book add-on
 * step, or the payment sheet. Paying goes through startPayment to a gateway. The gateway reports
 * back through onPaymentSuccess or onPaymentError, and success is recorded on the server by
 * submitPayment. The steps share state through fields: courseModel, studyMaterialSelected and
 * bookSelected feed getPayableAmount. The price plan id that startPurchase writes to shared
 * preferences is later read by submitPayment. The player is released in onPause and rebuilt in
 * onResume and on back navigation.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;
import adapter.InstructorAdapter;

import api.ApiClientFactory;

import utils.AppUtils;
import g3.LoginManager;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import config.BuildFlags;

import databinding.AddOnItemBinding;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.PaymentBinding;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import fragment.BookOrderFragment;
import app.course.ui.MediaLoadPolicy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;

import listener.CheckoutListener;
import listeners.CourseActionListener;
import listeners.PaymentListener;

import timber.log.Timber;

import utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import ui.AddOnClickListener;
import ui.AddOnSheetListener;
import app.ui.click.BaseActivity;
import ui.BookSheetListener;
import com.tornevo.core.activity.CourseDetailsCallback;
import app.adapter.InstallmentClickListener;
import ui.PayClickListener;
import ui.PurchaseLogCallback;
import ui.RequestDemoClickListener;
import ui.SliderActionListener;
import ui.SliderClickListener;
import ui.UpSellBuyListener;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Acts as the listener for gateway results, checkout, course actions, cart checkboxes and
 * pricing-plan picks, so every step of the purchase calls back into this one activity and its
 * shared fields.
 */
public class FitAppSliderCourseActivity extends BaseActivity implements PaymentResultListener, PaymentListener, CheckoutListener, CourseActionListener, CartAdapter.CartItemListener, CoursePricingPlanAdapter.PricingPlanListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Rebuilt on each showPaymentSheet call around the same paymentBinding root. dismissAllDialogs
     * closes it when it is showing.
     */
    public BottomSheetDialog paymentSheet;
    /**
     * Sent as the item type in the purchase, error-log and payment calls. onCreate sets it to 1
     * and nothing here changes it.
     */
    public int itemType = 1;
    public FitAppSliderCourseActivity activity;
    /**
     * 1 when the study material add-on is part of the purchase. getPayableAmount then adds its
     * discount price, and the flag is sent to the checksum, purchase and payment calls.
     */
    public int studyMaterialSelected = 0;
    /**
     * 1 when the book is part of the purchase. getPayableAmount adds the book price unless study
     * material is also selected, and startPayment takes the order path only when this is 1.
     */
    public int bookSelected = 0;
    public FitAppSliderCourseActivity context;
    public TextView buyNowTextView;
    public FrameLayout fragmentContainer;
    public TextView instructorView;
    public LinearLayout mainLayout;
    public PlayerView playerView;
    /**
     * Null after onPause or onDestroy release it. initializePlayer always replaces it with a new
     * instance.
     */
    public ExoPlayer player;
    /**
     * Read without a null check by the payment and back-navigation code. onResume restarts the
     * video only once it is set.
     */
    public CourseModel courseModel;
    /**
     * Parsed from the "id" extra in onCreate. It is the item id sent to the purchase, error-log
     * and payment calls.
     */
    public int courseId;
    public RecyclerView instructorRecycler;
    public InstructorAdapter instructorAdapter;
    public String url;
    /**
     * When true, back navigation calls the default handling before finishing.
     */
    public boolean isSpecial;
    public ImageView point1ImageView;
    public ImageView point2ImageView;
    public ImageView point3ImageView;
    public ImageView point4ImageView;
    public ImageView point5ImageView;
    public ImageView courseLogoView;
    public LinearLayout viewCourseLayout;
    public LinearLayout buyCourseLayout;
    public LinearLayout requestDemoLayout;
    public Dialog otpDialog, infoDialog;
    public TextView otpCancelView;
    public OtpTextView otpView;
    public TextView otpSubmitView;
    /**
     * From the "is_notification" extra. When true, back navigation opens SplashActivity instead of
     * returning to the previous screen.
     */
    public boolean isNotification;
    public PaymentViewModel paymentViewModel;
    /**
     * Created once in onCreate. showLoading makes it non-cancelable, and hideLoading or
     * dismissAllDialogs close it.
     */
    public ProgressDialog progressDialog;
    public TextView priceView;
    public TextView mrpView, discountRangeView;
    public TextView rupeeMrpView;
    /**
     * Inflated once with no parent. Each payment sheet reuses its root, so coupon text and
     * visibility set on one sheet carry over unless showPaymentSheet resets them.
     */
    public PaymentBinding paymentBinding;
    public CourseViewModel courseViewModel;
    public Button firstButton;
    public Button secondButton;
    public EditText couponEditText;
    public PaymentFailedDialog paymentFailedDialog;
    public LoginManager loginManager;
    /**
     * Inflated fresh in startPurchase for each upsell cart. onUpSellItemChecked writes the running
     * total into it.
     */
    public FolderCoursesContentsBinding upsellBinding;
    public TextView nameView;
    public TextView durationView;
    public TextView feature1View;
    public TextView feature2View;
    public TextView feature3View;
    public TextView feature4View;
    public TextView feature5View;
    /**
     * Maps upsell id to its discount price string for the items currently checked. It is created
     * in startPurchase, so a checkbox event arriving before that would hit a null map.
     */
    public ArrayMap upsellPrices;
    public BottomSheetDialog upsellSheet;
    public BottomSheetDialog pricingPlanDialog;
    
    /**
     * Releases any old player and builds a new one for the given URL. It wires the player into
     * playerView and starts it playing as soon as it is ready. It is called from onResume and from
     * onBackPressed with the course demo video URL.
     */
    public final void initializePlayer(final String obj) {
        Timber.d("initializePlayer : %s", obj);
        // Releasing first frees the old instance's decoders and network loading. Without this,
        // each call would leave an orphaned player still holding them.
        final ExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        final ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        this.player = exoPlayer;
        this.playerView.setPlayer(exoPlayer);
        final Uri uri = Uri.parse(obj);
        final DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, "Sample Tutor");
        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Used where ProgressiveMediaSource.Factory takes its extractors factory, so it wraps the
        // default extractors.
        final MediaLoadPolicy mediaLoadPolicy = new MediaLoadPolicy(extractorsFactory, 10);
        final com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
        final com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        // MediaItem.fromUri always fills localConfiguration, so this only guards the tag read
        // below. A missing configuration would throw NullPointerException here.
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;
        // The source checks whether to continue loading after every 1,048,576 bytes (1 MiB) read.
        final ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, mediaLoadPolicy).setDrmSessionManagerProvider(drmProvider).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
        this.player.setPlayWhenReady(true);
        this.playerView.setUseController(true);
        // The second argument false keeps the current position rather than resetting it. On a
        // freshly built player this still starts at the beginning.
        this.player.setMediaSource(mediaSource, false);
        this.player.prepare();
        this.playerView.setResizeMode(0);
    }

    @Override
    public final void requestChecksum() {
        // The amount is the string from getPayableAmount, so checked add-ons are included. The two
        // flags tell the server which add-ons it covers.
        this.paymentViewModel.generateChecksum(this, this, this.getPayableAmount(this.courseModel), Integer.parseInt(this.courseModel.getId()), 1, 0, this.studyMaterialSelected, this.bookSelected);
    }

    /**
     * Adds the fragment over the screen in the R.id.layout container. Naming the back-stack entry
     * lets onBackPressed's popBackStack remove it and bring back the course view.
     */
    public final void openBookOrderDetail(final Fragment fragment0) {
        this.prepareFragmentTransaction();
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.layout, fragment0, "BOOK_ORDER_DETAIL");
        transaction.addToBackStack("BOOK_ORDER_DETAIL");
        transaction.commit();
    }

    @Override
    public final void hideLoading() {
        // Checking isShowing makes calling this with no dialog on screen do nothing.
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Builds the base price string before passing it to getTransactionPrice. With course "500" and
     * study material discount "200", it sends "700". The prices must be integer strings, or
     * parseInt throws NumberFormatException.
     */
    public final String getPayableAmount(CourseModel courseModel) {
        // Study material is checked first, so if both flags are 1 only the study material is added
        // and the book price is left out.
        if (this.studyMaterialSelected == 1) {
            return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()) + Integer.parseInt(courseModel.getPrice())));
        } else if (this.bookSelected == 1) {
            return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(courseModel.getBookModel().getPrice()) + Integer.parseInt(courseModel.getPrice())));
        }
        return paymentViewModel.getTransactionPrice(courseModel.getPrice());
    }

    // Payable amount in paise
    public final Double getAmountInPaise(final CourseModel courseModel) {
        // Parses the transaction price and scales it by 100. If getTransactionPrice returns "700",
        // this gives 70000.0, which becomes the string "70000.0" when sent on.
        return Double.parseDouble(getPayableAmount(courseModel)) * 100.0;

    }

    @Override
    public final void dismissAllDialogs() {
        // Runs from onPause, onStop, onDestroy and at the start of each purchase-save response. A
        // sheet left open therefore closes whenever the screen leaves the foreground.
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Dialog dialog = this.paymentSheet;
        if (dialog != null && dialog.isShowing()) {
            this.paymentSheet.dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: blocks screenshots and screen recording
        if (BuildFlags.secureScreen) {
            this.getWindow().setFlags(8192, 8192);
        }
        loginManager = new LoginManager(this);
        // The provider is scoped to this activity, so the view model survives configuration
        // changes and is shared with anything using the same owner.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.setContentView(R.layout.activity_fit_app_slider_course);
        // Inflated without a parent because showPaymentSheet attaches its root to a bottom sheet
        // later.
        paymentBinding = PaymentBinding.inflate(getLayoutInflater());
        context = FitAppSliderCourseActivity.this;
        activity = FitAppSliderCourseActivity.this;
        requestDemoLayout = (LinearLayout) findViewById(R.id.request_demo);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        progressDialog = new ProgressDialog(context);
        final Intent intent = this.getIntent();
        final String stringExtra = intent.getStringExtra("id");
        this.url = intent.getStringExtra("url");
        this.isSpecial = intent.getBooleanExtra("isSpecial", false);
        Timber.d("ID : " + stringExtra + " URL : " + this.url);
        // The "id" extra must be a numeric string. A missing or non-numeric value makes parseInt
        // throw and the activity fails to start.
        this.courseId = Integer.parseInt(stringExtra);
        itemType = 1;
        // Course details are requested only when a network is available. Offline, courseModel is
        // never filled from here.
        if (NetworkUtils.isConnected(FitAppSliderCourseActivity.this)) {
            final HashMap m = androidx.appcompat.widget.a_2.k("id", stringExtra);
            Timber.d(m.toString());
            // The response is handled by CourseDetailsCallback, which is given this activity.
            ApiClientFactory.getInstance().getApi().getCourseDetails(m).enqueue(new CourseDetailsCallback(this));
        }
        // Clears the stored instructor choice. The same reset runs in onResume, onBackPressed and
        // onDestroy, so no selection outlives this screen's visible period.
        AppUtils.getSharedPreferences(FitAppSliderCourseActivity.this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        fragmentContainer = (FrameLayout) findViewById(R.id.layout);
        buyNowTextView = (TextView) findViewById(R.id.buy_now_tv);
        final TextView textView = (TextView) findViewById(R.id.description);
        viewCourseLayout = (LinearLayout) findViewById(R.id.view_course);
        courseLogoView = (ImageView) findViewById(R.id.course_logo);
        final ImageButton playPauseButton = (ImageButton) findViewById(R.id.playVideo);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.video_layout);
        final LinearLayout pdfLayout = (LinearLayout) findViewById(R.id.pdf_layout);
        final LinearLayout testLayout = (LinearLayout) findViewById(R.id.test_layout);
        playerView = (PlayerView) findViewById(R.id.player_view);
        instructorRecycler = (RecyclerView) findViewById(R.id.instructor_recycler);
        instructorView = (TextView) findViewById(R.id.instructor);
        nameView = (TextView) findViewById(R.id.name);
        final TextView textView2 = (TextView) findViewById(R.id.video);
        final TextView textView3 = (TextView) findViewById(R.id.pdf);
        final TextView textView4 = (TextView) findViewById(R.id.buyBtnText);
        final TextView textView5 = (TextView) findViewById(R.id.test);
        priceView = (TextView) findViewById(R.id.price);
        mrpView = (TextView) findViewById(R.id.mrp);
        rupeeMrpView = (TextView) findViewById(R.id.rupee_mrp);
        discountRangeView = (TextView) findViewById(R.id.discount_range);
        buyCourseLayout = (LinearLayout) findViewById(R.id.buy_course);
        durationView = (TextView) findViewById(R.id.duration);
        feature1View = (TextView) findViewById(R.id.feature_1);
        feature2View = (TextView) findViewById(R.id.feature_2);
        feature3View = (TextView) findViewById(R.id.feature_3);
        feature4View = (TextView) findViewById(R.id.feature_4);
        feature5View = (TextView) findViewById(R.id.feature_5);
        point1ImageView = (ImageView) findViewById(R.id.point_1);
        point2ImageView = (ImageView) findViewById(R.id.point_2);
        point3ImageView = (ImageView) findViewById(R.id.point_3);
        point4ImageView = (ImageView) findViewById(R.id.point_4);
        point5ImageView = (ImageView) findViewById(R.id.point_5);
        // All five feature rows start hidden.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);
        final ImageView imageView = (ImageView) findViewById(R.id.thumbnail);
        // Each of the five bullet image views gets the same drawable.
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_muscle_ico).into(point1ImageView);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_muscle_ico).into(point2ImageView);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_muscle_ico).into(point3ImageView);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_muscle_ico).into(point4ImageView);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_muscle_ico).into(point5ImageView);
        isNotification = intent.getBooleanExtra("is_notification", false);
        // The same listener classes are reused on several views with different integer arguments.
        // The number passed here is what sets this view's handler apart from the coupon and OTP
        // ones.
        requestDemoLayout.setOnClickListener(new RequestDemoClickListener(this, 0));
        buyCourseLayout.setOnClickListener(new SliderClickListener(this, 1));
        viewCourseLayout.setOnClickListener(new SliderActionListener(this, 1));
    }

    /**
     * Stores courseModel in the view model before launching MyCourseActivity, then passes the
     * three values as string extras under "courseid", "testid" and "isPurchased".
     */
    public final void openMyCourse(final String s, final String s2, final String s3) {
        courseViewModel.setSelectedCourse(courseModel);
        final Intent intent = new Intent(FitAppSliderCourseActivity.this, MyCourseActivity.class);
        intent.putExtra("courseid", s);
        intent.putExtra("testid", s2);
        intent.putExtra("isPurchased", s3);
        startActivity(intent);
    }

    /**
     * Clears any earlier discount and wraps paymentBinding in a new bottom sheet. It fills in
     * price and course details, decides whether the coupon and installment controls show, and
     * attaches the pay and installment handlers. The price arrives already multiplied by 100 from
     * startPurchase.
     */
    public final void showPaymentSheet(final int itemId, final int itemType, final String courseName, final Integer price, final int isStudyMaterialSelected, final int isBookSelected, final PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();
        (paymentSheet = new BottomSheetDialog(FitAppSliderCourseActivity.this)).setContentView(paymentBinding.root);
        // Keeps a second reference to the same sheet in paymentDialog.
        paymentDialog = paymentSheet;
        paymentSheet.setCanceledOnTouchOutside(true);
        // The price goes through String.valueOf and back to double, so 50000 becomes 50000.0.
        AppUtils.bindPaymentDetails(paymentBinding, paymentDetailsModel, courseName, Double.parseDouble(String.valueOf(price)));
        // With discounts enabled, the old coupon input and applied-discount text are blanked. The
        // shared binding would otherwise still show the last sheet's coupon.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentBinding.discountText.setText((CharSequence) "");
            ((EditText) paymentBinding.couponInput).setText("");
            paymentBinding.discountLayout.setVisibility(View.GONE);
            paymentBinding.couponLayout.setVisibility(View.VISIBLE);
        } else {
            paymentBinding.couponLayout.setVisibility(View.GONE);
        }

        paymentBinding.couponLayout.setOnClickListener(new SliderClickListener(this, 2));
        ((LinearLayout) paymentBinding.optionLayout).setOnClickListener(new SliderActionListener(this, 2));
        final View installmentButton = paymentBinding.installmentButton;
        int visibility;
        // The installment button is hidden for an empty amount, "-1" or "0", and shown for any
        // other value such as "1500". 8 and 0 are the View GONE and VISIBLE constants.
        if (AppUtils.isTextEmpty(courseModel.getInstallmentAmount()) || courseModel.getInstallmentAmount().equals("-1") || courseModel.getInstallmentAmount().equals("0")) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        installmentButton.setVisibility(visibility);
        ((LinearLayout) paymentBinding.payLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) paymentBinding.payLayout).setOnClickListener(new PayClickListener(this, isStudyMaterialSelected, isBookSelected, 1));
        paymentBinding.installmentButton.setOnClickListener(new InstallmentClickListener(this, itemType, itemId, 1));
        // The guard avoids calling show on a sheet that is already visible.
        if (!paymentSheet.isShowing()) {
            paymentSheet.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the dialogs before release so no window stays attached to a destroyed activity.
        dismissAllDialogs();
        AppUtils.getSharedPreferences(FitAppSliderCourseActivity.this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        if (player != null) {
            player.release();
            player = null;
        }

    }

    /**
     * Records a gateway payment on the server with the payment id, item type, amount in paise,
     * add-on flags and chosen price plan. The plan id is read from shared preferences, where
     * startPurchase stores it, and falls back to "-1" if none was stored.
     */
    public final void submitPayment(final String s) {
        showLoading();
        ApiClientFactory.getInstance().getApi().savePurchase(androidx.appcompat.widget.a_2.c(loginManager), courseId, s, itemType, String.valueOf(getAmountInPaise(courseModel)), String.valueOf(this.studyMaterialSelected), String.valueOf(this.bookSelected), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public final void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("onFailure : onPaymentSuccess");
                // A transport failure repeats the same submission with the same payment id.
                // showLoading runs again, and the retry continues until a response of any kind
                // arrives.
                submitPayment(s);
            }

            @Override
            public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Dismissing first means the loading dialog and payment sheet close whether the
                // save succeeded or not.
                dismissAllDialogs();
                if (response.isSuccessful()) {
                    // Clears the PurchaseModel saved by onPaymentSuccess now that the server has
                    // it.
                    courseViewModel.resetPurchaseModel();
                    Toast.makeText(FitAppSliderCourseActivity.this, (CharSequence) FitAppSliderCourseActivity.this.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    handlePurchaseComplete(AppUtils.getPostPurchaseTarget(FitAppSliderCourseActivity.this));
                } else {
                    Timber.d(loginManager.getUserId() + " " + courseId + " " + itemType + " Purchase Table not Updated");
                    // A non-success response shows the failure dialog and also reports the failed
                    // save to the server's error log.
                    showPaymentFailedDialog();
                    ApiClientFactory.getInstance().getApi().logPurchaseError(loginManager.getUserId(), courseId, itemType, "Purchase Table not Updated").enqueue(new PurchaseLogCallback(FitAppSliderCourseActivity.this));
                }
            }
        });
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Clears the stored book order details so the failed attempt's address data is not reused
        // as is.
        courseViewModel.clearBookUserModel();
        Toast.makeText(FitAppSliderCourseActivity.this, (CharSequence) "Transaction Failed", Toast.LENGTH_LONG).show();
        Timber.d("onPaymentError");
        // Reports the failure with this screen's item type and course id. The last argument is
        // true here.
        reportPaymentFailure("Payment Gateway Error", itemType, courseId, true);

    }

    @Override
    public void onPaymentSuccess(final String s) {
        // loginManager.getUserId must be a numeric string, since it is parsed here and again
        // below.
        Timber.d(Integer.parseInt(loginManager.getUserId()) + " " + courseId + " " + s + " " + itemType);
        // The saved amount comes from the course price alone through getTransactionPrice, times
        // 100. A price of "500" that comes back as "500" gives "50000.0".
        final PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), courseId, s, itemType, String.valueOf(Double.parseDouble(paymentViewModel.getTransactionPrice(courseModel.getPrice())) * 100.0));
        // Saving the model before the network call keeps the purchase recorded in the view model
        // while submitPayment is pending or retrying.
        courseViewModel.savePurchaseModel(purchaseModel);
        submitPayment(s);
        afterPaymentSuccess();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Closes sheets and the progress dialog whenever the screen stops being visible.
        dismissAllDialogs();
    }

    @Override
    public final void onBackPressed() {
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            this.getSupportFragmentManager().popBackStack();
            mainLayout.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            AppUtils.getSharedPreferences(FitAppSliderCourseActivity.this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
            // The player was released in onPause or is still the old one, so it is rebuilt from
            // the demo video URL. This needs courseModel to be loaded.
            initializePlayer(courseModel.getCourseDemoVideo());
        } else if (isNotification) {
            startActivity(new Intent(FitAppSliderCourseActivity.this, SplashActivity.class));
            finish();
        } else {
            // Objects.equals accepts a missing "previous" value, but getExtras itself must not
            // return null.
            if (Objects.equals(getIntent().getExtras().get("previous"), "Eligibility")) {
                super.onBackPressed();
            } else if (isSpecial) {
                super.onBackPressed();
            }
            finish();
        }
    }

    @Override
    public final void closeOtpDialog() {
        // Cancelling the OTP dialog also ends this activity.
        otpDialog.dismiss();
        finish();
    }

    @Override
    public final void showPaymentFailedDialog() {
        (paymentFailedDialog = new PaymentFailedDialog(this, this)).setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(new androidx.activity.g_2(this, 7), 200L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is released here and rebuilt in onResume, so no video keeps loading or
        // playing while the screen is paused.
        dismissAllDialogs();
        if (player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    public final void showOtpDialog() {
        // Builds a non-cancelable OTP dialog with a transparent window background, a color of 0,
        // so only the layout's own shape shows. It is closed through its submit or cancel view.
        otpDialog = new Dialog(FitAppSliderCourseActivity.this);
        otpDialog.requestWindowFeature(1);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        otpDialog.setContentView(R.layout.dialog_otp_check);
        otpDialog.setCancelable(false);
        otpSubmitView = (TextView) otpDialog.findViewById(R.id.otp_submit);
        otpView = (OtpTextView) otpDialog.findViewById(R.id.otp_view);
        otpCancelView = (TextView) otpDialog.findViewById(R.id.cancel);
        ((TextView) otpDialog.findViewById(R.id.txt_otp_number)).setText((CharSequence) this.getResources().getString(R.string.otp_message));
        otpDialog.show();
        // Both actions are wired after show. They use the same listener classes as the screen
        // buttons, with the integer 0.
        otpSubmitView.setOnClickListener(new SliderClickListener(this, 0));
        otpCancelView.setOnClickListener(new SliderActionListener(this, 0));
    }

    @Override
    public final void showLoading() {
        progressDialog.setMessage((CharSequence) this.getResources().getString(R.string.please_wait_));
        // A non-cancelable dialog keeps the user from dismissing it while a server call such as
        // submitPayment is in flight.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void onResume() {
        // Brings back the main layout, clears the instructor choice and restarts the demo video
        // once course details exist. It also drops any discount applied before the screen was
        // left.
        super.onResume();
        mainLayout.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        AppUtils.getSharedPreferences(FitAppSliderCourseActivity.this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        if (courseModel != null) {
            initializePlayer(courseModel.getCourseDemoVideo());
        }
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onUpSellItemChecked(final CourseUpSellModel upSellModel, final boolean b, final CourseModel courseModel) {
        if (b) {
            // The map is keyed by upsell id, so checking the same item twice replaces its price
            // rather than counting it twice.
            upsellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            int n = Integer.parseInt(courseModel.getPrice());
            for (String s : (Collection<String>) upsellPrices.values()) {
                n += Integer.parseInt(s);
            }
            ((TextView) upsellBinding.totalPriceText).setText("Total Price : ₹ " + String.valueOf(n));
        } else {
            // Unchecking removes the id. The total is then rebuilt from the remaining entries, not
            // by subtracting.
            upsellPrices.remove(upSellModel.getId());
            int n = Integer.parseInt(courseModel.getPrice());
            for (String s2 : (Collection<String>) upsellPrices.values()) {
                n += Integer.parseInt(s2);
            }
            ((TextView) upsellBinding.totalPriceText).setText("Total Price : ₹ " + String.valueOf(n));
        }
    }

    @Override
    public final void onPricingPlanSelected(final CourseModel courseModel, final CoursePricingPlansModel coursePricingPlansModel) {
        if (pricingPlanDialog != null && pricingPlanDialog.isShowing()) {
            pricingPlanDialog.dismiss();
        }
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();
        startPurchase(courseModel, coursePricingPlansModel.getId());
    }

    @Override
    public final void onCourseClicked(final CourseModel courseModel) {
    }

    @Override
    public final void onDiscountApplied(final DiscountModel discountModel) {
        hideLoading();
        applyDiscount(paymentBinding, discountModel);
    }

    /**
     * Chooses the first checkout step in a fixed order. A non-empty upsell list opens the cart
     * sheet. Otherwise study material leads to the payment sheet or an optional add-on sheet, and
     * a book leads to the book order form or an add-on sheet. A course with none of these goes
     * straight to the payment sheet.
     */
    public final void startPurchase(CourseModel model, String id) {
        // Written before any branch, so submitPayment sends this plan id whichever path the
        // purchase takes.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", id).apply();
        // Records a purchase notification for this course before the user has paid.
        AppUtils.savePurchaseNotification(FitAppSliderCourseActivity.this, new PurchaseNotificationModel(model.getCourseName(), model.getId(), model.getCourseThumbnail(), model.getTest_series_id(), PurchaseType.Course));
        if (!AppUtils.isListEmpty(model.getUpSellModelList())) {
            upsellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
            final CartAdapter adapter;
            upsellSheet = new BottomSheetDialog(FitAppSliderCourseActivity.this, R.style.SheetDialog);
            // The adapter gets its own empty map. The prices used for the total live in
            // upsellPrices, created just below.
            adapter = new CartAdapter(FitAppSliderCourseActivity.this, model, new ArrayMap<>());

            upsellSheet.setContentView(upsellBinding.getRoot());
            upsellSheet.setCanceledOnTouchOutside(true);
            // A new map for each cart means items checked in an earlier cart do not count toward
            // this total.
            upsellPrices = new ArrayMap();

            RecyclerView recyclerView = (RecyclerView) upsellBinding.upSellRecycler;
            recyclerView.setLayoutManager(new LinearLayoutManager(FitAppSliderCourseActivity.this));
            recyclerView.setAdapter(adapter);

            adapter.differ.b(model.getUpSellModelList());

            ((TextView) upsellBinding.totalPriceText).setText("Total Price : ₹ " + model.getPrice());

            ((Button) upsellBinding.buyButton).setOnClickListener(new UpSellBuyListener(this, model, 1));

            if (!upsellSheet.isShowing()) {
                upsellSheet.show();
            }
        } else if (AppUtils.hasStudyMaterial(model)) {
            // Only the exact string "1" makes study material compulsory. Null or any other value
            // offers it as an optional add-on.
            if (model.getStudyMaterialCompulsory() != null && model.getStudyMaterialCompulsory().equals("1")) {
                // Setting the flag before the sheet opens makes getPayableAmount and the payment
                // calls include the study material.
                studyMaterialSelected = 1;
                // The course price is sent multiplied by 100, so "500" becomes 50000. Book
                // selection is passed as 0 on this path.
                showPaymentSheet(Integer.parseInt(model.getId()), PurchaseType.Course.getKey(), model.getCourseName(), (Integer.parseInt(model.getPrice()) * 100), studyMaterialSelected, 0, new PaymentDetailsModel(model.getPriceKicker(), model.getCourseThumbnail()));
            } else {
                final AddOnItemBinding addOnBinding = AddOnItemBinding.inflate(getLayoutInflater());
                final BottomSheetDialog addOnSheet = new BottomSheetDialog(FitAppSliderCourseActivity.this, R.style.SheetDialog);
                androidx.appcompat.widget.a_2.n(addOnBinding, addOnSheet, true);

                ((TextView) addOnBinding.titleText).setText(model.getStudyMaterial().getTitle());
                ((TextView) addOnBinding.priceText).setText(model.getStudyMaterial().getPrice());
                ((TextView) addOnBinding.priceText).setPaintFlags(((TextView) addOnBinding.priceText).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) addOnBinding.discountPriceText).setText(model.getStudyMaterial().getDiscountPrice());

                com.bumptech.glide.Glide.with(FitAppSliderCourseActivity.this).load(model.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(this.getResources(), R.drawable.sample_image_placeholder, this.getTheme())).error(ResourcesCompat.getDrawable(this.getResources(), R.drawable.sample_image_placeholder, this.getTheme())).into(addOnBinding.image);

                ((Button) addOnBinding.primaryButton).setOnClickListener(new AddOnSheetListener(this, addOnSheet, model, 3));
                ((Button) addOnBinding.secondaryButton).setOnClickListener(new AddOnClickListener(this, addOnSheet, model, 1));
                if (!addOnSheet.isShowing()) {
                    addOnSheet.show();
                }
            }
        } else if (AppUtils.hasBook(model)) {
            if (model.getBookCompulsory() != null && model.getBookCompulsory().equals("1")) {
                // The flag is set before the order form opens, so the later payment includes the
                // book price and can take the order path in startPayment.
                bookSelected = 1;
                final Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(model.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putInt("isBookSelected", bookSelected);
                bundle.putString("courseName", model.getCourseName());
                // The form gets its amount from AppUtils.getBookAmount, not from getPayableAmount.
                bundle.putString("amount", AppUtils.getBookAmount(model));
                bundle.putString("activity", FitAppSliderCourseActivity.class.getSimpleName());
                final Fragment fragment = new BookOrderFragment();
                fragment.setArguments(bundle);
                // Opens over the course view. onBackPressed removes it and restores the video.
                this.openBookOrderDetail(fragment);
            } else {
                AddOnItemBinding addOnBinding = AddOnItemBinding.inflate(getLayoutInflater());
                final BottomSheetDialog addOnSheet = new BottomSheetDialog(FitAppSliderCourseActivity.this, R.style.SheetDialog);
                androidx.appcompat.widget.a_2.n(addOnBinding, addOnSheet, true);
                ((TextView) addOnBinding.titleText).setText(model.getBookModel().getTitle());
                ((TextView) addOnBinding.priceText).setText(model.getBookModel().getPrice());
                ((TextView) addOnBinding.discountPriceText).setVisibility(View.GONE);
                ((ImageView) addOnBinding.discountIcon).setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(FitAppSliderCourseActivity.this).load(model.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(this.getResources(), R.drawable.sample_image_placeholder, this.getTheme())).error(ResourcesCompat.getDrawable(this.getResources(), R.drawable.sample_image_placeholder, this.getTheme())).into(addOnBinding.image);
                ((Button) addOnBinding.primaryButton).setOnClickListener(new AddOnClickListener(this, addOnSheet, model, 0));
                ((Button) addOnBinding.secondaryButton).setOnClickListener(new BookSheetListener(this, addOnSheet, model, 4));
                if (!addOnSheet.isShowing()) {
                    addOnSheet.show();
                }
            }
        } else {
            // A plain course with no add-ons goes straight to the payment sheet with both add-on
            // flags at 0.
            showPaymentSheet(Integer.parseInt(model.getId()), PurchaseType.Course.getKey(), model.getCourseName(), (Integer.parseInt(model.getPrice()) * 100), 0, 0, new PaymentDetailsModel(model.getPriceKicker(), model.getCourseThumbnail()));
        }
    }

    @Override
    public final void startPayment() {
        Timber.d("IsStudyMaterialSelected - %s and Amount - %s", this.studyMaterialSelected, this.getAmountInPaise(courseModel));
        if (courseViewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0 && courseViewModel.getSelectedBookUserModel() != null && this.bookSelected == 1) {
            final JSONObject json = new JSONObject();
            final StoreOrderModel selectedBookUserModel = courseViewModel.getSelectedBookUserModel();
            // A JSONException is only logged, so a partly filled object can still be sent to
            // startOrderPayment.
            try {
                json.put("base_url", "https://api.learning.example/");
                json.put("user_id", loginManager.getUserId());
                json.put("item_type", this.itemType);
                json.put("item_id", courseId);
                // Stored as a double in paise, for example 70000.0.
                json.put("amount", this.getAmountInPaise(courseModel));
                json.put("email", selectedBookUserModel.getEmail());
                json.put("phone", selectedBookUserModel.getPhone());
                json.put("city", selectedBookUserModel.getCity());
                json.put("state", selectedBookUserModel.getState());
                // Address and landmark are packed into one field joined by ";;".
                json.put("address", selectedBookUserModel.getAddress() + ";;" + selectedBookUserModel.getLandmark());
                json.put("pincode", selectedBookUserModel.getPinCode());
                // Quantity and the book flag share one field joined by "&&". For example, 2 copies
                // with the book selected gives "2&&1".
                json.put("quantity", selectedBookUserModel.getQuantity() + "&&" + this.bookSelected);
                json.put("phone_number_2", selectedBookUserModel.getPhone2());
                json.put("post_office", selectedBookUserModel.getPost());
                // Care-of and coupon code share one field joined by "&&". With no discount the
                // field ends in "&&" followed by nothing.
                if (paymentViewModel.getDiscount() == null) {
                    json.put("care_of", selectedBookUserModel.getCareOf() + "&&");
                } else {
                    json.put("care_of", selectedBookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Timber.d(json.toString());
            selectedBookUserModel.getEmail();
            selectedBookUserModel.getPhone();
            // The description and amount match the course path, but the order JSON carries the
            // delivery and coupon data.
            startOrderPayment(this.context, "Buying a Course : " + courseModel.getCourseName(), this.getAmountInPaise(courseModel), json);
        } else {
            startCoursePayment(this.context, courseId, itemType, "Buying a Course : " + courseModel.getCourseName(), this.getAmountInPaise(courseModel), this.studyMaterialSelected, this.bookSelected);

        }
    }


    /** The payment sheet, as the pay button closes it before the payment call. */
    public BottomSheetDialog paymentDialog;

    /** This screen takes the payment call's answers. */
    public final PaymentListener paymentListener = this;
}
