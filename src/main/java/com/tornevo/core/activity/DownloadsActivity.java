package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import fragment.NewDownloadFragment;

import java.io.File;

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
        takeLatestDownload();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.downloads_container, new NewDownloadFragment(), "NewDownloadFragment").commit();
        }
    }

    /**
     * A player hands its download over through the view model (the latest video entry), not the
     * intent: it is fetched by the system's download manager into the entry's folder and kept in
     * the list once; the hand-over is then cleared.
     */
    private void takeLatestDownload() {
        NewDownloadViewModel downloads = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        NewDownloadModel latest = downloads.getLatestVideoDownloadModel();
        if (latest == null) {
            return;
        }
        downloads.setLatestVideoDownloadModel(null);
        if (downloads.isDownloadAlreadyPresent(latest.getId(), latest.getDownloadLink(), NewDownloadFragment.VIDEO_DOWNLOADS)) {
            return;
        }
        File file = new File(latest.getSavedPath(), latest.getId() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(latest.getDownloadLink()))
                .setTitle(latest.getTitle()).setDestinationUri(Uri.fromFile(file)));
        latest.setSavedPath(file.getAbsolutePath());
        downloads.addToDownloadList(latest, NewDownloadFragment.VIDEO_DOWNLOADS);
    }
}
