/*
 * Shows the title passed in the launching intent under a toolbar with a back arrow, and applies
 * FLAG_SECURE when the build flag is set. The home arrow closes the screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.click.BaseActivity;

import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

public class YoutubePlayerWORedirect extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(BuildFlags.secureScreen){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        // The layout is set by resource id with no per-view check, so a missing title_tv appears
        // only as a NullPointerException at setText.
        setContentView(R.layout.activity_youtube_player_woredirect);


        Toolbar toolbar = findViewById(R.id.maintoolbar);
        p5(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);

        } else
            Log.e("TOOLBAR", "NULL");

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        TextView titleTextView = findViewById(R.id.title_tv);
        // When the title extra is absent, setText receives null and the view shows empty text.
        titleTextView.setText(title);



    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() == android.R.id.home)) {
            // The home arrow finishes this screen, and the superclass result is still returned for
            // every item.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
