package fragments;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

/**
 * The subjective tests of the selected test series (TestSeriesViewModel.getTestSubjective), each a
 * question PDF.
 */
public class TestSubjectiveFragment extends PdfListFragment<TestSubjectiveModel> {

    @Override
    protected List<TestSubjectiveModel> itemsOf(TestSeriesViewModel testSeriesViewModel) {
        return testSeriesViewModel.getTestSubjective();
    }

    @Override
    protected String titleOf(TestSubjectiveModel item) {
        return item.getTitle();
    }

    @Override
    protected String pdfLinkOf(TestSubjectiveModel item) {
        return item.getQuestionPdfLink();
    }

    /** Dispatch flag the click code reads with the fragment. */
    public static int subjectiveFlag = 0;

    /** The host screen, set when the fragment attaches. */
    public TestSubjectiveActivity activity;

    /** The view model holding the selected subjective test. */
    public TestSeriesViewModel testSubjectiveViewModel;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        activity = context instanceof TestSubjectiveActivity ? (TestSubjectiveActivity) context : null;
        testSubjectiveViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
    }
}
