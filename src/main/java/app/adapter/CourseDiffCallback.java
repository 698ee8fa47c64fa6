/*
 * Tells RecyclerView's DiffUtil how to compare two CourseModel lists: two rows are the same item
 * when their ids match, and they need no rebind when the two models are equal as a whole.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseModel;

public final class CourseDiffCallback extends DiffUtil.ItemCallback<CourseModel> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(CourseModel courseModel, CourseModel courseModel2) {
        CourseModel courseModel3 = courseModel;
        CourseModel courseModel4 = courseModel2;
        // Intrinsics.areEqual is null-safe, so two null ids count as the same item.
        return kotlin.jvm.internal.Intrinsics.areEqual(courseModel3.getId(), courseModel4.getId());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(CourseModel courseModel, CourseModel courseModel2) {
        CourseModel courseModel3 = courseModel;
        CourseModel courseModel4 = courseModel2;
        return kotlin.jvm.internal.Intrinsics.areEqual(courseModel3, courseModel4);
    }
}
