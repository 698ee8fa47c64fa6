/*
 * Runs the app's home screen: a toolbar, a navigation drawer and bottom navigation surround one
 * content container whose fragment the tab and drawer handlers swap, while most drawer entries
 * start separate activities. It also runs course purchase. showPurchaseOptions sends a course to
 * an upsell cart, a study-material or book offer, a book order form or straight to
 * showPaymentSheet, and startPayment receives the final price and starts a book checkout or a
 * regular checkout. The Razorpay result callbacks then read the itemId, itemType and amount fields
 * that startPayment stored, so those must be set before checkout starts. Shared preferences carry
 * the chosen pricing plan id from showPurchaseOptions to callPurchaseApi, and hideProgress closes
 * both the progress dialog and any open payment sheet.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.adapter.CoursePricingPlanAdapter;
import adapter.SocialsAdapter;
import bindings.PricingPlansBinding;
import config.BuildFlags;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;
import databinding.PopUpBinding;
import firebase.FirebaseTopics;
import app.course.ui.BaseFragment;
import app.course.ui.BookOrderDetailFragment;
import fragment.ChatFragment;
import app.course.ui.DoubtsFragment;
import app.course.ui.FreeClassFragment;
import app.course.ui.HelpFragment;
import fragment.LiveVideoFragment;
import fragment.MyCoursesFragment;
import fragment.MyTestSeriesFragment;
import fragment.NewDownloadFragment;
import fragment.NotificationFragment;
import app.course.ui.OnlyBooksFragment;
import app.course.ui.ProfileFragment;
import fragment.SettingsFragment;
import d3.StackListListener;
import fragment.SubscriptionsFragment;
import app.course.ui.TestSeriesFragment;
import fragment.VideoListFragment;
import fragment.WebViewFragment;
import fragment.ZoneFragment;
import utils.AppUtils;
import g3.LoginManager;
import d3.AppCategoryListener;
import listener.DiscountListener;
import listener.PaymentStartListener;
import listener.ProgressListener;
import listener.UpSellSelectionListener;
import listener.UpsellListener;
import api.ApiClientFactory;
import helper.DownloadHelper;
import app.ui.click.ActionClickListener;
import app.ui.click.BaseActivity;
import ui.BookBuyListener;
import ui.BookCancelListener;
import ui.DelayedActionRunnable;
import ui.DrawerToggle;
import ui.HomeDrawerLayout;
import ui.EmiClickListener;
import app.ui.click.InstallStateListener;
import ui.LeadCallback;
import ui.LinkClickListener;
import ui.NavigationClickListener;
import app.ui.click.PaymentOptionListener;
import ui.PaymentSheetClickListener;
import ui.PopUpCardClickListener;
import ui.StudyMaterialBuyListener;
import ui.StudyMaterialCancelListener;
import app.ui.click.ViewClickDispatcher;
import ui.ViewClickListener;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.PopUpViewModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the payment, discount, upsell, pricing-plan, cart and category listener interfaces,
 * so adapters, view models and the payment library call back into this one screen; several of
 * these callbacks read or write the purchase fields declared further down.
 */
