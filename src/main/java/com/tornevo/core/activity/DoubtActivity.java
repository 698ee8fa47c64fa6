package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.course.ui.DoubtsFragment;
import app.ui.click.BaseActivity;

/**
 * Ask and see doubts (opened from the main menu): the doubts page (DoubtsFragment), the user's
 * own doubts when the extra "isMyDoubt" is true; the back control returns.
 */
public class DoubtActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        setTitle(R.string.title_doubt);
        findViewById(R.id.plain_screen_back).setOnClickListener(view -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.doubt_container,
                    new DoubtsFragment().newInstance(getIntent().getBooleanExtra("isMyDoubt", false), false), "DoubtsFragment").commit();
        }
    }
}
