/*
 * Each listener is made for one notes entry and a button code when a PdfNotesAdapter row is bound.
 * A tap uses the adapter's context to start the viewer. The note's PDF link goes under "url" and
 * its title under "title", and those are the keys PdfViewerActivity reads.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

/**
 * Clicks of a PdfNotesAdapter row: {@code which} 1 is the free button, which opens the note's PDF in
 * PdfViewerActivity.
 */
public final class PdfNotesClickListener implements View.OnClickListener {
    public final PdfNotesAdapter adapter;
    public final PDFNotesDynamicListDataModel notes;
    public final int which;

    public PdfNotesClickListener(PdfNotesAdapter adapter, PDFNotesDynamicListDataModel notes, int which) {
        this.adapter = adapter;
        this.notes = notes;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 1: {
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", notes.getPdf());
                intent.putExtra("title", notes.getTitle());
                adapter.context.startActivity(intent);
                return;
            }
            // Only code 1 does anything, so a button bound with any other code does nothing.
            default:
                return;
        }
    }
}
