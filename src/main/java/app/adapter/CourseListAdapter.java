/*
 * Shows a paged list of courses in a RecyclerView, where each null entry in the backing list
 * stands for a loading row at the end of a page. Callers append pages with addItems or addCourses,
 * and drop the trailing loading row with removeLoadingItem or removeLastItem. getItemViewType maps
 * null to the loading layout and any course to the course row. Binding a course row chooses the
 * visible buttons from the course's paid flag, then wires each button and the row itself to click
 * listeners that receive this adapter and the course.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolderCourseItemBinding;
import app.databinding.ItemLoadingBinding;
import app.ui.click.ActionClickListener;
import app.ui.click.ItemClickListener;
import app.ui.click.ViewClickDispatcher;
import utils.AppUtils;
import autoPlay.EditTextHelper;
import com.tornevo.core.model.CourseModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

public final class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final CourseListListener listener;
    /**
     * Raw list of CourseModel rows and null placeholders in adapter-position order; getCourseList
     * exposes it so outside code can edit it directly.
     */
    public final ArrayList items;
    /**
     * When false, the action button stays hidden even on rows whose paid flag is "0".
     */
    public final boolean showAction;
    
    public interface CourseListListener {
        void onItemDeleted(CourseModel course);
        void onItemShared(CourseModel course);
        void onItemDownloaded(CourseModel course);
        void onItemOpened(CourseModel course);

        // The conditional and free buttons open the course, as the row's open action does.
        default void onCourseClick(CourseModel course) {
            onItemOpened(course);
        }

        /**
         * Like onCourseClick, this falls back to onItemOpened unless an implementation overrides
         * it.
         */
        default void selectCourse(CourseModel course) {
            onItemOpened(course);
        }
    }
    
    public CourseListAdapter(CourseListListener listener, boolean showAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.showAction = showAction;
        this.items= new ArrayList<>();
    }

    /**
     * Appends after every existing entry, including a trailing null loading row, so that row
     * should be removed first or it ends up between pages; notifyDataSetChanged then rebinds every
     * row, not just the new range.
     */
    public final void addItems(final List<? extends CourseModel> items) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "data");
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Null entries give type 1 (loading row) and courses give type 0; for example [A, B, null]
        // yields 0, 0, 1.
        return (CourseModel) items.get(position) != null ? 0 : 1;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0: {
                return new CourseViewHolder(EditTextHelper.inflate(parent, R.layout.folder_course_item_layout, parent, false,
                    "from(parent.context)\n   …em_layout, parent, false)"));
            }
            case 1: {
                return new LoadingViewHolder(EditTextHelper.inflate(parent, R.layout.item_loading, parent, false,
                    "from(parent.context)\n   …m_loading, parent, false)"));
            }
            // Any other type also falls through to a loading row, so onCreateViewHolder never
            // returns null.
            default: {
                break;
            }
        }
        return new LoadingViewHolder(EditTextHelper.inflate(parent, R.layout.item_loading, parent, false,
            "from(parent.context)\n   …m_loading, parent, false)"));
    }
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CourseViewHolder) {
            final CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            final Object item = this.items.get(position);
            // Only type 0 creates a CourseViewHolder, and type 0 is returned only for non-null
            // entries, so this check holds for holders made by this adapter.
            kotlin.jvm.internal.Intrinsics.checkNotNull(item);
            final CourseModel course = (CourseModel) item;
            final FolderCourseItemBinding binding = courseViewHolder.binding;
            binding.courseName.setText(course.getCourseName());
            AppUtils.loadImage(binding.root.getContext(),binding.courseThumbnail, course.getCourseThumbnail());
            // 8 is View.GONE and 0 is View.VISIBLE; each of the four buttons is set in both
            // branches below, because holders are reused for other courses.
            binding.optionalView.setVisibility(8);
            // areEqual is null-safe: only the exact string "0" takes this branch, while null or
            // any other value shows only the paid button.
            if(kotlin.jvm.internal.Intrinsics.areEqual(course.getIsPaid(), "0")) {
                binding.actionButton.setVisibility(this.showAction ? 0 : 8);
                // The conditional button appears only when e_2.m0() returns true, checked anew on
                // every bind.
                if(com.paytm.pgsdk.e_2.m0()) {
                    binding.conditionalButton.setVisibility(0);
                }
                else {
                    binding.conditionalButton.setVisibility(8);
                }
                binding.freeButton.setVisibility(0);
                binding.paidButton.setVisibility(8);
            }
            else {
                binding.actionButton.setVisibility(8);
                binding.conditionalButton.setVisibility(8);
                binding.freeButton.setVisibility(8);
                binding.paidButton.setVisibility(0);
            }
            // Listeners are recreated on every bind, so each one captures the course this holder
            // currently shows.
            binding.paidButton.setOnClickListener(new ItemClickListener(this, course, 10));
            binding.actionButton.setOnClickListener(new ActionClickListener(this, course,
                10));
            binding.conditionalButton.setOnClickListener(new ViewClickDispatcher(this, course,
                14));
            binding.freeButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, course,
                13));
            // A tap on the row opens the course: bought, its contents; otherwise its demo.
            binding.root.setOnClickListener(new CourseClickListener2(this, course, 0));
        }
        else if(holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            ItemLoadingBinding.bind(view);
        }
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final FolderCourseItemBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            this.binding = FolderCourseItemBinding.bind(view);
        }
    }

    /**
     * Precondition: the list is non-empty, since remove(-1) throws. After the removal
     * getItemCount() equals the old last index: with five rows, index 4 is removed and position 4
     * is notified.
     */
    public final void removeLastItem() {
        items.remove(this.getItemCount() - 1);
        notifyItemRemoved(this.getItemCount());
    }

    /** The screen that shows the list: it opens a course, shows the payment options and logs events. */
    public interface CourseHost {
        void logEvent(String event, int itemType, int itemId, boolean isPaid);

        void openCourse(CourseModel course, String courseId, String testSeriesId, String isPaid);

        void showPaymentOptions();
    }

    /** The hosting screen and the course view model, used by CourseClickListener2. */
    public CourseHost activity;
    public com.tornevo.core.viewmodel.CourseViewModel viewModel;

    /** The rows, null entries being loading rows (FolderAllCoursesFragment clears and pads it). */
    public final ArrayList getCourseList() {
        return items;
    }

    /** Drops the trailing loading row once the next page is back. */
    public final void removeLoadingItem() {
        removeLastItem();
    }

    /**
     * Behaves the same as addItems, including the full rebind.
     */
    public final void addCourses(final List<? extends CourseModel> courses) {
        addItems(courses);
    }
}
