/*
 * Lists exam categories as plain text rows. onViewCreated asks CourseViewModel to fetch them;
 * onCategorizedLoaded then reads the stored JSON list from shared preferences, not from any
 * callback argument, refills categories and redraws. A tapped row puts CourseCategoryFragment in
 * place of this page, inside R.id.layout.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import listener.CategorizedCourseListener;

/**
 * The course catalogue by exam category (CategorizedCourseActivity's first page). The categories
 * come from the server (stored as ALL_CATEGORIZED_COURSE_LIST); a tap shows that category's
 * courses in CourseCategoryFragment, with back returning here.
 */
public class CourseListFragment extends BaseFragment implements CategorizedCourseListener {

    public CourseViewModel viewModel;
    /**
     * The adapter reads this final list directly, so loads clear and refill it instead of
     * replacing it.
     */
    public final List<CourseCategoryItem> categories = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CategoryRowAdapter());
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        viewModel.fetchCategorizedCourseList(this);
    }

    public void onCategorizedLoaded() {
        // With nothing stored, the default "[]" gives an empty list; Gson returns null for a
        // stored "null", which the check below covers.
        List<CourseCategoryItem> loaded = new Gson().fromJson(sharedPreferences.getString("ALL_CATEGORIZED_COURSE_LIST", "[]"),
                new TypeToken<List<CourseCategoryItem>>() {
                }.getType());
        categories.clear();
        if (loaded != null) {
            categories.addAll(loaded);
        }
        // The empty-state text shows only when no category loaded.
        emptyView.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter was set in onViewCreated, so getAdapter is not null here.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void openCategory(CourseCategoryItem item) {
        // The tag and back-stack name are both "COURSE_CATEGORY", so back pops that page and shows
        // this list again.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.layout, new CourseCategoryFragment(item.getExamCategory()), "COURSE_CATEGORY")
                .addToBackStack("COURSE_CATEGORY")
                .commit();
    }

    final class CategoryRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseCategoryItem item = categories.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getExamCategory());
            // Each bind captures its own item, so a recycled row opens the category it currently
            // shows.
            holder.itemView.setOnClickListener(v -> openCategory(item));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
