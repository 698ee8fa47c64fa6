/*
 * Startup activity that shows the splash layout, routes the launch intent into the Dynamic Links
 * client and prepares session state. onCreate hands the intent to FirebaseDynamicLinks.c().b(...),
 * with DeepLinkHandler as the success listener and FailureLogger as the failure listener. It then
 * loads the app-wide preferences, the private "IS_DEEP_LINK" preferences and a LoginManager bound
 * to this activity. When the stored token is null or empty it observes the token fetch with a
 * TokenObserver, and last it asks Play services to update the security provider asynchronously.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.UserSessionViewModel;
import com.tornevo.new_atulya_academy.R;

import config.AppConfig;

import config.BuildFlags;

import app.ui.click.BaseActivity;
import app.ui.click.DeepLinkHandler;
import ui.FailureLogger;
import ui.SslProviderCallback;
import ui.TokenObserver;

import utils.AppUtils;
import g3.LoginManager;

public class DynamicLinksActivity extends BaseActivity {

    public static final int NONE = 0;

     public LoginManager Sessionmanager;
     public SharedPreferences.Editor prefsEditor;
     public SharedPreferences prefs;
     /**
      * Private preferences file named "IS_DEEP_LINK", opened in onCreate; null until then.
      */
     public SharedPreferences deepLinkPrefs;
     /** The deep-link preferences as DeepLinkHandler opens and fills them. */
     public SharedPreferences deepLinkPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before any content is set, and only when BuildFlags.secureScreen is true.
        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }


        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);


        timber.log.Timber.d("DynamicLinksActivity ");

        // The success listener is registered with this activity, so Play services removes it when
        // the activity stops; the failure listener has no lifecycle owner.
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.c().b(getIntent()).addOnSuccessListener(this, new DeepLinkHandler(this)).addOnFailureListener(FailureLogger.INSTANCE);
        setContentView((int) R.layout.activity_splashscreen);
        MyFirebaseMessagingService.fetchFirebaseToken();
        (new ViewModelProvider(this)).get(SettingViewModel.class).getLanguage();
        String versionDetails = AppConfig.versionDetails;


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        UserSessionViewModel session = new ViewModelProvider(this).get(UserSessionViewModel.class);

        DashboardViewModel model = new ViewModelProvider(this).get(DashboardViewModel.class);

        // prefs, prefsEditor, deepLinkPrefs and Sessionmanager are assigned only here, so they
        // stay null until onCreate reaches this point.
        prefs = AppUtils.getSharedPreferences(this.getApplication());
        prefsEditor = prefs.edit();
        deepLinkPrefs = this.getSharedPreferences("IS_DEEP_LINK", MODE_PRIVATE);
        Sessionmanager = new LoginManager(this);

        // getInstitute() must not return null here, or the equals call throws.
        if (!Sessionmanager.getInstitute().equals("NA")) {
            Sessionmanager.getInstitute();
        }


        AppUtils.setupActivity(this);

        String token =  Sessionmanager.getToken();
        // A null token and an empty token both count as missing; only then is the fetch observed,
        // tied to this activity's lifecycle.
        if(token == null || token.isEmpty()){
            MyFirebaseMessagingService.fetchFirebaseToken()
                    .observe(DynamicLinksActivity.this, new TokenObserver(this, 0));
        }

        // installIfNeededAsync reports its outcome to SslProviderCallback; the catch covers only
        // exceptions thrown by the call itself, which are logged and not rethrown.
        try {
            // Update the security provider
            com.google.android.gms.security.ProviderInstaller.installIfNeededAsync(this, new SslProviderCallback());
        } catch (Exception e) {
            Log.e("SSLFix", "Unknown issue trying to install a new security provider", e);
        }
    }
}
