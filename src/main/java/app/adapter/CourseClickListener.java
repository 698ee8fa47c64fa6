/*
 * Sends a tap on a course row to the adapter's listener, choosing the unpaid or the paid callback
 * from the course's paid flag.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseClickListener implements android.view.View.OnClickListener
{
    public final CourseModel course;
    public final CourseAdapter adapter;
    
    public CourseClickListener(final CourseModel course, final CourseAdapter adapter) {
        this.course = course;
        this.adapter = adapter;
    }
    
    public void onClick(final View view) {
        final CourseModel item = this.course;
        final CourseAdapter adapter = this.adapter;
        final String s = "0";
        Intrinsics.checkNotNullParameter(item, "$course");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Only the exact string "0" counts as unpaid. areEqual is null-safe, so a null flag, "1"
        // or any other value goes to the paid callback.
        if (Intrinsics.areEqual(item.getIsPaid(), s)) {
            adapter.listener.onUnpaidCourseClick(item);
        }
        else {
            adapter.listener.onPaidCourseClick(item);
        }
    }
}
