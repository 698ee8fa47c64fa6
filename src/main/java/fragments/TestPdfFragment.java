/*
 * Feeds PdfListFragment the selected series' test PDFs. Each title labels a row, and the PDF link
 * is what the viewer opens once the series is bought.
 */
package fragments;

import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

/** The PDFs of the selected test series (TestSeriesViewModel.getTestPDF). */
public class TestPdfFragment extends PdfListFragment<TestPdfModel> {

    @Override
    protected List<TestPdfModel> itemsOf(TestSeriesViewModel testSeriesViewModel) {
        return testSeriesViewModel.getTestPDF();
    }

    @Override
    protected String titleOf(TestPdfModel item) {
        return item.getTitle();
    }

    @Override
    protected String pdfLinkOf(TestPdfModel item) {
        return item.getPdfLink();
    }
}
