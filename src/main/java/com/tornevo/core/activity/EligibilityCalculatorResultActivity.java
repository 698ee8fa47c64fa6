/*
 * Result screen that reads the EligibilityCalculatorModel passed under the "calculator_model"
 * extra and hands it, with this activity, to EligibilityCalculatorViewModel.fetch. ButterKnife
 * fills the recycler and no-data fields after setContentView. This activity implements ResultView,
 * and its showNoData switches the screen from the list to the empty layout.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.viewmodel.EligibilityCalculatorViewModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import java.util.ArrayList;

import listeners.ResultView;

import app.ui.click.BaseActivity;

public class EligibilityCalculatorResultActivity extends BaseActivity implements ResultView {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that and after unbinding.
     */
    @BindView(R.id.eligibilityListRecycler)
    public RecyclerView eligibilityListRecycler;
    @BindView(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    public EligibilityCalculatorViewModel viewModel;
    public ArrayList eligibilityList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        setContentView(R.layout.activity_eligibility_calculator_result);
        setSupportActionBar(findViewById(R.id.maintoolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }else{
            Log.e("TOOLBAR", "NULL");
        }

        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // throws if a required one is absent.
        ButterKnife.bind(this);
        ProgressDialog progressDialog = new ProgressDialog(this);

        eligibilityList = new ArrayList<>();

        viewModel = new ViewModelProvider(this).get(EligibilityCalculatorViewModel.class);
        eligibilityListRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The activity must be started with extras holding an EligibilityCalculatorModel under
        // "calculator_model"; with no extras getExtras() returns null and this line throws.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getExtras().get("calculator_model");
        viewModel.fetch(this, model);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showNoData(String err) {
        // The list and the empty layout are toggled together, so only one of them shows.
        eligibilityListRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
