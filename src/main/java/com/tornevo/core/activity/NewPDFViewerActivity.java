/*
 * Offers one PDF for download: the whole screen is a text view whose click copies the file at the
 * "url" extra into the app's private files/pdf directory. downloadFile makes the checks that can
 * fail straight away on the main thread. It then streams the bytes on a new thread and reports the
 * result by toast back on the UI thread.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.ui.click.BaseActivity;
import timber.log.Timber;

/**
 * A PDF (extra "url", title extra "title") that can be downloaded to the app's files
 * (the title is the download button, as ActivityClickListener 12).
 */
public class NewPDFViewerActivity extends BaseActivity {

    public boolean downloadStarted;
    public String url;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        TextView download = new TextView(this);
        download.setPadding(48, 48, 48, 48);
        download.setText(title == null ? "Download PDF" : title);
        download.setOnClickListener(v -> {
            downloadStarted = true;
            try {
                Toast.makeText(this, "Downloading File", Toast.LENGTH_LONG).show();
                downloadFile();
            } catch (IOException e) {
                Timber.d(e, "PDF download failed");
                Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
        setContentView(download);
    }

    /** Downloads the PDF on a background thread into files/pdf; a bad URL throws at once. */
    public void downloadFile() throws IOException {
        // A malformed URL throws MalformedURLException here, which is an IOException, so the click
        // handler catches it and shows "Download failed".
        URL source = new URL(url);
        File dir = new File(getFilesDir(), "pdf");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The file name is the last path segment: ".../notes/unit1.pdf" gives "unit1.pdf", while a
        // path ending in "/" gives an empty name, which becomes "document.pdf".
        String name = source.getPath().substring(source.getPath().lastIndexOf('/') + 1);
        File target = new File(dir, name.isEmpty() ? "document.pdf" : name);
        new Thread(() -> {
            // FileOutputStream replaces any file of the same name, and try-with-resources closes
            // both streams on success or failure.
            try (InputStream in = source.openStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The toast is posted back with runOnUiThread because this code runs on the worker
                // thread.
                runOnUiThread(() -> Toast.makeText(this, "Downloaded", Toast.LENGTH_SHORT).show());
            } catch (IOException e) {
                Timber.d(e, "PDF download failed");
                runOnUiThread(() -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
