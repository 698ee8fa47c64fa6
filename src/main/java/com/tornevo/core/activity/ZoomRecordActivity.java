/*
 * Lists sessions in live, upcoming and record sections. onCreate checks the layout's required
 * views, builds the binding by hand, and asks the view model to fetch records, with this activity
 * as the listener. onZoomRecordsLoaded stores the list, then uses filterByStatus to fill each
 * section with a new adapter or hide its heading. filterByStatus reads the stored records field,
 * so it can only run after the callback has set it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ZoomRecordAdapter;
import adapter.ZoomUpcomingAdapter;
import databinding.ActivityZoomRecordBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.viewmodel.ZoomRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import d3.ZoomRecordListener;

import app.databinding.NoNetworkBinding;

import timber.log.Timber;

import utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public class ZoomRecordActivity extends BaseActivity implements ZoomRecordListener {
    /**
     * Built by hand in onCreate from the checked views; it is null before that point.
     */
    public ActivityZoomRecordBinding binding;
    /**
     * Stays null until onZoomRecordsLoaded runs, and each callback replaces it with the new list.
     */
    public List<ZoomRecordModel> records;
    public ZoomUpcomingAdapter upcomingAdapter;
    public ZoomRecordAdapter liveAdapter, recordAdapter;
    public String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and make sure every required view is present
        View view = getLayoutInflater().inflate(R.layout.activity_zoom_record, null, false);
        // missingId holds the id being checked and moves forward after each successful lookup. A
        // failed lookup leaves it on that view's id for the exception at the end.
        int missingId = R.id.live_heading;
        TextView liveHeading = (TextView) ViewBindings.findChildViewById(view, R.id.live_heading);
        if (liveHeading != null) {
            missingId = R.id.live_list;
            RecyclerView liveList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.live_list);
            if (liveList != null) {
                missingId = R.id.no_network;
                View noNetworkView = ViewBindings.findChildViewById(view, R.id.no_network);
                if (noNetworkView != null) {
                    // The no_network and toolbar includes are bound into their own bindings and
                    // passed into the root binding.
                    NoNetworkBinding noNetwork = NoNetworkBinding.bind(noNetworkView);
                    missingId = R.id.record_heading;
                    TextView recordHeading = (TextView) ViewBindings.findChildViewById(view, R.id.record_heading);
                    if (recordHeading != null) {
                        missingId = R.id.record_list;
                        RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.record_list);
                        if (recordList != null) {
                            missingId = com.tornevo.new_atulya_academy.R.id.title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.title);
                            if (titleView != null) {
                                missingId = R.id.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = R.id.upcoming_heading;
                                    TextView upcomingHeading = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_heading);
                                    if (upcomingHeading != null) {
                                        missingId = R.id.upcoming_list;
                                        RecyclerView upcomingList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.upcoming_list);
                                        if (upcomingList != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            // The arguments follow the order of the binding's
                                            // constructor, so reordering them would swap fields of
                                            // the same type, such as the three headings or the
                                            // three lists.
                                            binding = new ActivityZoomRecordBinding(root, liveHeading, liveList, noNetwork,
                                                    recordHeading, recordList, titleView, toolbarBinding, upcomingHeading,
                                                    upcomingList);
                                            setContentView(root);

                                            if(BuildFlags.secureScreen){
                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                                        WindowManager.LayoutParams.FLAG_SECURE);
                                            }

                                            ZoomRecordViewModel viewModel = new ViewModelProvider(this).get(ZoomRecordViewModel.class);
                                            // This activity is passed as the ZoomRecordListener,
                                            // so the results arrive in onZoomRecordsLoaded.
                                            viewModel.fetchZoomRecord(this);

                                            p5(((ToolbarBinding) binding.toolbar).rootToolbar);

                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setTitle("");
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setDisplayShowHomeEnabled(true);
                                            }
                                            title = getIntent().getStringExtra("title");
                                            // A null or empty title extra falls back to "Live
                                            // Events".
                                            binding.title.setText(AppUtils.isNullOrEmpty(title) ? "Live Events" : title);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only when a lookup failed; the message names the missing view's resource.
        throw new NullPointerException(message);
    }

    @Override
    public final void onZoomRecordsLoaded(List<ZoomRecordModel> records) {
        this.records = records;
        Timber.d(records.toString());
        // Status "1" feeds the live section, "2" the upcoming section and "3" the record section.
        // Each filterByStatus call scans the whole list again and returns a new list.
        binding.liveHeading.setVisibility(filterByStatus("1").size() == 0 ? View.GONE : View.VISIBLE);
        binding.upcomingHeading.setVisibility(filterByStatus("2").size() == 0 ? View.GONE : View.VISIBLE);
        binding.recordHeading.setVisibility(filterByStatus("3").size() == 0 ? View.GONE : View.VISIBLE);

        if(filterByStatus("1").size() > 0) {
            // Each callback builds a new adapter from a filtered copy and attaches it with a
            // vertical, non-reversed layout manager.
            liveAdapter = new ZoomRecordAdapter(this, filterByStatus("1"));
            ((RecyclerView) binding.liveList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.liveList).setAdapter(liveAdapter);
            liveAdapter.refresh();
            binding.liveHeading.setVisibility(View.VISIBLE);
        } else {
            binding.liveHeading.setVisibility(View.GONE);
        }
        if(filterByStatus("2").size() > 0) {
            // Upcoming items use ZoomUpcomingAdapter, while the live and record sections share
            // ZoomRecordAdapter.
            upcomingAdapter = new ZoomUpcomingAdapter(this, filterByStatus("2"));
            ((RecyclerView) binding.upcomingList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.upcomingList).setAdapter(upcomingAdapter);
            upcomingAdapter.refresh();
            binding.upcomingHeading.setVisibility(View.VISIBLE);
        } else {
            binding.upcomingHeading.setVisibility(View.GONE);
        }
        if(filterByStatus("3").size() > 0) {
            recordAdapter = new ZoomRecordAdapter(this, filterByStatus("3"));
            ((RecyclerView) binding.recordList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.recordList).setAdapter(recordAdapter);
            recordAdapter.refresh();
            binding.recordHeading.setVisibility(View.VISIBLE);
        } else {
            binding.recordHeading.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stored records whose status equals the given string, keeping their order.
     * Calling status.equals means a record with a null status never matches. For statuses
     * ["1","3","3",null], "3" gives two items and "2" gives none, so the upcoming section is
     * hidden. Records with any status other than "1", "2" or "3" appear in no section.
     */
    public final ArrayList<ZoomRecordModel> filterByStatus(String status) {
        ArrayList<ZoomRecordModel> records = new ArrayList<>();
        for(ZoomRecordModel zoomRecordModel : this.records) {
            if(status.equals(zoomRecordModel.getStatus())) {
                records.add(zoomRecordModel);
            }
        }

        return records;
    }
}
