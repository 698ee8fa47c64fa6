/*
 * Binds the PDF viewer layout. inflate builds it with no parent, and bind looks up the page
 * container, the loading views, the progress bar and five extended floating action buttons by id.
 * The first lookup that returns null ends the labeled block and raises a NullPointerException
 * naming that id. Otherwise the private constructor receives all nine views, so a returned binding
 * holds no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tornevo.new_atulya_academy.R;

public final class ActivityPdfViewerBinding {

    /**
     * A FrameLayout, unlike the LinearLayout roots of the other bindings here; bind casts to it,
     * so the layout's root must be a FrameLayout.
     */
    private final FrameLayout rootView;

    public final LinearLayout pdfPages;
    public final LinearLayout loadingView;
    public final ImageView loadingImage;
    public final ProgressBar progressBar;
    public final ExtendedFloatingActionButton conditionalActionButton;
    public final ExtendedFloatingActionButton optionalActionButton;
    public final ExtendedFloatingActionButton primaryActionButton;
    public final ExtendedFloatingActionButton fabShow;
    public final ExtendedFloatingActionButton fabHide;

    private ActivityPdfViewerBinding(FrameLayout rootView, LinearLayout pdfPages, LinearLayout loadingView, ImageView loadingImage, ProgressBar progressBar, ExtendedFloatingActionButton conditionalActionButton, ExtendedFloatingActionButton optionalActionButton, ExtendedFloatingActionButton primaryActionButton, ExtendedFloatingActionButton fabShow, ExtendedFloatingActionButton fabHide) {
        this.rootView = rootView;
        this.pdfPages = pdfPages;
        this.loadingView = loadingView;
        this.loadingImage = loadingImage;
        this.progressBar = progressBar;
        this.conditionalActionButton = conditionalActionButton;
        this.optionalActionButton = optionalActionButton;
        this.primaryActionButton = primaryActionButton;
        this.fabShow = fabShow;
        this.fabHide = fabHide;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout params are not resolved; the caller attaches it, for
        // example with setContentView.
        return bind(inflater.inflate(R.layout.activity_pdf_viewer, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, which decides which id the error
            // names when several views are missing.
            id = R.id.pdf_pages;
            LinearLayout pdfPages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pdfPages == null) {
                break missingId;
            }
            id = R.id.loading_view;
            LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.loading_image;
            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.conditional_action_button;
            // Each cast assumes the view's class; a view with this id but of another class throws
            // ClassCastException instead of reaching the null check.
            ExtendedFloatingActionButton conditionalActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (conditionalActionButton == null) {
                break missingId;
            }
            id = R.id.optional_action_button;
            ExtendedFloatingActionButton optionalActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (optionalActionButton == null) {
                break missingId;
            }
            id = R.id.primary_action_button;
            ExtendedFloatingActionButton primaryActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryActionButton == null) {
                break missingId;
            }
            id = R.id.fab_show;
            ExtendedFloatingActionButton fabShow = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabShow == null) {
                break missingId;
            }
            // Example: with fab_show present and fab_hide absent, the block breaks here and the
            // message names fab_hide, since it is the last lookup.
            id = R.id.fab_hide;
            ExtendedFloatingActionButton fabHide = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabHide == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded.
            return new ActivityPdfViewerBinding((FrameLayout) rootView, pdfPages, loadingView, loadingImage, progressBar, conditionalActionButton, optionalActionButton, primaryActionButton, fabShow, fabHide);
        }
        // getResourceName gives the full package:type/entry name, so the fab_hide case ends in
        // id/fab_hide.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
