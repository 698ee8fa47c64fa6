/*
 * Base of the PDF list pages: subclasses only say where the items come from, what each is called
 * and which link it opens. onCreateView reuses the test-series list layout without its heading.
 * onViewCreated reads the purchase flag and subject from the arguments, pulls the items from the
 * activity's TestSeriesViewModel and binds the list. A row click goes through openItem, which
 * checks the flag before opening the viewer.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.BaseFragment;

/**
 * A list of the selected test series' PDFs of one kind, each opened in the PDF viewer only when the
 * series is bought (isPurchased "1"); subjectId is the subject the host screen shows.
 */
public abstract class PdfListFragment<T> extends BaseFragment {
    /**
     * Only the exact string "1" unlocks the PDFs; null or any other value keeps them locked.
     */
    public String isPurchased;
    public String subjectId;
    public List<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;

    /** The items of this kind that the view model holds for the selected series. */
    protected abstract List<T> itemsOf(TestSeriesViewModel testSeriesViewModel);

    protected abstract String titleOf(T item);

    protected abstract String pdfLinkOf(T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        // The shared layout carries a heading for the series list, which this page hides.
        view.findViewById(R.id.test_series_heading).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.all_test_series_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyText = view.findViewById(R.id.test_series_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a key missing from the arguments leaves
            // the field as it was.
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            subjectId = getArguments().getString("subjectId", subjectId);
        }
        // Scoped to the activity, so this is the same view model the host screen filled for the
        // selected series.
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        items = itemsOf(testSeriesViewModel);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // Rows are labelled by titleOf for each item, and a tap calls openItem with that item.
        recyclerView.setAdapter(adapter.TextRowAdapter.of(items, this::titleOf, this::openItem));
    }

    public void openItem(T item) {
        if (!"1".equals(isPurchased)) {
            Toast.makeText(getContext(), R.string.test_content_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), PdfViewerActivity.class);
        intent.putExtra("url", pdfLinkOf(item));
        intent.putExtra("title", titleOf(item));
        startActivity(intent);
    }
}
