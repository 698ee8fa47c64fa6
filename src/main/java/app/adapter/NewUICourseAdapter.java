/*
 * Keeps an append-only list in which each non-null course is shown as a folder_course_item row and
 * each null as a loading row. View types 0 and 1 stand for those two cases. Pages come in through
 * addCourses, which announces only the inserted range, so rows already bound stay as they are.
 * Binding works out a single bought flag from isPaid. That flag decides which buttons show and
 * which of the two listeners a tap on a button or on the row reaches.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolderCourseItemBinding;
import app.databinding.ItemLoadingBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.new_atulya_academy.R;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged folder course list of the new layout (FolderAllCoursesFragment when e_2.N0()). A null
 * entry in courseList is a loading row. A bought course opens its contents (ItemListener); one not
 * bought opens its detail screen or, with showAction, offers the buy button (CourseListListener).
 */
public final class NewUICourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host screen implements this; it also gets taps on the paid button, not only on the row.
     */
    public interface ItemListener {
        /** A bought course was tapped. */
        void onCheckoutRequested(CourseModel course);
    }

    public final ItemListener listener;
    public final boolean showAction;
    public final CourseListAdapter.CourseListListener courseListener;
    /**
     * Filled only through addCourses, and it may hold nulls; getItemViewType depends on those
     * nulls to pick the loading row.
     */
    public final ArrayList<CourseModel> courseList = new ArrayList<>();

    public NewUICourseAdapter(ItemListener listener, boolean showAction, CourseListAdapter.CourseListListener courseListener) {
        this.listener = listener;
        this.showAction = showAction;
        this.courseListener = courseListener;
    }

    /** Appends a page after the rows already shown. */
    public void addCourses(List<CourseModel> courses) {
        // Read before addAll, so it is the index of the first new row. For example, with 10 rows
        // shown, a page of 5 gives notifyItemRangeInserted(10, 5).
        int start = courseList.size();
        courseList.addAll(courses);
        notifyItemRangeInserted(start, courses.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a course and type 1 a loading row; onCreateViewHolder inflates a layout by
        // these same numbers.
        return courseList.get(position) != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new CourseViewHolder(inflater.inflate(R.layout.folder_course_item_layout, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A loading row has nothing to bind, so only course holders go on; this also stops a null
        // entry from being read below.
        if (!(holder instanceof CourseViewHolder)) {
            return;
        }
        CourseModel course = courseList.get(position);
        FolderCourseItemBinding binding = ((CourseViewHolder) holder).binding;
        binding.courseName.setText(course.getCourseName());
        AppUtils.loadImage(binding.root.getContext(), binding.courseThumbnail, course.getCourseThumbnail());
        binding.optionalView.setVisibility(View.GONE);
        binding.conditionalButton.setVisibility(View.GONE);
        // isPaid is compared through its string form, so only a value that prints as "0" means not
        // bought. Both 1 and null (which prints "null") give bought = true.
        boolean bought = !"0".equals(String.valueOf(course.getIsPaid()));
        binding.paidButton.setVisibility(bought ? View.VISIBLE : View.GONE);
        binding.freeButton.setVisibility(bought ? View.GONE : View.VISIBLE);
        // The action button shows only for a course that is not bought, and only when the adapter
        // was built with showAction.
        binding.actionButton.setVisibility(!bought && showAction ? View.VISIBLE : View.GONE);
        binding.paidButton.setOnClickListener(v -> listener.onCheckoutRequested(course));
        binding.freeButton.setOnClickListener(v -> courseListener.onItemOpened(course));
        binding.actionButton.setOnClickListener(v -> courseListener.onItemDownloaded(course));
        // A row tap follows the same rule as the visible button: a bought course goes to listener,
        // any other to courseListener.onItemOpened, as the free button does.
        binding.root.setOnClickListener(v -> {
            if (bought) {
                listener.onCheckoutRequested(course);
            } else {
                courseListener.onItemOpened(course);
            }
        });
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // The binding is made but not kept, because the loading row has no data to fill.
            ItemLoadingBinding.bind(view);
        }
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final FolderCourseItemBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            binding = FolderCourseItemBinding.bind(view);
        }
    }
}
