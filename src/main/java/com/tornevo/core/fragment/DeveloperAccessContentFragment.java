/*
 * Shows, in a vertical RecyclerView, the home tiles stored as JSON under HOME_TILES, limited to
 * those whose item ID appears in a fixed table. onCreateView binds the tiles list or fails fast.
 * onViewCreated then reads the stored tiles through the inherited sharedPreferences and hands
 * parallel code and name lists to TilesAdapter.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.BaseFragment;

import com.tornevo.core.model.GridModel;
import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.TilesAdapter;

import app.databinding.DeveloperAccessContentBinding;

import com.google.gson.Gson;

public final class DeveloperAccessContentFragment extends BaseFragment {
    public DeveloperAccessContentBinding binding;
    public LinkedHashMap items = new LinkedHashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout params come only from its
        // own layout file.
        View view = inflater.inflate(R.layout.fragment_developer_access_content_layout, null, false);
        RecyclerView tiles = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tiles);
        if (tiles != null) {
            LinearLayout root = (LinearLayout) view;
            this.binding = new DeveloperAccessContentBinding(root, tiles, 0);
            return root;
        }
        // The missing view's resource name goes into the exception, so a layout without the tiles
        // id fails at creation instead of later.
        String missingId = view.getResources().getResourceName(R.id.tiles);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Home tile item IDs mapped to the tile codes handed to the adapter
        Map<Integer, Integer> collect = new ArrayMap<>();
        collect.put(1, 1);
        collect.put(3, 2);
        collect.put(4, 3);
        collect.put(30, 4);
        collect.put(19, 5);
        collect.put(35, 6);
        collect.put(39, 7);
        collect.put(40, 8);
        collect.put(45, 9);
        collect.put(43, 10);

        Type type = new GridModelListTypeToken().getType();
        ArrayList<Integer> icons = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        // A missing entry parses to null, and both null and an empty list show the "Empty Tiles"
        // toast; the adapter is still attached with empty lists.
        List<GridModel> items = new Gson().fromJson(sharedPreferences.getString("HOME_TILES", ""), type);
        if (items == null || items.isEmpty()) {
            Toast.makeText(activity, "Empty Tiles", Toast.LENGTH_SHORT).show();
        } else {
            // The loop keeps stored order and skips unmapped IDs, and the two lists stay
            // index-aligned. For example, stored IDs 3, 99 and 45 give codes [2, 9] and the names
            // of tiles 3 and 45.
            for (GridModel item : items) {
                if (collect.containsKey(item.getItemID())) {
                    //noinspection ConstantConditions
                    icons.add(collect.get(item.getItemID()));
                    names.add(item.getName());
                }
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(new TilesAdapter(icons, names));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the fields' map when the view is torn down.
        this.items.clear();
    }
}