public class MainActivity extends BaseActivity implements DiscountListener, ProgressListener,
		PaymentResultListener, PaymentStartListener, UpsellListener, AppCategoryListener,
        UpSellSelectionListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener {

	/**
	 * Passed wherever a zero acType, isCb or compulsory flag is wanted; for example, the plain
	 * course payment in showPurchaseOptions sends DEFAULT_ZERO for both acType and isCb.
	 */
	public static final int DEFAULT_ZERO = 0;

	/**
	 * Badge over the toolbar notification icon; onCreate shows it only when the stored
	 * notification count is above zero.
	 */
	public TextView notificationCount;
	public HomeDrawerLayout drawerLayout;
    /**
     * Home content fragment, replaced with a fresh instance in onCreate and onNewIntent; the home
     * tab handler reuses whichever instance is current.
     */
    public StackListListener homeFragment;
	/**
	 * Last non-home fragment put into the content container by openZone, the download and
	 * notification tabs, or openHelp.
	 */
	public BaseFragment currentFragment = null;
    /**
     * Holds only the most recent transaction; each method here that begins one commits it at once.
     */
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
	public BottomNavigationView bottomNavigation;

    /**
     * Pricing-plan sheet built by showPricingPlans and dismissed in onPricingPlanSelected once a
     * plan is picked.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog coursePricingSheet;
    /**
     * Payment summary sheet from showPaymentSheet; hideProgress dismisses it, so pausing, stopping
     * or destroying the activity closes it too.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog paymentBottomSheet;
    public Toolbar toolbar;

	/**
	 * Same object as this; the app view model calls in onResume pass it.
	 */
	public MainActivity self;

	/**
	 * Separate preference file whose isdeeplink value onCreate resets to "false" and onBackPressed
	 * reads.
	 */
	public SharedPreferences sharedPreferences;
	public LinearLayout moreLayout;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
	/**
	 * Unregistered from appUpdateManager in onDestroy, and only when both are non-null.
	 */
	public InstallStateListener installStateListener;

    /**
     * Built once in onCreate and refilled by showPopup for each popup model it is given.
     */
    public Dialog popUpDialog;
    public Dialog cardDialog;
    public PopUpViewModel popUpViewModel;

	public TextView appCategoryText;

	/**
	 * Social links from the app view model; a non-empty list selects the recycler layout in
	 * onCreate, otherwise the fixed icon row is used.
	 */
	public List<SocialLinksModel> socialLinks;
	public RecyclerView socialsRecycler;
	public LinearLayout socialsLayout;
	public LinearLayout socialLayout;

	@Override
	public final void onStart() {
		super.onStart();
	}

	public PaymentViewModel paymentViewModel;
	public CourseViewModel courseViewModel;
	public ComboViewModel comboViewModel;
	/**
	 * Binding of the upsell cart sheet; onUpSellToggled writes the running total into its
	 * totalPrice view, so showPurchaseOptions must have inflated it first.
	 */
	public FolderCoursesContentsBinding upSellBinding;
	public com.google.android.material.bottomsheet.BottomSheetDialog upSellBottomSheet;
	/**
	 * Maps upsell id to discount price for selected upsells only; keying by id means selecting the
	 * same item again overwrites its entry instead of counting it twice.
	 */
	public ArrayMap<String, String> upSellPrices;
	/**
	 * Binding of the current payment sheet; onDiscountApplied updates its amount after a coupon is
	 * applied.
	 */
	public PaymentBinding priceBinding;
	public PaymentFailedDialog paymentFailedDialog;
	public PopUpBinding popUpBinding;
	/**
	 * Replaced on each showProgress call; dismissProgress and hideProgress act on whichever dialog
	 * this field holds at that moment.
	 */
	public ProgressDialog progressDialog;

	/**
	 * Builds the screen in a fixed order: view models, the optional change-password dialog, the
	 * popup dialog, toolbar actions, the drawer toggle, social links, crash-report keys, the
	 * notification badge, the home fragment and topic resets. The view lookups need setContentView
	 * to run first, and the drawer toggle needs drawerLayout, so no step can move above the step
	 * that produces its input.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		self = this;

		// ViewModelProvider(this) scopes each view model to this activity, so the same instances
		// come back after a configuration change.
		comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        popUpViewModel = new ViewModelProvider(this).get(PopUpViewModel.class);
		paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
		courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
		appViewModel.callPaymentApi();

		appViewModel.setFirebaseUser(this);
		appViewModel.versionCheck(this);

		new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(this, DEFAULT_ZERO), 1000);

		// Reads false when the key is absent, so the dialog below is skipped unless the flag was
		// stored as true.
		boolean showpassword = preferences.getBoolean("SHOW_CHANGE_PASSWORD", false);

		Toolbar toolbar = findViewById(R.id.maintoolbar);
		toolbar.setTitle("");

		p5(toolbar);

        LinearLayout appCategoryLayout = findViewById(R.id.app_category_layout);
        ImageView headerTitle = findViewById(R.id.tv_header_title);
		appCategoryText = findViewById(R.id.app_category_text);
        socialsRecycler = findViewById(R.id.socials_recycler);
        socialsLayout = findViewById(R.id.socialsLayout);
        socialLayout = findViewById(R.id.social_layout);

		// The labelled block checks that message, primary_btn and title all exist before it shows
		// the dialog. i always holds the id checked last, so when one is missing the exception
		// below names it. For example, if message is found but primary_btn is not, i is
		// primary_btn and the message ends with that resource name.
		passwordDialog:
		if (showpassword) {
			View view = getLayoutInflater().inflate(R.layout.show_password_dialog_layout, null, false);
			int i = com.tornevo.new_atulya_academy.R.id.message;
			if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.message) != null) {
				i = R.id.primary_btn;
				View primary_btn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.primary_btn);
				if (primary_btn != null) {
					i = com.tornevo.new_atulya_academy.R.id.title;
					if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.title) != null) {
						// The inflated root is cast to CardView, so the layout's root element must
						// be a CardView or this cast fails.
						CardView cardView = (CardView) view;

						cardDialog = new Dialog(this);
						cardDialog.setCancelable(true);
						cardDialog.setContentView(cardView);
						Objects.requireNonNull(cardDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						primary_btn.setOnClickListener(new LinkClickListener(this, 2));
						if (!cardDialog.isShowing()) cardDialog.show();
						// Leaves the labelled block, so the missing-view exception below is
						// reached only when one of the three lookups failed.
						break passwordDialog;
					}
				}
			}
			String missingId = view.getResources().getResourceName(i);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// Popup Dialog Implementation
        popUpDialog = new Dialog(this);
        popUpBinding = PopUpBinding.inflate(getLayoutInflater());
        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background lets the popup card's own shape show instead of the
		// default dialog frame.
		Objects.requireNonNull(popUpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpDialog.setContentView(popUpBinding.getRoot());
        // The category chooser starts hidden and the header image shown; nothing in this method
        // makes the chooser visible again.
        appCategoryLayout.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);

		appCategoryLayout.setOnClickListener(new ViewClickListener(this, 0));

		// Clears the stored instructor choice each time the screen is created.
		preferences.edit().putString("SELECTED_INSTRUCTOR", "").apply();

		sharedPreferences = getSharedPreferences("IS_DEEP_LINK", MODE_PRIVATE);
		// Resets the deep-link marker at start-up, so onBackPressed finishes the task only after
		// the marker has been set to true again.
		sharedPreferences.edit().putString("isdeeplink", "false").apply();

		courseViewModel.fetchMyCourses(null);

		RelativeLayout notificationHolder = findViewById(R.id.notification_holder);
		RelativeLayout searchHolder = findViewById(R.id.search_holder);
		notificationCount = findViewById(R.id.notification_count);
		moreLayout = findViewById(R.id.more_layout);

		// Each toolbar action shows only when this check passes and its section flag equals "1";
		// any other value, null included, hides it.
		if(com.paytm.pgsdk.e_2.g2()) {
			if ("1".equals(com.paytm.pgsdk.e_2.X().getSections().getTOOLBAR_NOTIFICATION()))
				notificationHolder.setVisibility(View.VISIBLE);
			else notificationHolder.setVisibility(View.GONE);
		}
		else notificationHolder.setVisibility(View.GONE);

		if(com.paytm.pgsdk.e_2.g2()) {
			if ("1".equals(com.paytm.pgsdk.e_2.X().getSections().getTOOLBAR_SEARCH()))
				searchHolder.setVisibility(View.VISIBLE);
			else searchHolder.setVisibility(View.GONE);
		}
		else searchHolder.setVisibility(View.GONE);

		notificationHolder.setOnClickListener(new ActionClickListener(this, 0));
		searchHolder.setOnClickListener(new NavigationClickListener(this, 0));

        // A new home fragment for each creation; onBackPressed looks up its tag to decide whether
        // back returns to the home tab or leaves.
        homeFragment = new StackListListener();
		new MyCoursesFragment();
		new FreeClassFragment();
		new ZoneFragment();
		new ProfileFragment();
		new LiveVideoFragment();
		new OnlyBooksFragment();
		new ChatFragment();
		new TestSeriesFragment();
		new MyTestSeriesFragment();
		new VideoListFragment();
		new SettingsFragment();
        new DoubtsFragment().S(false, false);

        this.toolbar = findViewById(R.id.maintoolbar);
		p5(this.toolbar);

		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		drawerLayout = findViewById(R.id.drawer_layout);

		// Register the toggle as a drawer listener and sync its indicator with the drawer state
		DrawerToggle dr_toggle = new DrawerToggle(this, drawerLayout, this.toolbar);
		// The drawer creates its listener list lazily, so the list is built here before the toggle
		// is added; adding to a null list would throw.
		if (drawerLayout.P == null) {
			drawerLayout.P = new ArrayList<>();
		}
		drawerLayout.P.add(dr_toggle);
		// The value passed to e is 1.0 only when a drawer view is found for that gravity and m
		// returns true for it; a missing view counts as false and gives 0.0.
		HomeDrawerLayout toggleDrawer = dr_toggle.b;
		View startDrawer = toggleDrawer.d(8388611);
		if (startDrawer != null ? toggleDrawer.m(startDrawer) : false) {
			dr_toggle.e(1.0F);
		} else {
			dr_toggle.e(0.0F);
		}
		if (dr_toggle.e) {
			androidx.appcompat.graphics.drawable.DrawerArrowDrawable arrowDrawable = dr_toggle.c;
			HomeDrawerLayout syncDrawer = dr_toggle.b;
			View drawerView = syncDrawer.d(8388611);
			// The same test picks description g or f; a missing drawer view counts as false and
			// selects f.
			int descriptionRes = (drawerView != null ? syncDrawer.m(drawerView) : false) ? dr_toggle.g : dr_toggle.f;
			// h is set right after the first warning, so each toggle logs the warning at most
			// once.
			if (!dr_toggle.h && !dr_toggle.a.a()) {
				Log.w("ActionBarDrawerToggle",
						"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
				dr_toggle.h = true;
			}
			dr_toggle.a.c(arrowDrawable, descriptionRes);
		}
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_drawer_nav_icon);

		bottomNavigation = findViewById(R.id.navigation);

        // The list is stored in socialLinks as it is tested; a non-empty list shows the
        // five-column recycler and hides the fixed icon row.
        if(!AppUtils.isEmptyList(socialLinks = appViewModel.getSocialLinks())) {
            socialsRecycler.setVisibility(View.VISIBLE);
			socialLayout.setVisibility(View.GONE);
			socialsLayout.setVisibility(View.VISIBLE);
			SocialsAdapter adapter = new SocialsAdapter(true);
			socialsRecycler.setLayoutManager(new GridLayoutManager(this, 5));
			socialsRecycler.setAdapter(adapter);
			adapter.differ.submitList(socialLinks);
		}
        else {
            // Without remote links every fixed icon is hidden, yet each one still gets its click
            // listener, so making an icon visible is enough for it to respond.
            ImageView whatsapp, facebook, instagram, telegram, twitter, youtube, telephone, socialEmail, webIcon, linkedinIcon;
            TextView followText;
			socialsRecycler.setVisibility(View.GONE);
            instagram = findViewById(R.id.instagram);
            facebook = findViewById(R.id.facebook);
            socialEmail = findViewById(R.id.socialEmail);
            followText = findViewById(R.id.follow_us_text);
            youtube = findViewById(R.id.youtube);
            telegram = findViewById(R.id.telegram);
            telephone = findViewById(R.id.telephone);
            twitter = findViewById(R.id.twitter);
            whatsapp = findViewById(R.id.whatsapp);
            webIcon = findViewById(R.id.web);
            linkedinIcon = findViewById(R.id.linkedin);

            socialsLayout.setVisibility(View.GONE);

            facebook.setVisibility(View.GONE);
            instagram.setVisibility(View.GONE);
            telegram.setVisibility(View.GONE);
            youtube.setVisibility(View.GONE);
            twitter.setVisibility(View.GONE);
            socialEmail.setVisibility(View.GONE);
            telephone.setVisibility(View.GONE);
            whatsapp.setVisibility(View.GONE);
            webIcon.setVisibility(View.GONE);
            linkedinIcon.setVisibility(View.GONE);

            facebook.setOnClickListener(new ActionClickListener(this, 1));
            instagram.setOnClickListener(new NavigationClickListener(this, 1));
            youtube.setOnClickListener(new LinkClickListener(this, 0));
            telegram.setOnClickListener(new ViewClickListener(this, 1));
            twitter.setOnClickListener(new ActionClickListener(this, 2));
            socialEmail.setOnClickListener(new NavigationClickListener(this, 2));
            whatsapp.setOnClickListener(new LinkClickListener(this, 1));
            webIcon.setOnClickListener(new ViewClickListener(this, 2));
            linkedinIcon.setOnClickListener(new ActionClickListener(this, 3));
            telephone.setOnClickListener(new NavigationClickListener(this, 3));
        }

		// loginManager has to exist before the crash-report keys, the badge and the user name
		// below read from it.
		loginManager = new LoginManager(this);
        // Crashlytics user id and custom keys
		uc.d_2 crashlytics = uc.d_2.a();
		String userId = loginManager.getUserId();
		zc.k_2 userMetadata = crashlytics.a.g.d;
		String sanitizedUserId = zc.b_2.a(userId, 1024);
		AtomicMarkableReference<String> userIdReference = userMetadata.f;
		// The id is compared and replaced while holding the lock on the shared reference; when it
		// already equals the stored value the block exits and the call after the lock is skipped.
		userIdUpdate: {
			synchronized (userIdReference) {
				String currentUserId = userMetadata.f.getReference();
				if (sanitizedUserId == null ? currentUserId == null : sanitizedUserId.equals(currentUserId)) {
					break userIdUpdate;
				}
				userMetadata.f.set(sanitizedUserId, true);
			}
			userMetadata.b.b(new zc.i_2(userMetadata, 0));
		}
		uc.d_2.a().c("Phone", loginManager.getPhone());
		uc.d_2.a().c("Email", loginManager.getEmail());

		// Notification
		if (loginManager.getNotificationCount() > 0) {
			// Reached only for a count above zero; a count of 3, for example, is shown as "3",
			// while zero leaves the badge in its layout default state.
			notificationCount.setVisibility(View.VISIBLE);
			notificationCount.setText(String.format("%d", loginManager.getNotificationCount()));
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		// The launching intent's extras become the home fragment's arguments, so data passed in
		// the start intent reaches it.
		if (getIntent() != null) {
            homeFragment.setArguments(getIntent().getExtras());
        }

        // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
        // after state is saved; in return, this change can be lost if the activity is restored.
        fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, homeFragment, StackListListener.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

		// User Name
        TextView nv = findViewById(R.id.usernametv);
        // An empty stored name keeps the layout's default text; otherwise the name is shown after
        // AppUtils.capitalize.
        if (!loginManager.getName().isEmpty()) {
            nv.setText(String.format("%s", AppUtils.capitalize(loginManager.getName())));
        }

		FirebaseMessaging.a().b("com.tornevo.new_atulya_academy-all");
		// Seven topic preference keys are reset on each creation of the screen.
		FirebaseTopics firebaseTopics = new FirebaseTopics(this);
		firebaseTopics.reset("FIREBASE_ALL_COURSES");
		firebaseTopics.reset("FIREBASE_MY_COURSES");
		firebaseTopics.reset("FIREBASE_MY_COURSES_BY_CLASS");
		firebaseTopics.reset("FIREBASE_FREE_COURSES");
		firebaseTopics.reset("FIREBASE_ALL_TEST_SERIES");
		firebaseTopics.reset("FIREBASE_MY_TEST_SERIES");
        firebaseTopics.reset("FIREBASE_UNPAID_FOLDER_COURSES");

		// Fails unless screenshots are allowed or the window is already secured
		int flags = getWindow().getAttributes().flags;
		if(!preferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
			if((flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
				throw null;
			}
		}

	}

    /**
     * Fills the shared popup dialog from one model and shows it. The title row is hidden when the
     * title is blank, and the image load is retried with the application context if loading with
     * the activity context throws.
     */
    public final void showPopup(PopUpModel popUpModel) {
        if(AppUtils.isBlank(popUpModel.getTitle())) {
            popUpBinding.title.setVisibility(View.GONE);
        } else {
            popUpBinding.title.setVisibility(View.VISIBLE);
            popUpBinding.title.setText(popUpModel.getTitle());
        }
        try {
            AppUtils.loadImage(this, (ImageView) popUpBinding.image, popUpModel.getImageLink());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.loadImage(getApplicationContext(), (ImageView) popUpBinding.image, popUpModel.getImageLink());
        }
        ((ImageView) popUpBinding.close).setOnClickListener(new ViewClickListener(this, 3));
        ((CardView) popUpBinding.card).setOnClickListener(new PopUpCardClickListener(this, popUpModel, 4));
        // When the activity is finishing, the popup is neither shown nor passed to
        // updatePopUpList.
        if(!isFinishing()) {
            popUpViewModel.updatePopUpList(popUpModel.getId());
            popUpDialog.show();
        }
    }

    public final void showUpdateDownloadedSnackbar() {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the restart action
        // is used or another snackbar replaces it.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new ActionClickListener(this, 5));
        snackbar.show();
    }

	/**
	 * Rebuilds the home fragment from the new intent's extras and replaces the content with it,
	 * dropping whatever tab fragment was showing; the bottom navigation selection is not changed
	 * here.
	 */
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

        homeFragment = new StackListListener();
		new FreeClassFragment();
		new MyCoursesFragment();
		new ZoneFragment();
		new ProfileFragment();
		new LiveVideoFragment();
		new ChatFragment();
		new TestSeriesFragment();
		new MyTestSeriesFragment();
		new VideoListFragment();
		new SettingsFragment();
        new DoubtsFragment().S(false, false);

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		if (intent != null) {
			homeFragment.setArguments(intent.getExtras());
		}

		fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, homeFragment, StackListListener.class.getSimpleName());
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Runs on every return to the screen, so the subscription reload, the zone request and the
	 * popup, configuration and blocked-app fetches all repeat each time.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (BuildFlags.SECURE_SCREEN) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// Selecting the subscriptions tab again and replacing the content with a new
		// SubscriptionsFragment reloads that tab whenever the activity resumes on it.
		if (bottomNavigation.getSelectedItemId() == R.id.navigation_subscriptions) {
			bottomNavigation.setSelectedItemId(R.id.navigation_subscriptions);
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, new SubscriptionsFragment(), SubscriptionsFragment.class.getSimpleName());
			fragmentTransaction.commitAllowingStateLoss();
		}
		// The flag is cleared only after openZone returns; if openZone throws, the flag stays true
		// and the next resume tries again.
		boolean openZone = preferences.getBoolean("openZone", false);
		timber.log.Timber.d("Open Zone - %s", openZone);
		if (openZone) {
			try {
				openZone();
				preferences.edit().putBoolean("openZone", false).apply();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		popUpViewModel.fetchPopUps(this);
		appViewModel.configuration(self);
		appViewModel.blockedApps(self);
		new Handler().postDelayed(new m1.p_2(this, 7), 1000);
		// Drops any coupon left from an earlier payment attempt on each resume.
		paymentViewModel.resetDiscountModel();
		new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.l_2(this, 8), 500);
		new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(this, 9), 2000);
	}

	@Override
	public final void onPause() {
        super.onPause();
        // Leaving the foreground closes the progress dialog and any payment sheet, because
        // hideProgress handles both.
        hideProgress();
	}

	@Override
	public final void onStop() {
		super.onStop();
		hideProgress();
	}

	@Override
	public final void onDestroy() {
        super.onDestroy();
        preferences.edit().putString("CURRENT_INSTRUCTOR", "").apply();
        hideProgress();
        appViewModel.removeUserListeners();
        appViewModel.removeVersionListener();
        // Unregistering needs both objects to be non-null and the extra check to pass.
        if (appUpdateManager != null && installStateListener != null) {
            if (com.paytm.pgsdk.e_2.A0())
                appUpdateManager.unregisterListener(installStateListener);
        }
	}

	/**
	 * Handles back in three stages: leave landscape, close the task for a deep-link launch when
	 * that applies, then either go to the home tab, pop one back-stack entry or fall through to
	 * the default handling.
	 */
	@Override
	public final void onBackPressed() {
		// In landscape, restores the action bar, the system bars and free rotation, then continues
		// with the normal back handling below.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (getSupportActionBar() != null)
                getSupportActionBar().show();
            getWindow().getDecorView()
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}

		if ((com.paytm.pgsdk.e_2.b0() || com.paytm.pgsdk.e_2.L1() || com.paytm.pgsdk.e_2.P())) {
			// Only a stored "true", in any letter case, takes this path; the marker is reset
			// before finishAffinity finishes this activity and the ones below it with the same
			// affinity.
			if ("true".equalsIgnoreCase(sharedPreferences.getString("isdeeplink", "false"))) {
				sharedPreferences.edit().putString("isdeeplink", "false").apply();
				finishAffinity();
			}

		}

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(StackListListener.class.getSimpleName());

        // No back stack and no home fragment, or a home fragment that is present but hidden,
        // selects the home tab. Exactly one entry, such as BOOK_ORDER_DETAIL, is popped. Otherwise
        // the default handler pops or finishes.
        if((getSupportFragmentManager().getBackStackEntryCount() == 0 && currentFragment == null) || (currentFragment != null && !currentFragment.isVisible())) {
			bottomNavigation.setSelectedItemId(R.id.navigation_home);
		} else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			getSupportFragmentManager().popBackStack();
		} else {
            super.onBackPressed();
        }
	}

	/**
	 * Marks the zone tab and shows a new ZoneFragment under the tag "ZoneFragment"; onResume calls
	 * it when the openZone preference is set.
	 */
	public final void openZone() {
		bottomNavigation.setSelectedItemId(R.id.navigation_zone);
		currentFragment = new ZoneFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, currentFragment, "ZoneFragment");
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Reuses the current homeFragment instead of creating one, so it keeps the arguments from the
	 * last creation or new intent.
	 */
	public void openBottomNavHome(MenuItem item) {
		bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, homeFragment, StackListListener.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Each tap creates a new fragment, so the download tab, like the notification tab, starts from
	 * fresh state.
	 */
	public void openBottomNavDownloads(MenuItem item) {
		bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = new NewDownloadFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, currentFragment, "NewDownloadFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

	public void openBottomNavNotifications(MenuItem item) {
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = new NotificationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, currentFragment, "NotificationFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    // ================ Side Menu ===========================
	public void openHome(View view) {
		// Every side-menu action first closes the drawer.
		drawerLayout.closeDrawers();
		// Selecting the home item goes through the bottom navigation's own selection handling
		// instead of replacing the fragment here.
		bottomNavigation.setSelectedItemId(R.id.navigation_home);
	}

	public void openMyBooks(View view) {
		drawerLayout.closeDrawers();
		// Opens the same activity as openMyPurchase, told apart only by the Books extra set to
		// true.
		Intent i = new Intent(this, MyPurchaseActivity.class);
		i.putExtra("Books", true);
		startActivity(i);
	}

	public void openTestimonials(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, TestimonialActivity.class));
	}

	public void openMyPurchase(View view) {
		drawerLayout.closeDrawers();
		// Also hides the more panel and selects home again through hideMoreMenu.
		hideMoreMenu(view);
		startActivity(new Intent(this, MyPurchaseActivity.class));
	}

	public void openDownloads(View view) {
		drawerLayout.closeDrawers();
		hideMoreMenu(view);
		Intent intent = new Intent(this, DownloadsActivity.class);
		// Opens the downloads screen at tab index 0.
		intent.putExtra("tab", 0);
		startActivity(intent);
	}

	public void openMyDoubts(View view) {
		drawerLayout.closeDrawers();
        Intent intent = new Intent(this, DoubtActivity.class);
        intent.putExtra("isMyDoubt", true);
		startActivity(intent);
	}

	public void openSyllabus(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, SyllabusActivity.class));
	}

	public void openFeed(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, FeedActivity.class));
	}

	public void openEligibilityCalculator(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, EligibilityCalculatorActivity.class));
	}

	public void openAboutScreen(View view) {
		drawerLayout.closeDrawers();
		Intent shareIntent = new Intent(this, AboutActivity.class);
		shareIntent.putExtra(Intent.EXTRA_TEXT, "");
		startActivity(shareIntent);
	}

    /**
     * Tries the store app through a market URI first; if no activity handles it, the catch opens
     * the store's web page for the same package.
     */
    public void rateApp(View view) {
        drawerLayout.closeDrawers();
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

	public void openAppTutorial(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, AppTutorialActivity.class));
    }

    /**
     * Shares a plain-text message with a store link built from this package name through
     * ACTION_SEND.
     */
    public void shareApp(View view) {
        drawerLayout.closeDrawers();
        Intent shareIntent = new Intent();
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out OFFICIAL Northwind Learning App at: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);
        startActivity(shareIntent);
    }

    public void openPreference(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, PreferenceCategoryActivity.class));
	}

	public void openTermsAndConditions(View view) {
		drawerLayout.closeDrawers();
        DownloadHelper.addFragment(this, com.tornevo.new_atulya_academy.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
    }

	public void openPrivacyPolicy(View view) {
		drawerLayout.closeDrawers();
        DownloadHelper.addFragment(this, com.tornevo.new_atulya_academy.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
    }

	public void openRefundOrCancellationPolicy(View view) {
		drawerLayout.closeDrawers();
        DownloadHelper.addFragment(this, com.tornevo.new_atulya_academy.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
	}

	public void openSocialHelp(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, SocialHelpActivity.class));
	}

	public void openSettings(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, SettingActivity.class));
	}

	/**
	 * Replaced with a null tag, so this fragment cannot be found by tag; with the home tag gone
	 * and no back stack, onBackPressed returns to the home tab.
	 */
	public void openHelp(View view) {
		drawerLayout.closeDrawers();
        currentFragment = new HelpFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.content, currentFragment, null);
        fragmentTransaction.commitAllowingStateLoss();
	}

	public void openHelpChat(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, AdminUserChatActivity.class));
	}

	public void openCallUs(View view) {
		drawerLayout.closeDrawers();
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		// A tel: URI with no number opens the dialer with an empty field; ACTION_DIAL needs no
		// call permission.
		callIntent.setData(Uri.parse("tel:"));
		startActivity(callIntent);
	}

	public void openMyCourse(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, BottomMyCourseActivity.class));
	}

	public void openMytimetable(View view) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(this, TimeTableVideoActivity.class));
	}

	public void LogOut(View view) {
		logoutUser();
	}

    /**
     * Also called by openMyPurchase and openDownloads before they start their activities.
     */
    public void hideMoreMenu(View view) {
        moreLayout.setVisibility(View.GONE);
        bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

	@Override
	public final void generateChecksum(int itemIdL, String name) {

	}

	@Override
	public final void onPurchaseRequested(int itemId, int itemType, String title, String price) {

	}

	@Override
	public final void onBookPurchaseRequested(int itemId, int itemType, String title, String price) {

	}

	/**
	 * Passes the itemType field instead of a parameter, so showPaymentSheet or startPayment must
	 * already have set it for the same item.
	 */
	@Override
	public final void requestChecksum(int id, String price, int acType, int isCb, int mode) {
		paymentViewModel.generateChecksum(this, this, price, id, itemType, acType, isCb, mode);
	}

	@Override
	public final void onDiscountApplied(DiscountModel discountModel) {
		// dismissProgress closes only the progress dialog and leaves the payment sheet open, so
		// updatePaymentAmount can refresh priceBinding in place.
		dismissProgress();
		updatePaymentAmount(priceBinding, discountModel);
	}

	/**
	 * Creates a new pricing sheet on each call and lists the course's plans; the adapter gets this
	 * activity as its listener, so picking a plan calls onPricingPlanSelected.
	 */
	public final void showPricingPlans(CourseModel courseModel) {
		CoursePricingPlanAdapter adapter = new CoursePricingPlanAdapter(courseModel, this);
		coursePricingSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.SheetDialog);
		PricingPlansBinding b = PricingPlansBinding.inflate(getLayoutInflater());

		coursePricingSheet.setContentView(b.getRoot());
		((RecyclerView) b.recycler).setLayoutManager(new LinearLayoutManager(this));
		((RecyclerView) b.recycler).setAdapter(adapter);
		if (!coursePricingSheet.isShowing()) coursePricingSheet.show();
	}

	@Override
	public final void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        if (coursePricingSheet != null && coursePricingSheet.isShowing()) {
            coursePricingSheet.dismiss();
        }
		// The chosen plan's full JSON is stored here; showPurchaseOptions then stores its id,
		// which callPurchaseApi later sends to the server.
		preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new com.google.gson.Gson().toJson(coursePricingPlansModel)).apply();
		showPurchaseOptions(courseModel, coursePricingPlansModel.getId());
	}

	@Override
	public final void openTestSeries(String isPaid) {
		Intent intent = new Intent(this, TestSeriesActivity.class);
		intent.putExtra("screenName", "HorizontalHomeFragment");
		intent.putExtra("isPaid", isPaid);
		startActivity(intent);
	}

	/**
	 * Picks one purchase path in this order: upsells, then study material, then a book, otherwise
	 * a direct payment sheet. Only the first matching branch runs, so a course that has upsells
	 * never reaches the material or book paths here.
	 */
	public final void showPurchaseOptions(CourseModel courseModel, String selectedPricingPlanId) {
		// Stored before the branching, so every path, the upsell cart included, leaves the plan id
		// for callPurchaseApi, which falls back to "-1" when it is absent.
		preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", selectedPricingPlanId).apply();

		if (!AppUtils.isEmptyList(courseModel.getUpSellModelList())) {
			upSellBinding = FolderCoursesContentsBinding.inflate(getLayoutInflater());
			CartAdapter upSellAdapter = new CartAdapter(this, courseModel, new ArrayMap<>());
			upSellBottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.SheetDialog);
			upSellBottomSheet.setContentView(upSellBinding.getRoot());

			upSellBottomSheet.setCanceledOnTouchOutside(true);
			// Emptied for each new cart so prices from an earlier course are not added in; the
			// cart opens showing only the course price, and onUpSellToggled adds selected items to
			// it.
			upSellPrices = new ArrayMap<>();
			((RecyclerView) upSellBinding.recycler).setLayoutManager(new LinearLayoutManager(this));
			((RecyclerView) upSellBinding.recycler).setAdapter(upSellAdapter);
			upSellAdapter.differ.b(courseModel.getUpSellModelList());
			((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + courseModel.getPrice());
			((Button) upSellBinding.payButton).setOnClickListener(new ViewClickDispatcher(this, courseModel, 4));
			if (!upSellBottomSheet.isShowing()) upSellBottomSheet.show();
		} else {
 			if (AppUtils.hasStudyMaterial(courseModel)) {
			    if (courseModel.getStudyMaterialCompulsory() != null && courseModel.getStudyMaterialCompulsory().equals("1")) {
					// Compulsory study material is charged together with the course: the course
					// price plus the material's discount price, so "1000" and "200" give "1200".
					// If either value is not a whole number, parseInt throws. The flag set here is
					// later sent to savePurchase as "1".
					isStudyMaterialCompulsory = 1;
					showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(),
 							String.valueOf( Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()) ),
						this, 1, DEFAULT_ZERO, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
				} else {
					// Optional material gets its own offer sheet, with the list price struck
					// through next to the discount price; the buy and cancel listeners receive the
					// sheet and the course.
					LiveDoubtsTabBinding binding = LiveDoubtsTabBinding.inflate(getLayoutInflater());
					com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.SheetDialog);

					bottomSheetDialog.setContentView(binding.getRoot());
					bottomSheetDialog.setCanceledOnTouchOutside(true);

					((TextView) binding.title).setText(courseModel.getStudyMaterial().getTitle());
					((TextView) binding.price).setText(courseModel.getStudyMaterial().getPrice());
					TextView priceView = (TextView) binding.price;
					// OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the view's
					// other flags while adding the strike.
					priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					((TextView) binding.discountPrice).setText(courseModel.getStudyMaterial().getDiscountPrice());

                    // The same placeholder drawable is used while the image loads and when loading
                    // fails.
                    com.bumptech.glide.request.BaseRequestOptions requestBuilder = com.bumptech.glide.Glide.with(this)
                            .load(courseModel.getStudyMaterial().getImage());
                    ((RequestBuilder) ((RequestBuilder) requestBuilder
                            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .into((ImageView) binding.image);
					((Button) binding.buyButton).setOnClickListener(new StudyMaterialBuyListener(this, bottomSheetDialog, courseModel, 7));
					((Button) binding.cancelButton).setOnClickListener(new StudyMaterialCancelListener(this, bottomSheetDialog, courseModel, 8));

					if(!bottomSheetDialog.isShowing()) {
						bottomSheetDialog.show();
					}
				}
			}
			else if (AppUtils.hasBook(courseModel)) {
			    // A compulsory book skips the offer sheet and goes straight to the order form,
			    // which receives the id, the type, the course name and the book order amount as
			    // arguments.
			    if (courseModel.getBookCompulsory() != null && courseModel.getBookCompulsory().equals("1")) {
			        isBookCompulsory = 1;
					Bundle bundle = new Bundle();
					bundle.putInt("id", Integer.parseInt(courseModel.getId()));
					bundle.putInt("itemType", PurchaseType.Course.getKey());
					bundle.putString("courseName", courseModel.getCourseName());
					bundle.putString("amount", AppUtils.getBookOrderAmount(courseModel));
                    bundle.putInt("isBookSelected", 1);
                    bundle.putString("activity", "MainActivity");
					Fragment fragment = new BookOrderDetailFragment();
					fragment.setArguments(bundle);
					// Added on the back stack, so back from the form pops it through the
					// single-entry branch of onBackPressed.
					openBookOrderDetail(fragment);
				} else {
					// An optional book has no discount, so its sheet hides the discount price and
					// icon, and the plain price is not struck through.
					LiveDoubtsTabBinding binding = LiveDoubtsTabBinding.inflate(getLayoutInflater());
					com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.SheetDialog);

					bottomSheetDialog.setContentView(binding.getRoot());
					bottomSheetDialog.setCanceledOnTouchOutside(true);

					((TextView) binding.title).setText(courseModel.getBookModel().getTitle());
					((TextView) binding.price).setText(courseModel.getBookModel().getPrice());
					((TextView) binding.discountPrice).setVisibility(View.GONE);
					((ImageView) binding.discountIcon).setVisibility(View.GONE);

                    com.bumptech.glide.request.BaseRequestOptions requestBuilder = com.bumptech.glide.Glide.with(this)
                            .load(courseModel.getBookModel().getImage());
                    ((RequestBuilder) ((RequestBuilder) requestBuilder
                            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .into((ImageView) binding.image);
					((Button) binding.buyButton).setOnClickListener(new BookBuyListener(this, bottomSheetDialog, courseModel, 7));
					((Button) binding.cancelButton).setOnClickListener(new BookCancelListener(this, bottomSheetDialog, courseModel, 7));

					if(!bottomSheetDialog.isShowing()) {
						bottomSheetDialog.show();
					}
				}
			} else {
				// A blank, "-1" or "0" installment means no EMI, and the full price is used.
				// Otherwise the price becomes "EMI - " plus the installment, such as "EMI - 1500",
				// which showPaymentSheet detects in order to show the EMI button.
				String installmentAmount = courseModel.getInstallmentAmount();
				showPaymentSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(),
						AppUtils.isBlank(installmentAmount) || "-1".equals(installmentAmount) || "0".equals(installmentAmount) ? courseModel.getPrice() : "EMI - " + courseModel.getInstallmentAmount(),
						this, DEFAULT_ZERO, DEFAULT_ZERO, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
			}
		}
	}

    /**
     * Sent to savePurchase as "0" or "1"; showPurchaseOptions sets them to 1 when a course makes
     * the book or the material compulsory.
     */
    public int isBookCompulsory = 0;
    public int isStudyMaterialCompulsory = 0;

	/**
	 * Builds a failure dialog that neither back nor an outside touch can dismiss; this method does
	 * not show it, and instead posts a DelayedActionRunnable 200 ms later.
	 */
	@Override
    public final void showPaymentFailedDialog() {
		paymentFailedDialog = new PaymentFailedDialog(this, this);
		paymentFailedDialog.setCancelable(false);
		paymentFailedDialog.setCanceledOnTouchOutside(false);
		new Handler().postDelayed(new DelayedActionRunnable(this, 1), 200);
	}

	/**
	 * The purchase in progress: set by startPayment and read by the payment result callbacks and
	 * callPurchaseApi; showPaymentSheet also sets itemType.
	 */
	public int itemId, itemType;
	/**
	 * The price multiplied by 100 as a double, so "499" gives 49900.0; it is cut to an int string
	 * when sent.
	 */
	public double amount;

	/**
	 * Records the purchase, scales the price by 100 and chooses between a book checkout with a
	 * delivery JSON and a regular checkout. The book path needs a selected course with a positive
	 * book id, a stored book user model and isBookSelected equal to 1; every other case uses
	 * startCheckout. courseViewModel must already hold a selected course, as openCourseDetails
	 * sets.
	 */
	@Override
	public final void startPayment(int itemId, int itemType, String title, String price, int isStudyMaterialSelected, int isBookSelected) {
		this.itemId = itemId;
		this.itemType = itemType;
		String description = "Buying a Course : " + title;
		// Double.parseDouble rejects text such as "EMI - 1500", so the price that arrives here
		// must be a bare number.
		this.amount = Double.parseDouble(price) * 100.0;
		if (courseViewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0
				&& courseViewModel.getSelectedBookUserModel() != null && isBookSelected == 1) {
			JSONObject object = new JSONObject();
			StoreOrderModel selectedBookUserModel = courseViewModel.getSelectedBookUserModel();
			try {
				object.put("base_url", "https://northwind-learning-api.example/");
				object.put("user_id", loginManager.getUserId());
				object.put("item_type", itemType);
				object.put("item_id", itemId);
				object.put("amount", this.amount);
				object.put("email", selectedBookUserModel.getEmail());
				object.put("phone", selectedBookUserModel.getPhone());
				object.put("city", selectedBookUserModel.getCity());
				object.put("state", selectedBookUserModel.getState());
				// Several values are packed into single fields with separators: address and
				// landmark are joined by ";;", and quantity and the book flag by "&&", so a
				// quantity of 2 gives "2&&1".
				object.put("address", selectedBookUserModel.getAddress() + ";;" + selectedBookUserModel.getLandmark());
				object.put("pincode", selectedBookUserModel.getPinCode());
				object.put("quantity", selectedBookUserModel.getQuantity() + "&&" + isBookSelected);
				object.put("phone_number_2", selectedBookUserModel.getPhone2());
				object.put("post_office", selectedBookUserModel.getPost());
				// care_of always carries "&&"; the coupon code follows it only when a discount is
				// applied, so without a discount the field ends in "&&".
				if (paymentViewModel.getDiscount() == null) {
					object.put("care_of", selectedBookUserModel.getCareOf() + "&&");
				} else {
					object.put("care_of", selectedBookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			timber.log.Timber.d(object.toString());
			double amount = this.amount;
			selectedBookUserModel.getEmail();
			selectedBookUserModel.getPhone();
			startBookCheckout(this, description, amount, object);
		} else {
			startCheckout(this, itemId, itemType, description, this.amount, isStudyMaterialSelected, isBookSelected);
		}
	}

	/**
	 * Called by the gateway on failure. It clears the stored book address, shows a toast, and
	 * passes the stored itemType and itemId to handlePaymentFailure. Any exception is caught and
	 * logged, so this callback itself does not throw.
	 */
	@Override
	public void onPaymentError(int code, String response) {
		try {
			timber.log.Timber.d("onPaymentError : " + response + " - i " + code);
			courseViewModel.clearBookUserModel();
			Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
			handlePaymentFailure("Payment Gateway Error", itemType, itemId, true);
		} catch (Exception e) {
			timber.log.Timber.d("onPaymentError : " + e.getMessage());
		}
	}

	/**
	 * The purchase model is saved in the view model before callPurchaseApi, so a local record
	 * exists while the request runs; afterPaymentSuccess then runs without waiting for the
	 * response.
	 */
	@Override
	public void onPaymentSuccess(String razorpayPaymentId) {
		// The log line also parses the user id, so a non-numeric id throws here before any
		// purchase is recorded.
		timber.log.Timber.d(Integer.parseInt(loginManager.getUserId()) + " " + itemId + " " + razorpayPaymentId + " " + itemType);
		// With a coupon, the id passed onward becomes the gateway id, an underscore and the code,
		// so "pay_1" becomes "pay_1_SAVE10".
		if(paymentViewModel.getDiscount() != null) {
			razorpayPaymentId = razorpayPaymentId + "_" + paymentViewModel.getDiscount().getCouponCode();
		}
		PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, razorpayPaymentId,
				itemType,
				String.valueOf((int) amount));
		courseViewModel.savePurchaseModel(model);
		callPurchaseApi(razorpayPaymentId);
		afterPaymentSuccess();
	}

	/**
	 * Posts the purchase with the stored item, the amount, both compulsory flags and the selected
	 * plan id, and shows progress until a response arrives. A successful response clears the
	 * stored plan and upsell choices and opens the post-purchase target. An unsuccessful response
	 * shows the failure dialog and records a lead with the reason. A network failure calls this
	 * method again with the same payment id.
	 */
	public final void callPurchaseApi(String paymentId) {
		showProgress();
		timber.log.Timber.d("callPurchaseApi : " + paymentId + " " + itemType);
		ApiClientFactory.getInstance().getApi()
				.savePurchase(androidx.appcompat.widget.a_2.c(loginManager), itemId, paymentId, itemType,
						String.valueOf((int) amount), String.valueOf(isStudyMaterialCompulsory), String.valueOf(isBookCompulsory), preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
				.enqueue(new retrofit2.Callback<PaymentResponse>() {
					@Override
					public void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
						hideProgress();
						timber.log.Timber.d("postPurchase");
						if (response.isSuccessful()) {
							// Puts the plan id back to its "-1" default and the upsell items to an
							// empty JSON object, so the next purchase starts with neither.
							preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
							preferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
							courseViewModel.resetPurchaseModel();
							courseViewModel.clearBookUserModel();
							Toast.makeText(MainActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
							openPostPurchaseTarget(AppUtils.getPostPurchaseTarget(MainActivity.this));
						} else {
							timber.log.Timber.d("insertLead : " + loginManager.getUserId() + " " + itemId + " " + itemType
									+ " Purchase Table not Updated");
							showPaymentFailedDialog();
							ApiClientFactory.getInstance().getApi()
									.insertLead(loginManager.getUserId(), itemId, itemType, "Purchase Table not Updated")
									.enqueue(new LeadCallback(MainActivity.this));
						}
					}

					@Override
					public void onFailure(retrofit2.Call<PaymentResponse> call, Throwable t) {
						// Each network failure starts another identical request through this
						// method, which also opens a new progress dialog.
						timber.log.Timber.d("onFailure : onPaymentSuccess");
						callPurchaseApi(paymentId);
					}
				});
}

	@Override
	public final void onPaymentRetry() {

	}

	/**
	 * Recomputes the cart total from scratch on each toggle: the base course price plus every
	 * selected upsell price. For example, base 1000 with upsells 200 and 300 gives 1500, and
	 * deselecting the 200 gives 1300. Every price must be a whole-number string for parseInt.
	 */
	@Override
	public final void onUpSellToggled(CourseUpSellModel courseUpSellModel, boolean isSelected, CourseModel courseModel) {
		if (isSelected) {
			upSellPrices.put(courseUpSellModel.getId(), courseUpSellModel.getDiscountPrice());
			int totalPrice = Integer.parseInt(courseModel.getPrice());
			for (String s : upSellPrices.values()) totalPrice += Integer.parseInt(s);
			((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + totalPrice);
		} else {
			upSellPrices.remove(courseUpSellModel.getId());
			int totalPrice = Integer.parseInt(courseModel.getPrice());
			for (String s : upSellPrices.values()) totalPrice += Integer.parseInt(s);
			((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + totalPrice);
		}
	}

	/**
	 * Uses add instead of replace, so the current content stays underneath the form, and the
	 * back-stack entry lets back remove the form.
	 */
	public final void openBookOrderDetail(Fragment fragment) {
		hideKeyboard();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(com.tornevo.new_atulya_academy.R.id.content, fragment, "BOOK_ORDER_DETAIL");
		fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
		// A plain commit throws IllegalStateException if it runs after the activity has saved its
		// state.
		fragmentTransaction.commit();
	}

	/**
	 * Unlike openCourseDetails, this leaves the selected course in courseViewModel unchanged.
	 */
	public final void openCourseContent(String courseId, String testId, String isPurchased) {
		Intent intent = new Intent(this, MyCourseActivity.class);
		intent.putExtra("courseid", courseId);
		intent.putExtra("testid", testId);
		intent.putExtra("isPurchased", isPurchased);
		startActivity(intent);
	}

	public final void openCourseDetails(CourseModel model, String courseId, String testId, String isPurchased) {
		// Folder-wise courses are passed as JSON in preferences; other courses become the view
		// model's selected course, which startPayment later reads for the book id.
		if ("1".equals(model.getFolderWiseCourse())) {
			preferences.edit().putString("SELECTED_FOLDER_COURSE",
					new com.google.gson.Gson().toJson(model)).apply();
			startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
		} else {
			courseViewModel.setSelectedCourse(model);
			Intent intent = new Intent(this, MyCourseActivity.class);
			intent.putExtra("courseid", courseId);
			intent.putExtra("testid", testId);
			intent.putExtra("isPurchased", isPurchased);
			startActivity(intent);
		}
	}

	/**
	 * If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
	 */
	public final void openLink(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * A stored category of "-1", or any value containing "-", sends the user to choose categories
	 * and finishes this screen. Otherwise the names of loaded categories whose ids are in the
	 * stored list are joined with ", ", and the trailing separator is removed, so "Maths, Physics,
	 * " becomes "Maths, Physics". With no match the label is left unchanged.
	 */
	@Override
	public final void onAppCategoriesLoaded(List<AppCategoryDataModel> appCategories) {
		if (LoginManager.getInstance().getAppCategory().equals("-1") || LoginManager.getInstance().getAppCategory().contains("-")) {
			startActivity(new Intent(this, PreferenceCategoryActivity.class));
			finish();
		} else {
			StringBuilder selectedText = new StringBuilder();
			List<Integer> remoteAppCategories = AppUtils.parseIdList(LoginManager.getInstance().getAppCategory());
			for (AppCategoryDataModel category : appCategories) {
				// Integer.parseInt throws for any category id that is not numeric.
				if (remoteAppCategories.contains(Integer.parseInt(category.getId()))) {
					selectedText.append(category.getName()).append(", ");
				}
			}
			if (selectedText.length() >= 2) {
				timber.log.Timber.d(selectedText.substring(0, selectedText.length() - 2).trim());
				appCategoryText.setText(selectedText.substring(0, selectedText.length() - 2).trim());
			}
		}
	}

	/**
	 * Each call builds a new non-cancelable dialog and stores it in progressDialog, replacing the
	 * previous reference.
	 */
	@Override
	public final void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Unlike dismissProgress, this also closes the payment sheet; the null checks let it run
	 * before either dialog was ever created.
	 */
	@Override
	public final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (paymentBottomSheet != null && paymentBottomSheet.isShowing()) {
			paymentBottomSheet.dismiss();
		}

	}

	/**
	 * Builds a new payment sheet for one item. It resets any coupon, records itemType for
	 * requestChecksum, shows the EMI button only when the price contains "EMI - ", and binds the
	 * numeric part of the price, so "EMI - 1500" binds 1500.0 and "999" binds 999.0.
	 */
	public final void showPaymentSheet(int itemId, int itemType, String title, String price, Activity activity, int acType, int isCb, PaymentDetailsModel paymentDetailsModel) {
		paymentViewModel.resetDiscountModel();
		this.itemType = itemType;

		paymentBottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
		priceBinding = PaymentBinding.inflate(getLayoutInflater());

		paymentBottomSheet.setContentView(priceBinding.root);
		paymentBottomSheet.setCanceledOnTouchOutside(true);

		priceBinding.emiButton.setVisibility(price.contains("EMI - ") ? View.VISIBLE : View.GONE);
		((LinearLayout) priceBinding.payNowLayout).setVisibility(View.VISIBLE);

		// The EMI prefix is stripped before parsing; any other non-numeric text makes parseDouble
		// throw.
		AppUtils.bindPaymentDetails(priceBinding, paymentDetailsModel, title, Double.parseDouble(price.replace("EMI - ", "")));

		((LinearLayout) priceBinding.payNowLayout).setOnClickListener(new PaymentSheetClickListener(this, itemId, itemType, title, price, activity, acType, isCb, 2));

		priceBinding.emiButton.setOnClickListener(new EmiClickListener(this, price, itemType, itemId, 1));
		// The discount button's visibility follows isDiscountEnabled, and its listener is attached
		// either way.
		if (paymentViewModel.isDiscountEnabled())
			priceBinding.discountButton.setVisibility(View.VISIBLE);
		else priceBinding.discountButton.setVisibility(View.GONE);
		priceBinding.discountButton.setOnClickListener(new NavigationClickListener(this, 4));
		((LinearLayout) priceBinding.paymentOptionsLayout).setOnClickListener(new PaymentOptionListener(this, itemType, itemId, 2));

		if (!paymentBottomSheet.isShowing()) paymentBottomSheet.show();
	}

    /**
     * The target URL comes from the tapped view's tag; a view with no tag yields the text "null".
     */
    public void openSocialLink(View view) {
	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(view.getTag()))));
    }
}
