/*
 * Loads the data for the free-course screens from the API and hands each result to a
 * FreeCoursesListener: the exam list, the live-and-upcoming classes for an exam, the classes of a
 * given type for an exam, and the study items for an exam. Every request method first checks
 * isOnline and, when offline, calls onError without sending anything. The three exam-scoped
 * requests fill the inherited params map after clearParams, so the map holds only that request's
 * keys when the call is built. The exam list is also stored as JSON in shared preferences under
 * YOUTUBE_FREE_COURSES, and getCachedFreeCourses reads it back.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;

import d3.FreeCoursesListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import kotlin.Unit;

import com.google.gson.Gson;

public final class FreeCoursesViewModel extends CustomViewModel {
    public FreeCoursesViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the exam list. On success the listener gets onFreeCoursesLoaded. A missing body or
     * missing data gets onError. A non-2xx status goes to handleErrorAuth with the HTTP code.
     */
    public final void getFreeCourses(final FreeCoursesListener freeCoursesListener) {
        if (isOnline()) {
            getApi().getYoutubeClassExamList().enqueue(new Callback<YoutubeClassExamListResponse>() {
                @Override
                public void onFailure(Call<YoutubeClassExamListResponse> apiCall, Throwable t) {
                    // A network or conversion failure is logged and reported as onError, never
                    // through handleErrorAuth.
                    Timber.e(t);
                    freeCoursesListener.onError();
                }

                @Override
                public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                    Unit unit;
                    if (response.isSuccessful()) {
                        YoutubeClassExamListResponse body = response.body();
                        List<YoutubeClassExamListModel> data;
                        // The assignment inside the condition runs only when body is non-null. A
                        // null body or null data leaves unit null, and the check below turns that
                        // into onError.
                        if (body == null || (data = body.getData()) == null) {
                            unit = null;
                        } else {
                            // Cache the list so it can be shown offline later
                            FreeCoursesViewModel.this.getSharedPreferences().edit().putString("YOUTUBE_FREE_COURSES", new Gson().toJson(data)).apply();
                            // apply() updates the in-memory preferences at once, so the list is
                            // already cached when the listener runs.
                            freeCoursesListener.onFreeCoursesLoaded(data);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            freeCoursesListener.onError();
                        }
                    } else {
                        // For a non-2xx status the code goes to the inherited handleErrorAuth, and
                        // onError is not called on this path.
                        FreeCoursesViewModel.this.handleErrorAuth(freeCoursesListener, response.code());
                    }
                }
            });
        } else {
            freeCoursesListener.onError();
        }
    }

    /**
     * Returns the list last cached by getFreeCourses, parsed with Gson from the stored JSON; the
     * type token describes a list of YoutubeClassExamListModel, so Gson builds those elements.
     * When nothing is stored, or AppUtils.isNullOrEmpty reports the parsed list, a new empty
     * ArrayList is returned instead, so callers never receive null.
     */
    public final List<YoutubeClassExamListModel> getCachedFreeCourses() {
        List<YoutubeClassExamListModel> cachedCourses;
        Type type = new TypeToken<List<? extends YoutubeClassExamListModel>>() {
        }.getType();
        List cachedExamList = (List) new Gson().fromJson(getSharedPreferences().getString("YOUTUBE_FREE_COURSES", ""), type);
        List<YoutubeClassExamListModel> list = cachedExamList;
        if (AppUtils.isNullOrEmpty(list)) {
            cachedCourses = new ArrayList<>();
        } else {
            cachedCourses = cachedExamList;
        }
        return cachedCourses;
    }

    /**
     * Requests the live and upcoming classes for examID. A present data list goes to
     * onFreeClassesLoaded; every other outcome is handled as in getFreeCourses. Nothing is cached.
     */
    public final void getLiveAndUpcomingVideos(String examID, final FreeCoursesListener freeCoursesListener) {
        if (isOnline()) {
            // params is shared inherited state. Clearing it first drops keys left by an earlier
            // request, such as type from getLive.
            clearParams();
            this.params.put("start", "-1");
            this.params.put("examid", examID);
            getApi().getLiveAndUpcoming(this.params).enqueue(new Callback<YoutubeLiveAndUpcomingResponseModel>() {
                @Override
                public void onFailure(Call<YoutubeLiveAndUpcomingResponseModel> apiCall, Throwable t) {
                    Timber.e(t);
                    freeCoursesListener.onError();
                }

                @Override
                public void onResponse(Call<YoutubeLiveAndUpcomingResponseModel> call, Response<YoutubeLiveAndUpcomingResponseModel> response) {
                    Unit unit;
                    if (response.isSuccessful()) {
                        YoutubeLiveAndUpcomingResponseModel body = response.body();
                        List<FreeClassModel> data;
                        if (body == null || (data = body.getData()) == null) {
                            unit = null;
                        } else {
                            freeCoursesListener.onFreeClassesLoaded(data);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            freeCoursesListener.onError();
                        }
                    } else {
                        FreeCoursesViewModel.this.handleErrorAuth(freeCoursesListener, response.code());
                    }
                }
            });
        } else {
            freeCoursesListener.onError();
        }
    }

    /**
     * Works like getLiveAndUpcomingVideos but calls the class endpoint with an extra type filter.
     * Both report through onFreeClassesLoaded, so the listener cannot tell which request produced
     * a list.
     */
    public final void getLive(String examID, String type, final FreeCoursesListener freeCoursesListener) {
        if (isOnline()) {
            clearParams();
            this.params.put("start", "-1");
            this.params.put("type", type);
            this.params.put("examid", examID);
            getApi().getYoutubeClasses(this.params).enqueue(new Callback<YoutubeClassResponse>() {
                @Override
                public void onFailure(Call<YoutubeClassResponse> apiCall, Throwable t) {
                    Timber.e(t);
                    freeCoursesListener.onError();
                }

                @Override
                public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                    Unit unit;
                    if (response.isSuccessful()) {
                        YoutubeClassResponse body = response.body();
                        List<FreeClassModel> data;
                        if (body == null || (data = body.getData()) == null) {
                            unit = null;
                        } else {
                            freeCoursesListener.onFreeClassesLoaded(data);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            freeCoursesListener.onError();
                        }
                    } else {
                        FreeCoursesViewModel.this.handleErrorAuth(freeCoursesListener, response.code());
                    }
                }
            });
        } else {
            freeCoursesListener.onError();
        }
    }

    /**
     * Sends only examid, with no start key, and reports a present list through
     * onYoutubeClassStudyLoaded.
     */
    public final void getYoutubeClassStudy(String examID, final FreeCoursesListener freeCoursesListener) {
        if (isOnline()) {
            clearParams();
            this.params.put("examid", examID);
            getApi().getYoutubeClassStudy(this.params).enqueue(new Callback<YoutubeClassStudyResponse>() {
                @Override
                public void onFailure(Call<YoutubeClassStudyResponse> apiCall, Throwable t) {
                    Timber.e(t);
                    freeCoursesListener.onError();
                }

                @Override
                public void onResponse(Call<YoutubeClassStudyResponse> call, Response<YoutubeClassStudyResponse> response) {
                    Unit unit;
                    if (response.isSuccessful()) {
                        YoutubeClassStudyResponse body = response.body();
                        List<YoutubeClassStudyModel> data;
                        if (body == null || (data = body.getData()) == null) {
                            unit = null;
                        } else {
                            freeCoursesListener.onYoutubeClassStudyLoaded(data);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            freeCoursesListener.onError();
                        }
                    } else {
                        FreeCoursesViewModel.this.handleErrorAuth(freeCoursesListener, response.code());
                    }
                }
            });
        } else {
            freeCoursesListener.onError();
        }
    }
}
