package adapter;

import com.tornevo.core.model.CourseModel;

import com.tornevo.core.activity.CategorizedCourseActivity;

/**
 * The courses of a category; a tap opens a bought course or offers the purchase (b_2 case 6).
 */
public class CategorizedCourseAdapter extends TextRowAdapter<CourseModel> {

    public final CategorizedCourseActivity activity;

    public CategorizedCourseAdapter(CategorizedCourseActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    protected String text(CourseModel item) {
        return item.getCourseName();
    }
}
