package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.PdfViewerBinding;
import app.ui.click.BaseActivity;

/**
 * Shows a PDF (extras "url", "content_type", "course_id"). The hide/show buttons toggle the
 * action buttons; the loading views go once the page is loaded.
 */
public class PdfViewerActivity extends BaseActivity {

    public PdfViewerBinding binding;
    public String pdfUrl;
    public String contentType;
    public String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfUrl = getIntent().getStringExtra("url");
        contentType = getIntent().getStringExtra("content_type");
        courseId = getIntent().getStringExtra("course_id");
        binding.fabHide.setOnClickListener(v -> {
            binding.fabHide.setVisibility(View.GONE);
            binding.fabShow.setVisibility(View.VISIBLE);
            binding.primaryActionButton.setVisibility(View.GONE);
        });
        binding.fabShow.setOnClickListener(v -> {
            binding.fabShow.setVisibility(View.GONE);
            binding.fabHide.setVisibility(View.VISIBLE);
            binding.primaryActionButton.setVisibility(View.VISIBLE);
        });
        binding.pdfView.getSettings().setJavaScriptEnabled(true);
        binding.pdfView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadingView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        if (pdfUrl != null) {
            binding.pdfView.loadUrl(pdfUrl);
        }
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
