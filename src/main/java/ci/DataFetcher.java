package ci;

/**
 * Told when the PDF viewer's controls are to be shown again (the show button back, the hide button
 * and the progress bar gone).
 */
public interface DataFetcher {
    void showPdfControls();
}
