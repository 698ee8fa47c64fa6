/*
 * Supplies course data to a course screen: the selected course is read back from JSON in shared
 * preferences, and the course's teacher is requested through the API with the outcome reported to
 * a CourseTeacherListener. Both methods rely on the storage, API and error handling supplied by
 * CustomViewModel.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import listener.CourseTeacherListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class MyCourseViewModel extends CustomViewModel {

    public MyCourseViewModel(Application application) {
        super(application);
    }

    @NonNull
    public CourseModel getSelectedCourse() {
        // A missing preference yields the empty string, which Gson parses to null, so having
        // nothing stored leads to the fallback below instead of an exception.
        CourseModel model = (CourseModel) new Gson().fromJson(getSharedPreferences().getString("SELECTED_COURSE", ""), new com.google.gson.reflect.TypeToken<CourseModel>(){}.getType());
        return model == null ? new CourseModel() : model;
    }

    public void fetchCourseTeacher(final CourseTeacherListener listener, final int courseId) {
        timber.log.Timber.d("fetchCourseTeacher");
        if(AppUtils.isNetworkAvailable(getApplication())){
            getApi().getCourseTeacher(courseId).enqueue(new Callback<TeacherCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<TeacherCourseResponseModel> call, @NonNull Response<TeacherCourseResponseModel> response) {
                    timber.log.Timber.d("fetchCourseTeacher Code :%s", response.code());
                    // Only 2xx codes pass. On success the listener is just notified, with no data
                    // passed, and the body is logged; any other code goes to handleError.
                    if(response.isSuccessful() && response.code() < 300){
                        // An empty or missing body is silently ignored
                        if(response.body() != null && !response.body().getData().isEmpty()){
                            timber.log.Timber.d("fetchCourseTeacher Response :%s", response.body());
                            listener.onCourseTeacherLoaded();
                        }
                    }else{
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TeacherCourseResponseModel> call, @NonNull Throwable t) {
                    // Transport failures such as timeouts carry no HTTP code, so they are reported
                    // as 500; the offline branch below reports 1001 without sending a request.
                    handleError(listener, 500);
                }
            });
        }else{
            handleError(listener, 1001);
        }
    }
}
