package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiClickListener;
import app.course.ui.BaseFragment;
import listener.TestTitleFragmentListener;

/**
 * The test titles of the selected test series. A row opens its test once the series is bought
 * (isPurchased "1") or the test is free; a row's result button opens the attempt's result through
 * MultiClickListener case 13 when the test shows results.
 */
public class TestSeriesListFragment extends BaseFragment implements TestTitleFragmentListener {
    public static int seriesFlag = 0;

    public TestSeriesViewModel testSeriesViewModel;
    public TestSeriesModel testSeriesModel;
    public String isPurchased;
    public List<TestTitleModel> testTitles = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;

    /** The MultiClickListener case a row's result button runs. */
    public int resultSelector() {
        return 13;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        view.findViewById(R.id.test_series_heading).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.all_test_series_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TitleAdapter());
        emptyText = view.findViewById(R.id.test_series_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            isPurchased = getArguments().getString("isPurchased", isPurchased);
        }
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public void setSelectedTestSeries(Object data) {
        testSeriesModel = (TestSeriesModel) data;
        testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, -1);
    }

    @Override
    public void setSelectedQuizTestSeries(Object data) {
    }

    @Override
    public void setTestTitles(List<TestTitleModel> list, Object data, Object data2) {
        testTitles = list != null ? list : new ArrayList<>();
        emptyText.setVisibility(testTitles.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void noData() {
        setTestTitles(null, null, null);
    }

    @Override
    public void setLoading(boolean enabled) {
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
    public void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt) {
        startTest(testTitleModel);
    }

    @Override
    public void onAttemptLimitReached(TestTitleModel testTitleModel) {
        Toast.makeText(getContext(), R.string.test_attempt_limit, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startTest(TestTitleModel testTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        Intent intent = new Intent(getContext(), TestActivity.class);
        intent.putExtra("title", testTitleModel.getTitle());
        startActivity(intent);
    }

    public void onTitleSelected(TestTitleModel testTitleModel) {
        if ("1".equals(isPurchased) || "1".equals(testTitleModel.getFreeFlag())) {
            startTest(testTitleModel);
        } else {
            Toast.makeText(getContext(), R.string.test_content_locked, Toast.LENGTH_SHORT).show();
        }
    }

    /** One row per test title, with its result button. */
    public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TestTitleModel model = testTitles.get(position);
            holder.title.setText(model.getTitle());
            holder.itemView.findViewById(R.id.test_series_counts).setVisibility(View.GONE);
            holder.result.setText(R.string.view_result);
            holder.result.setOnClickListener(new MultiClickListener(model, TestSeriesListFragment.this, resultSelector()));
            holder.itemView.setOnClickListener(v -> onTitleSelected(model));
        }

        @Override
        public int getItemCount() {
            return testTitles.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final Button result;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.test_series_title);
                result = view.findViewById(R.id.test_series_buy);
            }
        }
    }
}
