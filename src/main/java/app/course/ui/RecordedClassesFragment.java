/*
 * Shows the user's recent recordings in a pull-to-refresh list. onCreateView sets up the adapter,
 * shows the spinner and requests the recordings from a fragment-scoped RecordedViewModel. The
 * ResultDispatcher refresh uses action 1. Loaded data replaces the adapter's items. Every callback
 * stops the spinner and shows the empty text only when no items remain. A tap on a row reaches
 * openRecord, which selects the recording and starts the player screen.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.adapter.ItemListAdapter;
import app.handlers.ResultDispatcher;
import listeners.RecentClassesListener;

/**
 * The user's recent class recordings, pull to refresh; a tap plays the recording.
 */
public class RecordedClassesFragment extends BaseFragment implements RecentClassesListener, ItemListAdapter.Listener {

    public RecordedViewModel viewModel;
    public ItemListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemListAdapter(requireContext(), this);
        recyclerView.setAdapter(adapter);
        // Scoped to this fragment, so the view model is not shared with the activity.
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 1));
        // The spinner is turned on before the first load; the load and failure callbacks and
        // onMessage turn it off.
        refreshLayout.setRefreshing(true);
        viewModel.getRecentClasses(this, 0);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRecentClassesLoaded(Object data) {
        refreshLayout.setRefreshing(false);
        // Loaded data replaces the list rather than extending it, and null data leaves it empty.
        adapter.items.clear();
        if (data != null) {
            adapter.items.addAll((List<AllRecordModel>) data);
        }
        // notifyDataChanged is the adapter's own refresh method.
        adapter.notifyDataChanged();
        // The empty text shows for a load of zero items, e.g. null data.
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecentClassesFailed() {
        refreshLayout.setRefreshing(false);
        // On failure the previous items stay, so the empty text shows only if nothing was loaded
        // before.
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String message) {
        refreshLayout.setRefreshing(false);
        // The spinner is stopped before the base class handles the message.
        super.onMessage(message);
    }

    /** Selects the recording for the player screen and opens it. */
    @Override
    public void openRecord(AllRecordModel record) {
        // The recording is selected in VideoRecordViewModel before the player screen starts.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
        startActivity(new Intent(getActivity(), CoreYoutubePlayer2Activity.class));
    }
}
