/*
 * Shows the signed-in user's help requests. onCreate inflates the view binding and makes it the
 * content view. It then asks the activity-scoped MyHelpViewModel for the requests, with this
 * activity as the listener.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ActivityMyHelpBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.viewmodel.MyHelpViewModel;

import d3.HelpListener;

/** The user's help requests; MyHelpViewModel fills binding.recyclerView. */
public class MyHelpActivity extends BaseActivity implements HelpListener {
    public ActivityMyHelpBinding binding;
    public MyHelpViewModel myHelpViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myHelpViewModel = new ViewModelProvider(this).get(MyHelpViewModel.class);
        // This runs on every creation, including after rotation, so the list is requested again
        // each time.
        myHelpViewModel.getUserHelps(this);
    }
}
