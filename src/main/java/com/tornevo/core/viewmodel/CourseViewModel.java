/*
 * Fetches course, category, demo, EMI and order data over Retrofit, keeps much of it as Gson JSON
 * in shared preferences, and hands results to screens through LiveData fields or listener
 * callbacks. A typical fetch method checks the connection and enqueues one call. On a 2xx reply it
 * writes a cache key, notifies the listener and posts to a LiveData field; the synchronous readers
 * parse those same keys back and return empty lists or new models when nothing is stored. A paid
 * purchase runs in two steps: a callPaymentApi overload registers the payment, then a
 * createRazorPayOrder, createRazorPayOrderForStudyPass or createRazorPayApi overload creates the
 * order from the stored coupon, upsells, installments and price plan, and saves the returned order
 * id before the screen is told to pay. Several methods cast their listener to a concrete fragment,
 * dialog or activity and drive its views directly, so they work only when called from that type.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.course.ui.CourseListFragment;
import app.course.ui.CourseSearchFragment;
import fragment.CourseTabs;
import fragment.MyCourseFragment;
import fragment.OtpCancelListener;
import fragment.OtpSubmitListener;
import app.course.ui.PhoneNumberDialog;
import fragment.VideoListener;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseDataModel;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;

import listener.CategorizedCourseListener;
import app.listener.ChecksumListener;
import d3.CommonListener;
import listener.CourseCommonListener;
import listener.CourseDetailListener;
import callbacks.CourseListCallback;
import listener.CourseListListener;
import listener.EmiListener;
import listener.FeaturedCourseListener;
import listener.GoogleDriveCourseDetailListener;
import listener.GoogleDriveCourseListener;
import listener.HomeListener;
import listener.InstructorListener;
import listener.ItemAccessListener;
import listener.PaymentCourseListener;
import d3.StackListListener;
import listener.TeacherCourseListCallback;
import listener.TeacherCourseListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;
import util.PlayerConstants;
import util.TextExpander;

import in.aabhasjindal.otptextview.OtpTextView;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import click.EmiFailureClickListener;
import click.EmiSuccessClickListener;

import prefs.ApiVersionPrefs;
import prefs.TopicHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;
import rx.RxTask;
import scheduler.AppSchedulers;
import helpers.ErrorHandler;

/**
 * Extends CustomViewModel and calls several of its helpers without a receiver:
 * getSharedPreferences, isOnline, handleError, handleErrorAuth and checkCoupon. It also overrides
 * its getDiscount. Results reach screens in two parallel ways, LiveData fields that are observed
 * and listener arguments called from Retrofit callbacks, and many fetch methods use both.
 */
public class CourseViewModel extends CustomViewModel {

    /**
     * Full course list, posted by fetchAllCourses from either the network or the ALL_COURSE_LIST
     * cache. getSubCategorizedList, getCourseItems and purchaseCourse filter its current value, so
     * until the first posted value is dispatched they see null and produce nothing.
     */
    public MutableLiveData<List<CourseModel>> allCourses;
    /**
     * Holds the whole Drive course response rather than just its list, posted by
     * fetchAllGDCourses; getGDSubCategorizedList reads getData() from it.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> allGDCourses;
    public MutableLiveData<CourseResponseModel> myCourses;
    /**
     * Whole teacher course response, posted by fetchAllCoursesByTeacherId after the list has been
     * cached under TEACHER_ALL_COURSE_LIST.
     */
    public MutableLiveData<TeacherPaidCourseResponseModel> allTeacherCourses;
    /**
     * Whole teacher Drive course response, posted by fetchAllGDCoursesbyTeacherId after caching.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> allTeacherGDCourses;
    /**
     * Sub-category response for the category last requested through getCategory. It is set to null
     * first whenever the result must change, so observers can drop the previous category's data.
     */
    public MutableLiveData<CourseSubCategoryResponse> subTypes;
    /**
     * Filtered courses of one exam category, shared by getSubCategorizedList and getCourseItems.
     * Both post to it, so whichever call posts last decides what observers see.
     */
    public MutableLiveData<List<CourseModel>> categorizedList;
    /**
     * Sub-category responses keyed by category name. Only getSubCategory fills it, on success, and
     * getCategory reads it to avoid refetching; no method in this class removes entries.
     */
    private HashMap<String, CourseSubCategoryResponse> subCatResponseList;
    /**
     * Filtered course lists keyed by exam category. Each filter run replaces its category's entry
     * with a fresh list, and the map is public, so other code can read it directly.
     */
    public HashMap<String, List<CourseModel>> subCategorizedList;

    /**
     * Drive counterpart of subTypes, driven by getGDCategory and getGDSubCategory.
     */
    public MutableLiveData<CourseSubCategoryResponse> gdSubTypes;
    /**
     * Drive counterpart of categorizedList, posted by getGDSubCategorizedList.
     */
    public MutableLiveData<List<GoogleDriveCourseModel>> gdCategorizedList;
    /**
     * Drive counterpart of subCatResponseList, filled by getGDSubCategory.
     */
    private HashMap<String, CourseSubCategoryResponse> gdSubCatResponseList;
    /**
     * Drive counterpart of subCategorizedList, filled by getGDSubCategorizedList.
     */
    public HashMap<String, List<GoogleDriveCourseModel>> gdSubCategorizedList;

    /**
     * Read once from SELECTED_STACK in the constructor, with an empty string when the key is
     * unset. Later changes to that key are not seen by this instance.
     */
    private String baseUrl;
    /**
     * Retrofit service behind every network call in this class, created once per view model.
     */
    private ApiService api;
    /**
     * Scratch Gson type shared by the cache readers. Each reader assigns it right before parsing,
     * so its value means nothing outside the method that just set it.
     */
    public Type type;
    /**
     * Preference store behind most cache keys here, such as course lists, selected items, the
     * discount and the order id. It is obtained from AppUtils.getPreferences.
     */
    private SharedPreferences sharedpreferences;
    /**
     * Source of the user id sent with order, demo, EMI and course requests.
     */
    private LoginManager loginManager;
    /**
     * One Editor reused by the setters and the callbacks. A value put on it stays pending until
     * the next commit or apply on this editor, whichever method makes that call, so a put without
     * its own commit is written by a later, unrelated one.
     */
    private SharedPreferences.Editor editor;
    private static final String TAG = "CourseViewModel";
    /**
     * Separate preference file read by fetchCourseById. A fetched course is selected and opened
     * only when its isdeeplink entry is the string "true"; a missing entry defaults to "false".
     */
    private SharedPreferences deepLinkSharePrefs;

