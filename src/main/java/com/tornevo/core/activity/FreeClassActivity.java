/*
 * Hosts a TimeTableVideoFragment under a toolbar with a back arrow and hands it the launching
 * intent's "title" extra. A build flag can mark the window secure, and the toolbar's home item
 * closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import fragment.TimeTableVideoFragment;

import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import helper.DownloadHelper;

import app.ui.click.BaseActivity;

public class FreeClassActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_free_class);
        setupToolbar((Toolbar) findViewById(R.id.maintoolbar));
        // The action bar gets a blank title and a custom back icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        // The fragment goes into the content container under the tag "TimeTableVideoFragment"; a
        // missing title extra reaches it as null.
        DownloadHelper.replaceFragment(this, com.tornevo.new_atulya_academy.R.id.content, new TimeTableVideoFragment(getIntent().getStringExtra("title")), "TimeTableVideoFragment");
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
