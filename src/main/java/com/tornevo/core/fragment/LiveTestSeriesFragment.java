/*
 * Shows the live test series in a pull-to-refresh list. Series are fetched through a ViewModel
 * scoped to this fragment, and the list is redrawn when results come back through the
 * TestSeriesView methods. On creation the fragment either forces a fetch behind a progress dialog
 * or draws the cached list, fetching first if that list is empty. The awaitingRefresh flag stops
 * onResume from drawing the cached list while a forced fetch is pending. Tapping a series opens a
 * purchase dialog on a newly inflated payment binding, and a later discount choice is applied to
 * that same binding.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.course.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import callbacks.TestSeriesHost;
import callbacks.TestSeriesView;
import listener.UpsellListener;

import utils.AppUtils;

import app.databinding.PaymentBinding;

import app.handlers.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import dialogs.TestSeriesPurchaseDialog;

import adapter.TestSeriesAdapter;

public class LiveTestSeriesFragment extends BaseFragment implements TestSeriesView, TestSeriesAdapter.Listener, UpsellListener {

    /**
     * Holds this same instance, set in onViewCreated, and is passed as the view to fetches and to
     * the adapter.
     */
    public LiveTestSeriesFragment fragment;
    /**
     * Set by openTestSeries and reused by onDiscountSelected, so a discount must arrive after a
     * dialog has been opened.
     */
    public PaymentBinding binding;
    public TestSeriesViewModel viewModel;

    @BindView(R.id.test_series_list)
    public RecyclerView testSeriesList;

    @BindView(R.id.no_network_layout)
    public LinearLayout noNetworkLayout;

    @BindView(R.id.test_series_swipe_refresh)
    public SwipeRefreshLayout testSeriesSwipeRefresh;

    /**
     * True from a forced fetch in onViewCreated until showTestSeries runs.
     */
    private boolean awaitingRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.fragment_live_test_series, container, false);
        // Binding here fills the @BindView fields before onViewCreated and the display methods use
        // them.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so viewModel is already set; while a forced fetch is
        // pending, drawing is left to the fetch's callback.
        if (awaitingRefresh) {
            return;
        }
        showTestSeries(viewModel.getLiveTestSeries());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.fragment = this;
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // When a refresh is required the cached list is skipped, and the progress dialog stays up
        // until showTestSeries or showNoNetwork hides it.
        if (AppUtils.isRefreshRequired()){
            awaitingRefresh = true;
            showProgressDialog();
            viewModel.fetchLiveTestSeries(fragment);
        } else {
            // An empty cached list starts a fetch, but the current list is still drawn right away.
            if (viewModel.getLiveTestSeries().isEmpty()){
                this.viewModel.fetchLiveTestSeries(fragment);
            }
            showTestSeries(viewModel.getLiveTestSeries());
        }

        testSeriesSwipeRefresh.setOnRefreshListener(new RefreshListener(this, 19));
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> list) {
        // Clearing the flag here lets later onResume calls redraw from the ViewModel.
        awaitingRefresh = false;
        hideProgressDialog();
        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        testSeriesSwipeRefresh.setRefreshing(false);

        // Only series with at least one test or PDF are listed
        List<TestSeriesModel> liveTestSeriesList = new ArrayList<>();
        for (TestSeriesModel series : list){
            int testCount = 0;
            // A null count adds nothing, so "3" and null give 3 and the series is kept, while "0"
            // and "0" give 0 and it is dropped. A non-numeric value makes parseInt throw
            // NumberFormatException.
            if (series.getTotalTestTitle()!=null)
                testCount += Integer.parseInt(series.getTotalTestTitle());
            if (series.getTotaltestpdf()!=null)
                testCount += Integer.parseInt(series.getTotaltestpdf());
            if (testCount > 0) {
                liveTestSeriesList.add(series);
            }
        }

        Timber.d("Size : "+liveTestSeriesList.size());
        // The hosting activity must implement TestSeriesHost or this cast throws
        // ClassCastException. Each call builds a new adapter and layout manager in place of the
        // old ones.
        TestSeriesHost host = (TestSeriesHost) getActivity();
        TestSeriesAdapter adapter = new TestSeriesAdapter(this, host, fragment, this, liveTestSeriesList);
        testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        testSeriesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoNetwork() {
        hideProgressDialog();
        testSeriesSwipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTestSeries(TestSeriesModel model) {
        this.binding = PaymentBinding.inflate(getLayoutInflater());
        new TestSeriesPurchaseDialog(context, 1).show(binding, model, purchaseHandler, this, (TestSeriesActivity) getActivity(), purchaseSettings, this);

    }

    @Override
    public void selectTestSeries(TestSeriesModel model) {
        // The choice is stored in the fragment-scoped ViewModel, and each selection resets the
        // hide-solution flag to false.
        this.viewModel.setSelectedTestSeries(model);
        this.viewModel.setHideSolution(false);
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onDiscountSelected(DiscountModel discount){
        // The discount is applied to the binding from the most recent openTestSeries call.
        hideProgressDialog();
        applyDiscount(binding, discount);
    }

    @Override
    public void resetMyTestSeries(){
        this.viewModel.setMyTestSeries(false);
    }

    @Override
    public void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list) {

    }
}
