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
import app.course.ui.TestTitlesFragment;
import listener.TestTitleFragmentListener;

/**
 * The test titles of the selected test series. A row opens its test once the series is bought
 * (isPurchased "1") or the test is free; a row's result button opens the attempt's result through
 * MultiClickListener case 13 when the test shows results.
 */
public class TestSeriesListFragment extends TestTitlesFragment {
    public static int seriesFlag = 0;

    public TestSeriesModel testSeriesModel;

    /** The MultiClickListener case a row's result button runs. */
    public int resultSelector() {
        return 13;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        view.findViewById(R.id.test_series_heading).setVisibility(View.GONE);
        showTitlesIn(view.findViewById(R.id.all_test_series_list), view.findViewById(R.id.test_series_empty));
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

    /** A row's result button opens the attempt's result (MultiClickListener, resultSelector()). */
    @Override
    protected void bindRow(View row, TestTitleModel model) {
        Button result = row.findViewById(R.id.test_series_buy);
        result.setText(R.string.view_result);
        result.setOnClickListener(new MultiClickListener(model, this, resultSelector()));
    }
}
