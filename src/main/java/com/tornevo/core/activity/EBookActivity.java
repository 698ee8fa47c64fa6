/*
 * Hosts an EBookFragment inside R.id.layout below a toolbar with an empty title and a back-arrow
 * up indicator, and routes the up button to onBackPressed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import app.course.ui.EBookFragment;

import app.ui.click.BaseActivity;

public class EBookActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        setContentView(R.layout.activity_e_book);

        setSupportActionBar(findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        EBookFragment fragment = new EBookFragment();
        // replace drops any fragment already in R.id.layout, so a recreated activity swaps the
        // restored fragment for a fresh one; nothing goes on the back stack, so back leaves the
        // activity.
        ft.replace(R.id.layout, fragment, null);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After onBackPressed the call still falls through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
