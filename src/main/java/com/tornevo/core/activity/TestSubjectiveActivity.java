package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import fragments.TestSubjectiveFragment;

/**
 * The subjective tests of the selected test series, shown in TestSubjectiveFragment; the extras
 * "isPurchased" and "subjectId" are handed to it.
 */
public class TestSubjectiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        if (savedInstanceState == null) {
            TestSubjectiveFragment fragment = new TestSubjectiveFragment();
            Bundle args = new Bundle();
            args.putString("isPurchased", getIntent().getStringExtra("isPurchased"));
            args.putString("subjectId", getIntent().getStringExtra("subjectId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, "SUBJECTIVE").commit();
        }
    }
}
