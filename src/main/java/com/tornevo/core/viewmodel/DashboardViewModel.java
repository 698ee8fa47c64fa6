/*
 * Runs the network and local-cache work behind the splash, dashboard, sign-up, OTP, password and
 * QR screens. Most public methods first check connectivity, then enqueue one Retrofit call from
 * getApi(). The callback either stores the body as Gson JSON in shared preferences or hands it to
 * a listener. Failures go through handleError or handleErrorAuth with the HTTP code, 500 for
 * transport failures or 1001 when offline. configuration() saves per-endpoint version markers in
 * ApiVersionPrefs, and marker-gated fetches only hit the network while their marker exists,
 * clearing it after a successful fetch. Two Firebase Realtime Database listeners, registered by
 * userCheck and versionCheck, stay attached until removeUserListeners and removeVersionListener
 * detach them.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.course.ui.QrSuccessFragment;

import prefs.ApiVersionPrefs;

import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FirebaseVersionModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.VideoWatchTimeBodyModel;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.new_atulya_academy.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;
import com.paytm.pgsdk.e_2;

import d3.AppCategoryListener;
import adapter.ChangePasswordListener;
import d3.CommonListener;
import listeners.FeaturedDiscountListener;
import d3.ForgotPasswordListener;
import d3.InstructorListListener;
import d3.OtpListener;
import d3.OtpVerifyListener;
import adapter.QrScanListener;
import app.adapter.SliderListener;
import d3.StackListListener;
import d3.StudyPassContentListener;
import app.course.ui.StudyPassSliderListener;

import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import com.google.gson.reflect.TypeToken;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import he.k_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import config.BuildFlags;

/**
 * getApi, getSharedPreferences, getEditor, getTilesSharedPreferences, getLoginManager, isOnline
 * and the handleError pair are not defined here and are used throughout as inherited helpers.
 * Cached values are JSON strings under fixed keys, so readers and writers of the same key must
 * agree on the stored type.
 */
public class DashboardViewModel extends CustomViewModel {
    /**
     * Points at the "versions" node that versionCheck watches for maintenance, update, USB and
     * root flags.
     */
    private final DatabaseReference databaseReferenceVersions;
    /**
     * Points at "userLogins", whose child per user ID holds the device ID that last signed in with
     * that account.
     */
    private final DatabaseReference databaseReferenceUserLogins;
    public MutableLiveData<Boolean> canGoAhead = new MutableLiveData<>(false);
    /**
     * Scratch Gson type shared by several methods; each assigns it immediately before its own
     * fromJson call, so no value is expected to survive between methods.
     */
    private Type type;
    /**
     * Keep only the most recently registered listener, so each userCheck or versionCheck should be
     * paired with the matching remove call before registering again.
     */
    private ValueEventListener userLoginListener, versionListener;

    /**
     * Both database references are resolved once here and reused for every listener add and
     * remove, so removal targets the same node the listener was added to.
     */
    public DashboardViewModel(Application application) {
        super(application);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReferenceUserLogins = firebaseDatabase.getReference().child("userLogins");
        databaseReferenceVersions = firebaseDatabase.getReference().child("versions");
    }

    /**
     * Returns the pending batched watch-time entries, or a new empty list when the key is absent
     * (Gson yields null for a null string), so callers can always append to the result.
     */
    private List<VideoWatchTimeBodyModel> getCachedVideoWatchData() {
        Type type = new TypeToken<List<VideoWatchTimeBodyModel>>() {
        }.getType();
        Gson jsonHelper = new Gson();
        String json = getSharedPreferences().getString("CACHE_VIDEO_TIME", null);
        List<VideoWatchTimeBodyModel> list = jsonHelper.fromJson(json, type);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Fetches the social links array from a server-supplied URL. The whole array is cached under
     * SOCIAL_LINKS for getSocialLinks; nothing happens offline, and a transport failure keeps the
     * previous cache.
     */
    private void getSocialLinksJsonResponse(String url) {
        if (isOnline()) {
            Call<JsonArray> call = getApi().fetchSocialLinks(url);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    if (response.isSuccessful()) {
                        getTilesSharedPreferences().edit()
                                .putString("SOCIAL_LINKS", new Gson().toJson(response.body()))
                                .apply();
                    } else {
                        // Writing null through the editor removes the key, so getSocialLinks falls
                        // back to its "[]" default and returns an empty list after a failed HTTP
                        // response.
                        getTilesSharedPreferences().edit()
                                .putString("SOCIAL_LINKS", null)
                                .apply();
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Downloads the tiles configuration from the given URL into TILES_CONFIG. Every path, whether
     * success, HTTP error, transport failure or offline, ends in exactly one continueLaunch so the
     * splash never stalls.
     */
    private void getTilesJsonResponse(SplashActivity splashActivity, String url) {
        if (isOnline()) {
            Call<JsonObject> call = getApi().fetchTilesConfig(url);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        getTilesSharedPreferences().edit()
                                .putString("TILES_CONFIG", new Gson().toJson(response.body()))
                                .apply();
                    } else {
                        // Removes any stale tiles config on an HTTP error so later readers do not
                        // use an older layout; a transport failure instead leaves the old value in
                        // place.
                        getTilesSharedPreferences().edit()
                                .putString("TILES_CONFIG", null)
                                .apply();
                    }
                    splashActivity.continueLaunch();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    splashActivity.continueLaunch();
                }
            });
            // Returns before the offline branch so continueLaunch is not called a second time in
            // addition to the callback's call.
            return;
        }
        splashActivity.continueLaunch();
    }

    /**
     * Returns the installed version code as a string: the long version code from API 28 on, the
     * int versionCode before that, or "" when the package lookup fails. For example, versionCode
     * 42 yields "42".
     */
    public static String getVersion(Context context) {
        String myVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                myVersion = String.valueOf(packageInfo.getLongVersionCode());
            } else
                myVersion = String.valueOf(packageInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return myVersion;
    }

