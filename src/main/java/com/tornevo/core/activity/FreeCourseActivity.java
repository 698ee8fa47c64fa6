/*
 * Hosts an ExamCourseFragment under a toolbar and forwards the exam id and name from the launching
 * intent. onCreate sets the layout, binds ButterKnife fields and configures the action bar. It
 * then replaces the fragment container's content with a new fragment whose arguments carry both
 * values.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fragment.ExamCourseFragment;

import butterknife.ButterKnife;

import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import app.ui.click.BaseActivity;

public class FreeCourseActivity extends BaseActivity {
    /**
     * Read from the "examid" and "examName" intent extras; a missing extra leaves the field null,
     * and it is passed on as null.
     */
    public String examId;
    public String examName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_youtube_class2);
        // Runs after setContentView, because ButterKnife looks up views in the activity's content
        // view.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            getSupportActionBar().show();
        } else {
            // Without an action bar the problem is only logged, and the screen still loads.
            Log.e("TOOLBAR", "NULL");
        }
        this.examId = getIntent().getStringExtra("examid");
        this.examName = getIntent().getStringExtra("examName");
        // The arguments reuse the intent's key names.
        Bundle bundle = new Bundle();
        bundle.putString("examid", this.examId);
        bundle.putString("examName", this.examName);
        Fragment examCourseFragment = new ExamCourseFragment();
        examCourseFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // The replace runs on every onCreate, including recreation after a configuration change,
        // and adds the fragment with no tag. commit schedules the transaction rather than running
        // it at once.
        beginTransaction.replace(R.id.fragment_container, examCourseFragment, (String) null);
        beginTransaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // An item with id 16908332 finishes the activity, and every item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
