/*
 * Displays a PDF given by a path or URL. loadPdf picks the route: a local path is rendered at
 * once, and anything else is downloaded into the cache on a worker thread that posts back to the
 * main thread. There PdfRenderer turns each page into one ImageView, or, if the download failed,
 * the URL is loaded in a WebView instead. Both final steps run on the main looper and first check
 * isFinishing, so nothing is added to a closing screen.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.databinding.ActivityPdfViewerBinding;
import app.ui.click.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Shows a PDF (extras "url" and "title"): a local file, or the file fetched into the cache, has its
 * pages drawn one under the other; a URL that can't be fetched is shown in a WebView. contentType and
 * courseId are read by the viewer's callbacks (MultiCallback), which choose the action buttons by them.
 */
public class PdfViewerActivity extends BaseActivity {
    public ActivityPdfViewerBinding binding;
    public String contentType;
    public String courseId;
    private String pdfUrl;
    /**
     * Carries results from the download thread back to the UI thread, the only thread that may
     * touch the views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfUrl = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        loadPdf();
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    private void loadPdf() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Local files are rendered directly on the main thread; anything else, such as an https
        // URL, takes the download path.
        File local = localFile(pdfUrl);
        if (local != null) {
            showPages(local);
            return;
        }
        // One fixed cache name, so each download overwrites the previous viewer file instead of
        // piling up copies.
        final File file = new File(getCacheDir(), "viewer.pdf");
        // Android forbids network I/O on the main thread, so the download runs on a plain thread
        // and each outcome is handed to mainHandler.
        new Thread(() -> {
            try {
                download(pdfUrl, file);
                mainHandler.post(() -> showPages(file));
            } catch (IOException | RuntimeException e) {
                Timber.d(e, "PDF download failed");
                mainHandler.post(this::showInWebView);
            }
        }).start();
    }

    /** The file a local URL ("/path" or "file://path") names, or null for a remote one. */
    private static File localFile(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("file://")) {
            return new File(Uri.parse(url).getPath());
        }
        return url.startsWith("/") ? new File(url) : null;
    }

    /** A PDF that can't be fetched here is shown by a WebView with its URL. */
    private void showInWebView() {
        if (isFinishing()) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        binding.pdfPages.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels));
        webView.loadUrl(pdfUrl);
    }

    private static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status or a missing body becomes an IOException carrying the code (a 404
            // gives "HTTP 404"), which loadPdf catches to switch to the WebView.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Copies the body in 8 KB chunks until read returns -1, so the whole file never sits
            // in memory; both streams close even if a write throws.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    private void showPages(File file) {
        if (isFinishing()) {
            return;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Scales each page to the screen width and keeps its aspect ratio: with width
                    // 1080 and a 612×792 page, 1080*792/612 gives 1397 after integer division. The
                    // Math.max(1, …) guards stop a zero page width from dividing by zero and keep
                    // the height at least 1.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // PdfRenderer draws only the page content, so this fill gives each page a
                    // white background instead of a transparent one.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView pageView = new ImageView(this);
                    pageView.setAdjustViewBounds(true);
                    pageView.setImageBitmap(bitmap);
                    binding.pdfPages.addView(pageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
            // The loading overlay is hidden only after every page is added; on failure it stays up
            // with just the spinner removed, and any pages already added remain.
            binding.loadingView.setVisibility(View.GONE);
        } catch (IOException | RuntimeException e) {
            Timber.d(e, "PDF could not be read");
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Could not open the PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
