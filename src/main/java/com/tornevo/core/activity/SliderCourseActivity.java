/*
 * Shows a course's details page, plays its demo video, and runs the purchase flow from offer or
 * plan choice through the payment gateway to server-side confirmation. onCreate reads the item id
 * and flags from the intent, binds the views and, when online, requests the course details through
 * CourseDetailsCallback. The purchase methods all read the `course` field, so they need it set
 * first. A purchase runs startPurchase, then an optional upsell, study-material or book step, then
 * showPaymentSheet, then startPayment or startChecksumPayment, and the gateway answers through
 * onPaymentSuccess or onPaymentError. The chosen price plan id is kept in shared preferences under
 * COURSE_SELECTED_PRICE_PLAN_ID, so getTransactionAmount and verifyPurchase charge and record the
 * same plan.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClientFactory;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;
import app.adapter.FeaturedDiscountAdapter;
import app.course.ui.BookOrderDetailFragment;
import app.course.ui.MediaLoadPolicy;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;
import app.handlers.DeferredAction;
import app.ui.click.ActivityActionListener;
import app.ui.click.BaseActivity;
import app.ui.click.CourseDialogPrimaryListener;
import app.ui.click.CourseDialogSecondaryListener;
import app.ui.click.DemoRequestListener;
import app.ui.click.DialogActionListener;
import app.ui.click.FailureReportCallback;
import app.adapter.InstallmentClickListener;
import app.ui.click.ItemTypeClickListener;
import app.ui.click.PaymentOptionListener;
import app.ui.click.SheetActionListener;
import app.ui.click.SheetDismissListener;
import app.ui.click.ViewToggleListener;

import bindings.PricingPlansBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.razorpay.PaymentResultListener;

import config.BuildFlags;

import utils.NetworkUtils;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import utils.AppUtils;
import g3.LoginManager;
import util.PlayerConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import listeners.FeaturedDiscountListener;
import listeners.PaymentListener;
import listeners.PaymentStateListener;
import listener.UpsellListener;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the gateway, payment, upsell, pricing-plan, cart and featured-discount callbacks, so
 * adapters and dialogs can call straight back into this activity.
 */
public class SliderCourseActivity extends BaseActivity implements PaymentResultListener, PaymentListener, PaymentStateListener, UpsellListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener, FeaturedDiscountListener {

  /**
   * Null until the details response sets it; onResume and onStop check for null, but the purchase
   * methods assume it is set.
   */
  public CourseModel course;
  public ImageButton playVideoButton;
  public RelativeLayout playerLayout;
  public BottomSheetDialog paymentBottomSheet;
  public BottomSheetDialog upSellDialog;
  public PaymentViewModel paymentViewModel;
  public TextView nameView, videoView, pdfView, buyButtonText, testView, priceView, mrpView, discountRangeView, descriptionView, feature1View, feature2View, feature3View, feature4View, feature5View, rupeeMrpView;
  public ImageView thumbnailView, fullscreenIcon;
  public PlayerView playerView;
  public LinearLayout mainLayout, videoLayout, pdfLayout, testLayout, buyCourseLayout, requestDemoLayout, courseInstallmentLayout, freeLayout;
  public ConstraintLayout priceLayout;
  public FrameLayout fragmentContainer, imageOutline;
  public ExoPlayer player;
  /**
   * itemType is 1 for a course and 15 for a study pass; both values go into every purchase record,
   * payment note and failure report.
   */
  public int itemId, itemType = 1;
  /**
   * 0/1 flags; a 1 adds the study material's discount price or the book's price to the course
   * price in showPaymentSheet and getTransactionAmount, and both go to savePurchase as strings.
   */
  public int isStudyMaterialSelected = 0, isBookSelected = 0;
  public LoginManager userSession;
  public String url;
  /**
   * These intent flags, with "previous" and is_notification, decide where onBackPressed goes.
   */
  public boolean isSpecial, fromCourse = false, isStudyPass;
  public EditText couponEditText;
  public Button confirmButton, cancelButton;
  public RelativeLayout webViewLayout;
  /**
   * onBackPressed checks isFullscreen before anything else; exitFullscreen clears it.
   */
  public boolean isFullscreen = false, isNotification;
  /**
   * Handed to youtubeFragment.initialize in onResume when the demo video is a YouTube id.
   */
  public CourseDetailsCallback.YouTubeInitListener playerListener;
  public YouTubePlayerSupportFragmentX youtubeFragment;
  public Dialog otpDialog, secondaryDialog;
  public TextView otpSubmitView, otpCancelView;
  public OtpTextView otpView;
  public CourseViewModel courseViewModel;
  public PaymentBinding paymentSheetBinding;
  public ProgressDialog progressDialog;
  public RecyclerView offersRecyclerView;
  public FeaturedDiscountAdapter offersAdapter;
  public BottomSheetDialog courseBottomSheet;
  public FolderCoursesContentsBinding upSellBinding;
  /**
   * Maps upsell item id to its discount price for the items ticked in the upsell sheet;
   * startPurchase makes a new map each time the sheet opens, so earlier picks do not carry over.
   */
  public ArrayMap<String, String> upSellPriceMap;
  public PaymentFailedDialog paymentFailedDialog;
  /**
   * Both are set to this in onCreate and serve as the context passed to preferences, payment and
   * listener calls.
   */
  public SliderCourseActivity activityRef, activity;

