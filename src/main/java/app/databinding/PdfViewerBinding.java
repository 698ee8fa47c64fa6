/*
 * Holds the PDF viewer screen's views: a WebView for the document, a loading overlay with an image
 * and a spinner, and five extended floating action buttons. inflate inflates the layout with no
 * parent, and the constructor fills each field by findViewById on the root without any null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tornevo.new_atulya_academy.R;

/** Views of activity_pdf_viewer (PdfViewerActivity). */
public final class PdfViewerBinding {

    public final FrameLayout rootView;
    public final WebView pdfView;
    public final LinearLayout loadingView;
    public final ImageView loadingImage;
    public final ProgressBar progressBar;
    public final ExtendedFloatingActionButton conditionalActionButton;
    public final ExtendedFloatingActionButton optionalActionButton;
    public final ExtendedFloatingActionButton primaryActionButton;
    public final ExtendedFloatingActionButton fabHide;
    public final ExtendedFloatingActionButton fabShow;

    /**
     * findViewById searches the root and its descendants and returns null for an absent id, so any
     * of these fields can be null if the layout lacks the view; a view of another class fails here
     * with ClassCastException.
     */
    private PdfViewerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.pdfView = rootView.findViewById(R.id.pdf_view);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.loadingImage = rootView.findViewById(R.id.loading_image);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.conditionalActionButton = rootView.findViewById(R.id.conditional_action_button);
        this.optionalActionButton = rootView.findViewById(R.id.optional_action_button);
        this.primaryActionButton = rootView.findViewById(R.id.primary_action_button);
        this.fabHide = rootView.findViewById(R.id.fab_hide);
        this.fabShow = rootView.findViewById(R.id.fab_show);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a FrameLayout, or this cast throws before any lookup runs.
        return new PdfViewerBinding((FrameLayout) inflater.inflate(R.layout.activity_pdf_viewer, null, false));
    }
}
