/*
 * Loads job notifications page by page into a NotesAdapter as the user scrolls to the bottom.
 * loadPage appends a null placeholder row and asks the view model. setJobNotifications removes the
 * placeholder, appends the page and moves the page counter on. Three flags gate loading: loading
 * stops overlapping requests, lastPage stops after a short page, and failed stops after an error
 * until the user scrolls again.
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

import app.adapter.NotesAdapter;

import com.tornevo.core.model.JobNotification;
import com.tornevo.core.viewmodel.JobNotificationViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.JobNotificationListener;

import java.util.List;

/**
 * Job notifications (vacancies, results or admit cards, by the "mode" argument), loaded a page at a
 * time; a null row at the end of the list stands for the page being loaded.
 */
public class JobNotificationFragment extends BaseFragment implements JobNotificationListener {
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    public JobNotificationViewModel viewModel;
    public NotesAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * One-based. It goes up only after a successful page, so a failed request is retried for the
     * same page.
     */
    private int page = 1;
    private boolean loading;
    private boolean lastPage;
    private boolean failed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.job_list);
        emptyText = view.findViewById(R.id.job_empty);
        // Defaults to 1 when the argument or the whole Bundle is missing.
        int mode = getArguments() != null ? getArguments().getInt("mode", 1) : 1;
        adapter = new NotesAdapter(mode, requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (dy != 0) {
                    // Only a real scroll clears the error. A callback with dy 0, as after a layout
                    // pass, does not, so a failure cannot retry in a loop without user action.
                    failed = false;
                }
                // canScrollVertically(1) is false once the list can move no further down, that is,
                // the bottom has been reached.
                if (!loading && !lastPage && !failed && !list.canScrollVertically(1)) {
                    // Set before posting, so further scroll events in the same gesture do not
                    // queue a second load.
                    loading = true;
                    // Deferred with post so the adapter is not changed inside the scroll callback.
                    list.post(() -> loadPage());
                }
            }
        });
        viewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // The null row stands for the page being loaded and is removed when the answer arrives.
        adapter.items.add(null);
        adapter.notifyItemInserted(adapter.items.size() - 1);
        viewModel.getJobNotification(page, PAGE_SIZE, this);
    }

    /** Called by the view model with the next page, or null when the request failed. */
    public void setJobNotifications(List<JobNotification> list) {
        loading = false;
        int last = adapter.items.size() - 1;
        // Removes the last row only if it is the null placeholder, so real items are never
        // dropped.
        if (last >= 0 && adapter.items.get(last) == null) {
            adapter.items.remove(last);
            adapter.notifyItemRemoved(last);
        }
        // A null list means the request failed; the early return leaves page and the empty text
        // unchanged.
        failed = list == null;
        if (list == null) {
            return;
        }
        // For example, 20 items keep paging on, while 7 items end it. A final page of exactly 20
        // leads to one more request, which comes back shorter.
        if (list.size() < PAGE_SIZE) {
            lastPage = true;
        }
        page++;
        int start = adapter.items.size();
        adapter.items.addAll(list);
        // Notifies only the inserted range, starting where the list ended before this page.
        adapter.notifyItemRangeInserted(start, list.size());
        emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