    /**
     * Refreshes the blocked-app list only while the CLONINGAPP_API_VERSION marker saved by
     * configuration() exists. A successful body clears the marker and caches the data under
     * BLOCKED_APP_LIST, and a transport failure keeps the marker so the next call retries.
     */
    public void blockedApps(CommonListener commonListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            final ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
            if (helper.hasKey("CLONINGAPP_API_VERSION")) {
                Call<BlockedAppResponse> call = getApi().fetchBlockedApps();
                call.enqueue(new Callback<BlockedAppResponse>() {
                    public void onResponse(Call<BlockedAppResponse> call, Response<BlockedAppResponse> response) {
                        Timber.d("onResponse : getBlockedApps");
                        if (response.isSuccessful() && response.body() != null) {
                            // Clearing the marker only on a successful body means an HTTP error
                            // leaves it set, so the list is fetched again on the next call.
                            helper.clear("CLONINGAPP_API_VERSION");
                            Timber.d("onResponse: %s", response.body().getData().toString());
                            getEditor().putString("BLOCKED_APP_LIST", new Gson().toJson(response.body().getData()));
                            getEditor().commit();
                        } else {
                            handleErrorAuth(commonListener, response.code());
                        }
                    }

                    public void onFailure(Call<BlockedAppResponse> call, Throwable t) {
                        Timber.d("onFailure : getBlockedApps");
                    }
                });
            }
        }
    }

    /**
     * Replays the purchase saved under LAST_PURCHASE_MODEL together with the stored price-plan ID
     * ("-1" when none). Nothing is sent when no purchase is pending or the device is offline.
     */
    public void callPaymentApi() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            type = new com.google.gson.reflect.TypeToken<PurchaseModel>() {
            }.getType();
            PurchaseModel model = new Gson().fromJson(getSharedPreferences().getString("LAST_PURCHASE_MODEL", null), type);
            if (model != null) {
                Timber.d("Purchase API Called");
                getApi().purchase(model.getUserId(), model.getItemId(), model.getTransactionId(), model.getItemType(),
                        model.getAmount(), "0", "0", getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        Timber.d("onResponse : callPaymentApi");
                        // Any HTTP response, successful or not, clears the pending purchase and
                        // resets the plan ID to "-1"; only a transport failure leaves them for a
                        // later retry.
                        getEditor().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                        getEditor().putString("LAST_PURCHASE_MODEL", null);
                        getEditor().commit();
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Timber.d("onFailure : callPaymentApi");
                    }
                });
            }
        }
    }

    /**
     * The listener must be a ChangePasswordActivity, since every branch casts it. Success
     * dismisses the progress dialog, toasts the server message and finishes the screen. A 401 goes
     * to handleError, any other HTTP error shows the no-response error, and offline reports 1001.
     */
    public void changePassword(String userEmail, String otp, String newPassword, ChangePasswordListener changePasswordListener) {
        if (isOnline()) {
            Call<UpdateNameResponse> changePassword = getApi()
                    .changePassword(userEmail, otp, newPassword);
            changePassword.enqueue(new Callback<UpdateNameResponse>() {
                @Override
                public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                    ((ChangePasswordActivity) changePasswordListener).showNoResponseError();
                    handleError(changePasswordListener, 500);
                }

                @Override
                public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                    if (response.isSuccessful()) {
                        String message = response.body().getMessage();
                        ChangePasswordActivity activity = (ChangePasswordActivity) changePasswordListener;
                        // The dialog is only touched while the activity is not finishing, so a
                        // screen already closing does not dismiss a dialog whose window may be
                        // gone.
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }
                    // A 401 is routed to handleError rather than the generic message so the shared
                    // error handling can deal with the expired session.
                    if (response.code() == 401) {
                        handleError(changePasswordListener, 401);
                        return;
                    }
                    ((ChangePasswordActivity) changePasswordListener).showNoResponseError();
                }
            });
            return;
        }
        handleError(changePasswordListener,1001);
    }

    public void clearData() {
        getSharedPreferences().edit().clear();
        getSharedPreferences().edit().commit();
        // clear() followed by commit() removes every key in the editor's preferences
        // synchronously, including cached lists, configuration and the first-launch flag.
        getEditor().clear();
        getEditor().commit();
    }

    /**
     * Downloads the app configuration and caches it under CONFIGURATION_MODEL, removing
     * COMMENT_LIST at the same time. It sets BuildFlags.settingsChanged from the settings version
     * and saves each per-endpoint API version into ApiVersionPrefs. A transport failure is only
     * logged.
     */
    public void configuration(CommonListener commonListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Call<ConfigurationResponseModel> call = getApi().fetchConfiguration();
            call.enqueue(new Callback<ConfigurationResponseModel>() {
                public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
                    Timber.d("onResponse : configuration");
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("onResponse: %s", response.body().getConfigurationModel().toString());
                        getEditor().putString("COMMENT_LIST", null);
                        getEditor().putString("CONFIGURATION_MODEL", new Gson().toJson(response.body().getConfigurationModel()));
                        getEditor().commit();
                        String mysettingsVersion = getSharedPreferences().getString("APP_SETTINGS_VERSION", "");
                        // An empty stored version always counts as changed. For example, stored ""
                        // with server "4" sets settingsChanged to true and saves "4", and a later
                        // response of "4" then sets it to false.
                        if (!AppUtils.isStringEmpty(mysettingsVersion) && mysettingsVersion.equals(response.body().getConfigurationModel().getAppSettingsVersion())) {
                            Timber.d("Same App Settings Version");
                            BuildFlags.settingsChanged = false;
                        } else {
                            Timber.d("App Settings Version Changed");
                            BuildFlags.settingsChanged = true;
                            getSharedPreferences().edit().putString("APP_SETTINGS_VERSION", response.body().getConfigurationModel().getAppSettingsVersion()).apply();
                        }
                        ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
                        ConfigurationModel config = response.body().getConfigurationModel();
                        // The version markers are written only when the response carries an
                        // apiVersions block; without it, previously saved markers stay as they
                        // were.
                        if (config.getApiVersions() != null) {
                            helper.save("LIVE_TEST_SERIES_API_VERSION", config.getApiVersions().getLIVE_TEST_SERIES_API_VERSION());
                            helper.save("PAID_TEST_SERIES_API_VERSION", config.getApiVersions().getPAID_TEST_SERIES_API_VERSION());
                            helper.save("FREE_TEST_SERIES_API_VERSION", config.getApiVersions().getFREE_TEST_SERIES_API_VERSION());
                            helper.save("FOLDER_LEVEL_COURSE_LIST_API_VERSION", config.getApiVersions().getFOLDER_LEVEL_COURSE_LIST_API_VERSION());
                            helper.save("NORMAL_COURSE_CATEGORY_API_VERSION", config.getApiVersions().getNORMAL_COURSE_CATEGORY_API_VERSION());
                            helper.save("NORMAL_COURSE_LIST_API_VERSION", config.getApiVersions().getNORMAL_COURSE_LIST_API_VERSION());
                            helper.save("SLIDER_API_VERSION", config.getApiVersions().getSLIDER_API_VERSION());
                            helper.save("POPUP_API_VERSION", config.getApiVersions().getPOPUP_API_VERSION());
                            helper.save("CLONINGAPP_API_VERSION", config.getApiVersions().getCLONINGAPP_API_VERSION());
                            helper.save("POSTS_API_VERSION", config.getApiVersions().getPOSTS_API_VERSION());
                            helper.save("SOCIAL_LINK_URL_API_VERSION", config.getApiVersions().getSOCIAL_LINK_URL_API_VERSION());
                            // Runs right after SOCIAL_LINK_URL_API_VERSION is saved, so its hasKey
                            // check already reflects this response.
                            getSocialLinksJsonUrl();
                            helper.save("QUIZ_TEST_SERIES_API_VERSION", config.getApiVersions().getQUIZ_TEST_SERIES_API_VERSION());
                            helper.save("NOTES_CATEGORY_API_VERSION", config.getApiVersions().getNOTES_CATEGORY_API_VERSION());
                            helper.save("PDF_NOTES_CATEGORY_API_VERSION", config.getApiVersions().getPDF_NOTES_CATEGORY_API_VERSION());
                        }
                    } else {
                        handleErrorAuth(commonListener, response.code());
                    }
                }

                public void onFailure(Call<ConfigurationResponseModel> call, Throwable t) {
                    Timber.d("onFailure : configuration");
                }
            });
        }
    }

    /**
     * Asks the server to disable the current account and calls onLogout on success. HTTP errors
     * pass their code to handleError, transport failures pass 500, and offline passes 1001.
     */
    public void disableAccount(CommonListener commonListener) {
        if (isOnline()) {
            Call<CustomResponse> call = getApi().disableAccount();
            call.enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (response.isSuccessful()) {
                        commonListener.onLogout();
                    } else {
                        handleError(commonListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    handleError(commonListener, 500);
                }
            });
            return;
        }
        handleError(commonListener,1001);
    }

    /**
     * Serves the slider from the SLIDER_LIST cache unless the SLIDER_API_VERSION marker exists or
     * the cache is empty, in which case it refetches. showAlert selects handleError, which is
     * user-visible, over handleErrorAuth. The user ID must parse as an int, otherwise parseInt
     * throws before any call is made.
     */
    public void fetchSliderData(SliderListener sliderListener, boolean showAlert) {
        Timber.d("getSliderData");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
            if (helper.hasKey("SLIDER_API_VERSION") || AppUtils.isListEmpty(getSliderData())) {
                Call<SliderResponse> fetchSliders = getApi().fetchSliders("-1", Integer.parseInt(getLoginManager().getUserId()));
                fetchSliders.enqueue(new Callback<SliderResponse>() {
                    public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                        Timber.d("getSliderData Code :%s", response.code());
                        if (!response.isSuccessful() || response.code() >= 300) {
                            if (showAlert) {
                                handleError(sliderListener, response.code());
                            } else {
                                handleErrorAuth(sliderListener, response.code());
                            }
                        } else if (response.body() != null) {
                            helper.clear("SLIDER_API_VERSION");
                            Timber.d("getSliderData Response :%s", response.body());
                            getEditor().putString("SLIDER_LIST", new Gson().toJson(response.body().getData()));
                            getEditor().commit();
                            // onSliderFinished runs before the empty check, so an empty list with
                            // showAlert first finishes loading and then also reports 404.
                            sliderListener.onSliderFinished();
                            if (response.body().getData().size() == 0 && showAlert) {
                                handleError(sliderListener, 404);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SliderResponse> call, Throwable t) {
                        if (showAlert) {
                            handleError(sliderListener, 500);
                        }
                    }
                });
            } else {
                // With the marker absent and a non-empty cache, no request is made and the
                // listener is told to read the cached list.
                sliderListener.onSliderFinished();
            }
        } else {
            handleError(sliderListener, 1001);
        }
    }

    /**
     * Loads the study-pass slider directly into the listener with no caching or version marker.
     * Error routing by showAlert matches fetchSliderData, and an empty list with showAlert also
     * reports 404 after the data is delivered.
     */
    public void fetchStudyPassSlider(StudyPassSliderListener studyPassSliderListener, boolean showAlert) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Call<SliderResponse> studySlider = getApi().fetchStudyPassSliders("-1", Integer.parseInt(getLoginManager().getUserId()));
            studySlider.enqueue(new Callback<SliderResponse>() {
                @Override
                public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        if (showAlert) {
                            handleError(studyPassSliderListener, response.code());
                        } else {
                            handleErrorAuth(studyPassSliderListener, response.code());
                        }
                    } else if (response.body() != null) {
                        studyPassSliderListener.onSliderLoaded(response.body().getData());
                        if (response.body().getData().size() == 0 && showAlert) {
                            handleError(studyPassSliderListener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SliderResponse> call, Throwable t) {
                    if (showAlert) {
                        handleError(studyPassSliderListener, 500);
                    }
                }
            });
        } else {
            handleError(studyPassSliderListener, 1001);
        }
    }

    /**
     * Reads the instructors cached by getInstructors for page 0, returning null rather than an
     * empty list when nothing is cached, because Gson yields null for "".
     */
    public List<InstructorDataItem> getAllInstructors() {
        Type type = new com.google.gson.reflect.TypeToken<List<InstructorDataItem>>() {
        }.getType();
        Gson jsonHelper = new Gson();
        return jsonHelper.fromJson(getSharedPreferences().getString("INSTRUCTOR_LIST", ""), type);
    }

    /**
     * Loads the app categories, passing -1 and the user ID. The listener receives the list on
     * success and null on transport failure, and only a non-empty list replaces the
     * APP_CATEGORY_MODEL cache. Offline shows a toast and never calls the listener.
     */
    public void getAppCategories(AppCategoryListener appCategoryListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().fetchAppCategories(
                    -1,
                    getLoginManager().getUserId()).enqueue(new Callback<AppCategoryResponseModel>() {
                @Override
                public void onResponse(Call<AppCategoryResponseModel> call, Response<AppCategoryResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("getAppCategories: %s", response.body().getData().toString());
                        appCategoryListener.onCategoriesLoaded(response.body().getData());
                        if (!AppUtils.isListEmpty(response.body().getData())) {
                            saveAppCategoryModel(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(appCategoryListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AppCategoryResponseModel> call, Throwable t) {
                    appCategoryListener.onCategoriesLoaded(null);
                }
            });
            return;
        }
        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the first page of the stack list cached by getStackList, or null when that key was
     * never written.
     */
    public List<StudyPassDataModel> getCachedStackList() {
        Type type = new com.google.gson.reflect.TypeToken<List<StudyPassDataModel>>() {
        }.getType();
        Gson jsonHelper = new Gson();
        return jsonHelper.fromJson(getSharedPreferences().getString("STACK_LIST", ""), type);
    }

    /**
     * Requests discounts for one course. folder_wise_course is "1" or "0" depending on the
     * folder-wise flag read from the tiles preferences, so the server answers for the same course
     * layout the app is showing.
     */
    public void getFeaturedDiscountsByCourseId(FeaturedDiscountListener discountsListener, String courseId) {
        if (isOnline()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("courseid", courseId);
            hashMap.put("folder_wise_course", AppUtils.isFolderWiseEnabled(getTilesSharedPreferences()) ? "1" : "0");
            getApi().fetchFeaturedDiscounts(hashMap).enqueue(new Callback<FeaturedDiscountsResponseModel>() {
                @Override
                public void onResponse(Call<FeaturedDiscountsResponseModel> call, Response<FeaturedDiscountsResponseModel> response) {
                    if (response.isSuccessful()) {
                        discountsListener.onDiscountsLoaded(response.body().getData());
                    } else {
                        handleError(discountsListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<FeaturedDiscountsResponseModel> call, Throwable t) {
                    handleError(discountsListener, 500);
                }
            });
            return;
        }
        handleError(discountsListener,1001);
    }

    /**
     * Reads the redirect flag from the cached configuration, defaulting to "0" before
     * configuration() has stored anything.
     */
    public String getLiveDoubtRedirectValue() {
        Type type = new com.google.gson.reflect.TypeToken<ConfigurationModel>() {
        }.getType();
        Gson jsonHelper = new Gson();
        ConfigurationModel model = jsonHelper.fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), type);
        if (model == null) {
            return "0";
        } else {
            return model.getRedirectLivedoubtsToDoubtnut();
        }
    }

    /**
     * Requests an OTP for the phone bound to this device's ID. A successful body passes its
     * message to onOtpSent, and a 400 passes "" plus a disabled-account toast. Other HTTP codes
     * produce no listener callback, while a transport failure passes 500 to handleError.
     */
    public void getOTP(String phone, OtpVerifyListener otpVerifyListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().requestOtp(phone, AppUtils.getDeviceId(getApplication())).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Timber.d("getOTP Code :%s", response.code());
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            otpVerifyListener.onOtpSent(response.body().getMessage());
                            return;
                        }
                        return;
                    } else if (response.code() == 400) {
                        otpVerifyListener.onOtpSent("");
                        Toast.makeText(getApplication(), "Your account is disabled", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    handleError(otpVerifyListener, 500);
                }
            });
            return;
        }
        handleError(otpVerifyListener, 1001);
    }

    /**
     * Unlike getAllInstructors, this returns an empty list rather than null when
     * APP_CATEGORY_MODEL is absent.
     */
    public List<AppCategoryDataModel> getSavedAppCategoryModel() {
        type = new com.google.gson.reflect.TypeToken<List<AppCategoryDataModel>>() {
        }.getType();
        Gson jsonHelper = new Gson();
        List<AppCategoryDataModel> list = jsonHelper.fromJson(getSharedPreferences().getString("APP_CATEGORY_MODEL", ""), type);
        return list == null ? new ArrayList<AppCategoryDataModel>() : list;
    }

    /**
     * Never returns null, which lets fetchSliderData treat a missing cache and an empty cache the
     * same way.
     */
    public List<SliderModel> getSliderData() {
        type = new com.google.gson.reflect.TypeToken<List<SliderModel>>() {
        }.getType();
        Gson jsonHelper = new Gson();
        List<SliderModel> list = jsonHelper.fromJson(getSharedPreferences().getString("SLIDER_LIST", ""), type);
        return list == null ? new ArrayList<SliderModel>() : list;
    }

    /**
     * Parses the cached SOCIAL_LINKS array and returns an empty list when the key is missing, the
     * array is empty, or the stored JSON is malformed.
     */
    public List<SocialLinksModel> getSocialLinks() {
        try {
            Type type = new com.google.gson.reflect.TypeToken<List<SocialLinksModel>>() {
            }.getType();
            Gson jsonHelper = new Gson();
            List<SocialLinksModel> list = jsonHelper.fromJson(getTilesSharedPreferences().getString("SOCIAL_LINKS", "[]"), type);
            if (!AppUtils.isListEmpty(list)) {
                return list;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Marker-gated two-step fetch. The server first returns the social-links URL, and only a
     * non-null URL clears SOCIAL_LINK_URL_API_VERSION and starts the download of the links
     * themselves from that URL.
     */
    public void getSocialLinksJsonUrl() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            final ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
            if (helper.hasKey("SOCIAL_LINK_URL_API_VERSION")) {
                Call<CustomResponse> socialLinksUrl = getApi().fetchSocialLinksUrl();
                socialLinksUrl.enqueue(new Callback<CustomResponse>() {
                    @Override
                    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                        if (response.isSuccessful() && response.body().getData() != null) {
                            helper.clear("SOCIAL_LINK_URL_API_VERSION");
                            fetchSocialLinksJsonResponse(DashboardViewModel.this, response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomResponse> call, Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Loads one page of the stack list. Only page 0 overwrites the cached purchase status and
     * STACK_LIST, so getCachedStackList always reflects the first page. A successful empty body
     * reports 404.
     */
    public void getStackList(StackListListener listener, int page) {
        if (isOnline()) {
            Call<StudyPassResponse> studySlider = getApi().fetchStackList(String.valueOf(page));
            studySlider.enqueue(new Callback<StudyPassResponse>() {
                @Override
                public void onResponse(Call<StudyPassResponse> call, Response<StudyPassResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());
                    } else if (response.body() != null) {
                        if (page == 0) {
                            getEditor().putString("STACK_PURCHASE_STATUS", response.body().isPaid()).apply();
                            getEditor().putString("STACK_LIST", new Gson().toJson(response.body().getData())).apply();
                        }
                        listener.onStackListLoaded(response.body().getData());
                    } else {
                        handleError(listener, 404);
                    }
                }

                @Override
                public void onFailure(Call<StudyPassResponse> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
            return;
        }
        handleError(listener, 1001);
    }

    /**
     * showLoading runs before the request and hideLoading runs first in both callbacks, so the
     * spinner is cleared before any data or error is shown.
     */
    public void getStudyPassContentCount(StudyPassContentListener listener, String courseID) {
        if (isOnline()) {
            listener.showLoading();
            Call<StudyPassContentResponse> fetchStudyPassContentCountCall = getApi().fetchStudyPassContentCount(courseID);
            fetchStudyPassContentCountCall.enqueue(new Callback<StudyPassContentResponse>() {
                @Override
                public void onFailure(Call<StudyPassContentResponse> call, Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }

                @Override
                public void onResponse(Call<StudyPassContentResponse> call, Response<StudyPassContentResponse> response) {
                    listener.hideLoading();
                    if (response.isSuccessful()) {
                        listener.onContentLoaded(response.body().getData());
                    } else {
                        handleError(listener, response.code());
                    }
                }
            });
        } else {
            handleError(listener,1001);
        }
    }

    /**
     * Caches the tiles payload's data under TILES_CONFIG, the same key getTilesJsonResponse
     * writes, so whichever runs last decides the stored layout. Every path calls continueLaunch
     * once.
     */
    public void getTiles(SplashActivity splashActivity) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Call<TilesResponse> call = getApi().fetchTiles();
            call.enqueue(new Callback<TilesResponse>() {
                @Override
                public void onResponse(Call<TilesResponse> call, Response<TilesResponse> response) {
                    if (response.isSuccessful() && response.body().getData() != null) {
                        getTilesSharedPreferences().edit()
                                .putString("TILES_CONFIG", new Gson().toJson(response.body().getData()))
                                .apply();
                    }
                    splashActivity.continueLaunch();
                }

                public void onFailure(Call<TilesResponse> call, Throwable t) {
                    Timber.d("onFailure : getTiles");
                    splashActivity.continueLaunch();
                }
            });
            return;
        }
        splashActivity.continueLaunch();
    }

    /**
     * Splash path for dynamic tiles. The response supplies a tiles URL and a social-links URL; the
     * tiles download decides when continueLaunch runs, while the social-links download runs
     * alongside and is not awaited.
     */
    public void getTilesJson(SplashActivity splashActivity) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().fetchDynamicTiles().enqueue(new Callback<DynamicTilesModel>() {
                @Override
                public void onFailure(Call<DynamicTilesModel> call, Throwable t) {
                    Timber.d("onFailure : getTilesJson : %s", t.getMessage());
                    splashActivity.continueLaunch();
                }

                @Override
                public void onResponse(Call<DynamicTilesModel> call, Response<DynamicTilesModel> response) {
                    if (response.isSuccessful() && response.body().getData() != null) {
                        fetchTilesJsonResponse(DashboardViewModel.this, splashActivity, response.body().getData());
                        fetchSocialLinksJsonResponse(DashboardViewModel.this, response.body().getSocialLinksUrl());
                    } else {
                        splashActivity.continueLaunch();
                    }
                }
            });
        } else {
            splashActivity.continueLaunch();
        }
    }

    /**
     * Refreshes the profile, storing only the first element of the returned list as USER_DETAILS
     * and its referral credits separately. An empty list or any failure leaves both values
     * unchanged.
     */
    public void getUserDetails() {
        if (isOnline()) {
            getApi().fetchUserDetails(Integer.parseInt(getLoginManager().getUserId()))
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                                Timber.d("onResponse: %s", response.body().getData().toString());
                                GeneralModel model = response.body().getData().get(0);
                                getEditor().putString("USER_DETAILS", new Gson().toJson(model)).apply();
                                getEditor().putString("AVAILABLE_REFERRAL_CREDITS", model.getReferCredits()).apply();
                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            Timber.d("onFailure : getUserDetails");
                        }
                    });
        }
    }

    /**
     * Caches the returned YouTube API list under YOUTUBE_API_LIST; failures are only logged and
     * the previous list stays.
     */
    public void getYoutubeApis() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().fetchYoutubeApis("-1").enqueue(new Callback<YoutubeApiModel>() {
                @Override
                public void onResponse(Call<YoutubeApiModel> call, Response<YoutubeApiModel> response) {
                    Timber.d("onResponse : ytApi : " + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d("onResponse: " + response.body().toString());
                        getEditor().putString("YOUTUBE_API_LIST", new Gson().toJson(response.body().getData()));
                        getEditor().commit();
                    }
                }

                @Override
                public void onFailure(Call<YoutubeApiModel> call, Throwable t) {
                    Timber.d("onFailure : configuration");
                }
            });
        }
    }

    public void postConfiguration() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            // Sends the value from e_2.g0() to the server; the result is only logged and changes
            // no local state.
            getApi().postConfiguration(e_2.g0()).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    if (response.isSuccessful()) {
                        Timber.d("Response : %s", response.body().toString());
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    Timber.d("onFailure : postConfiguration");
                }
            });
        }
    }

    /**
     * Saves the user's comma-separated categories on the server, then moves push-topic
     * subscriptions to match. Each old category topic is unsubscribed, each new one subscribed,
     * and the new string is stored as app_category. Only then is onCategoryUpdated called. Offline
     * only shows a toast.
     */
    public void postUserCategory(AppCategoryListener listener, String categories, String oldCategories) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().postUserCategory(getLoginManager().getUserId(), categories)
                    .enqueue(new Callback<AppCategoryPostResponseModel>() {
                        @Override
                        public void onResponse(Call<AppCategoryPostResponseModel> call, Response<AppCategoryPostResponseModel> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                Timber.d("postUserCategory: %s", response.body().toString());
                                // StringTokenizer skips empty tokens. For example, old "3,7" and
                                // new "5" unsubscribe the topics ending -3 and -7 and subscribe
                                // the one ending -5.
                                if (oldCategories.contains(",")) {
                                    StringTokenizer st = new StringTokenizer(oldCategories, ",");
                                    while (st.hasMoreTokens()) {
                                        String oldCategory = st.nextToken();
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic("com.tornevo.new_atulya_academy-appcategory-" + oldCategory);
                                        Timber.d("UnSubscribed Multi - %s", "com.tornevo.new_atulya_academy-appcategory-" + oldCategory);
                                    }
                                } else {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic("com.tornevo.new_atulya_academy-appcategory-" + oldCategories);
                                    Timber.d("UnSubscribed Single - %s", "com.tornevo.new_atulya_academy-appcategory-" + oldCategories);
                                }
                                // Only the subscribe loop is guarded, so an exception while
                                // subscribing still lets the category be saved and the listener
                                // notified.
                                try {
                                    if (categories.contains(",")) {
                                        StringTokenizer st = new StringTokenizer(categories, ",");
                                        while (st.hasMoreTokens()) {
                                            String newCategory = st.nextToken();
                                            FirebaseMessaging.getInstance().subscribeToTopic("com.tornevo.new_atulya_academy-appcategory-" + newCategory);
                                            Timber.d("Subscribed Multi - %s", "com.tornevo.new_atulya_academy-appcategory-" + newCategory);
                                        }
                                    } else {
                                        FirebaseMessaging.getInstance().subscribeToTopic("com.tornevo.new_atulya_academy-appcategory-" + categories);
                                        Timber.d("Subscribed Single - %s", "com.tornevo.new_atulya_academy-appcategory-" + categories);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LoginManager loginManager = getLoginManager();
                                loginManager.editor.putString("app_category", categories);
                                loginManager.editor.commit();
                                listener.onCategoryUpdated();
                            } else {
                                handleErrorAuth(listener, response.code());
                            }
                        }

                        public void onFailure(Call<AppCategoryPostResponseModel> call, Throwable t) {
                        }
                    });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports playback progress in one of two ways. With isDtdb set, the new entry joins the
     * cached batch; online, the whole batch is posted with the user ID, and offline the batch is
     * saved back. Without isDtdb, a single entry is posted directly when online and is dropped
     * when offline.
     */
    public void postVideoWatchTime(String userId, String videoId, String currentTime, String videoDuration, String location, boolean isOffline, boolean isDtdb) {
        if (isDtdb) {
            VideoWatchTimeBodyModel model = new VideoWatchTimeBodyModel(userId, videoId, currentTime, videoDuration, location, (isOffline ? "1" : "0"));
            List<VideoWatchTimeBodyModel> list = getCachedVideoWatchData();
            list.add(model);
            if (isOnline()) {
                if (!AppUtils.isListEmpty(list)) {
                    JsonObject jsonBody = new JsonObject();
                    jsonBody.addProperty("user_id", getLoginManager().getUserId());
                    jsonBody.add("data", new Gson().toJsonTree(list));
                    getApi()
                            .postWatchTime(jsonBody)
                            .enqueue(new Callback<CustomResponse>() {
                                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                                    if (response.isSuccessful()) {
                                        // The cache is removed only after the server accepts the
                                        // batch, so entries saved while offline are resent on the
                                        // next online report.
                                        getSharedPreferences().edit().remove("CACHE_VIDEO_TIME").apply();
                                    }
                                }

                                public void onFailure(Call<CustomResponse> call, Throwable t) {

                                }
                            });
                    return;
                }
                return;
            }
            // Offline: keep the entries so they are sent with the next online report
            getSharedPreferences().edit().putString("CACHE_VIDEO_TIME", new Gson().toJson(list)).apply();
        } else if (isOnline()) {
            // The login-manager user ID and the userId argument are sent as separate fields in
            // this direct post.
            getApi()
                    .postWatchTimeOnline(getLoginManager().getUserId(), userId, videoId, currentTime, videoDuration, location, isOffline ? "1" : "0")
                    .enqueue(new Callback<CustomResponse>() {
                        public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                            response.isSuccessful();
                        }

                        public void onFailure(Call<CustomResponse> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Finds the node through the current user ID, so it has to run while the same ID that
     * userCheck used is still set.
     */
    public void removeUserListeners() {
        if (userLoginListener != null) {
            databaseReferenceUserLogins.child(getLoginManager().getUserId()).removeEventListener(userLoginListener);
        }
    }

    /**
     * Safe to call before versionCheck has ever run, since a null listener is skipped.
     */
    public void removeVersionListener() {
        if (versionListener != null) {
            databaseReferenceVersions.removeEventListener(versionListener);
        }
    }

    /**
     * The listener must be a ForgotPasswordActivity. Success needs both an HTTP success and a body
     * status of 200; it opens ChangePasswordActivity with the activity's email and OTP and
     * finishes this screen. A 401 goes to handleError, and anything else shows the body message or
     * "Server Error".
     */
    public void resetPasswordVerifyOTP(String email, String otp, ForgotPasswordListener verifyForgotPasswordOtpListener) {
        if (isOnline()) {
            getApi().resetPasswordVerifyOtp(email, otp).enqueue(new Callback<OTPSignInResponse>() {
                @Override
                public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
                    ((ForgotPasswordActivity) verifyForgotPasswordOtpListener).showOtpMessage("Server Error");
                    handleError(verifyForgotPasswordOtpListener, 500);
                }

                @Override
                public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                        ForgotPasswordActivity activity = (ForgotPasswordActivity) verifyForgotPasswordOtpListener;
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        // The email and OTP come from the activity's own fields, not from this
                        // method's arguments, so the activity must hold the values that were just
                        // verified.
                        Intent intent = new Intent(activity.getBaseContext(), ChangePasswordActivity.class);
                        intent.putExtra("userEmail", activity.email);
                        intent.putExtra("otp", activity.otp);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.binding.emailLayout.setVisibility(View.VISIBLE);
                        activity.binding.otpLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (response.code() == 401) {
                        handleError(verifyForgotPasswordOtpListener, 401);
                        return;
                    }
                    ((ForgotPasswordActivity) verifyForgotPasswordOtpListener).showOtpMessage(response.body() != null ? response.body().getMessage() : "Server Error");
                }
            });
            return;
        }
        handleError(verifyForgotPasswordOtpListener,1001);
    }

    /**
     * Overwrites the whole cached category list that getSavedAppCategoryModel reads back.
     */
    public void saveAppCategoryModel(List<AppCategoryDataModel> list) {
        getEditor().putString("APP_CATEGORY_MODEL", new Gson().toJson(list));
        getEditor().commit();
    }

    /**
     * For a signed-in user (ID other than "-1"), writes this device's ID under userLogins/<userId>
     * and starts userCheck only once the write succeeds. Writing first means the listener's
     * initial snapshot already holds this device and does not log it out.
     */
    public void setFirebaseUser(CommonListener commonListener) {
        Timber.d("UserID - %s, DeviceID - %s", getLoginManager().getUserId(), AppUtils.getDeviceId(getApplication()));
        if (!getLoginManager().getUserId().equals("-1")) {
            databaseReferenceUserLogins.child(getLoginManager().getUserId()).setValue(AppUtils.getDeviceId(getApplication())).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    userCheck(commonListener);
                }
            });
        }
    }

    /**
     * Clears the flag that isFirstTimeLaunch reads, which defaults to true until this commits.
     */
    public void setFirstTimeLaunch() {
        getEditor().putBoolean("IS_FIRST_TIME_LAUNCH", false);
        getEditor().commit();
    }

    /**
     * Submits the sign-up form along with the stored device token and this device's ID.
     * hideProgress runs first in both callbacks. HTTP errors pass their code to handleError, and a
     * null body ends silently.
     */
    public void signUpOtp(String phone,
                          String name,
                          String state,
                          String email, String password,
                          String username, String district, String info1, String info2,
                          OtpListener otpListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("email", email);
            map.put("password", password);
            map.put("phone", phone);
            map.put("name", name);
            map.put("username", username);
            map.put("state", state);
            map.put("district", district);
            map.put("info_1", info1);
            map.put("info_2", info2);
            map.put("devicetoken", getLoginManager().getDeviceToken());
            map.put("mydeviceid", AppUtils.getDeviceId(getApplication()));
            getApi().signUp(map).enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    otpListener.hideProgress();
                    handleError(otpListener,500);
                }

                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    Timber.d("Code :%s", response.code());
                    otpListener.hideProgress();
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(otpListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Response :%s", response.body());
                    SignUpResponse model = response.body();
                    if (model.getError() != null) {
                        // Body error 101, 102 or 103 shows the matching already-registered toast.
                        // Any other non-null error code is treated as a completed sign-up and
                        // starts a session from the returned data.
                        if (model.getError() == 101) {
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.email_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (model.getError() == 102) {
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.phone_number_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (model.getError() == 103) {
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.username_already_registered), Toast.LENGTH_SHORT).show();
                        } else {
                            // The old session is cleared before the new fields are written, so no
                            // value from a previous account survives alongside the new one.
                            getLoginManager().clearSession();

                            getLoginManager().setToken(model.getData().getToken());
                            getLoginManager().setUserId(model.getData().getUserid());
                            getLoginManager().setEmail(model.getData().getEmail());
                            getLoginManager().setName(model.getData().getName());
                            getLoginManager().setPhone(model.getData().getPhone());
                            getLoginManager().setUsername(model.getData().getUsername());
                            getLoginManager().setState(model.getData().getState());
                            otpListener.onSuccess();
                        }
                    }
                    // Runs after the branch above, so an error of 404 first creates the session
                    // and calls onSuccess, then also reports 404.
                    if (response.body().getError() == 404) {
                        handleError(otpListener, 404);
                    }
                }
            });
        } else {
            handleError(otpListener,1001);
        }
    }

    /**
     * Posts the messaging instance token's `a` value for the current user, or null when h()
     * returns none. The value sent is read before the g/p step, so that step does not change it.
     * Server replies are only logged.
     */
    public void updateDeviceToken() {
        ApiService api = getApi();
        String userId = getLoginManager().getUserId();
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        k_2 instanceToken = firebaseInstanceId.h();
        if (firebaseInstanceId.g(instanceToken)) {
            firebaseInstanceId.p();
        }
        api.updateDeviceToken(userId, instanceToken == null ? null : instanceToken.a).enqueue(new Callback<DeviceTokenResponse>() {
            @Override
            public void onResponse(Call<DeviceTokenResponse> call, Response<DeviceTokenResponse> response) {
                Timber.d(response.message());
            }

            @Override
            public void onFailure(Call<DeviceTokenResponse> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Sends the caller-built profile map. On success it sets SHOW_CHANGE_PASSWORD to true and
     * copies "name" and "state" from the map into the login manager, so the map must contain both
     * keys or null is stored.
     */
    public void updateProfileThroughOTP(HashMap<String, String> map, OtpListener otpListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().updateProfile(map).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Timber.d("Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(otpListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Response :%s", response.body());
                    getEditor().putBoolean("SHOW_CHANGE_PASSWORD", true);
                    getEditor().commit();
                    getLoginManager().setName(map.get("name"));
                    getLoginManager().setState(map.get("state"));
                    otpListener.onSuccess();
                    // Checked after onSuccess, so a body status of 404 reports success and then an
                    // error.
                    if (response.body().getStatus() == 404) {
                        handleError(otpListener, 404);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    handleError(otpListener, 500);
                }
            });
        } else {
            handleError(otpListener,1001);
        }
    }

    /**
     * Same update as updateProfileThroughOTP, but the map is built here with email and password,
     * and district is included only when e_2.h0() is true. Success stores name, state and email
     * and sets SHOW_CHANGE_PASSWORD to false.
     */
    public void updateProfileThroughOTPWithEmailAndPassword(String userId, String phone, String name, String state, OtpListener otpListener, String email, String password, String district) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", userId);
            map.put("name", name);
            map.put("phone", phone);
            map.put("state", state);
            map.put("email", email);
            map.put("password", password);
            if (e_2.h0()) {
                map.put("district", district);
            }
            getApi().updateProfile(map).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Timber.d("Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(otpListener, response.code());
                        return;
                    }
                    if (response.body() == null) {
                        return;
                    }
                    Timber.d("Response :%s", response.body());
                    getLoginManager().setName(name);
                    getLoginManager().setState(state);
                    getLoginManager().setEmail(email);
                    getEditor().putBoolean("SHOW_CHANGE_PASSWORD", false);
                    getEditor().commit();
                    otpListener.onSuccess();
                    if (response.body().getStatus() == 404) {
                        handleError(otpListener, 404);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    handleError(otpListener, 500);
                }
            });
        } else {
            handleError(otpListener,1001);
        }
    }

    /**
     * Watches this user's login node. Firebase delivers the current value on attach and then again
     * on every change. A missing or empty value logs out with the logged-out message, and a value
     * differing from this device's ID logs out with the other-device message. For example, node
     * "abc" on device "xyz" triggers the other-device logout; a match does nothing.
     */
    public void userCheck(CommonListener commonListener) {
        userLoginListener = new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                if (snapshot.getValue() == null || AppUtils.isStringEmpty(snapshot.getValue().toString())) {
                    getLoginManager().logout();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.id_has_been_logged_out), Toast.LENGTH_SHORT).show();
                    commonListener.onLogout();
                } else {
                    Timber.d(snapshot.getValue().toString());
                    if (!snapshot.getValue().equals(AppUtils.getDeviceId(getApplication()))) {
                        getLoginManager().logout();
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.id_has_been_logged_into_another_device), Toast.LENGTH_SHORT).show();
                        commonListener.onLogout();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.d(error.toString());
            }
        };
        // The node is chosen from the user ID at registration time; later ID changes do not move
        // the listener.
        databaseReferenceUserLogins.child(getLoginManager().getUserId()).addValueEventListener(userLoginListener);
    }

    /**
     * Checks a scanned code for the current user without a connectivity check. The listener must
     * be the QRScannerActivity, because it is cast on every path. A 200 stops the scanner and
     * replaces the scanner view with QrSuccessFragment in fragment_container.
     */
    public void validateQrCode(String code, QrScanListener qrScanListener, QRScannerActivity activity) {
        Timber.d("code : " + code);
        getApi().validateQrCode(getLoginManager().getUserId(), code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                if (response != null) {
                    Timber.d("Code : " + response.code());
                    if (response.code() == 200) {
                        Timber.d("onResponse: QR Code %s validated successfully", code);
                        if (qrScanListener != null) {
                            QRScannerActivity scannerActivity = (QRScannerActivity) qrScanListener;
                            scannerActivity.scannerView.b();
                            scannerActivity.scannerView.setVisibility(View.GONE);
                            scannerActivity.successLayout.setVisibility(View.VISIBLE);
                            FragmentManager supportFragmentManager = scannerActivity.getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.fragment_container, new QrSuccessFragment(), null);
                            transaction.commit();
                        }
                    }
                    // Runs for every non-null response, so a body message is shown for errors as
                    // well as for a 200.
                    if (qrScanListener != null && response.body() != null) {
                        ((QRScannerActivity) qrScanListener).showMessage(response.body().getMessage());
                    }
                } else {
                    ((QRScannerActivity) qrScanListener).showMessage(
                            activity.getResources().getString(R.string.error_qr_null_response));
                }

                // Codes of 400 and above reach handleErrorAuth after any body message has already
                // been shown.
                if (response.code() >= 400) {
                    handleErrorAuth(qrScanListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("onResponse: QR Code validation failed %s", t.getLocalizedMessage());
                ((QRScannerActivity) qrScanListener).showMessage(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Asks the server to send a reset OTP to the email. Success needs an HTTP success and a body
     * status of 200; it shows the server message and swaps the email form for the OTP form. A 401
     * goes to handleError, and any other outcome shows the body message or "Server Error".
     */
    public void verifyEmailForOtp(String email, ForgotPasswordListener verifyForgotPasswordOtpListener) {
        if (isOnline()) {
            getApi().verifyEmail(email).enqueue(new Callback<UpdateNameResponse>() {
                @Override
                public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                    ((ForgotPasswordActivity) verifyForgotPasswordOtpListener).showErrorMessage("Server Error");
                    handleError(verifyForgotPasswordOtpListener, 500);
                }

                @Override
                public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                        String message = response.body().getMessage();
                        ForgotPasswordActivity activity = (ForgotPasswordActivity) verifyForgotPasswordOtpListener;
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        ((TextView) activity.binding.messageText).setText(message);
                        activity.binding.otpLayout.setVisibility(View.VISIBLE);
                        activity.binding.emailLayout.setVisibility(View.GONE);
                        activity.binding.otpLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (response.code() == 401) {
                        handleError(verifyForgotPasswordOtpListener, 401);
                        return;
                    }
                    if (response.body() != null && !AppUtils.isStringEmpty(response.body().getMessage())) {
                        ((ForgotPasswordActivity) verifyForgotPasswordOtpListener).showErrorMessage(response.body().getMessage());
                    } else {
                        ((ForgotPasswordActivity) verifyForgotPasswordOtpListener).showErrorMessage("Server Error");
                    }
                }
            });
            return;
        }
        handleError(verifyForgotPasswordOtpListener,1001);
    }

    /**
     * Verifies the phone OTP against this device's ID. Any successful HTTP response passes the
     * body to onVerifySuccess, and a body status of 404 then also reports 404. HTTP errors and
     * transport failures call onVerifyFailed before the error handler.
     */
    public void verifyOTP(String phone, String otp, OtpVerifyListener verifyOtpListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            getApi().verifyOtp(phone, otp,
                    AppUtils.getDeviceId(getApplication())).enqueue(new Callback<OTPSignInResponse>() {
                @Override
                public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
                    verifyOtpListener.onVerifyFailed();
                    handleError(verifyOtpListener, 500);
                }

                @Override
                public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
                    Timber.d("verifyOTP Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        verifyOtpListener.onVerifyFailed();
                        handleError(verifyOtpListener, response.code());
                        return;
                    }
                    verifyOtpListener.onVerifySuccess(response.body());
                    if (response.body().getStatus().intValue() == 404) {
                        handleError(verifyOtpListener, 404);
                    }
                }
            });
            return;
        }
        handleError(verifyOtpListener,1001);
    }

    /**
     * Watches the versions node and applies the first matching rule: developer options on while
     * the usb flag is 1, then a rooted device while the root flag is 1, then maintenance. Only if
     * none of these fires does it compare appversion. Each rule returns or ends the chain, so at
     * most one alert is shown per snapshot. For example, usb 0, root 1 and an existing /sbin/su
     * give only the rooted alert.
     */
    public void versionCheck(CommonListener commonListener) {
        versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    FirebaseVersionModel vData = snapshot.getValue(FirebaseVersionModel.class);
                    Timber.d(vData.toString());
                    if (1 == vData.getUsb()) {
                        Context application = getApplication();
                        // Reads the developer-options setting, treating an absent value as 0
                        // (off).
                        if (Settings.Secure.getInt(application.getContentResolver(), "development_settings_enabled", 0) != 0) {
                            commonListener.showAlert(AppUtils.getString(R.string.usb_debugging), AppUtils.getString(R.string.usb_debugging_message), 0);
                            return;
                        }
                    }
                    if (1 == vData.getRoot()) {
                        // Rooted if built with test keys, a known su binary exists, or "which su" finds one
                        String tags = android.os.Build.TAGS;
                        boolean isROOT;
                        if (tags != null && tags.contains("test-keys")) isROOT = true;
                        else {
                            String paths[] = new String[]{
                                    "/system/app/Superuser.apk",
                                    "/sbin/su",
                                    "/system/bin/su",
                                    "/system/xbin/su",
                                    "/data/local/xbin/su",
                                    "/data/local/bin/su",
                                    "/system/sd/xbin/su",
                                    "/system/bin/failsafe/su",
                                    "/data/local/su",
                                    "/su/bin/su"
                            };
                            boolean rootDetected = false;
                            // The first path that exists is enough to count the device as rooted;
                            // the remaining paths are not checked.
                            for (String path : paths)
                                if (new File(path).exists()) {
                                    rootDetected = true;
                                    break;
                                }
                            if (!rootDetected) {
                                Process process = null;
                                try {
                                    // Any output line from "which su" counts as root, while any
                                    // exception, such as the binary being missing, counts as not
                                    // rooted. The finally block destroys the process on both
                                    // paths.
                                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                                    BufferedReader in = new BufferedReader(new InputStreamReader(
                                            process.getInputStream()));
                                    rootDetected = in.readLine() != null;
                                } catch (Throwable e) {
                                    rootDetected = false;
                                } finally {
                                    if (process != null)
                                        process.destroy();
                                }
                            }

                            isROOT = rootDetected;
                        }

                        if (isROOT) {
                            commonListener.showAlert(AppUtils.getString(R.string.rooted), AppUtils.getString(R.string.rooted_device_message), 0);
                            return;
                        }
                    }
                    if (1 == vData.getMaintainence()) {
                        commonListener.showAlert("Maintenance Break", getApplication().getResources().getString(R.string.app_is_under_maintenance_try_again), 0);
                    } else if (111L < vData.getAppversion()) {
                        commonListener.showAlert(getApplication().getResources().getString(R.string.update_required), getApplication().getResources().getString(R.string.update_to_latest_version), 1);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.d(error.toString());
            }
        };
        databaseReferenceVersions.addValueEventListener(versionListener);
    }

    /**
     * Forwards to the private instance method so callbacks that only hold a DashboardViewModel
     * reference can start the social-links download.
     */
    public static void fetchSocialLinksJsonResponse(DashboardViewModel dashboardViewModel, String url) {
        dashboardViewModel.getSocialLinksJsonResponse(url);
    }

    /**
     * Forwards to the private tiles download, keeping the continueLaunch guarantee of that method.
     */
    public static void fetchTilesJsonResponse(DashboardViewModel dashboardViewModel, SplashActivity splashActivity, String url) {
        dashboardViewModel.getTilesJsonResponse(splashActivity, url);
    }

    /**
     * Returns null until configuration() has cached a model, because Gson yields null for a null
     * string.
     */
    public ConfigurationModel getConfigurationModel() {
        return new Gson().fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
    }

    /**
     * Loads page i of instructors without a connectivity check. Only page 0 is cached under
     * INSTRUCTOR_LIST for getAllInstructors, and a null listener just skips the callback.
     * Transport failures are only logged.
     */
    public void getInstructors(InstructorListListener listener, int i) {
        getApi().fetchInstructors(String.valueOf(i)).enqueue(new Callback<InstructorResponseModel>() {
            @Override
            public void onResponse(Call<InstructorResponseModel> call, Response<InstructorResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (i == 0) {
                        getEditor().putString("INSTRUCTOR_LIST", new Gson().toJson(response.body().getData()));
                        getEditor().commit();
                    }
                    if (listener != null) {
                        listener.onInstructorsLoaded(response.body().getData());
                    }
                } else {
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<InstructorResponseModel> call, Throwable t) {
                Timber.d("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns null when no discount has been stored under SELECTED_DISCOUNT_MODEL.
     */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        return new Gson().fromJson(getSharedPreferences().getString("SELECTED_DISCOUNT_MODEL", null), FeaturedDiscountDataModel.class);
    }

    public void insertLeads(String courseID, int batchID, int price) {
        // Fire-and-forget report of interest in a course batch at the given price; both callbacks
        // are empty, so no result reaches the caller.
        getApi().insertLeads(getLoginManager().getUserId(), price, batchID, courseID).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
            }
        });
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until setFirstTimeLaunch
        // commits.
        return getSharedPreferences().getBoolean("IS_FIRST_TIME_LAUNCH", true);
    }

    public void postYoutubeQuota(String quota, String keyNumber) {
        // Reports the quota used for the given key number; only a successful reply is logged, and
        // failures are ignored.
        getApi().postYoutubeQuota(quota, keyNumber).enqueue(new Callback<ApiQuotaModel>() {
            @Override
            public void onResponse(Call<ApiQuotaModel> call, Response<ApiQuotaModel> response) {
                if (response.isSuccessful())
                    Timber.d("onResponse: Quota Posted");
            }

            @Override
            public void onFailure(Call<ApiQuotaModel> call, Throwable t) {

            }
        });
    }

    /** Whether coupons are offered on the payment sheets, from the stored configuration. */
    public boolean isDiscountEnabled() {
        ConfigurationModel configurationModel = getConfigurationModel();
        // Short-circuits to false when no configuration is cached, so getDiscountEnabled is never
        // called on null.
        return configurationModel != null && configurationModel.getDiscountEnabled();
    }
}
