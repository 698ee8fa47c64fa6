/*
 * Loads course folders, folder contents, parent folders, free courses and featured courses from
 * the remote API and passes each result to the listener given by the caller. Every network method
 * first checks isOnline(); when offline it reports code 1001 and never enqueues. After enqueue, a
 * non-success response reports its HTTP code and a transport failure reports 500. Some results are
 * kept in the app's SharedPreferences for later reads: the top-level course list, the
 * unpaid-course slug list built from it, and the featured list. The course the user selected is
 * also kept there.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;

import prefs.ApiVersionPrefs;
import c3.CacheHelper;

import d3.CommentsLayoutBinding;
import d3.ContentClickListener;
import d3.FolderCourseListener;
import d3.FolderLevelListener;
import d3.FreeCourseListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FolderCourseViewModel extends CustomViewModel {
    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Decides between the cached top-level list and a network fetch. The cache is used only when
     * the stored API version is current, parentId parses to zero or less, and the cache is
     * non-empty; parseInt runs only after the version check passes, so a non-numeric id reaches
     * parseInt only then. The cache path calls no showLoading/hideLoading, since nothing is
     * pending.
     */
    public void getFolderLevelCourses(@NonNull final FolderLevelListener listener, @NonNull String parentId) {
        if (isOnline()) {
            ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
            // The top-level list comes from the cache unless the API version says it must be refetched
            if (!helper.isOutdated("FOLDER_LEVEL_COURSE_LIST_API_VERSION") && Integer.parseInt(parentId) <= 0 && !AppUtils.isNullOrEmpty(getCachedFolderCourses())) {
                // Example: the version is current, parentId is "0" and the cache holds 5 courses.
                // The listener gets those 5 courses with "0" as its id, even though only a "-1"
                // fetch ever writes this cache.
                listener.onFolderLevelCoursesLoaded(getCachedFolderCourses(), parentId);
            } else {
                listener.showLoading();
                getApi().getFolderLevelCourses(parentId).enqueue(new Callback<FolderLevelCourseResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<FolderLevelCourseResponseModel> call, @NonNull Response<FolderLevelCourseResponseModel> response) {
                        // Hidden before any branch so the spinner shown at enqueue is cleared on
                        // success and on error alike.
                        listener.hideLoading();
                        if (response.isSuccessful()) {
                            // Only the exact string "-1" refreshes the cache; "0" or "-2" pass the
                            // cache check above but never write it. The version is marked current,
                            // and the old unpaid-slug list is removed before
                            // cacheSlugsAndSubscribe reads it. The list is therefore rebuilt from
                            // this response only, not appended to.
                            if (Objects.equals(parentId, "-1")) {
                                helper.markUpdated("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                                getSharedPreferences().edit().remove("FIREBASE_UNPAID_FOLDER_COURSES").apply();
                                getSharedPreferences().edit().putString("FOLDER_LEVEL_COURSES", new Gson().toJson(response.body().getData())).apply();
                            }
                            // Runs before the listener callback, so the slug list is already
                            // stored when the UI receives the courses.
                            cacheSlugsAndSubscribe(response.body().getData());
                            listener.onFolderLevelCoursesLoaded(response.body().getData(), parentId);
                        } else {
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FolderLevelCourseResponseModel> call, @NonNull Throwable t) {
                        listener.hideLoading();
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Adds a prefixed slug for each course whose isPaid is exactly "0" and whose type equals
     * "course", ignoring case. The slugs go onto the list stored under
     * FIREBASE_UNPAID_FOLDER_COURSES. A missing or empty stored list starts a new one. Entries are
     * not deduplicated, so the same course fetched twice under different parents is added twice.
     */
    final void cacheSlugsAndSubscribe(List<? extends CourseModel> courses) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> mList = new Gson().fromJson(getSharedPreferences().getString("FIREBASE_UNPAID_FOLDER_COURSES", null), type);
        if (AppUtils.isNullOrEmpty(mList))
            mList = new ArrayList<>();
        List<String> unPaid = new ArrayList<>();
        for (CourseModel model : courses) {
            // Example: {isPaid "0", type "COURSE", slug "abc"} matches and adds the prefix
            // followed by "abc". {isPaid "1"} and {type "folder"} add nothing.
            if (Objects.equals(model.getIsPaid(), "0") && StringsKt.equals(model.getType(), "course", true)) {
                unPaid.add("com.example.new_sample_app-np-" + model.getCourseSlug());
            }
        }
        // Storage and the CacheHelper clear happen only when this batch added at least one slug. A
        // batch with no unpaid courses leaves both untouched.
        if (!AppUtils.isNullOrEmpty(unPaid)) {
            mList.addAll(unPaid);
            getSharedPreferences().edit().putString("FIREBASE_UNPAID_FOLDER_COURSES", new Gson().toJson(mList)).apply();
            new CacheHelper(getApplication()).clear("FIREBASE_UNPAID_FOLDER_COURSES");
        }
    }

    /**
     * Sends start as a string, together with the saved NEW_COURSE_FILTER preference; an empty
     * string is sent when no filter is saved. The whole data list goes to onFoldersLoaded.
     */
    public void getFolderCourses(@NonNull final FolderCourseListener listener, int start) {
        if (isOnline()) {
            getApi().getFolderCourses(String.valueOf(start), getSharedPreferences().getString("NEW_COURSE_FILTER", "")).enqueue(new Callback<FolderCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<FolderCourseResponseModel> call, @NonNull Response<FolderCourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        listener.onFoldersLoaded(response.body().getData());
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FolderCourseResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Only the first element of the response list is passed on.
     */
    public void getFolderCourseById(@NonNull final FolderCourseListener listener, @NonNull String id) {
        if (isOnline()) {
            getApi().getFolderCourseById(id).enqueue(new Callback<FolderCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<FolderCourseResponseModel> call, @NonNull Response<FolderCourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        // An empty list calls neither onCourseLoaded nor handleError, so the
                        // listener gets no callback at all.
                        if (!response.body().getData().isEmpty())
                            listener.onCourseLoaded(response.body().getData().get(0));
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FolderCourseResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The three values are passed as one map, in insertion order. parentId is handed back with the
     * result so the listener can tell which folder the contents belong to.
     */
    public void getFolderCoursesContentsV2(@NonNull final ContentClickListener listener, int start, @NonNull String courseId, @NonNull String parentId) {
        if (isOnline()) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("start", String.valueOf(start));
            map.put("course_id", courseId);
            map.put("parent_id", parentId);
            listener.showLoading();
            getApi().getFolderCourseContentsV2(map).enqueue(new Callback<AllRecordResponse>() {
                @Override
                public void onResponse(@NonNull Call<AllRecordResponse> call, @NonNull Response<AllRecordResponse> response) {
                    listener.hideLoading();
                    if (response.isSuccessful()) {
                        listener.onContentsLoaded(response.body().getData(), parentId);
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllRecordResponse> call, @NonNull Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Builds the same start/course_id/parent_id map as getFolderCoursesContentsV2, but calls a
     * different endpoint. The result goes to onNewContentsLoaded and is typed as a contents
     * response, not a record response.
     */
    public void getNewCoursesContents(@NonNull final ContentClickListener listener, int start, @NonNull String courseId, @NonNull String parentId) {
        if (isOnline()) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("start", String.valueOf(start));
            map.put("course_id", courseId);
            map.put("parent_id", parentId);
            listener.showLoading();
            getApi().getNewCourseContents(map).enqueue(new Callback<FolderCourseContentsResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<FolderCourseContentsResponseModel> call, @NonNull Response<FolderCourseContentsResponseModel> response) {
                    listener.hideLoading();
                    if (response.isSuccessful()) {
                        listener.onNewContentsLoaded(response.body().getData(), parentId);
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FolderCourseContentsResponseModel> call, @NonNull Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Sends current_folder_id instead of parent_id, shows no loading indicator, and returns the
     * data without an id.
     */
    public void getParentContents(@NonNull final ContentClickListener listener, int start, @NonNull String courseId, @NonNull String currentFolderId) {
        if (isOnline()) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("start", String.valueOf(start));
            map.put("course_id", courseId);
            map.put("current_folder_id", currentFolderId);
            getApi().getParentContents(map).enqueue(new Callback<FolderCourseContentsResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<FolderCourseContentsResponseModel> call, @NonNull Response<FolderCourseContentsResponseModel> response) {
                    if (response.isSuccessful()) {
                        listener.onParentContentsLoaded(response.body().getData());
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FolderCourseContentsResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Reports the parent's id from the response body. The name passed is the course name of the
     * first data item, or "" when the list is empty, so the listener always gets a non-null name.
     */
    public void getParentFolderLevelCourses(@NonNull final FolderLevelListener listener, @NonNull String parentId) {
        if (isOnline()) {
            getApi().getParentFolderLevelCourses(parentId).enqueue(new Callback<ParentFolderLevelCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ParentFolderLevelCourseResponseModel> call, @NonNull Response<ParentFolderLevelCourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        listener.onParentFolderLoaded(response.body().getParentId(), !response.body().getData().isEmpty() ? response.body().getData().get(0).getCourseName() : "");
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ParentFolderLevelCourseResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The int id is turned into a string for the request, and the data is passed to
     * onFreeCoursesLoaded unchanged.
     */
    public void getFolderFreeCourse(int courseId, @NonNull final FreeCourseListener freeListener) {
        if (isOnline()) {
            getApi().getFolderFreeCourse(String.valueOf(courseId)).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        freeListener.onFreeCoursesLoaded(response.body().getData());
                    } else {
                        handleError(freeListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    handleError(freeListener, 500);
                }
            });
        } else {
            handleError(freeListener, 1001);
        }
    }

    /**
     * Reads the list written by getFolderLevelCourses for parentId "-1". When the key is absent,
     * Gson gets null and returns null, and this method returns a new empty list instead. Callers
     * therefore never receive null.
     */
    @NonNull
    public List<CourseModel> getCachedFolderCourses() {
        Type type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> mList = new Gson().fromJson(getSharedPreferences().getString("FOLDER_LEVEL_COURSES", null), type);
        return mList == null ? new ArrayList<>() : mList;
    }

    /**
     * Reads back the course stored by setSelectedCourse under SELECTED_FOLDER_COURSE. It is meant
     * to be called after a course has been set.
     */
    @NonNull
    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(getSharedPreferences().getString("SELECTED_FOLDER_COURSE", ""), CourseModel.class);
    }

    /**
     * Overwrites the previous selection; only one selected course is kept.
     */
    public void setSelectedCourse(@NonNull CourseModel selectedCourse) {
        getSharedPreferences().edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(selectedCourse)).apply();
    }

    /**
     * Stores the featured list before showing it. The no-argument getFeaturedFolderCourses can
     * then return the last successful result when later called offline.
     */
    public void getFeaturedFolderCourses(@NonNull final CommentsLayoutBinding listener) {
        if (isOnline()) {
            getApi().getFeaturedFolderCourses().enqueue(new Callback<FolderCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<FolderCourseResponseModel> call, @NonNull Response<FolderCourseResponseModel> response) {
                    if (response.isSuccessful()) {
                        getSharedPreferences().edit().putString("FEATURED_FOLDER_COURSES", new Gson().toJson(response.body().getData())).apply();
                        listener.showFeaturedCourses(response.body().getData());
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FolderCourseResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Returns the featured list from the last successful fetch. With no stored value the default
     * "{}" is a JSON object, not an array, so parsing it as a list throws. The catch then turns
     * that, or any other parse error, into an empty list.
     */
    @NonNull
    public List<CourseModel> getFeaturedFolderCourses() {
        try {
            Type type = new TypeToken<List<CourseModel>>() {
            }.getType();
            return new Gson().fromJson(getSharedPreferences().getString("FEATURED_FOLDER_COURSES", "{}"), type);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
