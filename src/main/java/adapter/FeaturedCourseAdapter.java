package adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Featured courses by name; a tap hands the course to the listener (b_2 case 27).
 */
public class FeaturedCourseAdapter extends TextRowAdapter<CourseModel> {

    public final Listener listener;

    public FeaturedCourseAdapter(Listener listener) {
        super(27);
        this.listener = listener;
    }

    @Override
    protected String text(CourseModel item) {
        return item.getCourseName();
    }

    /** Told which course was tapped. */
    public interface Listener {
        void openCourse(CourseModel course);
    }
}