  public static final int DEFAULT_ZERO = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // When the build flag is on, FLAG_SECURE keeps the window out of screenshots and off
    // non-secure displays.
    if (BuildFlags.SECURE_SCREEN) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    userSession = new LoginManager(this);
    // Providers scoped to this activity, so both view models keep their state across configuration
    // changes.
    courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
    setContentView(R.layout.activity_slider);
    // The YouTube fragment is declared in the layout, so this lookup only works after
    // setContentView.
    youtubeFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
    activityRef = this;
    activity = this;

    requestDemoLayout = findViewById(R.id.request_demo);
    courseInstallmentLayout = findViewById(R.id.course_installment);

    paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    progressDialog = new ProgressDialog(this);


    Intent intent = getIntent();
    String id = intent.getStringExtra("id");
    url = intent.getStringExtra("url");
    isSpecial = intent.getBooleanExtra("isSpecial", false);
    fromCourse = intent.getBooleanExtra("fromCourse", false);
    isStudyPass = intent.getBooleanExtra("isStudyPass", false);
    Timber.d("ID : " + id + " URL : " + url);
    // For a study pass the id extra is ignored: itemId becomes 1 and itemType 15. Otherwise the id
    // must be numeric, e.g. "42" gives itemId 42 and itemType 1; a missing or non-numeric id makes
    // parseInt throw.
    itemId = isStudyPass ? 1 : Integer.parseInt(id);
    itemType = isStudyPass ? 15 : 1;

    // Offline, no details request is sent and course stays null, so the demo video and purchase
    // steps have nothing to work on.
    if (NetworkUtils.isConnected(SliderCourseActivity.this)) {
      HashMap map = androidx.appcompat.widget.a_2.k("id", id);
      if (isStudyPass) {
        // The studypass flag is added only for study passes; other requests carry just the id.
        map.put("studypass", "1");
      }
      Timber.d(map.toString());

      // The call is queued asynchronously, so the view lookups below have already run when the
      // response is handled.
      ApiClientFactory.getInstance().getApi().getCourseDetails(map).enqueue(new CourseDetailsCallback(this));
    }

    playVideoButton = findViewById(R.id.playVideo);
    mainLayout = findViewById(R.id.mainLayout);
    fragmentContainer = findViewById(R.id.fragment_container);
    videoLayout = findViewById(R.id.video_layout);
    playerLayout = findViewById(R.id.player_layout);
    pdfLayout = findViewById(R.id.pdf_layout);
    testLayout = findViewById(R.id.test_layout);
    nameView = findViewById(R.id.name);
    videoView = findViewById(R.id.video);
    pdfView = findViewById(R.id.pdf);
    buyButtonText = findViewById(R.id.buyBtnText);
    testView = findViewById(R.id.test);
    priceView = findViewById(R.id.price);
    mrpView = findViewById(R.id.mrp);
    rupeeMrpView = findViewById(R.id.rupee_mrp);
    discountRangeView = findViewById(R.id.discount_range);
    playerView = findViewById(R.id.player_view);
    freeLayout = findViewById(R.id.free);
    priceLayout = findViewById(R.id.price_layout);
    offersRecyclerView = findViewById(R.id.offers);
    // The fullscreen icon belongs to the player's control layout, so it is looked up inside
    // playerView rather than the activity.
    fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
    descriptionView = findViewById(R.id.description);
    buyCourseLayout = findViewById(R.id.buy_course);
    feature1View = findViewById(R.id.feature_1);
    feature2View = findViewById(R.id.feature_2);
    feature3View = findViewById(R.id.feature_3);
    feature4View = findViewById(R.id.feature_4);
    feature5View = findViewById(R.id.feature_5);
    thumbnailView = findViewById(R.id.thumbnail);
    webViewLayout = findViewById(R.id.web_viewlayout);
    imageOutline = findViewById(R.id.image_outline);
    isNotification = intent.getBooleanExtra("is_notification", false);

