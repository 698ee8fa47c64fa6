/*
 * Assigns the three @BindView fields of LiveTestSeriesFragment by looking up each id in the given
 * root view and casting the result to the field's type.
 */
package com.tornevo.core.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tornevo.new_atulya_academy.R;

import bindings.FieldUtils;

public class LiveTestSeriesFragment_ViewBinding implements Unbinder {

    public LiveTestSeriesFragment_ViewBinding(LiveTestSeriesFragment liveTestSeriesFragment, View view) {
        // The ids and target classes here must match the @BindView annotations and field types on
        // the fragment. The string names the field that each lookup fills.
        liveTestSeriesFragment.testSeriesList = FieldUtils.castView(FieldUtils.findRequiredView(view, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
        liveTestSeriesFragment.noNetworkLayout = FieldUtils.castView(FieldUtils.findRequiredView(view, R.id.no_network_layout, "field 'noNetworkLayout'"), R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        liveTestSeriesFragment.testSeriesSwipeRefresh = FieldUtils.castView(FieldUtils.findRequiredView(view, R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'"), R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
