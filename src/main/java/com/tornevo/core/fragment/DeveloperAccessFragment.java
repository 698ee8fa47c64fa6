/*
 * Builds a screen with one section card and a title; onCreateView requires both views and throws
 * naming whichever is missing. Once the view exists, onViewCreated attaches an
 * InstallmentClickListener, built from the root view and the value 14, to the binding's y field,
 * which is cast to a CardView.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.i_2;

import app.course.ui.BaseFragment;

import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import app.adapter.InstallmentClickListener;

public final class DeveloperAccessFragment extends BaseFragment {
    public static final int DEFAULT_FLAGS = 0;
    public i_2 binding;
    public LinkedHashMap items = new LinkedHashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_developer_access_layout, null, false);
        // Tracks which lookup is being tried, so the exception names the view that actually
        // failed: the section card first, then the title.
        int missingViewId = R.id.section;
        CardView section = (CardView) ViewBindings.findChildViewById(view, R.id.section);
        if (section != null) {
            missingViewId = com.tornevo.new_atulya_academy.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.title);
            if (title != null) {
                this.binding = new i_2((LinearLayout) view, section, title, 6);
                // The binding's root is returned as the fragment's view; the binding is only
                // assigned when both views are found.
                LinearLayout root = binding.c();
                return root;
            }
        }
        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The click listener can only be attached after onCreateView has set the binding.
        super.onViewCreated(view, savedInstanceState);
        ((CardView) binding.y).setOnClickListener(new InstallmentClickListener(view, 14));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the fields' map when the view is torn down.
        this.items.clear();
    }
}
