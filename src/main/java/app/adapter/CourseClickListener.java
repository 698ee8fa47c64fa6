package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import f4.g_2;

public final class CourseClickListener implements android.view.View.OnClickListener
{
    public final CourseModel course;
    public final CourseAdapter adapter;
    
    public CourseClickListener(final CourseModel course, final CourseAdapter adapter) {
        this.course = course;
        this.adapter = adapter;
    }
    
    /**
     * The handler is picked on each click by checking isPaid against "0". When that check holds,
     * the unpaid handler runs; otherwise the paid one runs.
     */
    public void onClick(final View view) {
        final CourseModel item = this.course;
        final CourseAdapter adapter = this.adapter;
        final String s = "0";
        g_2.k(item, "$course");
        g_2.k(adapter, "this$0");
        if (g_2.c(item.getIsPaid(), s)) {
            adapter.listener.onUnpaidCourseClick(item);
        }
        else {
            adapter.listener.onPaidCourseClick(item);
        }
    }
}
