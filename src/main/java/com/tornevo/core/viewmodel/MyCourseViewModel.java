package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import listener.CourseTeacherListener;

import util.AppUtils;

import ml.b_2;
import ml.d_2;
import ml.x_2;

import xe.j_2;

public class MyCourseViewModel extends CustomViewModel {

    public MyCourseViewModel(Application application) {
        super(application);
    }

    @NonNull
    public CourseModel getSelectedCourse() {
        // When nothing was saved, "SELECTED_COURSE" reads as an empty string. A null result falls
        // back to a blank CourseModel, so the @NonNull contract holds.
        CourseModel model = (CourseModel) new j_2().c(getSharedPreferences().getString("SELECTED_COURSE", ""), new df.a_2<CourseModel>(){}.getType());
        return model == null ? new CourseModel() : model;
    }

    public void fetchCourseTeacher(final CourseTeacherListener listener, final int courseId) {
        ql.a_2.b("fetchCourseTeacher");
        // Every outcome except a non-empty success goes through handleError: 1001 when there is no
        // network, 500 on failure, otherwise the value of response.a.z.
        if(AppUtils.isNetworkAvailable(getApplication())){
            getApi().getCourseTeacher(courseId).E0(new d_2<TeacherCourseResponseModel>() {
                @Override
                public void onResponse(@NonNull b_2<TeacherCourseResponseModel> call, @NonNull x_2<TeacherCourseResponseModel> response) {
                    ql.a_2.b("fetchCourseTeacher Code :%s", response.a.z);
                    // Even when response.a() holds, a response.a.z of 300 or more is sent to
                    // handleError.
                    if(response.a() && response.a.z < 300){
                        // An empty or missing body is silently ignored
                        if(response.b != null && !response.b.getData().isEmpty()){
                            ql.a_2.b("fetchCourseTeacher Response :%s", response.b);
                            listener.onCourseTeacherLoaded();
                        }
                    }else{
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(@NonNull b_2<TeacherCourseResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        }else{
            handleError(listener, 1001);
        }
    }
}
