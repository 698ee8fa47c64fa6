/*
 * Builds its own refresh-list layout and adapter. If the ViewModel already holds classes for the
 * category, it shows them at once. It then always asks for fresh classes with
 * fetchDanceLiveClasses. Results arrive through the LiveClassListListener callbacks:
 * showLiveClasses replaces the adapter's items and toggles the empty text. The loaded, end-of-list
 * and error callbacks only stop the spinner, and onError also rechecks the empty text. All of
 * these depend on the fields set in onCreateView, so they must not run before the view exists.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import adapter.LiveClassListAdapter;
import app.handlers.ResultDispatcher;
import d3.LiveClassListListener;

/**
 * The live classes of one exam (argument "category"): the cached list first, then the server's;
 * pull to refresh; a tap plays the class.
 */
public class DanceLiveFragment extends BaseFragment implements LiveClassListListener {

    public String category;
    public NavigationLiveClassViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public LiveClassListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        if (getArguments() != null) {
            // Null when no argument is given; it is passed unchanged to the cache check and the
            // fetch.
            category = getArguments().getString("category");
        }
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveClassListAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        // Showing the cached list before the fetch keeps the screen filled while the request runs;
        // without a cache the list stays empty until the first answer.
        if (viewModel.isDanceClassPresent(category)) {
            showLiveClasses(viewModel.getDanceClassesList(category));
        }
        // The listener is attached after the cached list is shown; the fetch below runs whether or
        // not a cache existed.
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 14));
        viewModel.fetchDanceLiveClasses(this, 0, category);
        return view;
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> classData) {
        adapter.setItems(classData);
        // adapter.items is read after setItems, so the empty check reflects the list just set; an
        // empty list shows the text.
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean enabled) {
        refreshLayout.setRefreshing(enabled);
    }

    @Override
    public void onClassesLoaded() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEndOfList() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // An error leaves the current rows in place; the empty text appears only when nothing was
        // shown before, for example with no cache.
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabsReady() {
    }
}
