/*
 * Inflates the tests list layout and sends both reload gestures, pull and message tap, to one
 * ClickDispatcher2 with action 28. The fragment loads no data itself and sets no adapter; its
 * public fields hold the host activity and the refresh, list, message and progress views.
 */
package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.ClickDispatcher2;

/**
 * The tests list of TestActivity. Pulling to refresh, or tapping the message, reloads the tests
 * through ClickDispatcher2 action 28: online the host refreshes them, offline the no-internet
 * message shows.
 */
public class TestListFragment extends BaseFragment {

    /**
     * Taken in onCreateView with requireActivity, so it is set whenever the view exists.
     */
    public Activity hostActivity;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView messageText;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_list, container, false);
        hostActivity = requireActivity();
        swipeRefreshLayout = view.findViewById(R.id.test_list_refresh);
        recyclerView = view.findViewById(R.id.test_list);
        // Only a layout manager is set here; no adapter is given.
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        messageText = view.findViewById(R.id.test_list_message);
        progressBar = view.findViewById(R.id.test_list_progress);
        // One dispatcher is shared by the pull and the message tap, so both run the same action.
        ClickDispatcher2 reload = new ClickDispatcher2(this, 28);
        // The refresh listener gets no view, so the lambda passes the refresh layout as the
        // clicked view to reuse onClick.
        swipeRefreshLayout.setOnRefreshListener(() -> reload.onClick(swipeRefreshLayout));
        messageText.setOnClickListener(reload);
        return view;
    }
}
