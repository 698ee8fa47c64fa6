/*
 * Shows a category's courses as text rows on top of the list, refresh and empty views built by
 * RefreshableFragment. The category id is read from the arguments before those views are built.
 * refreshData reads the cached courses from the activity-scoped CourseViewModel and hands them to
 * showCategoryCourses, which stops the refresh spinner and refills the list in place.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.dispatch.MultiCallback;

/**
 * The cached courses of one category (argument "categoryId"); pulling down reads them again
 * (MultiCallback 9).
 */
public class CategoryFragment extends RefreshableFragment {

    public CourseViewModel repository;
    public String categoryId;
    /**
     * Final, so it is cleared and refilled rather than replaced; this instance is handed to the
     * row adapter.
     */
    public final List<CourseModel> courses = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments categoryId stays null, and the view model is then asked for a null
        // category.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // recyclerView exists only after super.onCreateView, so the adapter can only be set here;
        // each row shows the course's name.
        recyclerView.setAdapter(TextRowAdapter.of(courses, CourseModel::getCourseName, null));
        return view;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiCallback(this, 9);
    }

    @Override
    public void refreshData() {
        // Scoped to the activity, so it is the same instance that the activity's other fragments
        // get.
        repository = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        showCategoryCourses(repository.getCategoryCourses(categoryId));
    }

    public void showCategoryCourses(List<CourseModel> list) {
        // The spinner is stopped first, so a pull that finds no courses still ends.
        refreshLayout.setRefreshing(false);
        courses.clear();
        // A null result is treated as no courses: the list stays cleared and the empty view shows.
        if (list != null) {
            courses.addAll(list);
        }
        // The whole list is redrawn because its contents are replaced wholesale.
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
