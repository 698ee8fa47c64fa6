package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.new_atulya_academy.R;

import app.dispatch.MultiCallback;

/**
 * A list with an empty view that is loaded again when pulled down (MultiCallback 19 calls
 * refreshData, unless the screen names its own case); what it loads is up to the screen built on it.
 */
public abstract class RefreshableFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_list);
        recyclerView = view.findViewById(R.id.recycler);
        emptyView = view.findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(refreshListener());
        return view;
    }

    /** What pulling the list down runs: MultiCallback 19, which calls refreshData. */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiCallback(this, 19);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    /** Loads the list (when the view is made, and again when pulled down). */
    public abstract void refreshData();
}