    /**
     * Builds the empty LiveData holders and maps first, then the service, preferences, editor and
     * login manager. Nothing is fetched until a getter or fetch method runs.
     */
    public CourseViewModel(Application application) {
        super(application);
        this.allCourses = new MutableLiveData<>();
        this.allGDCourses = new MutableLiveData<>();
        this.myCourses = new MutableLiveData<>();
        this.allTeacherCourses = new MutableLiveData<>();
        this.allTeacherGDCourses = new MutableLiveData<>();
        this.subTypes = new MutableLiveData<>();
        this.categorizedList = new MutableLiveData<>();
        this.subCatResponseList = new HashMap<>();
        this.subCategorizedList = new HashMap<>();

        this.gdSubTypes = new MutableLiveData<>();
        this.gdCategorizedList = new MutableLiveData<>();
        this.gdSubCatResponseList = new HashMap<>();
        this.gdSubCategorizedList = new HashMap<>();

        this.api = ApiClientFactory.getInstance().createService();
        this.sharedpreferences = AppUtils.getPreferences(getApplication());
        // Mode 0 is Context.MODE_PRIVATE, so this file is private to the app.
        this.deepLinkSharePrefs = application.getSharedPreferences("IS_DEEP_LINK", 0);
        // The editor is taken once here and kept for the view model's life. That is why writes
        // from different methods share pending state.
        this.editor = this.sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
        // Read through the inherited getSharedPreferences accessor rather than the
        // sharedpreferences field. The featured-course cache uses the same accessor.
        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Rebuilds FIREBASE_ALL_COURSES as a JSON array with one string per course that passes the
     * filter below. fetchAllCourses calls it just before clearing the topic of the same name. An
     * empty course list stores "[]".
     */
    private void resetAllCourseSlugs(List<CourseModel> data) {
        // The key is removed and then rewritten through two separate apply calls. apply updates
        // the in-memory map at once, so after the second call only the new array remains.
        sharedpreferences.edit().remove("FIREBASE_ALL_COURSES").apply();
        List<String> courseSlugs = new ArrayList<>();
        // getIsPaid() must be non-null for every course, because equals is called on it. Any value
        // other than exactly "0", for example "1" or "0.0", leaves the course out.
        for (CourseModel courseModel : data) {
            // only free courses get a topic
            if (courseModel.getIsPaid().equals("0")) {
                courseSlugs.add(android.support.v4.media.c_2.e("com.tornevo.new_atulya_academy-np-")
                        .append(courseModel.getCourseSlug())
                        .toString());
            }
        }

        sharedpreferences.edit()
                .putString("FIREBASE_ALL_COURSES", new Gson().toJson(courseSlugs))
                .apply();
    }

    /**
     * Works like resetAllCourseSlugs but keeps every course, and stores under the key passed as
     * topic, for example FIREBASE_MY_COURSES or FIREBASE_FREE_COURSES. Each caller then clears the
     * TopicHelper topic of the same name.
     */
    private void resetCourseSlugs(List<CourseModel> data, String topic) {
        sharedpreferences.edit().remove(topic).apply();
        List<String> courseSlugs = new ArrayList<>();
        for (CourseModel courseModel : data) {
            courseSlugs.add(android.support.v4.media.c_2.e("com.tornevo.new_atulya_academy-")
                    .append(courseModel.getCourseSlug())
                    .toString());
        }

        sharedpreferences.edit()
                .putString(topic, new Gson().toJson(courseSlugs))
                .apply();
    }

    /**
     * Parses the ALL_COURSE_LIST cache. A missing key gives "", which Gson parses to null, so
     * callers always get a list, empty when nothing is cached. Besides fetchAllCourses,
     * fetchAllCoursesByParam also writes this key.
     */
    public List<CourseModel> getAllCourse() {
        type = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> courseModels = new Gson().fromJson(sharedpreferences.getString("ALL_COURSE_LIST", ""), type);
        return (courseModels == null) ? new ArrayList<>() : courseModels;
    }

    /**
     * Returns the shared LiveData at once; the data arrives later through fetchAllCourses.
     * forcefulCall starts a fetch even when a list is already held. Separately, a fetch starts
     * whenever no value has been dispatched yet, because getValue stays null until a posted value
     * reaches the main thread.
     */
    public LiveData<List<CourseModel>> getAllCourses(boolean forcefulCall) {
        if (forcefulCall)
            fetchAllCourses(null);
        if (allCourses.getValue() == null)
            fetchAllCourses(null);


        return allCourses;
    }

    /**
     * Reads the Drive list cached by fetchAllGDCourses and returns an empty list when
     * GOOGLE_DRIVE_COURSE_LIST is absent.
     */
    public List<GoogleDriveCourseModel> getAllGDCourse() {
        type = new TypeToken<List<GoogleDriveCourseModel>>(){}.getType();
        List<GoogleDriveCourseModel> courseModels = new Gson().fromJson(sharedpreferences.getString("GOOGLE_DRIVE_COURSE_LIST", ""), type);
        return (courseModels == null) ? new ArrayList<>() : courseModels;
    }

    /**
     * Drive counterpart of getAllCourses, with the same two independent fetch conditions.
     * Observers receive the whole response object, not only its list.
     */
    public LiveData<GoogleDriveCourseListResponse> getAllGDCourses(boolean forcefulCall) {
        if (forcefulCall)
            fetchAllGDCourses(null);
        if (allGDCourses.getValue() == null)
            fetchAllGDCourses(null);


        return allGDCourses;
    }

    /**
     * Reads the course stored by setSelectedCourse and falls back to a new CourseModel, so callers
     * never see null. getSelectedCourseModel, by contrast, keeps the null.
     */
    public CourseModel getSelectedCourse() {
        type = new TypeToken<CourseModel>(){}.getType();
        CourseModel courese = new Gson().fromJson(sharedpreferences.getString("SELECTED_COURSE", ""), type);
        return courese == null ? new CourseModel() : courese;
    }

    /**
     * CURRENT_COURSE_BY_ID holds the list from fetchCourseById, so this returns its first element.
     * An absent key or an empty list gives a new CourseModel.
     */
    public CourseModel getCourseById() {
        type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(sharedpreferences.getString("CURRENT_COURSE_BY_ID", ""), type);
        CourseModel courese = AppUtils.isEmptyList(courses) ? null : courses.get(0);
        return courese == null ? new CourseModel() : courese;
    }

    /**
     * The default here is null, and Gson returns null for a null string, so this returns null when
     * no course has been selected; callers must check for it.
     */
    public CourseModel getSelectedCourseModel() {
        type = new TypeToken<CourseModel>(){}.getType();
        return new Gson().fromJson(sharedpreferences.getString("SELECTED_COURSE", null), type);
    }


    /**
     * Listener form of getSelectedCourse. It reads the course synchronously and calls
     * onCourseDetails before returning, passing a new CourseModel when nothing is stored.
     */
    public void getSelectedCourse(CourseDetailListener courseDetailListener) {
        type = new TypeToken<CourseModel>(){}.getType();
        CourseModel courese = new Gson().fromJson(sharedpreferences.getString("SELECTED_COURSE", ""), type);
        courese = (courese == null) ? new CourseModel() : courese;
        courseDetailListener.onCourseDetails(courese);
    }

    /**
     * Stored with commit, which writes to disk before returning on the calling thread.
     * getSelectedAppCategoryModel reads it back and returns null while it is unset.
     */
    public void setSelectedAppCategoryModel(AppCategoryDataModel appCategoryDataModel) {
        editor.putString("SELECTED_APP_CATEGORY_MODEL", new Gson().toJson(appCategoryDataModel));
        editor.commit();
    }

    public AppCategoryDataModel getSelectedAppCategoryModel() {
        type = new TypeToken<AppCategoryDataModel>(){}.getType();
        return new Gson().fromJson(sharedpreferences.getString("SELECTED_APP_CATEGORY_MODEL", ""), type);
    }

    /**
     * Pairs with getSelectedInstructor, which reads SELECTED_INSTRUCTOR and substitutes a new
     * InstructorDataItem when it is absent.
     */
    public void setSelectedInstructor(InstructorDataItem instructorDataItem) {
        editor.putString("SELECTED_INSTRUCTOR", new Gson().toJson(instructorDataItem));
        editor.commit();
    }

    /**
     * Takes an InstructorListener but casts it to CourseSearchFragment and fills that fragment's
     * name, picture and description views. Any other listener type throws ClassCastException.
     */
    public void getSelectedInstructor(InstructorListener instructorListener) {
        type = new TypeToken<InstructorDataItem>(){}.getType();
        InstructorDataItem instructor = new Gson().fromJson(sharedpreferences.getString("SELECTED_INSTRUCTOR", ""), type);
        instructor = (instructor == null) ? new InstructorDataItem() : instructor;
        CourseSearchFragment fragment = (CourseSearchFragment) instructorListener;
        fragment.nameView.setText(instructor.getName());
        // Glide shows the app_logo drawable as a placeholder while the picture loads.
        Glide.with(fragment.getActivity()).load(instructor.getPicture())
                .placeholder(R.drawable.app_logo).into(fragment.pictureView);
        // Both views start hidden. The length test below reads whatever text descriptionView
        // already holds, because this method never sets it. More than 200 characters, for example
        // 250, makes the text expandable from 3 lines with the view_full_description label.
        fragment.descriptionView.setVisibility(View.GONE);
        fragment.readMoreView.setVisibility(View.GONE);
        if (fragment.descriptionView.length() > 200) {
            AppUtils.setExpandableText(fragment.descriptionView, 3, fragment.getString(R.string.view_full_description), true);
        }
    }


    /**
     * Written with commit so the course is on disk before the caller continues. getSelectedCourse,
     * getSelectedCourseModel and the listener overload all read it back.
     */
    public void setSelectedCourse(CourseModel course) {
        editor.putString("SELECTED_COURSE", new Gson().toJson(course));
        editor.commit();
    }

    /**
     * Pairs with getSelectedGDCourse, which reads SELECTED_GOOGLE_DRIVE_COURSE.
     */
    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        editor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(course));
        editor.commit();
    }


    /**
     * Casts the listener to PhoneNumberDialog, stores the selected Drive course on the dialog and
     * fills its player, title, description, price and teacher views. Any other listener type
     * throws ClassCastException.
     */
    public void getSelectedGDCourse(GoogleDriveCourseDetailListener googleDriveCourseDetailListener) {
        type = new TypeToken<GoogleDriveCourseModel>(){}.getType();
        GoogleDriveCourseModel courese = new Gson().fromJson(sharedpreferences.getString("SELECTED_GOOGLE_DRIVE_COURSE", ""), type);
        courese = (courese == null) ? new GoogleDriveCourseModel() : courese;
        PhoneNumberDialog dialog = (PhoneNumberDialog)googleDriveCourseDetailListener;
        dialog.selectedCourse = courese;
        // the video id follows the last "=", or else the last "/"
        String videoId = courese.getDemoVideo().substring(courese.getDemoVideo().lastIndexOf("=") + 1);
        if(videoId.length() == courese.getDemoVideo().length() || videoId.isEmpty())
            videoId = courese.getDemoVideo().substring(courese.getDemoVideo().lastIndexOf("/")+1);
        // An empty demo video string stays empty through both steps, so the player view is hidden
        // and the thumbnail loads instead. The player is still initialized below, with the empty
        // id.
        if(videoId==null || videoId.isEmpty()){
            dialog.videoView.setVisibility(View.GONE);
            dialog.thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(dialog.getContext()).load(courese.getThumbnail()).into(dialog.thumbnailView);
        }
        // The listener is built before initialize so the player receives the resolved id; it is
        // also kept on the dialog for later use.
        dialog.videoListener = new VideoListener(dialog,videoId);
        dialog.playerView.initialize(PlayerConstants.DEFAULT_OPTIONS, dialog.videoListener);
        Timber.d("Hi  " + courese.getDemoVideo());
        dialog.titleView.setText(courese.getTitle());
        TextExpander.expandText(dialog.descriptionView, courese.getDescription(), 500, true, null);
        // Shows the rs string, a space and the raw price, without the reduction that
        // getTransactionPrice would apply.
        dialog.priceView.setText(String.format("%s %s", dialog.getActivity().getResources().getString(R.string.rs), courese.getPrice()));
        // DiskCacheStrategy.ALL makes Glide keep both the original and the transformed image on
        // disk.
        Glide.with(dialog.getActivity()).load(courese.getTeacherImage())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(dialog.teacherImageView);
        dialog.teacherNameView.setText(courese.getTeacherName());
    }

    /**
     * Reads SELECTED_TEACHER_COURSE, written by setSelectedTeacherCourse, and passes it
     * synchronously to onTeacherCourseLoaded, using a new model when the key is absent.
     */
    public void getSelectedTeacherCourse(TeacherCourseListener courseDetailListener) {
        type = new TypeToken<TeacherPaidCourseModel>(){}.getType();
        TeacherPaidCourseModel courese = new Gson().fromJson(sharedpreferences.getString("SELECTED_TEACHER_COURSE", ""), type);
        courese = (courese == null) ? new TeacherPaidCourseModel() : courese;
        courseDetailListener.onTeacherCourseLoaded(courese);
    }

    /**
     * Pairs with getSelectedOfflineCourse, which returns a new model instead of null when nothing
     * is stored.
     */
    public void setSelectedOfflineCourse(OfflineCenterCourseModel courseModel) {
        editor.putString("SELECTED_OFFLINE_COURSE", new Gson().toJson(courseModel));
        editor.commit();
    }

    public OfflineCenterCourseModel getSelectedOfflineCourse() {
        type = new TypeToken<OfflineCenterCourseModel>(){}.getType();
        OfflineCenterCourseModel course = new Gson().fromJson(sharedpreferences.getString("SELECTED_OFFLINE_COURSE", ""), type);
        return course == null ? new OfflineCenterCourseModel() : course;
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        editor.putString("SELECTED_TEACHER_COURSE", new Gson().toJson(course));
        editor.commit();
    }

    /**
     * Course payment, step one. With a connection, it registers the payment for item type 1 with
     * the total in hundredths. On a 2xx reply, status 0 continues to createRazorPayOrder and
     * status 1 calls onCheckoutReady. Other status values, non-2xx replies and no connection all
     * end without any call. Example: price "1000", study material discount price "200",
     * isStudyMaterial 1 and a stored 10% discount give 1200, then 1080.0, sent as "108000".
     */
    public void callPaymentApi(CourseDetailListener courseDetailListener, CourseModel course, int status, int isStudyMaterial, int isBookSelected) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Timber.d("Amount : %s", String.valueOf(((int) (getTotalPriceInDouble(course, isStudyMaterial, isBookSelected) * 100))));
            // The amount is computed again here rather than reused from the log line; both
            // computations read the same stored discount. The int cast drops any fraction of a
            // hundredth.
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    Integer.parseInt(course.getId()),
                    "0",
                    1,
                    String.valueOf(((int) (getTotalPriceInDouble(course, isStudyMaterial, isBookSelected) * 100))),
                    String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                // status is fixed when the request is made and captured by this
                                // callback, so it cannot change while the call is in flight.
                                if (status == 0) {
                                    createRazorPayOrder(courseDetailListener, course.getId(), isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    courseDetailListener.onCheckoutReady();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            // Only transport failures show this toast. An HTTP error reply ends
                            // silently in onResponse.
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Course payment, step two. It clears RAZORPAY_ORDER_ID and commits at once, so a failed order
     * leaves the key empty instead of holding an earlier order's id. It then sends the order with
     * item type 1, the coupon, the device id, upsells from COURSE_UPSELL_ITEMS, installments from
     * COURSE_INSTALLMENT_MODEL and the selected price plan, or "-1" when none is stored.
     */
    public void createRazorPayOrder(CourseDetailListener courseDetailListener, String courseId, int isSM, int isBook) {
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();
        // A missing key makes both models null. A null or empty upsell map sends empty strings for
        // both upsell fields, and a null installment model sends an empty installment field.
        Map<String, String> upsellItems = new Gson().fromJson(sharedpreferences.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        CourseModel courseModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        // getDiscount parses DISCOUNT_MODEL on each call, so the coupon check reads preferences
        // twice. With no stored discount the coupon goes out as an empty string.
        api.createRazorPayOrder(loginManager.getUserId(),
                Integer.parseInt(courseId),
                1,
                getDiscount() == null ? "" : getDiscount().getCouponCode(),
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isSM),
                String.valueOf(isBook),
                !AppUtils.isEmptyMap(upsellItems) ? AppUtils.getUpsellKeys(upsellItems) : "",
                !AppUtils.isEmptyMap(upsellItems) ? new Gson().toJson(upsellItems) : "",
                courseModel != null ? AppUtils.getInstallmentJson(courseModel.getInstallationModels()) : "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());
                // The order id is committed before onOrderCreated so the listener can read
                // RAZORPAY_ORDER_ID right away. A 2xx reply must carry a body, because getOrderId
                // is called on it directly.
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    courseDetailListener.onOrderCreated();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Study-pass variant of createRazorPayOrder. It clears the order id the same way and sends the
     * same upsells, installments and price plan, but through createStudyPassOrder, with the
     * caller's itemType and without a device id.
     */
    public void createRazorPayOrderForStudyPass(CourseDetailListener courseDetailListener, String courseId, int isSM, int isBook, int itemType) {
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();
        Map<String, String> upsellItems = new Gson().fromJson(sharedpreferences.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        CourseModel courseModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        api.createStudyPassOrder(loginManager.getUserId(),
                        Integer.parseInt(courseId),
                        itemType,
                        getDiscount() == null ? "" : getDiscount().getCouponCode(),
                        String.valueOf(isSM),
                        String.valueOf(isBook),
                        !AppUtils.isEmptyMap(upsellItems) ? AppUtils.getUpsellKeys(upsellItems) : "",
                        !AppUtils.isEmptyMap(upsellItems) ? new Gson().toJson(upsellItems) : "",
                        courseModel != null ? AppUtils.getInstallmentJson(courseModel.getInstallationModels()) : "",
                        sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                .enqueue(new Callback<RazorPayOrderModel>() {
                    @Override
                    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                        Timber.d("createRazorPayOrder onResponse %s", response.code());
                        // Same success path as createRazorPayOrder: the order id is committed, the
                        // initiated message is shown, and only then is onOrderCreated called.
                        if (response.isSuccessful()) {
                            Timber.d("Body : %s", response.body().toString());
                            editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                            editor.commit();
                            ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                            courseDetailListener.onOrderCreated();
                        }
                    }

                    @Override
                    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                        android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * Step one for a generic item. The registration uses itemId and itemType, while the amount
     * still comes from the course through getTotalPriceInDouble. On a 2xx reply, status 0 creates
     * the study-pass order when isStudyPass is true and otherwise the plain course order keyed by
     * course.getId(); status 1 calls onCheckoutReady.
     */
    public void callPaymentApi(CourseDetailListener courseDetailListener, CourseModel course, int status, int isStudyMaterial, int isBookSelected, int itemId, int itemType, boolean isStudyPass) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Timber.d("Amount : %s", String.valueOf(((int) (getTotalPriceInDouble(course, isStudyMaterial, isBookSelected) * 100))));
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    itemId,
                    "0",
                    itemType,
                    String.valueOf(((int) (getTotalPriceInDouble(course, isStudyMaterial, isBookSelected) * 100))),
                    String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (status == 0) {
                                    if (isStudyPass)
                                        createRazorPayOrderForStudyPass(courseDetailListener, course.getId(), isStudyMaterial, isBookSelected, itemType);
                                    else
                                        createRazorPayOrder(courseDetailListener, course.getId(), isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    courseDetailListener.onCheckoutReady();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Step one for a teacher course. Without a stored discount the charged base is
     * course.getPrice(); with one it is course.getMrp(), reduced by the discount percent. Example:
     * mrp "1000" and price "800" send "80000" with no discount, and "90000" with 10% off, which is
     * 1000 minus 100.
     */
    public void callPaymentApi(TeacherCourseListener courseDetailListener, TeacherPaidCourseModel course, int status, int isStudyMaterial, int isBookSelected) {
        Timber.d("Detail Fragment ItemType: 1");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            // The logged amount always starts from getPrice(), so with a discount it can differ
            // from the amount actually sent below.
            Timber.d("Amount : %s", String.valueOf(((int) (Double.parseDouble(getTransactionPrice(course.getPrice())) * 100))));
            String price = getDiscount() == null ? course.getPrice() : course.getMrp();
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    Integer.parseInt(course.getId()),
                    "0",
                    1,
                    String.valueOf(((int) (Double.parseDouble(getTransactionPrice(price)) * 100))),
                    String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (status == 0) {
                                    // The teacher order is created from the same discounted base,
                                    // again converted to hundredths with an int cast.
                                    createRazorPayOrder(courseDetailListener, (int) ((Double.parseDouble(getTransactionPrice(price))) * 100), Integer.parseInt(course.getId()), isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    courseDetailListener.onCheckoutReady();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Teacher course order with item type 1 and empty upsell and installment fields. Success
     * commits the order id, shows the initiated message and calls onOrderCreated.
     */
    public void createRazorPayOrder(TeacherCourseListener courseDetailListener, int amount, int courseId, int isSM, int isBook) {
        Timber.d("createRazorPayOrder Amount : %s", amount);
        // Only put on the shared editor, with no commit of its own. It reaches disk with the next
        // commit or apply on that editor; on success, that is the commit that writes the new id
        // over it.
        editor.putString("RAZORPAY_ORDER_ID", "");
        api.createRazorPayOrder(loginManager.getUserId(),
                courseId,
                1,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isSM),
                String.valueOf(isBook),
                "",
                "",
                "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());

                // As in the course variant, the order id is committed before onOrderCreated.
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    Timber.d("Item Type:1 ");
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    courseDetailListener.onOrderCreated();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Drive course order with item type 6. On success there is no callback method: the listener is
     * cast to PhoneNumberDialog and payment is started directly for the dialog's selected course
     * at its discounted price.
     */
    public void createRazorPayOrder(GoogleDriveCourseDetailListener courseDetailListener, int amount, int courseId, int isSM, int isBook) {
        Timber.d("createRazorPayOrder Amount : %s", amount);
        editor.putString("RAZORPAY_ORDER_ID", "");
        api.createRazorPayOrder(loginManager.getUserId(),
                courseId,
                6,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isSM),
                String.valueOf(isBook),
                "",
                "",
                "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());

                if (response.isSuccessful()) {
                    Timber.d("ItemType: 6");
                    Timber.d("Body : %s", response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    PhoneNumberDialog dialog = (PhoneNumberDialog) courseDetailListener;
                    // fromTeacherDetails chooses the host: the Drive course activity's
                    // startPayment, or the teacher details activity's onPaymentStarted with both
                    // add-on flags 0. The chosen activity field must be set on the dialog, or the
                    // call throws NullPointerException.
                    if (!dialog.fromTeacherDetails) {
                        dialog.googleDriveCourseActivity.startPayment(Integer.parseInt(dialog.selectedCourse.getId()), 6, dialog.selectedCourse.getTitle(),
                                dialog.courseViewModel.getTransactionPrice(dialog.selectedCourse.getPrice()), dialog.getActivity());
                    } else {
                        TeacherDetailsActivity activity = dialog.teacherDetailsActivity;
                        int parsedId = Integer.parseInt(dialog.selectedCourse.getId());
                        String title = dialog.selectedCourse.getTitle();
                        // The price passed on is the transaction price, so a stored 10% discount
                        // turns "500" into "450.0".
                        String transactionPrice = dialog.courseViewModel.getTransactionPrice(dialog.selectedCourse.getPrice());
                        dialog.getActivity();
                        activity.onPaymentStarted(parsedId, 6, title, transactionPrice, 0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Step one for a listener-driven purchase. The date argument takes the position where the
     * course overloads pass the amount in hundredths, and the same value then reaches
     * onPaymentDirect or createRazorPayApi. Unlike the course overloads, a non-2xx reply here also
     * shows the failure toast.
     */
    public void callPaymentApi(PaymentCourseListener paymentListener, int courseId, int type, String punchLine, String date, Activity activity, int status, int isStudyMaterial, int isBookSelected) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager), courseId,
                    "0", type, date, String.valueOf(isStudyMaterial), String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                // status 0 creates the order. status 1 skips it and calls
                                // onPaymentDirect, with 0 in the third position.
                                if (status == 0) {
                                    createRazorPayApi(paymentListener, courseId, type, punchLine, date, activity, isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    paymentListener.onPaymentDirect(courseId, date, 0, isStudyMaterial, isBookSelected);
                                }
                            } else {
                                Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Variant for CourseCommonListener. The registration always uses item type 1, while the order
     * created for status 0 uses the caller's type. Status 1 reports to commonListener rather than
     * courseListener, so whichever listener the reply selects must be non-null.
     */
    public void callPaymentApi(CourseCommonListener courseListener, CommonListener commonListener, int courseId, int type, String punchLine, String date, Activity activity, int status, int isStudyMaterial, int isBookSelected) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    courseId,
                    "0",
                    1,
                    date, String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (status == 0) {
                                    createRazorPayApi(courseListener, courseId, type, punchLine, date, activity, isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    commonListener.onPaymentDirect(courseId, date, 0, isStudyMaterial, isBookSelected);
                                }
                            } else {
                                Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Drive list purchase. The registration uses item type 6 whatever type holds. Status 1 casts
     * the listener to GoogleDriveCourseActivity and asks that activity's own view model for a
     * checksum, with the date value as the amount, the activity's itemType, mode 0 and both add-on
     * flags 0.
     */
    public void callPaymentApi(GoogleDriveCourseListener paymentListener, int courseId, int type, String punchLine, String date, Activity activity, int status, int isStudyMaterial, int isBookSelected) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    courseId,
                    "0",
                    6, date, String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                Timber.d("Item Type: %s", type);
                                if (status == 0) {
                                    createRazorPayApi(paymentListener, courseId, type, punchLine, date, activity, isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    GoogleDriveCourseActivity courseActivity = (GoogleDriveCourseActivity) paymentListener;
                                    // The activity is passed twice, as the host Activity and as
                                    // the ChecksumListener, so it must fill both roles.
                                    courseActivity.courseViewModel.generateChecksum(courseActivity, courseActivity, date, courseId, courseActivity.itemType, 0, 0, 0);
                                }
                            }
                        }


                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Drive detail purchase. The charged base is course.getPrice(), reduced by any stored
     * discount, and the registration uses PurchaseType.GoogleDriveCourse's key. Status 0 creates
     * the Drive order; status 1 requests a checksum through the dialog's activity, which must
     * implement ChecksumListener or the cast throws.
     */
    public void callPaymentApi(GoogleDriveCourseDetailListener courseDetailListener, GoogleDriveCourseModel course, int status, int isStudyMaterial, int isBookSelected) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            Timber.d("Amount : %s", String.valueOf(((int) (Double.parseDouble(getTransactionPrice(course.getPrice())) * 100))));
            Timber.d("Detail Fragment ItemType: 6");
            String price = getDiscount() == null ? course.getPrice() : course.getPrice();
            api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager),
                    Integer.parseInt(course.getId()),
                    "0",
                    PurchaseType.GoogleDriveCourse.getKey(),
                    String.valueOf(((int) (Double.parseDouble(getTransactionPrice(price)) * 100))),
                    String.valueOf(isStudyMaterial),
                    String.valueOf(isBookSelected),
                    sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (status == 0) {
                                    createRazorPayOrder(courseDetailListener, (int) ((Double.parseDouble(getTransactionPrice(price))) * 100), Integer.parseInt(course.getId()), isStudyMaterial, isBookSelected);
                                } else if (status == 1) {
                                    PhoneNumberDialog dialog = (PhoneNumberDialog) courseDetailListener;
                                    // The checksum amount comes from the dialog's selectedCourse,
                                    // set earlier by getSelectedGDCourse, with item type 6, mode 0
                                    // and both add-on flags 0.
                                    dialog.courseViewModel.generateChecksum(dialog.getActivity(), (ChecksumListener) dialog.getActivity(),
                                            dialog.courseViewModel.getTransactionPrice(dialog.selectedCourse.getPrice()), Integer.parseInt(dialog.selectedCourse.getId()), 6, 0,
                                            0, 0);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Timber.d("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Claims a course at no charge. The loader is shown only when online and is hidden first in
     * both callbacks. A 2xx reply calls onFreePurchaseCompleted; any other reply goes to
     * handleErrorAuth with its status code.
     */
    public void buyCourseForFree(CommonListener listener, String courseId) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            listener.showLoader();
            api.buyForFree(String.valueOf(PurchaseType.Course.getKey()), courseId).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    listener.hideProgress();
                    // HTTP_MULT_CHOICE is 300, the same upper bound isSuccessful already applies
                    // to its 200–299 range. The same check recurs in the fetch methods below.
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        listener.onFreePurchaseCompleted();
                    } else {
                        handleErrorAuth(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    listener.hideProgress();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Order step for PaymentCourseListener screens, sent with the caller's type, upsells,
     * installments and price plan. After the order id is committed, onPaymentStarted receives the
     * same courseId, type, punchLine and date, plus both add-on flags.
     */
    public void createRazorPayApi(PaymentCourseListener paymentListener, int courseId, int type, String punchLine, String date, Activity activity, int isStudyMaterial, int isBookSelected) {
        Timber.d("createRazorPayOrder Amount : %s", date);
        // As in the teacher order, this empty id waits on the shared editor until the next commit
        // is made on it.
        editor.putString("RAZORPAY_ORDER_ID", "");

        Map<String, String> upsellItems = new Gson().fromJson(sharedpreferences.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        CourseModel courseModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        Timber.d("V2: %s, %s, %s, %s", loginManager.getUserId(), courseId, type, getDiscount() == null ? "" : getDiscount().getCouponCode());
        api.createRazorPayOrder(loginManager.getUserId(),
                courseId,
                type,
                getDiscount() == null ? "" : getDiscount().getCouponCode(),
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isStudyMaterial),
                String.valueOf(isBookSelected),
                !AppUtils.isEmptyMap(upsellItems) ? AppUtils.getUpsellKeys(upsellItems) : "",
                !AppUtils.isEmptyMap(upsellItems) ? new Gson().toJson(upsellItems) : "",
                courseModel != null ? AppUtils.getInstallmentJson(courseModel.getInstallationModels()) : "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {

                Timber.d("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    paymentListener.onPaymentStarted(courseId, type, punchLine, date, isStudyMaterial, isBookSelected);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Order step for CourseCommonListener screens, sent through createOrderV2. It takes the fixed
     * extra field "1" in place of upsells and installments. Success calls onRazorPayStarted
     * without the add-on flags.
     */
    public void createRazorPayApi(CourseCommonListener courseListener, int courseId, int type, String punchLine, String date, Activity activity, int isStudyMaterial, int isBookSelected) {
        Timber.d("createRazorPayOrder Amount : %s", date);
        editor.putString("RAZORPAY_ORDER_ID", "");

        Timber.d("V2: %s, %s, %s, %s", loginManager.getUserId(), courseId, type, getDiscount() == null ? "" : getDiscount().getCouponCode());
        api.createOrderV2(loginManager.getUserId(),
                courseId,
                type,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isStudyMaterial),
                String.valueOf(isBookSelected),
                "1",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {

                Timber.d("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    courseListener.onRazorPayStarted(courseId, type, punchLine, date);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Order step for the Drive course list, with empty upsell and installment fields. Success
     * casts the listener to GoogleDriveCourseActivity and calls its startPayment with the caller's
     * values and activity.
     */
    public void createRazorPayApi(GoogleDriveCourseListener courseListener, int courseId, int type, String punchLine, String date, Activity activity, int isStudyMaterial, int isBookSelected) {
        Timber.d("createRazorPayOrder Amount : %s", date);
        editor.putString("RAZORPAY_ORDER_ID", "");
        api.createRazorPayOrder(loginManager.getUserId(),
                courseId,
                type,
                getDiscount() != null ? getDiscount().getCouponCode() : "",
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isStudyMaterial),
                String.valueOf(isBookSelected),
                "",
                "",
                "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.transaction_initiated, getApplication(), Toast.LENGTH_LONG);
                    ((GoogleDriveCourseActivity) courseListener).startPayment(courseId, type, punchLine, date, activity);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Overrides CustomViewModel's getDiscount with the DISCOUNT_MODEL cache. It returns null when
     * no discount is stored, and each use of it in this class checks for that null before reading
     * the coupon or percent.
     */
    @Override
    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>(){}.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Applies the stored percent discount to a price string. Without a discount the input comes
     * back unchanged, so "500" stays "500". With one, the price is parsed as a double and
     * formatted by String.valueOf, so even 0% turns "500" into "500.0", and 10% gives "450.0".
     * getPercentOff must hold a whole number and price a number, or parsing throws
     * NumberFormatException.
     */
    public String getTransactionPrice(String price) {
        DiscountModel discountModel = getDiscount();
        if (discountModel != null) {
            int percentOff = Integer.parseInt(discountModel.getPercentOff());
            Double result = Double.parseDouble(price);
            // percentOff times result is computed as a double, so 15% of 999 subtracts 149.85 with
            // no integer rounding.
            result = result - ((percentOff * result) / 100);
            return String.valueOf(result);
        }
        return price;
    }

    /**
     * Undiscounted total. Study material takes precedence over the book, so with both flags 1 only
     * the study material's discount price is added. Prices must be whole-number strings, because
     * Integer.parseInt throws on "499.50". Example: price "1000" plus study material "200" gives
     * "1200".
     */
    public String getFullPrice(CourseModel course, int isStudyMaterial, int isBookSelected) {
        if (isStudyMaterial == 1) {
            int courseAmount = Integer.parseInt(course.getPrice());
            int newAmount = Integer.parseInt(course.getStudyMaterial().getDiscountPrice());
            newAmount += courseAmount;
            return String.valueOf(newAmount);
        } else if (isBookSelected == 1) {
            int courseAmount = Integer.parseInt(course.getPrice());
            int newAmount = Integer.parseInt(course.getBookModel().getPrice());
            newAmount += courseAmount;
            return String.valueOf(newAmount);
        } else {
            return course.getPrice();
        }
    }

    /**
     * Same sums as getFullPrice, then passed through getTransactionPrice. The 1200 example becomes
     * "1080.0" with a 10% discount and stays "1200" without one.
     */
    public String getTotalPrice(CourseModel course, int isStudyMaterial, int isBookSelected) {
        if (isStudyMaterial == 1) {
            int courseAmount = Integer.parseInt(course.getPrice());
            int newAmount = Integer.parseInt(course.getStudyMaterial().getDiscountPrice());
            newAmount += courseAmount;
            return getTransactionPrice(String.valueOf(newAmount));
        } else if (isBookSelected == 1) {
            int courseAmount = Integer.parseInt(course.getPrice());
            int newAmount = Integer.parseInt(course.getBookModel().getPrice());
            newAmount += courseAmount;
            return getTransactionPrice(String.valueOf(newAmount));
        } else {
            return getTransactionPrice(course.getPrice());
        }
    }

    /**
     * Numeric form used for amounts in hundredths. "1080.0" becomes 1080.0, which callers multiply
     * by 100 and cast to int.
     */
    public Double getTotalPriceInDouble(CourseModel course, int isStudyMaterial, int isBookSelected) {
        return Double.parseDouble(getTotalPrice(course, isStudyMaterial, isBookSelected));
    }

    /**
     * Serves courses from the ALL_COURSE_LIST cache unless the server's list version changed or
     * the cache is empty, in which case it refetches. The cache is used only while online: offline
     * goes straight to hideProgress, onError and the no-connection message, even when a list is
     * cached.
     */
    public void fetchAllCourses(CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            // isVersionChanged and saveVersion take the same key string, so the two literals must
            // stay identical for the cache to be reused.
            ApiVersionPrefs prefs = new ApiVersionPrefs(getApplication());
            // refetch only when the server-side list version changed or nothing is cached
            if (prefs.isVersionChanged("NORMAL_COURSE_LIST_API_VERSION")
                    || AppUtils.isEmptyList(getAllCourse())) {
                api.getCourses().enqueue(new Callback<CourseResponseModel>() {
                    @Override
                    public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                        // On a 2xx reply the slugs and topic are refreshed, the list is cached,
                        // and the listener and allCourses receive it. Only then is the version
                        // saved, so an exception earlier in this block keeps the old version and
                        // the next call fetches again.
                        if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                            if (response.body() != null) {
                                Timber.d("Number of Course :%s", response.body().getData().size());
                            }
                            // The slug list is rewritten first, then clearTopic runs on the same
                            // key name; fetchMyCourses and fetchFreeCourseList keep the same
                            // order.
                            resetAllCourseSlugs(response.body().getData());
                            new TopicHelper(getApplication())
                                    .clearTopic("FIREBASE_ALL_COURSES");
                            editor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                            if (courseListener != null)
                                courseListener.onCoursesLoaded(response.body().getData());
                            allCourses.postValue(response.body().getData());

                            prefs.saveVersion("NORMAL_COURSE_LIST_API_VERSION");
                        } else {
                            handleErrorAuth(courseListener, response.code());
                        }

                    }

                    @Override
                    public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                        Timber.d("fetchAllCourses Failure : %s", t.toString());
                        if (courseListener != null) {
                            courseListener.onError();
                            courseListener.hideProgress();
                        }
                        ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                // Cache path: getAllCourse parses the stored JSON twice, once for the listener and
                // once for the LiveData, so the two receive separate but equal lists.
                if (courseListener != null)
                    courseListener.onCoursesLoaded(getAllCourse());
                allCourses.postValue(getAllCourse());

            }
        } else {
            Timber.d("fetchAllCourses No Network");
            if (courseListener != null) {
                courseListener.hideProgress();
                courseListener.onError();
            }
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches courses for one class number. Nothing is cached or posted to LiveData; the listener
     * is the only consumer of the result.
     */
    public void fetchAllCoursesByClass(int i, CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCoursesByClass(i).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }
                        if (courseListener != null)
                            courseListener.onCoursesLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(courseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    if (courseListener != null) {
                        courseListener.onError();
                        courseListener.hideProgress();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            if (courseListener != null) {
                courseListener.hideProgress();
                courseListener.onError();
            }
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches teacher courses filtered by the type string and caches them under ALL_COURSE_LIST.
     * getAllCourse and getFitAppCategoryCourses parse that same key as CourseModel lists, so this
     * replaces the list fetchAllCourses stored there.
     */
    public void fetchAllCoursesByParam(TeacherCourseListCallback courseListener, String type) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCoursesByParam(type).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherPaidCourseResponseModel> call, Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (courseListener != null)
                            courseListener.onCoursesLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(courseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<TeacherPaidCourseResponseModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    if (courseListener != null) {
                        courseListener.onError();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches a teacher's courses under TEACHER_ALL_COURSE_LIST, which getAllTeacherPaidCourse
     * reads back, and posts the whole response to allTeacherCourses after notifying the listener.
     */
    public void fetchAllCoursesByTeacherId(TeacherCourseListCallback teacherCourseListener, String teacherId) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getTeacherCourses(teacherId).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherPaidCourseResponseModel> call, Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Teacher Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("TEACHER_ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (teacherCourseListener != null)
                            teacherCourseListener.onCoursesLoaded(response.body().getData());
                        allTeacherCourses.postValue(response.body());
                    } else {
                        handleErrorAuth(teacherCourseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<TeacherPaidCourseResponseModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllTeacherCourses Failure : ")));
                    if (teacherCourseListener != null) {
                        teacherCourseListener.onError();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllTeacherCourses No Network");
            if (teacherCourseListener != null)
                teacherCourseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the logged-in user's courses, refreshes the FIREBASE_MY_COURSES slugs and topic, and
     * caches the list under MY_COURSE_LIST, which getMyCourse and isMyCoursePresent read.
     */
    public void fetchMyCourses(CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getMyCourses(loginManager.getUserId())
                    .enqueue(new Callback<CourseResponseModel>() {
                        @Override
                        public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                            if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                                if (response.body() != null) {
                                    Timber.d("Number of My Course :%s", response.body().getData().size());
                                }
                                resetCourseSlugs(response.body().getData(), "FIREBASE_MY_COURSES");
                                new TopicHelper(getApplication())
                                        .clearTopic("FIREBASE_MY_COURSES");
                                editor.putString("MY_COURSE_LIST", new Gson().toJson(response.body().getData()));
                                editor.commit();
                                if (courseListener != null)
                                    courseListener.onCoursesLoaded(response.body().getData());
                            } else {
                                handleErrorAuth(courseListener, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                            Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchMyCourses Failure : ")));
                            if (courseListener != null) {
                                courseListener.onError();
                            }
                            ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            Timber.d("fetchMyCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Class-filtered variant of fetchMyCourses. It refreshes its own FIREBASE_MY_COURSES_BY_CLASS
     * slugs but leaves MY_COURSE_LIST untouched, so isMyCoursePresent still reflects the last
     * unfiltered fetch.
     */
    public void fetchMyCoursesByClass(int studentClass, CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getMyCoursesByClass(loginManager.getUserId(), studentClass)
                    .enqueue(new Callback<CourseResponseModel>() {
                        @Override
                        public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                            if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                                if (response.body() != null) {
                                    Timber.d("Number of My Course :%s", response.body().getData().size());
                                }
                                resetCourseSlugs(response.body().getData(), "FIREBASE_MY_COURSES_BY_CLASS");
                                new TopicHelper(getApplication())
                                        .clearTopic("FIREBASE_MY_COURSES_BY_CLASS");
                                if (courseListener != null)
                                    courseListener.onCoursesLoaded(response.body().getData());
                            } else {
                                handleErrorAuth(courseListener, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                            Timber.d("fetchMyCourses Failure : %s", t.toString());
                            if (courseListener != null) {
                                courseListener.onError();
                            }
                            ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            Timber.d("fetchMyCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns an empty list when MY_COURSE_LIST is absent, which lets isMyCoursePresent call
     * size() without a null check.
     */
    public List<CourseModel> getMyCourse() {
        type = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> courseModels = new Gson().fromJson(sharedpreferences.getString("MY_COURSE_LIST", ""), type);
        return (courseModels == null) ? new ArrayList<>() : courseModels;
    }

    /**
     * Reads TEACHER_GOOGLE_DRIVE_COURSE_LIST, written by fetchAllGDCoursesbyTeacherId, with an
     * empty list when it is unset.
     */
    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        type = new TypeToken<List<GoogleDriveCourseModel>>(){}.getType();
        List<GoogleDriveCourseModel> courseModels = new Gson().fromJson(sharedpreferences.getString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", ""), type);
        return (courseModels == null) ? new ArrayList<>() : courseModels;
    }

    /**
     * Reads TEACHER_ALL_COURSE_LIST, written by fetchAllCoursesByTeacherId, with an empty list
     * when it is unset.
     */
    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        type = new TypeToken<List<TeacherPaidCourseModel>>(){}.getType();
        List<TeacherPaidCourseModel> courseModels = new Gson().fromJson(sharedpreferences.getString("TEACHER_ALL_COURSE_LIST", ""), type);
        return (courseModels == null) ? new ArrayList<>() : courseModels;
    }

    /**
     * True once MY_COURSE_LIST holds at least one course. An absent key or "[]" gives false.
     */
    public boolean isMyCoursePresent() {
        List<CourseModel> courseModels = getMyCourse();
        return courseModels.size() > 0;
    }

    /**
     * Category refresh without a listener. It fetches only when the category version changed or
     * the cache is empty, then stores the new version and the list; otherwise nothing happens.
     * Non-2xx replies are ignored.
     */
    public void fetchCategories() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            ApiVersionPrefs prefs = new ApiVersionPrefs(getApplication());
            if (prefs.isVersionChanged("NORMAL_COURSE_CATEGORY_API_VERSION") || AppUtils.isEmptyList(getCourseCategoriesFromCache())) {
                api.getCategories().enqueue(new Callback<CourseCategoriesModel>() {
                    @Override
                    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                        if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                            if (response.body() != null) {
                                Timber.d("Number of fetchCategories :%s", response.body().getData().size());
                            }
                            prefs.saveVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                            editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                        Timber.d("fetchAllCourses Failure : %s", t.toString());
                        ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            Timber.d("fetchCategories No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same refetch rule as the listener-less overload, but it delivers to the listener: fresh data
     * after caching, or getCourseCategoriesFromCache when the version is unchanged and the cache
     * is non-empty.
     */
    public void fetchCategories(HomeListener homeListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            ApiVersionPrefs prefs = new ApiVersionPrefs(getApplication());
            if (prefs.isVersionChanged("NORMAL_COURSE_CATEGORY_API_VERSION") || AppUtils.isEmptyList(getCourseCategoriesFromCache())) {
                api.getCategories().enqueue(new Callback<CourseCategoriesModel>() {
                    @Override
                    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                        if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                            if (response.body() != null) {
                                Timber.d("Number of Course :%s", response.body().getData().size());
                                Timber.d(response.body().toString());
                            }
                            prefs.saveVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                            editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                            editor.commit();
                            if (homeListener != null)
                                homeListener.onCategoriesLoaded(response.body().getData());
                        } else {
                            handleErrorAuth(homeListener, response.code());
                        }

                    }

                    @Override
                    public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                        ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                        if (homeListener != null)
                            homeListener.hideProgress();
                    }
                });
            } else {
                if (homeListener != null)
                    homeListener.onCategoriesLoaded(getCourseCategoriesFromCache());
            }
        } else {
            Timber.d("fetchCategories No Network");
            if (homeListener != null)
                homeListener.hideProgress();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * AppUtils.isEmptyList covers both the null from an absent key and an empty array, and returns
     * a new list in either case.
     */
    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        type = new TypeToken<List<CourseCategoryItem>>(){}.getType();
        List<CourseCategoryItem> categories = new Gson().fromJson(sharedpreferences.getString("ALL_CATEGORIES_LIST", ""), type);
        return AppUtils.isEmptyList(categories) ? new ArrayList<>() : categories;
    }

    /**
     * Caches categorized courses under ALL_CATEGORIZED_COURSE_LIST, then calls onCategorizedLoaded
     * on the listener cast to CourseListFragment; any other listener type throws
     * ClassCastException. A non-2xx reply leaves the cache as it was and calls nothing.
     */
    public void fetchCategorizedCourseList(CategorizedCourseListener categorizedCourseListener) {
        Timber.d("fetchCategorizedCourseList");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCategorizedCourses().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("ALL_CATEGORIZED_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        ((CourseListFragment) categorizedCourseListener).onCategorizedLoaded();
                    }
                }


                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Calls the same getCategorizedCourses endpoint as fetchCategorizedCourseList but stores the
     * result under ALL_CATEGORIES_LIST, the key the category fetchers use, without touching the
     * category version.
     */
    public void fetchCourseCategoriesById() {
        Timber.d("fetchCourseCategoriesById");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCategorizedCourses().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                    }
                }


                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCourseCategoriesById No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns categorizedList at once and fills it on AppSchedulers.IO through subscribeOn. It
     * first posts null, then the courses whose exam category equals category exactly,
     * case-sensitive. While allCourses has no value, only the null is posted.
     */
    public LiveData<List<CourseModel>> getSubCategorizedList(String category) {

        RxTask.fromCallable(() -> {
                    List<CourseModel> courseModels = new ArrayList<>();
                    // postValue is used because the callable runs on the scheduler's thread. If
                    // the filtered list is posted before the main thread dispatches this null,
                    // LiveData delivers only the list.
                    categorizedList.postValue(null);
                    if (allCourses.getValue() != null) {

                        for (CourseModel courseModel : allCourses.getValue()) {
                            // getExamCategory must be non-null for every loaded course, because
                            // equals is called on it.
                            if (courseModel.getExamCategory().equals(category)) {
                                courseModels.add(courseModel);
                            }
                        }
                        subCategorizedList.put(category, courseModels);
                        categorizedList.postValue(subCategorizedList.get(category));
                    }
                    return courseModels;
                }
        ).subscribeOn(AppSchedulers.IO).subscribe();


        return categorizedList;
    }

    /**
     * Drive counterpart of getSubCategorizedList. It filters allGDCourses' getData() by exact exam
     * category into gdCategorizedList, again posting null first.
     */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(String category) {

        RxTask.fromCallable(() -> {
                    List<GoogleDriveCourseModel> courseModels = new ArrayList<>();
                    gdCategorizedList.postValue(null);
                    if (allGDCourses.getValue() != null) {

                        for (GoogleDriveCourseModel courseModel : allGDCourses.getValue().getData()) {
                            if (courseModel.getExamCategory().equals(category)) {
                                courseModels.add(courseModel);
                            }
                        }
                        gdSubCategorizedList.put(category, courseModels);
                        gdCategorizedList.postValue(gdSubCategorizedList.get(category));
                    }
                    return courseModels;
                }
        ).subscribeOn(AppSchedulers.IO).subscribe();


        return gdCategorizedList;
    }

    /**
     * Returns subTypes and arranges its next value. With no value yet, it fetches the category.
     * With a value but no cached response for the category, it clears and then fetches. With a
     * cached response, it clears and then posts the cached one from AppSchedulers.IO. A failed
     * fetch after a clear leaves subTypes null.
     */
    public LiveData<CourseSubCategoryResponse> getCategory(String category) {

        if(subTypes.getValue() == null)
            getSubCategory(category);
        else if (subTypes.getValue() != null && !subCatResponseList.containsKey(category)){
            subTypes.postValue(null);
            getSubCategory(category);
        }else {
            subTypes.postValue(null);
            RxTask.fromCallable(() -> {
                        subTypes.postValue(subCatResponseList.get(category));
                        return "";
                    }
            ).subscribeOn(AppSchedulers.IO).subscribe();
        }




        return subTypes;
    }

    /**
     * Same three cases as getCategory, using gdSubTypes, gdSubCatResponseList and the Drive
     * sub-category endpoint.
     */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String category) {

        if (gdSubTypes.getValue() == null)
            getGDSubCategory(category);
        else if (gdSubTypes.getValue() != null && !gdSubCatResponseList.containsKey(category)){
            gdSubTypes.postValue(null);
            getGDSubCategory(category);
        }else{
            gdSubTypes.postValue(null);
            RxTask.fromCallable(() -> {
                        gdSubTypes.postValue(gdSubCatResponseList.get(category));
                        return "";
                    }
            ).subscribeOn(AppSchedulers.IO).subscribe();
        }
        return gdSubTypes;
    }

    /**
     * Fetches one category's sub-categories, caches the response under the category name and posts
     * it. Non-2xx replies and null bodies change nothing, and failures only show a message.
     */
    public void getSubCategory(String category){
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            subCatResponseList.put(category, response.body());
                            subTypes.postValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Drive counterpart of getSubCategory, with its own cache map and LiveData.
     */
    public void getGDSubCategory(String category){
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getGoogleDriveSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            gdSubCatResponseList.put(category, response.body());
                            gdSubTypes.postValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches one course by id and caches the returned list under CURRENT_COURSE_BY_ID, which
     * getCourseById reads. When the deep-link flag is "true", the first course also becomes the
     * selected one and the activity's openSelectedCourse runs. The data must then hold at least
     * one course, or get(0) throws.
     */
    public void fetchCourseById(CourseListListener courseListener,String courseId,CourseActivity courseActivity) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.h(android.support.v4.media.c_2.e("Number of Course :")
                                    .append(response.body().getData().size()).toString(), new Object[0], "IsPaid:")
                                    .append(response.body().getData().get(0).getIsPaid()).toString());
                        }
                        // apply on the shared editor also writes any other pending puts, and it
                        // returns without waiting for the disk write.
                        editor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();
                        if(deepLinkSharePrefs.getString("isdeeplink","false").equals("true")) {
                            // setSelectedCourse commits first, so SELECTED_COURSE already holds
                            // this course when openSelectedCourse runs.
                            setSelectedCourse(response.body().getData().get(0));
                            courseActivity.openSelectedCourse();
                        }

                    } else {
                        handleErrorAuth(courseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchCourseById Failure : ")));
                    if (courseListener != null) {
                        courseListener.onError();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCourseById No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Identical to the CourseActivity overload except that openSelectedCourse is called on an
     * ExampurStyleCourseActivity.
     */
    public void fetchCourseById(CourseListListener courseListener,String courseId, ExampurStyleCourseActivity courseActivity) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.h(android.support.v4.media.c_2.e("Number of Course :")
                                    .append(response.body().getData().size()).toString(), new Object[0], "IsPaid:")
                                    .append(response.body().getData().get(0).getIsPaid()).toString());
                        }
                        editor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();
                        if(deepLinkSharePrefs.getString("isdeeplink","false").equals("true")) {
                            setSelectedCourse(response.body().getData().get(0));
                            courseActivity.openSelectedCourse();
                        }

                    } else {
                        handleErrorAuth(courseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchCourseById Failure : ")));
                    if (courseListener != null) {
                        courseListener.onError();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCourseById No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches subscription courses under ALL_COURSE_SUB_LIST, read by getSubscriptionCourses and
     * getSubcriptionCategoryCourses, and calls onSubscriptionCoursesLoaded. On a non-2xx reply
     * onError is called without a null check, so courseListener must be non-null whenever the
     * server can answer with an error.
     */
    public void fetchSubscriptionCourses(CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getSubscriptionCourses().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }
                        editor.putString("ALL_COURSE_SUB_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (courseListener != null)
                            courseListener.onSubscriptionCoursesLoaded(response.body().getData());
                    } else {
                        courseListener.onError();
                        handleErrorAuth(courseListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchSubscriptionCourses Failure : %s", t.toString());
                    if (courseListener != null) {
                        courseListener.onError();
                        courseListener.hideProgress();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchSubscriptionCourses No Network");
            if (courseListener != null) {
                courseListener.hideProgress();
                courseListener.onError();
            }
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches categories from another base url. A missing trailing slash is added through
     * ErrorHandler.concat, so "host/api" and "host/api/" both reach
     * "host/api/get/coursecategories". Nothing is cached; the listener, which must be non-null,
     * gets the list, and non-2xx replies are ignored.
     */
    public void fetchStackedCategories(String url, StackListListener stackListListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            url = url.endsWith("/") ? url : ErrorHandler.concat(url, "/");
            api.getStackedCategories(url + "get/coursecategories").enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d("Number of fetchCategories :%s", response.body().getData().size());
                        }
                        stackListListener.onStackedCategories(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Course list counterpart of fetchStackedCategories, using the path get/courselist. The
     * listener is dereferenced without null checks in the success, failure and offline branches.
     */
    public void fetchStackedCourses(CourseListListener courseListListener, String url) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            url = url.endsWith("/") ? url : ErrorHandler.concat(url, "/");
            api.getStackedCourses(url + "get/courselist").enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }
                        courseListListener.onCoursesLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    courseListListener.onError();
                    courseListListener.hideProgress();
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            courseListListener.hideProgress();
            courseListListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Always fetches, with no version check, and overwrites ALL_CATEGORIES_LIST, the same key
     * fetchCategories fills, before calling onCategoriesLoaded.
     */
    public void fetchMultipleCategories(HomeListener homeListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getMultipleCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                            Timber.d(response.body().toString());
                        }
                        editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (homeListener != null)
                            homeListener.onCategoriesLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(homeListener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchMultipleCategories Failure : ")));
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                    if (homeListener != null)
                        homeListener.hideProgress();
                }
            });
        } else {
            Timber.d("fetchMultipleCategories No Network");
            if (homeListener != null)
                homeListener.hideProgress();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches the user's demo courses under DEMO_COURSES for getDemoCourseList. Failures are
     * silent, and offline shows the no_internet_ message rather than no_connection.
     */
    public void fetchDemoCourses() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getDemoCourses(loginManager.getUserId()).enqueue(new Callback<DemoRequestResponseModel>() {
                @Override
                public void onResponse(Call<DemoRequestResponseModel> call, Response<DemoRequestResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Timber.d(android.support.v4.media.c_2.e("fetchDemoCourses: ").append(response.body().getData().toString()).toString());
                        editor.putString("DEMO_COURSES", new Gson().toJson(response.body().getData()));
                        editor.commit();
                    }
                }


                @Override
                public void onFailure(Call<DemoRequestResponseModel> call, Throwable t) {
                }
            });
        } else {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_internet_, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Parses DEMO_COURSES with "[]" as the default, so an unset key gives an empty list rather
     * than null. It then splits each entry's course id on commas: "12,15" adds "12" and "15", and
     * "7" adds "7".
     */
    public void getDemoCourseList() {

        type = new TypeToken<List<DemoRequestResponseDataModel>>() {
        }.getType();
        List<String> demoCourseIds = new ArrayList<>();
        List<DemoRequestResponseDataModel> list = new Gson().fromJson(sharedpreferences.getString("DEMO_COURSES", "[]"), type);
        Timber.d(android.support.v4.media.c_2.e("DEMO COURSE: ").append(list.toString()).toString());
        if (!list.isEmpty()) {
            for (DemoRequestResponseDataModel data : list) {
                // getCourseId must be non-null. StringTokenizer treats consecutive commas as one
                // delimiter, so "12,,15" still yields two ids.
                StringTokenizer stringTokenizer = new StringTokenizer((data.getCourseId()), ",");
                while (stringTokenizer.hasMoreTokens()) {
                    demoCourseIds.add(stringTokenizer.nextToken());
                }
            }
        }
        Timber.d("demoCourseIds : " + demoCourseIds);
    }

    /**
     * Requests a demo with item type "1". Only a 200 reply toasts the server message and calls
     * onDemoRequested; another 2xx such as 201 does nothing. A 400 shows
     * demo_course_already_activated, and other codes go to handleErrorAuth.
     */
    public void requestDemo(CourseDetailListener courseDetailListener, String courseId, String isStudyMaterial) {

        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + isStudyMaterial);
        api.requestDemo(loginManager.getUserId(), courseId, "1", isStudyMaterial).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemo onResponse ").append(response.code()).toString());
                if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body() != null && response.body().getMessage() != null)
                            Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        courseDetailListener.onDemoRequested();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.demo_course_already_activated, getApplication(), Toast.LENGTH_SHORT);
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemo onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Teacher variant. The message check comes before the status check, but Retrofit returns a
     * null body for non-2xx replies, so only 2xx replies can toast a message. There is no 400
     * case, so a 400 also goes to handleErrorAuth.
     */
    public void requestDemo(TeacherCourseListener courseDetailListener, String courseId, String isStudyMaterial) {

        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + isStudyMaterial);
        api.requestDemo(loginManager.getUserId(), courseId, "1", isStudyMaterial).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemo onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null)
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        courseDetailListener.onDemoRequested();
                    }
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemo onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }


    /**
     * Verifies a teacher-course demo code. Every reply toasts either the server message or
     * invalid_code; because non-2xx replies have a null body, an error reply always shows
     * invalid_code before reaching handleErrorAuth. Only 200 calls onDemoVerified.
     */
    public void requestDemoVerification(TeacherCourseListener courseDetailListener, String courseId, String code) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + code);
        api.verifyDemo(loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null)
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.invalid_code, getApplication(), Toast.LENGTH_SHORT);
                }
                if (response.isSuccessful() && (response.code() == HttpURLConnection.HTTP_OK)) {
                    courseDetailListener.onDemoVerified();
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemoVerification onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Drive demo request, sent with item type "6". On a 200 reply it casts the listener to
     * PhoneNumberDialog and builds the OTP dialog on that dialog's googleDriveCourseActivity. The
     * Drive requestDemoVerification later dismisses this dialog.
     */
    public void requestDemo(GoogleDriveCourseDetailListener courseDetailListener, String courseId, String isStudyMaterial) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + isStudyMaterial);
        api.requestDemo(loginManager.getUserId(), courseId, "6", isStudyMaterial).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemo onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null)
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // ask for the OTP that was sent for the demo
                        PhoneNumberDialog dialog = (PhoneNumberDialog) courseDetailListener;
                        dialog.otpDialog = new Dialog(dialog.googleDriveCourseActivity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and a ColorDrawable of color 0 has
                        // zero alpha, so the window itself draws no title bar or background.
                        dialog.otpDialog.requestWindowFeature(1);
                        dialog.otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.otpDialog.setContentView(R.layout.dialog_otp_check);
                        // Not cancelable, so back presses and taps outside leave it open; the
                        // cancel view gets its own listener below.
                        dialog.otpDialog.setCancelable(false);
                        dialog.otpSubmitView = (TextView) dialog.otpDialog.findViewById(R.id.otp_submit);
                        dialog.otpView = (OtpTextView) dialog.otpDialog.findViewById(R.id.otp_view);
                        dialog.cancelView = (TextView) dialog.otpDialog.findViewById(R.id.cancel);
                        ((TextView) dialog.otpDialog.findViewById(R.id.txt_otp_number))
                                .setText(dialog.getResources().getString(R.string.otp_message));
                        // The click listeners are attached after show, to views already found on
                        // the dialog's content.
                        dialog.otpDialog.show();
                        dialog.otpSubmitView.setOnClickListener(new OtpSubmitListener(dialog));
                        dialog.cancelView.setOnClickListener(new OtpCancelListener(dialog));
                    }
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemo onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Drive demo verification, sent with item type "6". The message or invalid_code is toasted,
     * and a 200 reply dismisses the OTP dialog built by requestDemo and finishes the dialog's
     * activity, so otpDialog must exist by then.
     */
    public void requestDemoVerification(GoogleDriveCourseDetailListener courseDetailListener, String courseId, String code) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + code);
        api.verifyDemo(loginManager.getUserId(), courseId, "6", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null)
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.invalid_code, getApplication(), Toast.LENGTH_SHORT);
                }
                if (response.isSuccessful() && (response.code() == HttpURLConnection.HTTP_OK)) {
                    ((PhoneNumberDialog)courseDetailListener).otpDialog.dismiss();
                    ((PhoneNumberDialog)courseDetailListener).getActivity().finish();
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemoVerification onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Course demo verification. It toasts the same way as the teacher variant, then calls
     * onDemoVerified only for a 200 reply.
     */
    public void requestDemoVerification(CourseDetailListener courseDetailListener, String courseId, String code) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + code);
        api.verifyDemo(loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null)
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.invalid_code, getApplication(), Toast.LENGTH_SHORT);
                }
                if (response.isSuccessful() && (response.code() == HttpURLConnection.HTTP_OK)) {
                    courseDetailListener.onDemoVerified();
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemoVerification onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Verification that also changes the activity's screen. Whenever the reply carries a message,
     * it refreshes DEMO_COURSES and swaps in a new MyCourseFragment according to the activity's
     * type. The onDemoVerified or handleErrorAuth step then runs separately, based on the status
     * code. An activity of none of the three types gets no fragment change.
     */
    public void requestDemoVerification(CourseDetailListener courseDetailListener, String courseId, String code, Activity activity) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + code);
        api.verifyDemo(loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    fetchDemoCourses();
                    if (activity instanceof CourseActivity) {
                        FragmentManager fragmentManager=((CourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction=fragmentManager.beginTransaction();
                        transaction.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                        transaction.commit();
                    }else if(activity instanceof SliderCourseActivity){
                        // The slider activity keeps the fragment in its own container, so the main
                        // layout is hidden and the fragment layout shown before the replace.
                        activity.findViewById(R.id.mainLayout).setVisibility(View.GONE);
                        activity.findViewById(R.id.fragmentLayout).setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager=((SliderCourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction=fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragmentLayout, new MyCourseFragment(), "MyCourseFragment");
                        transaction.commit();
                    }else if(activity instanceof ExampurStyleCourseActivity){
                        FragmentManager fragmentManager=((ExampurStyleCourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction=fragmentManager.beginTransaction();
                        transaction.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                        // commitAllowingStateLoss does not throw when the activity has already
                        // saved its state, unlike the plain commit calls in the other two
                        // branches.
                        transaction.commitAllowingStateLoss();
                    }
                }
                else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.invalid_code, getApplication(), Toast.LENGTH_SHORT);
                }
                if (response.isSuccessful() && (response.code() == HttpURLConnection.HTTP_OK)) {
                    courseDetailListener.onDemoVerified();
                } else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestDemoVerification onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Submits an EMI request with item type "1" and casts the listener to EmiActivity to show the
     * result. A 200 reply with a message opens the success dialog, and a 400 opens the failure
     * dialog. Other non-2xx codes go to handleErrorAuth, and any other 2xx reply shows nothing.
     */
    public void requestEmi(EmiListener courseDetailListener, String courseId, String code, String transactionType, String otp) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + transactionType);
        api.requestEmi(loginManager.getUserId(), courseId, "1", code, transactionType, otp).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(android.support.v4.media.c_2.e("requestEMI onResponse ").append(response.code()).toString());
                if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null && response.body().getMessage() != null) {
                        EmiActivity activity = (EmiActivity) courseDetailListener;
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setContentView(R.layout.dialog_emi_success);
                        // Both EMI dialogs are non-cancelable, so the listener on the ok button is
                        // what closes them.
                        dialog.setCancelable(false);
                        dialog.findViewById(R.id.ok).setOnClickListener(new EmiSuccessClickListener(activity, dialog));
                        dialog.show();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    EmiActivity activity = (EmiActivity) courseDetailListener;
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_emi_failure);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    dialog.findViewById(R.id.ok).setOnClickListener(new EmiFailureClickListener(activity, dialog));
                    dialog.show();
                } else handleErrorAuth(courseDetailListener, response.code());
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e("requestEMI onFailure ")));
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Fetches all Drive courses and caches the list under GOOGLE_DRIVE_COURSE_LIST for
     * getAllGDCourse and getCategoryGoogleDriveCourses. It then notifies the listener and posts
     * the whole response to allGDCourses.
     */
    public void fetchAllGDCourses(CourseListCallback courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (courseListener != null)
                            courseListener.onGoogleDriveCoursesLoaded(response.body().getData());
                        allGDCourses.postValue(response.body());
                    } else {
                        handleErrorAuth(courseListener, response.code());
                    }

                }


                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    if (courseListener != null) {
                        courseListener.onError();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchGDCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Teacher Drive courses, cached under TEACHER_GOOGLE_DRIVE_COURSE_LIST and posted to
     * allTeacherGDCourses. onEmpty is called on error replies and failures as well as for a null
     * body, but not offline, where only onError runs.
     */
    public void fetchAllGDCoursesbyTeacherId(CourseListCallback courseListener, String teacherId) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getTeacherGoogleDriveCourses(teacherId).enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        else{
                            if (courseListener != null)
                                courseListener.onEmpty();
                        }
                        editor.putString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        editor.commit();
                        if (courseListener != null)
                            courseListener.onGoogleDriveCoursesLoaded(response.body().getData());
                        allTeacherGDCourses.postValue(response.body());
                    } else {
                        handleErrorAuth(courseListener, response.code());
                        if (courseListener != null)
                            courseListener.onEmpty();
                    }

                }


                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    if (courseListener != null) {
                        courseListener.onError();
                        courseListener.onEmpty();
                    }
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchGDCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Filters the GOOGLE_DRIVE_COURSE_LIST cache, not allGDCourses, by exam category ignoring
     * case, so "SSC" matches "ssc". An unset cache gives an empty result.
     */
    public List<GoogleDriveCourseModel> getCategoryGoogleDriveCourses(String category) {
        type = new TypeToken<List<GoogleDriveCourseModel>>(){}.getType();
        List<GoogleDriveCourseModel> courseList = new Gson().fromJson(sharedpreferences.getString("GOOGLE_DRIVE_COURSE_LIST", ""), type);
        courseList = (courseList == null) ? new ArrayList<>() : courseList;
        List<GoogleDriveCourseModel> categorizedList = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getExamCategory().equalsIgnoreCase(category)) {
                categorizedList.add(courseList.get(i));
            }
        }
        return categorizedList;
    }

    /**
     * Filters the ALL_COURSE_LIST cache through getAllCourse, comparing with AppUtils.isSameText.
     * getSubCategorizedList, by contrast, compares the in-memory list with exact equals.
     */
    public List<CourseModel> getCategoryCourses(String category) {
        type = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> allCourse = getAllCourse();
        List<CourseModel> categorizedList = new ArrayList<>();
        for (int i = 0; i < allCourse.size(); i++) {
            if (AppUtils.isSameText(allCourse.get(i).getExamCategory(), category)) {
                categorizedList.add(allCourse.get(i));
            }
        }
        return categorizedList;
    }

    /**
     * Caches Drive categories under ALL_GD_CATEGORIES_LIST. There is no listener, and non-2xx
     * replies are ignored.
     */
    public void fetchGDCategories() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getGoogleDriveCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("ALL_GD_CATEGORIES_LIST",
                                new Gson().toJson(response.body().getData()));
                        editor.commit();
                    }
                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchAllCourses Failure : ")));
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Calls the general getCategories endpoint, the same one fetchCategories uses, and stores the
     * result under GOOGLE_DRIVE_CATEGORIES_LIST. The listener is used only for handleErrorAuth.
     */
    public void fetchGoogleDriveCategories(CommonListener listener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (response.body() != null) {
                            Timber.d(android.support.v4.media.c_2.e("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        editor.putString("GOOGLE_DRIVE_CATEGORIES_LIST",
                                new Gson().toJson(response.body().getData()));
                        editor.commit();
                    } else {
                        handleErrorAuth(listener, response.code());
                    }

                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ErrorHandler.buildErrorMessage(t, android.support.v4.media.c_2.e("fetchGDCourses Failure : ")));
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches free courses and refreshes the FIREBASE_FREE_COURSES slugs and topic before calling
     * the listener. The list itself is not cached.
     */
    public void fetchFreeCourseList(CourseListListener courseListener) {
        if (AppUtils.isNetworkAvailable(getApplication())) {

            api.getFreeCourses()
                    .enqueue(new Callback<CourseResponseModel>() {
                        @Override
                        public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                            if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
                                if (response.body() != null) {
                                    Timber.d("Number of My Course :%s", response.body().getData().size());
                                }
                                resetCourseSlugs(response.body().getData(), "FIREBASE_FREE_COURSES");
                                new TopicHelper(getApplication())
                                        .clearTopic("FIREBASE_FREE_COURSES");

                                if (courseListener != null)
                                    courseListener.onCoursesLoaded(response.body().getData());
                            } else {
                                handleErrorAuth(courseListener, response.code());
                            }

                        }

                        @Override
                        public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                            Timber.d("fetchMyCourses Failure : %s", t.toString());
                            if (courseListener != null) {
                                courseListener.onError();
                            }
                            ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            Timber.d("fetchMyCourses No Network");
            if (courseListener != null)
                courseListener.onError();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * putString with a null value acts as remove for SharedPreferences, so
     * getSelectedBookUserModel then returns a new StoreOrderModel.
     */
    public void resetBookCourseModel() {
        editor.putString("SELECTED_BOOK_USER_MODEL", null);
        editor.commit();
    }

    /**
     * Requests access to a course with item type "1". The loader is shown before the network
     * check, so the offline branch hides it again. A 2xx reply calls close and shows the success
     * message; other replies show server_error, and failures are only logged.
     */
    public void itemAccessRequests(ItemAccessListener itemAccessListener, CourseModel courseModel) {
        ItemAccessRequestModel requestModel = new ItemAccessRequestModel("1", courseModel.getId());
        itemAccessListener.showLoader();
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.requestItemAccess(requestModel).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    itemAccessListener.hideProgress();
                    if (response.isSuccessful()) {
                        itemAccessListener.close();
                        ErrorHandler.showMessage(CourseViewModel.this, R.string.item_access_success_message, getApplication(), Toast.LENGTH_SHORT);
                        Timber.d("Item Access Request Submitted Successfully ");
                    } else {
                        ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    itemAccessListener.hideProgress();
                    Timber.d(ErrorHandler.buildErrorMessage(t, new StringBuilder().append("Item Access Request Failure : ")));
                }
            });
        } else {
            itemAccessListener.hideProgress();
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Removes LAST_PURCHASE_MODEL, since a null value means remove, as in resetBookCourseModel.
     */
    public void resetPurchaseModel() {
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    /**
     * Pairs with resetPurchaseModel; the model is stored as JSON and committed at once.
     */
    public void savePurchaseModel(PurchaseModel purchaseModel) {
        editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        editor.commit();
    }

    /**
     * Refreshes CourseTabs once for every course whose exam category differs from the for_all
     * string, ignoring case, so three such courses trigger three refreshes. It refreshes once more
     * when MY_COURSE_LIST is empty. The response must have a body, and every exam category must be
     * non-null.
     */
    public void setCategories(Response<CourseResponseModel> response) {
        for (int i = 0; i < response.body().getData().size(); i++) {
            String examCategory = response.body().getData().get(i).getExamCategory();
            if (!examCategory.equalsIgnoreCase(getApplication().getResources().getString(R.string.for_all))) {
                CourseTabs.Companion.refresh();
                Log.d("CourseViewModel", examCategory);
            }
        }
        if (!isMyCoursePresent()) {
            getApplication().getResources().getString(R.string.my_courses);
            CourseTabs.Companion.refresh();
        }
    }

    /**
     * Passes "" for SELECTED_BOOK_USER_MODEL to ErrorHandler.saveString. getSelectedBookUserModel
     * maps an empty string, like a missing key, to a new StoreOrderModel.
     */
    public void clearBookUserModel() {
        ErrorHandler.saveString(sharedpreferences, "SELECTED_BOOK_USER_MODEL", "");
    }

    /**
     * Gson returns null for "", which becomes a new StoreOrderModel, so callers never receive
     * null.
     */
    public StoreOrderModel getSelectedBookUserModel() {
        type = new TypeToken<StoreOrderModel>(){}.getType();
        StoreOrderModel orderModel = new Gson().fromJson(sharedpreferences.getString("SELECTED_BOOK_USER_MODEL", ""), type);
        return orderModel == null ? new StoreOrderModel() : orderModel;
    }

    /**
     * Sends every field of the order model. A 2xx reply with a body clears
     * SELECTED_BOOK_USER_MODEL, other replies go to handleErrorAuth, and failures are only logged.
     */
    public void submitOrder(CommonListener commonListener, StoreOrderModel storeOrderModelOld) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            StoreOrderModel storeOrderModel = storeOrderModelOld;
            Timber.d(android.support.v4.media.c_2.e("submitOrder: ").append(storeOrderModel.toString()).toString());

            api.submitOrder(storeOrderModel.getPurchaseId(),
                    storeOrderModel.getUserId(),
                    storeOrderModel.getProductId(),
                    storeOrderModel.getEmail(),
                    storeOrderModel.getPhone(),
                    storeOrderModel.getCity(),
                    storeOrderModel.getLandmark(),
                    storeOrderModel.getState(),
                    storeOrderModel.getAddress(),
                    storeOrderModel.getPinCode(),
                    storeOrderModel.getColor(),
                    storeOrderModel.getSize(),
                    storeOrderModel.getQuantity(), storeOrderModel.getPhone2(), storeOrderModel.getCareOf(), storeOrderModel.getPost())
                    .enqueue(new Callback<SubmitOrderResponse>() {

                        @Override
                        public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                            Timber.d(android.support.v4.media.c_2.e("onResponse: Code - ").append(response.code()).toString());
                            if (response.isSuccessful() && response.body() != null) {
                                Timber.d("onResponse: submitOrder");
                                resetBookCourseModel();
                            } else {
                                handleErrorAuth(commonListener, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                            Timber.d("onFailure: " + t);
                        }
                    });
        } else {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_internet_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reads ALL_COURSE_SUB_LIST, written by fetchSubscriptionCourses, with an empty list when it
     * is unset.
     */
    public List<CourseModel> getSubscriptionCourses() {
        type = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> coursesList = new Gson().fromJson(sharedpreferences.getString("ALL_COURSE_SUB_LIST", ""), type);
        return (coursesList == null) ? new ArrayList<>() : coursesList;
    }


    /**
     * Case-insensitive exam category filter over the subscription cache, matching the way
     * getCategoryGoogleDriveCourses filters the Drive cache.
     */
    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        type = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> courseList = new Gson().fromJson(sharedpreferences.getString("ALL_COURSE_SUB_LIST", ""), type);
        courseList = (courseList == null) ? new ArrayList<>() : courseList;
        List<CourseModel> categorizedList = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getExamCategory().equalsIgnoreCase(category)) {
                categorizedList.add(courseList.get(i));
            }
        }
        return categorizedList;
    }

    /**
     * Fetches an instructor's courses without a network check. Retrofit gives non-2xx replies a
     * null body, so the listener receives courses only on 2xx, while codes of 400 and above go to
     * handleErrorAuth. Transport failures are only logged.
     */
    public void getInstructorCourses(CourseListListener listener, String instructorID) {
        api.getInstructorCourses(instructorID).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                if (response.body() != null) {
                    Timber.d(android.support.v4.media.c_2.e("onResponse: ").append(response.body().getData().toString()).toString());
                    listener.onCoursesLoaded(response.body().getData());
                }
                if (response.code() >= 400) {
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Timber.d(android.support.v4.media.c_2.e("onFailure: ").append(t.getLocalizedMessage()).toString());
            }
        });
    }

    /**
     * Reads FEATURED_NORMAL_COURSES from the inherited getSharedPreferences store, the same one
     * its listener overload writes, and returns an empty list when the cache is unset or empty.
     */
    public List<CourseModel> getFeaturedNormalCourses() {
        Type typeFeatured = new TypeToken<List<CourseModel>>(){}.getType();
        List<CourseModel> courses = new Gson().fromJson(getSharedPreferences()
                .getString("FEATURED_NORMAL_COURSES", ""), typeFeatured);
        if (!AppUtils.isEmptyList(courses))
            return courses;
        return new ArrayList<>();
    }

    /**
     * Fetches featured courses with the fixed argument "-1", caches them with apply and passes
     * them on. Errors go to handleError with the HTTP status: HTTP_INTERNAL_ERROR (500) for a
     * transport failure, and 1001 when isOnline is false.
     */
    public void getFeaturedNormalCourses(FeaturedCourseListener featuredCourseListener) {
        if (isOnline()) {
            api.getFeaturedCourses("-1").enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        getSharedPreferences().edit()
                                .putString("FEATURED_NORMAL_COURSES",
                                        new Gson().toJson(response.body().getData()))
                                .apply();
                        featuredCourseListener.onFeaturedCourses(response.body().getData());
                    } else
                        handleError(featuredCourseListener, response.code());
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    handleError(featuredCourseListener, HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            });
        } else {
            handleError(featuredCourseListener, 1001);
        }
    }

    /**
     * Returns the courses in ALL_COURSE_LIST that belong to categoryCourse. A course with category
     * ids matches by id or by exam category ignoring case; a course without ids matches by exam
     * category alone. Example: a course with ids 3 and 9 matches category id 9 even when the exam
     * categories differ. getCategories must be non-null.
     */
    public List<CourseModel> getFitAppCategoryCourses(CourseCategoryItem categoryCourse) {
        type = new TypeToken<List<CourseModel>>(){
        }.getType();
        List<CourseModel> categoryList = new Gson().fromJson(sharedpreferences
                .getString("ALL_COURSE_LIST", ""), type);
        categoryList = categoryList == null ? new ArrayList<>() : categoryList;

        List<CourseModel> courses = new ArrayList<>();
        for (CourseModel course : categoryList) {
            if (!course.getCategories().isEmpty()) {
                if (course.getCategories().contains(categoryCourse.getId()) ||
                        course.getExamCategory().equalsIgnoreCase(categoryCourse.getExamCategory()))
                    courses.add(course);
            } else {
                if (course.getExamCategory().equalsIgnoreCase(categoryCourse.getExamCategory()))
                    courses.add(course);
            }
        }

        return courses;
    }

    /** Paytm checksum for a Drive course bought from its detail screen; the payment view model runs it. */
    public void generateChecksum(Activity activity, ChecksumListener checksumListener, String payableAmount, int itemId, int itemType, int mode, int isStudyMaterialSelected, int isBookSelected) {
        new PaymentViewModel(getApplication()).generateChecksum(activity, checksumListener, payableAmount, itemId, itemType, mode, isStudyMaterialSelected, isBookSelected);
    }

    /** The course picked from the course options (ViewClickDispatcher case 8); the detail screen reads it back with getSelectedCourse. */
    public void setCurrentCourse(CourseModel course) {
        setSelectedCourse(course);
    }

    /** Demo request from FitAppSliderCourseActivity; a sent request opens the OTP dialog. */
    public void requestDemo(listeners.CourseActionListener listener, String courseId, String isStudyMaterial) {
        Timber.d(loginManager.getUserId() + " " + courseId + " 1 " + isStudyMaterial);
        api.requestDemo(loginManager.getUserId(), courseId, "1", isStudyMaterial).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                // Only a 200 reply opens the OTP dialog. A 400 shows
                // demo_course_already_activated, and any other reply, including another 2xx, shows
                // server_error without calling handleErrorAuth.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body().getMessage() != null)
                        Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    listener.showOtpDialog();
                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.demo_course_already_activated, getApplication(), Toast.LENGTH_SHORT);
                } else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /** OTP check of the demo from FitAppSliderCourseActivity; a verified demo closes the dialog. */
    public void requestDemoVerification(listeners.CourseActionListener listener, String courseId, String code) {
        api.verifyDemo(loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                // fetchDemoCourses starts the demo cache refresh before the dialog is closed. Any
                // reply other than 200 shows invalid_code and does not call handleErrorAuth.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body().getMessage() != null)
                        Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    fetchDemoCourses();
                    listener.closeOtpDialog();
                } else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.invalid_code, getApplication(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /** The cached courses of a category (CourseQueryCallable's selector 0). */
    public static List<CourseModel> getCourseRecords(CourseViewModel viewModel, String category) {
        // Static entry point that forwards to getCategoryCourses, so it reads the ALL_COURSE_LIST
        // cache rather than allCourses.
        return viewModel.getCategoryCourses(category);
    }

    /** The cached Drive courses of a category (FileSaveCallable's selector 0). */
    public static List<GoogleDriveCourseModel> getCourseData(CourseViewModel viewModel, String category) {
        // Forwards to getCategoryGoogleDriveCourses, which reads the Drive cache rather than
        // allGDCourses.
        return viewModel.getCategoryGoogleDriveCourses(category);
    }

    // ---- course detail page (VideoCourseDetailFragment) ----

    /** When set, a course is bought through one of its discounts: the page fetches them before the price plans. */
    public boolean matCentMustPurchase;

    /**
     * The discounts a course can be bought with; the page shows them, or hears onNoDiscount when
     * the course has none.
     */
    public void getDiscountsByCourseId(app.listener.CourseDetailCallback listener, String courseId) {
        // With no connection it shows a message and returns, so neither onDiscountsLoaded nor
        // onNoDiscount fires offline.
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            ErrorHandler.showMessage(CourseViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The course id is sent as the courseid entry of the parameter map.
        params.put("courseid", courseId);
        api.fetchFeaturedDiscounts(params).enqueue(new Callback<com.tornevo.core.model.FeaturedDiscountsResponseModel>() {
            @Override
            public void onResponse(Call<com.tornevo.core.model.FeaturedDiscountsResponseModel> call, Response<com.tornevo.core.model.FeaturedDiscountsResponseModel> response) {
                // A non-2xx reply, a null body and an empty list all count as no discount. Only a
                // transport failure leaves the listener uncalled.
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    listener.onDiscountsLoaded(response.body().getData());
                } else {
                    listener.onNoDiscount();
                }
            }

            @Override
            public void onFailure(Call<com.tornevo.core.model.FeaturedDiscountsResponseModel> call, Throwable t) {
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Order for a course bought from its page with the chosen upsells (null for none) and the
     * total in rupees: the Razorpay order is created with the coupon of paymentViewModel, the
     * upsells, installments and price plan, and the host screen's gateway opens for the total.
     */
    public void createOrder(PaymentViewModel paymentViewModel, com.tornevo.core.activity.CustomAppCompatActivity activity, CourseModel course,
                            Map<String, String> upsellItems, double total, int isStudyMaterial, int isBookSelected) {
        // The order id is cleared and the upsell map stored, with null removing the key when the
        // map is empty. Both are committed together before the installment model is read.
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.putString("COURSE_UPSELL_ITEMS", AppUtils.isEmptyMap(upsellItems) ? null : new Gson().toJson(upsellItems));
        editor.commit();
        CourseModel installmentModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        // The coupon comes from paymentViewModel's discount, not from this view model's
        // getDiscount.
        DiscountModel discount = paymentViewModel.getDiscount();
        // The please-wait dialog is dismissed first in both callbacks, so it closes on every reply
        // and on every failure.
        activity.showPleaseWaitDialog();
        api.createRazorPayOrder(loginManager.getUserId(),
                Integer.parseInt(course.getId()),
                PurchaseType.Course.getKey(),
                discount == null ? "" : discount.getCouponCode(),
                AppUtils.getDeviceId(sharedpreferences),
                String.valueOf(isStudyMaterial),
                String.valueOf(isBookSelected),
                !AppUtils.isEmptyMap(upsellItems) ? AppUtils.getUpsellKeys(upsellItems) : "",
                !AppUtils.isEmptyMap(upsellItems) ? new Gson().toJson(upsellItems) : "",
                installmentModel != null ? AppUtils.getInstallmentJson(installmentModel.getInstallationModels()) : "",
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                activity.dismissPleaseWaitDialog();
                Timber.d("createOrder onResponse %s", response.code());
                if (response.isSuccessful() && response.body() != null) {
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    // initiatePayment receives isBookSelected before isStudyMaterial, and the
                    // total as String.valueOf(double), so 1080 is sent as "1080.0".
                    activity.initiatePayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                            String.valueOf(total), isBookSelected, isStudyMaterial);
                } else {
                    ErrorHandler.showMessage(CourseViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                activity.dismissPleaseWaitDialog();
                android.support.v4.media.a_2.o(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * The loaded courses of one exam category (RemoteConfigCallable route 0, run off the main
     * thread): kept under the category and posted to categorizedList, as getSubCategorizedList
     * does; with nothing loaded yet the list is empty and nothing is posted.
     */
    public static List<CourseModel> getCourseItems(CourseViewModel viewModel, String category) {
        // Same filter as getSubCategorizedList, with exact, case-sensitive equals but without the
        // leading null post; postValue is used because the calling thread need not be the main
        // one.
        List<CourseModel> courseModels = new ArrayList<>();
        if (viewModel.allCourses.getValue() != null) {
            for (CourseModel courseModel : viewModel.allCourses.getValue()) {
                if (courseModel.getExamCategory().equals(category)) {
                    courseModels.add(courseModel);
                }
            }
            viewModel.subCategorizedList.put(category, courseModels);
            viewModel.categorizedList.postValue(viewModel.subCategorizedList.get(category));
        }
        return courseModels;
    }

    /**
     * A course of the loaded list is to be bought (the course list's buy action): it becomes the
     * selected course and its purchase is registered at the server (initiatePayment, item type 1,
     * the course price in hundredths), the first step of the paid purchase; access comes only
     * with a payment. A course not in the loaded list, or no connection, sends nothing.
     */
    public void purchaseCourse(String courseId) {
        if (allCourses.getValue() == null || !AppUtils.isNetworkAvailable(getApplication())) {
            return;
        }
        for (CourseModel course : allCourses.getValue()) {
            // courseId must be non-null, because equals is called on it. The first course with an
            // equal id is used, and the return below stops the loop there.
            if (courseId.equals(course.getId())) {
                setSelectedCourse(course);
                // The amount uses getTotalPriceInDouble with both add-on flags 0, so any stored
                // discount applies: price "500" with 10% off is sent as "45000".
                api.initiatePayment(androidx.appcompat.widget.a_2.c(loginManager), Integer.parseInt(courseId), "0", 1,
                        String.valueOf((int) (getTotalPriceInDouble(course, 0, 0) * 100)), "0", "0",
                        sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                        .enqueue(new Callback<PaymentResponse>() {
                            @Override
                            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                                Timber.d("purchaseCourse : %s", response.code());
                            }

                            @Override
                            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                                Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            }
                        });
                return;
            }
        }
    }

    /** The coupon typed in the payment sheet is checked (CouponClickListener). */
    public void discount(android.content.Context context, com.tornevo.core.model.DiscountRequestModel discountModel) {
        // Forwards the context and request unchanged to the inherited checkCoupon.
        checkCoupon(context, discountModel);
    }
}
