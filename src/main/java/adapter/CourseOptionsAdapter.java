package adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** Courses to choose from by name; a tap makes the course current and opens its details (ViewClickDispatcher case 8). */
public class CourseOptionsAdapter extends TextRowAdapter<CourseModel> {

    /** The screen that shows the current course's details. */
    public interface Host {
        void openCourseDetail();
    }

    public final Host activity;
    public final CourseViewModel courseViewModel;
    public final List<CourseModel> courses;

    public CourseOptionsAdapter(Host activity, CourseViewModel courseViewModel, List<CourseModel> courses) {
        super(courses);
        this.activity = activity;
        this.courseViewModel = courseViewModel;
        this.courses = courses;
    }

    @Override
    protected String text(CourseModel item) {
        return item.getCourseName();
    }

    @Override
    protected View.OnClickListener clickListener(CourseModel item) {
        return new ViewClickDispatcher(this, item, 8);
    }
}
