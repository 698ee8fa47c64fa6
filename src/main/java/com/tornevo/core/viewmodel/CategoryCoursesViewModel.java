package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.new_atulya_academy.R;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import api.ApiClientFactory;
import f3.ApiService;
import g3.LoginManager;
import helpers.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import utils.AppUtils;

/**
 * The course view model of a page that shows the courses of one exam category: a swipe reloads the
 * subscription, free or own courses by category (the String forms below), with the caches the
 * listener forms keep.
 */
public class CategoryCoursesViewModel extends CourseViewModel {

    private final ApiService api;
    private final SharedPreferences.Editor editor;
    private final LoginManager loginManager;

    public CategoryCoursesViewModel(Application application) {
        super(application);
        this.api = ApiClientFactory.getInstance().createService();
        this.editor = AppUtils.getPreferences(getApplication()).edit();
        this.loginManager = new LoginManager(getApplication());
    }

    /**
     * The courses a category page shows after a swipe: what the category forms of
     * fetchSubscriptionCourses, fetchFreeCourseList and fetchMyCourses found, filtered to the page's
     * exam category (all of them for a null or empty category). null after a failed load.
     */
    public final MutableLiveData<List<CourseModel>> categoryCourses = new MutableLiveData<>();

    /** Reloads the subscription courses (cached as fetchSubscriptionCourses does) for one category page. */
    public void fetchSubscriptionCourses(String category) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getSubscriptionCourses().enqueue(new CategoryCoursesCallback(category, "ALL_COURSE_SUB_LIST"));
        } else {
            Timber.d("fetchSubscriptionCourses No Network");
            categoryCourses.postValue(null);
            ErrorHandler.showMessage(CategoryCoursesViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /** Reloads the free courses for one category page. */
    public void fetchFreeCourseList(String category) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getFreeCourses().enqueue(new CategoryCoursesCallback(category, null));
        } else {
            Timber.d("fetchFreeCourseList No Network");
            categoryCourses.postValue(null);
            ErrorHandler.showMessage(CategoryCoursesViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /** Reloads the user's courses (cached under MY_COURSE_LIST, as fetchMyCourses does) for one category page. */
    public void fetchMyCourses(String category) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            api.getMyCourses(loginManager.getUserId()).enqueue(new CategoryCoursesCallback(category, "MY_COURSE_LIST"));
        } else {
            Timber.d("fetchMyCourses No Network");
            categoryCourses.postValue(null);
            ErrorHandler.showMessage(CategoryCoursesViewModel.this, R.string.no_connection, getApplication(), Toast.LENGTH_SHORT);
        }
    }

    /** Caches a course list under cacheKey (when given) and posts the courses of one category to categoryCourses. */
    private final class CategoryCoursesCallback implements Callback<CourseResponseModel> {
        private final String category;
        private final String cacheKey;

        CategoryCoursesCallback(String category, String cacheKey) {
            this.category = category;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
            if (response.isSuccessful() && response.code() < HttpURLConnection.HTTP_MULT_CHOICE && response.body() != null) {
                List<CourseModel> courses = response.body().getData();
                courses = courses == null ? new ArrayList<>() : courses;
                if (cacheKey != null) {
                    editor.putString(cacheKey, new Gson().toJson(courses));
                    editor.commit();
                }
                List<CourseModel> shown = new ArrayList<>();
                for (CourseModel course : courses) {
                    if (AppUtils.isEmptyText(category) || category.equalsIgnoreCase(course.getExamCategory())) {
                        shown.add(course);
                    }
                }
                categoryCourses.postValue(shown);
            } else {
                categoryCourses.postValue(null);
                ErrorHandler.showMessage(CategoryCoursesViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onFailure(Call<CourseResponseModel> call, Throwable t) {
            Timber.d("category courses Failure : %s", t.toString());
            categoryCourses.postValue(null);
            ErrorHandler.showMessage(CategoryCoursesViewModel.this, R.string.server_error, getApplication(), Toast.LENGTH_SHORT);
        }
    }
}
