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

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import app.handlers.ResultDispatcher;
import d3.FeedListener;

/**
 * The current-affairs page: the newest posts (title and text), pull to refresh.
 */
public class CurrentAffairsFragment extends BaseFragment implements FeedListener {

    public CurrentAffairsViewModel currentAffairsViewModel;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public final List<FeedDataModel> posts = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_list);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(TextRowAdapter.twoLines(posts, FeedDataModel::getTitle, FeedDataModel::getDescription));
        currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 24));
        refreshLayout.setRefreshing(true);
        currentAffairsViewModel.getNewBlogs(this);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFeedLoaded(Object data) {
        refreshLayout.setRefreshing(false);
        posts.clear();
        if (data != null) {
            posts.addAll((List<FeedDataModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String message) {
        refreshLayout.setRefreshing(false);
        super.onMessage(message);
    }
}
