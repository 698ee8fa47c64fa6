/*
 * Shows the test titles of a test series inside the shared test-series layout, whose heading is
 * hidden. onViewCreated reads the purchase flag, subject id and quiz id from the arguments, then
 * asks the activity's TestSeriesViewModel for the selected series and passes this fragment as the
 * receiver. setSelectedTestSeries picks the request: quizId -1 loads the series' titles, and any
 * other value loads a quiz series by that id.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.databinding.PaymentBinding;
import listener.TestTitleFragmentListener;

/**
 * The tests tab of a test-series page (NewTestTitleActivity): the series' test titles, loaded for
 * the selected series (quizId -1) or for a quiz series. A test opens in TestActivity once the
 * series is bought (isPurchased "1") or the test is free.
 */
public class PaymentsTabFragment extends TestTitlesFragment {
    public TestSeriesModel testSeriesModel;
    public String testId;
    public String subjectId;
    /**
     * -1 is the value that selects the fetchTestTitle branch in setSelectedTestSeries.
     */
    public int quizId = -1;
    public PaymentBinding paymentsBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        // The layout is shared with the series list, so its heading is hidden here.
        view.findViewById(R.id.test_series_heading).setVisibility(View.GONE);
        showTitlesIn(view.findViewById(R.id.all_test_series_list), view.findViewById(R.id.test_series_empty));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing argument keys keep the current field values, so quizId stays -1 without
        // "quizId".
        if (getArguments() != null) {
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            subjectId = getArguments().getString("subjectId", subjectId);
            quizId = getArguments().getInt("quizId", quizId);
        }
        // setSelectedTestSeries reads testId, so it is copied from subjectId before the series is
        // requested.
        testId = subjectId;
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public void setSelectedTestSeries(Object data) {
        testSeriesModel = (TestSeriesModel) data;
        if (quizId == -1) {
            // parseInt needs a numeric subjectId: "12" gives 12, a null subjectId gives -1, and
            // "abc" throws NumberFormatException.
            testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, testId != null ? Integer.parseInt(testId) : -1);
        } else {
            // The quiz id goes as text, e.g. quizId 5 sends "5", with testId or "-1".
            testSeriesViewModel.fetchQuizTestTitles(this, String.valueOf(quizId), testId != null ? testId : "-1");
        }
    }
}
