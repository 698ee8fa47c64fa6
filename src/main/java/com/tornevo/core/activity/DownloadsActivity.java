package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import fragment.NewDownloadFragment;

/**
 * The downloaded videos and PDFs of the signed-in user (opened from the players and the drawer),
 * listed by NewDownloadFragment, the list the home screen's Downloads tab shows. The list is the
 * screen's one page, so the drawer's "tab" extra (0) has no other page to pick.
 */
public class DownloadsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setTitle(R.string.downloads);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.downloads_container, new NewDownloadFragment(), "NewDownloadFragment").commit();
        }
    }
}
