/*
 * Acts as a short routing step for a test series. It reads the series id and a notification flag
 * from the launching intent and asks TestSeriesViewModel to fetch that series' subjects. When
 * onSubjectsLoaded fires, it opens a screen chosen by the subject count and finishes itself. Back
 * navigation depends on whether it came from a notification and on the "previous" extra.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import java.util.List;
import java.util.Objects;

import listener.SubjectsLoadedListener;

import app.ui.click.BaseActivity;

import utils.AppUtils;

public class SliderTestSeriesActivity extends BaseActivity implements SubjectsLoadedListener {

    public TestSeriesViewModel testSeriesViewModel;

    public boolean fromNotification;

    public String testSeriesId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BuildFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        testSeriesViewModel = new ViewModelProvider(SliderTestSeriesActivity.this).get(TestSeriesViewModel.class);
        paymentViewModel = new ViewModelProvider(SliderTestSeriesActivity.this).get(PaymentViewModel.class);

        setContentView(R.layout.activity_slider_test_series);

        //Init
        Intent intent = getIntent();
        // The id must be a decimal integer string, since each route parses it with
        // Integer.parseInt, which throws otherwise.
        testSeriesId = intent.getStringExtra("id");
        fromNotification = intent.getBooleanExtra("is_notification", false);

        //Fetch subjects
        testSeriesViewModel.fetchTestSeriesSlider(SliderTestSeriesActivity.this, testSeriesId);
    }

    @Override
    public final void onSubjectsLoaded(List<TestSeriesSubjectDataModel> subjects) {

        if (!AppUtils.isEmpty(subjects)) {
            // Two or more subjects open the subject list. Exactly one opens its test titles
            // directly, with the purchase flag and that subject's id.
            if (subjects.size() >= 2) {
                Intent intent = new Intent(SliderTestSeriesActivity.this, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                intent.putExtra("testid", Integer.parseInt(testSeriesId));
                startActivity(intent);
            } else {
                Intent intent = new Intent(SliderTestSeriesActivity.this, NewTestTitleActivity.class);
                intent.putExtra("isPurchased", testSeriesViewModel.getSelectedTestSeries().isPaid());
                intent.putExtra("testid", Integer.parseInt(testSeriesId));
                intent.putExtra("subjectId", subjects.get(0).getSubjectid());
                startActivity(intent);
            }
        } else {
            // With no subjects, the titles screen gets only the test id.
            Intent intent = new Intent(SliderTestSeriesActivity.this, NewTestTitleActivity.class);
            intent.putExtra("testid", Integer.parseInt(testSeriesId));
            startActivity(intent);
        }
        // Finishing here keeps this routing screen out of the back stack whichever branch ran.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not just home.
        return true;
    }

    @Override
    public final void onBackPressed() {
        if (fromNotification) {
            startActivity(new Intent(SliderTestSeriesActivity.this, SplashActivity.class));
        } else {
            Bundle bundle = this.getIntent().getExtras();
            // Outside the notification path the launch intent must carry extras; requireNonNull
            // throws NullPointerException otherwise.
            Objects.requireNonNull(bundle);
            // A missing "previous" key yields null, which falls through to opening MainActivity.
            if (Objects.equals(bundle.get("previous"), "Eligibility")) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(SliderTestSeriesActivity.this, MainActivity.class));
            }
        }
        finish();
    }
}