    // The integer passed to each listener picks which action that listener runs for this activity.
    requestDemoLayout.setOnClickListener(new DemoRequestListener(this, 0));

    fullscreenIcon.setOnClickListener(new ViewToggleListener(this, 0));
    buyCourseLayout.setOnClickListener(new ActivityActionListener(this, 1));

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Open dialogs are closed first so they are not left attached to a destroyed window.
    dismissDialogs();

    // Releasing frees the decoder, and nulling the field lets the other null checks skip a
    // released player.
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();

    // The player is released on every pause; onResume builds a fresh one through initializePlayer,
    // so the demo restarts from the beginning when the activity returns.
    if (player != null) {
      player.release();
      player = null;
    }
    dismissDialogs();
  }

  @Override
  public void onPaymentError(int code, String description) {
    // The stored book-order details are cleared, so the next attempt does not reuse them.
    courseViewModel.clearBookUserModel();
    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
    Timber.d("onPaymentError");
    // The failure is reported with the current item type and id, so the server can match it to the
    // attempted purchase.
    reportPaymentError("Payment Gateway Error", itemType, itemId, true);
  }

  @Override
  public void onPaymentSuccess(String paymentId) {
    // getUserId must hold a numeric string; parseInt throws otherwise, here and on the next line.
    Timber.d(Integer.parseInt(userSession.getUserId()) + " " + itemId + " " + paymentId + " " + itemType);

    // The amount recorded here comes from the course base price only, multiplied by 100, e.g.
    // "499" gives "49900.0"; getAmountInPaise, used by verifyPurchase, also counts add-ons and
    // plan prices.
    PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userSession.getUserId()), itemId, paymentId, itemType, String.valueOf(Double.parseDouble(paymentViewModel.getTransactionPrice(course.getPrice())) * 100));
    courseViewModel.savePurchaseModel(purchaseModel);
    // Verification is asynchronous, so afterPaymentSuccess on the next line runs before the server
    // has answered.
    verifyPurchase(paymentId);
    afterPaymentSuccess();
  }

  /**
   * Records the payment on the server and, on success, clears the local purchase state and opens
   * the post-purchase screen.
   */
  public final void verifyPurchase(String paymentId) {
    showLoader();
    // Sends the user, item, gateway payment id, amount in paise, both add-on flags and the stored
    // plan id, which is "-1" when no plan was chosen.
    ApiClientFactory.getInstance().getApi().savePurchase(androidx.appcompat.widget.a_2.c(userSession), itemId, paymentId, itemType,
        String.valueOf(getAmountInPaise(course)), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected),
        sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
        .enqueue(new Callback<PaymentResponse>() {
      @Override
      public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // The loader and payment sheet close for both outcomes before the result is handled.
        dismissDialogs();
        if (response.isSuccessful()) {
          a0.a_2.o(sharedPreferences, "COURSE_SELECTED_PRICE_PLAN_ID", "-1");

          // The saved purchase model and book-order model are cleared only once the server has
          // accepted the purchase.
          courseViewModel.resetPurchaseModel();
          courseViewModel.clearBookUserModel();
          Toast.makeText(SliderCourseActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
          openAfterPurchase(AppUtils.getPostPurchaseTarget(SliderCourseActivity.this));
        } else {
          // A non-successful HTTP response means the payment went through but the server did not
          // record it; the user sees the failure dialog and the server gets a "Purchase Table not
          // Updated" report.
          Timber.d(userSession.getUserId() + " " + itemId + " " + itemType + " Purchase Table not Updated");
          showPaymentFailed();
          ApiClientFactory.getInstance().getApi().reportPurchaseFailure(userSession.getUserId(), itemId, itemType, "Purchase Table not Updated").enqueue(new FailureReportCallback(activity));
        }
      }

      @Override
      public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Timber.d("onFailure : onPaymentSuccess");
        // A network failure sends the same verification again with the same payment id, which
        // shows the loader again.
        verifyPurchase(paymentId);
      }
    });
  }


  @Override
  public final void onResume() {
    super.onResume();

    // The demo is replayed only when the details have loaded and the course has a non-empty demo
    // video.
    if (course != null && course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty()) {
      // An 11-character value goes to the YouTube fragment; anything else is treated as a media
      // URL for ExoPlayer.
      if (isYoutubeId(course.getCourseDemoVideo())) {
        youtubeFragment.initialize(PlayerConstants.YOUTUBE_API_KEY, playerListener);
      } else {
        initializePlayer(course.getCourseDemoVideo());
      }
    }
    // Any coupon applied before the activity left the screen is dropped on every resume.
    paymentViewModel.resetDiscountModel();
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (course != null) {
      if (course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty()) {
        if (isYoutubeId(course.getCourseDemoVideo())) {
          // The YouTube fragment is torn down on every stop; onResume calls initialize again to
          // rebuild it.
          youtubeFragment.onDestroy();
        }
      }
    }
    dismissDialogs();
  }

  @Override
  public final void showOtpDialog() {
    otpDialog = new Dialog(this);
    otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    otpDialog.setContentView(R.layout.dialog_otp_check);
    // The dialog can't be dismissed by back or outside taps, so it closes only through its submit
    // or cancel handlers.
    otpDialog.setCancelable(false);
    otpSubmitView = otpDialog.findViewById(R.id.otp_submit);
    otpView = otpDialog.findViewById(R.id.otp_view);
    otpCancelView = otpDialog.findViewById(R.id.cancel);
    TextView otpMessageView = otpDialog.findViewById(R.id.txt_otp_number);
    otpMessageView.setText(getResources().getString(R.string.otp_message));
    otpDialog.show();

    otpSubmitView.setOnClickListener(new ActivityActionListener(this, 0));

    otpCancelView.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 21));
  }

  @Override
  public final void closeOtpAndFinish() {
    // Expects showOtpDialog to have run first; otpDialog is null before that.
    otpDialog.dismiss();
    finish();
  }

  public final void initializePlayer(String url) {
    Timber.d("initializePlayer : %s", url);
    // Any previous player is released before the field is replaced, so its decoder is not left
    // held.
    if (player != null) {
      player.release();
    }

    player = new ExoPlayer.Builder(this).build();
    playerView.setPlayer(player);

    Uri uri = Uri.parse(url);
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "Bright Path Classes");
    com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    MediaLoadPolicy loadPolicy = new MediaLoadPolicy(extractorsFactory, 10);
    com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider widevine = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
    com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy allocator = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
    MediaItem mp = MediaItem.fromUri(uri);
    // MediaItem.fromUri always sets localConfiguration, so this check only guards the field read
    // below.
    Objects.requireNonNull(mp.localConfiguration);
    Object tag = mp.localConfiguration.tag;
    // Builds a progressive (non-adaptive) source over the default data source; loading is checked
    // for continuation every 1024 * 1024 = 1,048,576 bytes.
    com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, loadPolicy).setDrmSessionManagerProvider(widevine).setLoadErrorHandlingPolicy(allocator).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(mp);

    // Playback starts by itself as soon as prepare() has buffered enough.
    player.setPlayWhenReady(true);
    playerView.setUseController(true);
    // The player was just built, so not resetting the position still starts at zero.
    player.setMediaSource(mediaSource, false);
    player.prepare();
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
  }

  @Override
  public final void onCourseDetails(CourseModel course) {

  }

  @Override
  public final void hideProgress() {
    // Only the progress dialog is closed; the payment sheet stays open so a discount result can be
    // shown on it.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public final void showFragment(Fragment fragment) {
    // The main layout is hidden and the container shown, so the added fragment fills the screen.
    prepareFragmentSwitch();
    mainLayout.setVisibility(View.GONE);
    fragmentContainer.setVisibility(View.VISIBLE);
    FragmentManager manager = getSupportFragmentManager();

    FragmentTransaction transaction = manager.beginTransaction();
    // The tag and back-stack name are both "BOOK_ORDER_DETAIL", so back pops the fragment off the
    // stack.
    transaction.add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL");
    transaction.addToBackStack("BOOK_ORDER_DETAIL");
    transaction.commit();
  }

  public final void startPurchase(String pricingPlan) {

    // The stored installment model is cleared, so a new purchase starts without one.
    AppUtils.getPreferences(activityRef).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
    // The plan id ("-1" for none) is stored before any branch, because getTransactionAmount and
    // verifyPurchase read it later from preferences.
    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlan).apply();
    final PurchaseType purchaseType = PurchaseType.Course;
    AppUtils.savePurchaseNotification(SliderCourseActivity.this, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), purchaseType));


    // Branch order: upsell items first; else study material; else a book; else straight to the
    // payment sheet. Only one of these steps is shown per call.
    if (!AppUtils.isListEmpty(course.getUpSellModelList())) {
      upSellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
      // The cart adapter starts with an empty selection map; ticks reach onUpSellToggled, which
      // keeps upSellPriceMap.
      CartAdapter cartAdapter = new CartAdapter(this, course, new ArrayMap<>());
      upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
      upSellDialog.setContentView(upSellBinding.getRoot());
      upSellDialog.setCanceledOnTouchOutside(true);
      upSellPriceMap = new ArrayMap<>();

      ((RecyclerView) upSellBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView) upSellBinding.recyclerView).setAdapter(cartAdapter);
      cartAdapter.listDiffer.b(course.getUpSellModelList());
      ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + course.getPrice());
      ((Button) upSellBinding.continueButton).setOnClickListener(new SheetActionListener(this, course, 2));

      if (!upSellDialog.isShowing()) {
        upSellDialog.show();
      }
    } else {
      if (AppUtils.hasStudyMaterial(course)) {
        // Compulsory study material ("1") sets the flag and opens the payment sheet directly with
        // the material included; otherwise a sheet lets the user add it or skip it.
        if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
          isStudyMaterialSelected = 1;
          showPaymentSheet(Integer.parseInt(course.getId()), purchaseType.getKey(), 1, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
        } else {
          LiveDoubtsTabBinding view = LiveDoubtsTabBinding.inflate(getLayoutInflater());
          BottomSheetDialog moreDialog = new BottomSheetDialog(this, R.style.SheetDialog);
          androidx.appcompat.widget.a_2.n(view, moreDialog, true);
          ((TextView) view.title).setText(course.getStudyMaterial().getTitle());
          ((TextView) view.price).setText(course.getStudyMaterial().getPrice());
          ((TextView) view.price).setPaintFlags(((TextView) view.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          ((TextView) view.discountPrice).setText(course.getStudyMaterial().getDiscountPrice());
          ((RequestBuilder) ((RequestBuilder) Glide.with(this)
              .load(course.getStudyMaterial().getImage())
              .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
              .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
              .into((ImageView) view.image);
          ((Button) view.primaryButton).setOnClickListener(new SheetActionListener(this, moreDialog, 1));
          ((Button) view.secondaryButton).setOnClickListener(new DialogActionListener(this, moreDialog, 5));

          if (!moreDialog.isShowing()) {
            moreDialog.show();
          }
        }
      } else if (AppUtils.hasBook(course)) {
        // A compulsory book sets isBookSelected and opens BookOrderDetailFragment with the course
        // id, item type, name, payable amount and flag in its arguments.
        if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
          isBookSelected = 1;
          Bundle arg = new Bundle();
          arg.putInt("id", Integer.parseInt(course.getId()));
          arg.putInt("itemType", purchaseType.getKey());
          arg.putString("courseName", course.getCourseName());
          arg.putString("amount", AppUtils.getPayableAmount(course));
          arg.putString("activity", "SliderCourseActivity");
          arg.putInt("isBookSelected", isBookSelected);
          Fragment bookOrderDetailFragment = new BookOrderDetailFragment();
          bookOrderDetailFragment.setArguments(arg);
          showFragment(bookOrderDetailFragment);
        } else {
          LiveDoubtsTabBinding view = LiveDoubtsTabBinding.inflate(getLayoutInflater());
          BottomSheetDialog moreDialog = new BottomSheetDialog(this, R.style.SheetDialog);
          androidx.appcompat.widget.a_2.n(view, moreDialog, true);
          ((TextView) view.title).setText(course.getBookModel().getTitle());
          ((TextView) view.price).setText(course.getBookModel().getPrice());
          ((TextView) view.discountPrice).setVisibility(View.GONE);
          ((ImageView) view.discountIcon).setVisibility(View.GONE);
          ((RequestBuilder) ((RequestBuilder) Glide.with(this)
              .load(course.getBookModel().getImage())
              .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
              .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
              .into((ImageView) view.image);
          ((Button) view.primaryButton).setOnClickListener(new CourseDialogPrimaryListener(this, moreDialog, course, 9));
          ((Button) view.secondaryButton).setOnClickListener(new CourseDialogSecondaryListener(this, moreDialog, course, 9));

          if (!moreDialog.isShowing()) {
            moreDialog.show();
          }
        }
      } else {
        // A course with no upsell, study material or book goes straight to payment with both
        // add-on flags at 0.
        showPaymentSheet(Integer.parseInt(course.getId()), purchaseType.getKey(), 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
      }
    }


  }

  /**
   * Restores the portrait player: controls icon, action bar, system UI, free orientation, fit
   * resize mode and the portrait height.
   */
  public final void exitFullscreen() {
    fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
    }
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    // The player view and its container both get the same portrait height, so they line up after
    // leaving fullscreen.
    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
    playerView.setLayoutParams(layoutParams);
    playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
    playerLayout.requestLayout();
    isFullscreen = false;
  }

  public final void showPaymentSheet(int id, int itemType, int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel model) {
    // The discount model is reset, so a coupon from an earlier sheet does not carry into this one.
    paymentViewModel.resetDiscountModel();

    // A study pass is always bought as item 1 of type 15
    if (isStudyPass) {
      itemType = 15;
      id = 1;
    }

    paymentBottomSheet = new BottomSheetDialog(SliderCourseActivity.this);
    paymentSheetBinding = PaymentBinding.inflate(getLayoutInflater());
    paymentBottomSheet.setContentView(paymentSheetBinding.root);
    paymentBottomSheet.setCanceledOnTouchOutside(true);

    if (paymentViewModel.isDiscountEnabled()) {
      paymentSheetBinding.discountMessage.setText("");
      ((EditText) paymentSheetBinding.couponInput).setText("");
      paymentSheetBinding.appliedDiscountLayout.setVisibility(View.GONE);
      paymentSheetBinding.discountLayout.setVisibility(View.VISIBLE);
    } else {
      paymentSheetBinding.discountLayout.setVisibility(View.GONE);
    }

    // The price uses the activity fields, not the parameters of the same names, e.g. price "500"
    // with study material discount "150" and the field set gives 650.0; with a book priced "200"
    // it gives 700.0.
    AppUtils.bindPaymentDetails(paymentSheetBinding, model, course.getCourseName(),
        Double.parseDouble(this.isStudyMaterialSelected == 1 ? String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice())) : this.isBookSelected == 1 ? String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getBookModel().getPrice())) : course.getPrice()));
    // A discount already picked (for example through onOfferSelected) is requested again for this
    // item type and course id, so the new sheet shows it.
    if(discountViewModel.getSelectedDiscountModel() != null) {
      DiscountModel selectedDiscountModel= new DiscountModel(discountViewModel.getSelectedDiscountModel());
      paymentViewModel.discount(activityRef, new DiscountRequestModel(selectedDiscountModel.getCouponCode(), "", String.valueOf(itemType), course.getId()));
    }
    paymentBottomSheet.setOnDismissListener(new SheetDismissListener(this, 1));

    paymentSheetBinding.discountLayout.setOnClickListener(new ViewToggleListener(this, 2));

    ((LinearLayout) paymentSheetBinding.couponsLayout).setOnClickListener(new ItemTypeClickListener(this, itemType, 3));

    // The installment option is hidden when the installment amount is empty, "-1" or "0".
    if (AppUtils.isTextEmpty(course.getInstallmentAmount()) || Objects.equals(course.getInstallmentAmount(), "-1") || Objects.equals(course.getInstallmentAmount(), "0")) {
      paymentSheetBinding.installmentLayout.setVisibility(View.GONE);
    } else {
      paymentSheetBinding.installmentLayout.setVisibility(View.VISIBLE);
    }

    ((LinearLayout) paymentSheetBinding.payLayout).setVisibility(View.VISIBLE);

    ((LinearLayout) paymentSheetBinding.payLayout).setOnClickListener(new PaymentOptionListener(this, isStudyMaterialSelected, isBookSelected, id, itemType));
    paymentSheetBinding.installmentLayout.setOnClickListener(new InstallmentClickListener(this, itemType, id, 4));

    if (!paymentBottomSheet.isShowing()) {
      paymentBottomSheet.show();
    }
  }

  /**
   * The adapter receives this activity as its listener, so tapping a plan calls
   * onPricingPlanSelected.
   */
  public final void showPricingPlans() {
    /*
     * 1. This method is used to show the pricing plans for the course
     * 2. The recyclerview is filled by the CoursePricingPlanAdapter
     * */
    CoursePricingPlanAdapter adapter = new CoursePricingPlanAdapter(course, this);
    courseBottomSheet = new BottomSheetDialog(this, R.style.SheetDialog);
    PricingPlansBinding binding = PricingPlansBinding.inflate(getLayoutInflater());
    courseBottomSheet.setContentView(binding.getRoot());
    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    if (!courseBottomSheet.isShowing()) {
      courseBottomSheet.show();
    }
  }


  @Override
  public final void onDiscountApplied(DiscountModel discount) {
    hideProgress();
    // The discount is drawn onto the current paymentSheetBinding, so a payment sheet must already
    // have been built.
    showAppliedDiscount(paymentSheetBinding, discount);
  }

  @Override
  public final void onUpSellToggled(CourseUpSellModel upSellModel, boolean isSelected, CourseModel course) {
    // The total is recomputed from scratch: base price plus every stored upsell price. The map is
    // keyed by item id, so ticking the same item twice counts it once. Base 500 with items at 100
    // and 50 gives 650; unticking the 50 gives 600.
    if (isSelected) {
      upSellPriceMap.put(upSellModel.getId(), upSellModel.getDiscountPrice());
      int total = Integer.parseInt(course.getPrice());
      for (String price : upSellPriceMap.values()) {
        total += Integer.parseInt(price);
      }
      ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + total);
    } else {
      upSellPriceMap.remove(upSellModel.getId());
      int total = Integer.parseInt(course.getPrice());
      for (String price : upSellPriceMap.values()) {
        total += Integer.parseInt(price);
      }
      ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + total);
    }
  }

  @Override
  public final void showFeaturedOffers(List<FeaturedDiscountDataModel> offers) {
    // A null or empty list hides the offers row.
    if (!AppUtils.isListEmpty(offers)) {
      offersRecyclerView.setVisibility(View.VISIBLE);
      offersAdapter = new FeaturedDiscountAdapter(this, offers);
      android.support.v4.media.a_2.m(0, false, offersRecyclerView);
      offersRecyclerView.setAdapter(offersAdapter);
    } else {
      offersRecyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onOfferSelected(FeaturedDiscountDataModel offer) {
    // The chosen offer is stored as JSON under SELECTED_DISCOUNT_MODEL before the purchase starts.
    sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(offer)).apply();
    // With no pricing plans the purchase starts with plan id "-1"; otherwise the user first picks
    // a plan.
    if (AppUtils.isListEmpty(course.getPricingPlans())) {
      startPurchase("-1");
    } else {
      showPricingPlans();
    }
  }

  // A YouTube video id has 11 characters; anything else is played as a direct media URL
  public final boolean isYoutubeId(String id) {
    return id.length() == 11;
  }

  @Override
  public final void startPayment() {
    Timber.d("IsStudyMaterialSelected - %s and Amount - %s", isStudyMaterialSelected, getAmountInPaise(course));

    // The book-order path needs a book id above 0, stored book-order details and isBookSelected 1;
    // every other case pays through startCoursePayment.
    if (courseViewModel.getSelectedCourse().getBookId() != null) {
      if (Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0 && courseViewModel.getSelectedBookUserModel() != null && isBookSelected == 1) {
        JSONObject notes = new JSONObject();

        StoreOrderModel bookOrderModel = courseViewModel.getSelectedBookUserModel();

        try {
          notes.put("base_url", "https://api.brightpath.example/");
          notes.put("user_id", userSession.getUserId());
          notes.put("item_type", itemType);
          notes.put("item_id", itemId);
          notes.put("amount", getAmountInPaise(course));
          notes.put("email", bookOrderModel.getEmail());
          notes.put("phone", bookOrderModel.getPhone());
          notes.put("city", bookOrderModel.getCity());
          notes.put("state", bookOrderModel.getState());

          // Several fields are packed into one note: address and landmark joined by ";;", quantity
          // and book flag joined by "&&", e.g. quantity 2 gives "2&&1".
          notes.put("address", bookOrderModel.getAddress() + ";;" + bookOrderModel.getLandmark());
          notes.put("pincode", bookOrderModel.getPinCode());
          notes.put("quantity", bookOrderModel.getQuantity() + "&&" + isBookSelected);

          notes.put("phone_number_2", bookOrderModel.getPhone2());
          notes.put("post_office", bookOrderModel.getPost());
          // care_of always ends with "&&", followed by the coupon code only when a discount is
          // applied.
          if (paymentViewModel.getDiscount() == null) {
            notes.put("care_of", bookOrderModel.getCareOf() + "&&");
          } else {
            notes.put("care_of", bookOrderModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
          }
        } catch (JSONException e1) {
          // A JSONException is only logged; the payment still starts with the keys added so far.
          e1.printStackTrace();
        }

        Timber.d(notes.toString());

        startPaymentWithNotes(activityRef, "Buying a Course : " + course.getCourseName(), getAmountInPaise(course), notes);

      } else {
        startCoursePayment(activityRef, itemId, itemType, "Buying a Course : " + course.getCourseName(), getAmountInPaise(course), isStudyMaterialSelected, isBookSelected);
      }
    } else {
      startCoursePayment(activityRef, itemId, itemType, "Buying a Course : " + course.getCourseName(), getAmountInPaise(course), isStudyMaterialSelected, isBookSelected);
    }
  }

  @Override
  public final void startChecksumPayment() {
    // The amount is the transaction price string from getTransactionAmount, not the paise value
    // used by startPayment.
    paymentViewModel.generateChecksum(this, this, getTransactionAmount(course), Integer.parseInt(course.getId()), 1, 0, isStudyMaterialSelected, isBookSelected);
  }

  public final String getTransactionAmount(CourseModel course) {
    // Precedence: study material, then book, then a chosen plan, then the base course price; each
    // goes through getTransactionPrice.
    String selectedPricePlan = sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
    if (isStudyMaterialSelected == 1) {
      return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice())));
    } else if (isBookSelected == 1) {
      return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getBookModel().getPrice())));
    } else if (!selectedPricePlan.equals("-1")) {
      // For a chosen plan, e.g. id "7", the plans are filtered by id and the first match's price
      // is used.
      return paymentViewModel.getTransactionPrice(course.getPricingPlans().stream().filter(plan -> plan.getId().equals(selectedPricePlan)).collect(Collectors.toList()).get(0).getPrice());
    } else {
      return paymentViewModel.getTransactionPrice(course.getPrice());
    }
  }

  @Override
  public final void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel coursePricingPlan) {
    if (courseBottomSheet != null && courseBottomSheet.isShowing()) {
      // The plan sheet is closed before startPurchase opens its next sheet.
      courseBottomSheet.dismiss();
    }
    // The whole plan is stored as JSON, beside the plan id that startPurchase stores.
    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlan)).apply();
    startPurchase(coursePricingPlan.getId());
  }

  @Override
  public final void showPaymentFailed() {
    paymentFailedDialog = new PaymentFailedDialog(this, this);
    paymentFailedDialog.setCancelable(false);
    paymentFailedDialog.setCanceledOnTouchOutside(false);
    // The dialog is set up now, and DeferredAction with code 8 is posted 200 ms later on the
    // current thread's looper.
    new Handler().postDelayed(new DeferredAction(this, 8), 200);
  }

  @Override
  public final void showLoader() {
    progressDialog.setMessage(getResources().getString(R.string.please_wait_));
    // The loader blocks back presses; on the payment sheet the discount entry is hidden and its
    // spinner shown while a request runs.
    progressDialog.setCancelable(false);
    progressDialog.show();
    ((ProgressBar) paymentSheetBinding.discountProgress).setVisibility(View.VISIBLE);
    paymentSheetBinding.discountLayout.setVisibility(View.GONE);
  }

  @Override
  public final void dismissDialogs() {
    // Only the progress dialog and payment sheet are closed; the upsell, plan and OTP dialogs are
    // left as they are.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (paymentBottomSheet != null && paymentBottomSheet.isShowing()) {
      paymentBottomSheet.dismiss();
    }
  }

  public final Double getAmountInPaise(CourseModel course) {
    // Converts the rupee amount to paise, e.g. "499.50" gives 49950.0; callers that pass it
    // through String.valueOf send "49950.0".
    return Double.parseDouble(getTransactionAmount(course)) * 100;
  }

  @Override
  public final void onBackPressed() {
    // finish() below runs after every branch, including the one that only leaves fullscreen.
    if (isFullscreen) {
      exitFullscreen();
    } else {
      if (isNotification) {
        // Opened from a notification, back restarts the app at SplashActivity.
        startActivity(new Intent(this, SplashActivity.class));
      } else {
        Bundle extras = getIntent().getExtras();
        // Throws if the activity was started without extras.
        Objects.requireNonNull(extras);
        // Arriving from "Eligibility", a special course or a course list goes back normally; any
        // other origin opens MainActivity.
        if (Objects.equals(extras.get("previous"), "Eligibility")) {
          super.onBackPressed();
        } else {
          if (isSpecial) {
            super.onBackPressed();
          } else {
            if (fromCourse) {
              super.onBackPressed();
            } else {
              startActivity(new Intent(this, MainActivity.class));
            }
          }
        }
      }
    }
    finish();
  }


}
