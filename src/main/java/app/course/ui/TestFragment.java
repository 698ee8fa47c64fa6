/*
 * Shows a course's test series on top of RefreshableFragment, which calls refreshData when the
 * view is made and on each pull. The first call installs a TextRowAdapter over the series list;
 * each call then asks the activity-scoped TestSeriesViewModel for the series of the "courseid"
 * argument. Answers arrive through setCourseTestSeries or onLoadFailed, both of which stop the
 * spinner and update the empty view; a tapped row goes to openSeries.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import listener.CourseTestSeriesListener;

/**
 * The "Test" page of a course: the course's test series (TestSeriesViewModel.fetchTestSeriesByCourseID);
 * a series opens its page with the course's purchase state. The host passes the course id, the purchase
 * flag and the folder flag in the arguments ("courseid", "isPurchased", "isFolderCourse").
 */
public class TestFragment extends RefreshableFragment implements CourseTestSeriesListener {

    /**
     * Final and shared with the adapter, so it is refilled in place and then notified.
     */
    public final List<CourseTestSeriesDataModel> series = new ArrayList<>();

    @Override
    public void refreshData() {
        // refreshData runs again on each pull, so the adapter is only created the first time.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(TextRowAdapter.of(series, CourseTestSeriesDataModel::getTitle, this::openSeries));
        }
        // The spinner is switched on by hand because refreshData also runs on view creation, not
        // only from a pull.
        refreshLayout.setRefreshing(true);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class).fetchTestSeriesByCourseID(this, arguments.getString("courseid"), false);
    }

    public void openSeries(CourseTestSeriesDataModel item) {
        Intent intent = new Intent(getContext(), NewTestTitleActivity.class);
        // The id is parsed as an int, so a non-numeric id throws NumberFormatException.
        intent.putExtra("testid", Integer.parseInt(item.getId()));
        // The purchase state is passed on as the string argument, or null when there are no
        // arguments.
        intent.putExtra("isPurchased", getArguments() != null ? getArguments().getString("isPurchased") : null);
        startActivity(intent);
    }

    @Override
    public void setCourseTestSeries(List<CourseTestSeriesDataModel> list) {
        refreshLayout.setRefreshing(false);
        series.clear();
        if (list != null) {
            series.addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(series.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFailed() {
        refreshLayout.setRefreshing(false);
        // A failed load keeps the rows already shown; the empty text only appears when there are
        // none.
        emptyView.setVisibility(series.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
