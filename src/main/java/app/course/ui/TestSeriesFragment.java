/*
 * Lists all test series under a title. onCreateView sets the heading and the list; onViewCreated
 * takes the activity-scoped TestSeriesViewModel, adds LiveTestSeriesFragment as a child inside
 * TestSeriesActivity, and then reuses the view model's cached series or fetches them.
 * setTestSeries builds a TestSeriesAdapter that reports taps back here: selection is kept in
 * fields and in the view model, and opening asks TestSeriesActivity to load subjects. Starting a
 * test stores the chosen title in the view model and then launches TestActivity.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import adapter.TestSeriesAdapter;
import callbacks.TestSeriesHost;
import listener.TestSeriesFragmentListener;
import listener.TestTitleFragmentListener;

/**
 * All test series (TestSeriesViewModel.fetchAllTestSeries), under the title the host passes. A tap
 * selects a series; inside TestSeriesActivity its subjects open (loadSubjects), and the live series
 * (LiveTestSeriesFragment) are listed below.
 */
public class TestSeriesFragment extends BaseFragment implements TestSeriesFragmentListener, TestSeriesAdapter.Listener, TestTitleFragmentListener {
    /**
     * Set only by a constructor; when the system rebuilds the fragment it uses the no-argument
     * constructor, so the title becomes "Test Series".
     */
    public String title;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * The same instance as testSeriesViewModel; both are set together in onViewCreated.
     */
    public TestSeriesViewModel viewModel;
    /**
     * Both are set only by selectTestSeries, from the tapped or passed model.
     */
    public TestSeriesModel testSeriesModel;
    public String testSeriesId;
    public int categoryId;
    public RecyclerView recyclerView;
    public TextView emptyText;

    public TestSeriesFragment() {
        this("Test Series");
    }

    public TestSeriesFragment(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        ((TextView) view.findViewById(R.id.test_series_heading)).setText(title);
        recyclerView = view.findViewById(R.id.all_test_series_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyText = view.findViewById(R.id.test_series_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        viewModel = testSeriesViewModel;
        // Inside the test-series screen the live series are listed below, where a tap opens their purchase.
        if (getActivity() instanceof TestSeriesActivity) {
            view.findViewById(R.id.live_test_series_heading).setVisibility(View.VISIBLE);
            view.findViewById(R.id.live_test_series_container).setVisibility(View.VISIBLE);
            // On recreation the FragmentManager restores the child itself, so adding it again only
            // on a fresh start avoids a second copy.
            if (savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(R.id.live_test_series_container, new com.tornevo.core.fragment.LiveTestSeriesFragment()).commit();
            }
        }
        // Because the view model is activity-scoped, a list fetched earlier is reused; a null or
        // empty cached list starts a new fetch.
        if (testSeriesViewModel.getAllTestSeries() == null || testSeriesViewModel.getAllTestSeries().isEmpty()) {
            testSeriesViewModel.fetchAllTestSeries(this);
        } else {
            setTestSeries(testSeriesViewModel.getAllTestSeries());
        }
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> list) {
        // Null is treated like an empty list, showing the empty text.
        emptyText.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        // Null when the activity is not a TestSeriesHost.
        TestSeriesHost host = getActivity() instanceof TestSeriesHost ? (TestSeriesHost) getActivity() : null;
        // A null list is swapped for an empty one before it reaches the adapter.
        recyclerView.setAdapter(new TestSeriesAdapter(this, host, this, null, list == null ? new java.util.ArrayList<>() : list));
    }

    @Override
    public void noData() {
        // The current adapter is kept; only the empty text is shown.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void selectTestSeries(TestSeriesModel model) {
        testSeriesModel = model;
        testSeriesId = model.getId();
        // Also stored in the activity-scoped view model, where other screens of the activity can
        // read it.
        testSeriesViewModel.setSelectedTestSeries(model);
    }

    @Override
    public void openTestSeries(TestSeriesModel model) {
        // Outside TestSeriesActivity, opening a series does nothing beyond the selection.
        if (getActivity() instanceof TestSeriesActivity) {
            ((TestSeriesActivity) getActivity()).loadSubjects(model.isPaid());
        }
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {
    }

    /** The tests of the selected series, as the last refresh (a swipe) brought them. */
    public List<com.tornevo.core.model.TestTitleModel> testTitles = new java.util.ArrayList<>();

    @Override
    public void setTestTitles(List<com.tornevo.core.model.TestTitleModel> list, Object data, Object data2) {
        // Null becomes an empty list, so testTitles is never null.
        testTitles = list != null ? list : new java.util.ArrayList<>();
    }

    @Override
    public void setSelectedTestSeries(Object data) {
        // The data is cast, so anything other than a TestSeriesModel throws ClassCastException.
        selectTestSeries((TestSeriesModel) data);
    }

    @Override
    public void setSelectedQuizTestSeries(Object data) {
    }

    @Override
    public void setLoading(boolean enabled) {
        // showLoader and hideLoader are inherited from BaseFragment.
        if (enabled) {
            showLoader();
        } else {
            hideLoader();
        }
    }

    @Override
    public void setTestAttemptMode(int value) {
        testSeriesViewModel.setTestMode(value);
    }

    @Override
    public void onAttemptAllowed(com.tornevo.core.model.TestTitleModel testTitleModel, boolean startReattempt) {
        // A first attempt and a reattempt start the same way; startReattempt is not read.
        startTest(testTitleModel);
    }

    @Override
    public void onAttemptLimitReached(com.tornevo.core.model.TestTitleModel testTitleModel) {
        android.widget.Toast.makeText(getContext(), R.string.test_attempt_limit, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startTest(com.tornevo.core.model.TestTitleModel testTitleModel) {
        // The chosen title goes into the activity-scoped view model before launch; the intent
        // carries only its title string.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        android.content.Intent intent = new android.content.Intent(getContext(), com.tornevo.core.activity.TestActivity.class);
        intent.putExtra("title", testTitleModel.getTitle());
        startActivity(intent);
    }
}
