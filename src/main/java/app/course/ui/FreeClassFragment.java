/*
 * Lists the exams that have free classes as text rows added straight into a LinearLayout.
 * onCreateView first draws the view model's cached list, then calls refresh. The server's list
 * arrives in onFreeCoursesLoaded and replaces those rows. onError keeps whatever rows are already
 * shown. The two other listener callbacks only stop the spinner. The host activity, captured in
 * onAttach, is the context for the new rows and for the test-series intent.
 */
package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.handlers.ResultDispatcher;
import app.ui.click.ClickDispatcher2;
import d3.FreeCoursesListener;
import listener.FreeClassListener;

/**
 * The free-classes tab of the home screen: the exams that have free classes (cached list first,
 * then the server's), pull to refresh, and a button to the full free-class screen.
 */
public class FreeClassFragment extends BaseFragment implements FreeClassListener, FreeCoursesListener {

    public FragmentActivity activity;
    public FreeCoursesViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout examList;
    public TextView emptyText;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept at attach time so showExams and openTestSeries can use it without calling
        // requireActivity again.
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_class, container, false);
        refreshLayout = view.findViewById(R.id.free_class_refresh);
        examList = view.findViewById(R.id.free_class_exams);
        emptyText = view.findViewById(R.id.free_class_empty);
        Button allClasses = view.findViewById(R.id.free_class_all);
        allClasses.setOnClickListener(new ClickDispatcher2(this, 18));
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 20));
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // Draws the cached list before the request, so the screen has rows while waiting.
        // showExams iterates it directly, so the cached list must not be null.
        showExams(viewModel.getCachedFreeCourses());
        // Runs after the cached draw, so a server answer overwrites the cached rows rather than
        // the other way round.
        refresh();
        return view;
    }

    /** Asks the server for the exams with free classes again. */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        viewModel.getFreeCourses(this);
    }

    /** Opens the tests of a free test series. */
    public void openTestSeries(TestSeriesModel testSeriesModel) {
        Intent intent = new Intent(activity, NewTestTitleActivity.class);
        // The "isPurchased" extra carries the series' isPaid() value.
        intent.putExtra("isPurchased", testSeriesModel.isPaid());
        // The id is a string here; parseInt throws NumberFormatException when it is not a whole
        // number, for example "12a".
        intent.putExtra("testid", Integer.parseInt(testSeriesModel.getId()));
        startActivity(intent);
    }

    private void showExams(List<YoutubeClassExamListModel> exams) {
        // Clears the old rows first, so a second call replaces rather than appends. For example, 3
        // cached exams and then 5 from the server leave 5 rows, not 8.
        examList.removeAllViews();
        for (YoutubeClassExamListModel exam : exams) {
            TextView row = new TextView(activity);
            row.setText(exam.getExam());
            // Padding values are raw pixels, not dp.
            row.setPadding(0, 16, 0, 16);
            examList.addView(row);
        }
        // The empty text shows only when the list passed in has no exams.
        emptyText.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data) {
        refreshLayout.setRefreshing(false);
        showExams(data);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // Decides on the rows already on screen, so cached exams stay visible after a failed
        // refresh and the empty text appears only if there are none.
        emptyText.setVisibility(examList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeClassesLoaded(List<FreeClassModel> data) {
        // Not used for the exam list, but it still stops the spinner so it cannot keep spinning.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data) {
        refreshLayout.setRefreshing(false);
    }
}
