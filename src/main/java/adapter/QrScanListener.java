package adapter;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface QrScanListener extends CommonListener {
    /** A scanned code named a set of PDF notes: open its notes. */
    void openNotes(com.tornevo.core.model.PDFNotesDynamicDataModel notes);
}
