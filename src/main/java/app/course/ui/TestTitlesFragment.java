/*
 * Lists test titles in a RecyclerView and sends each tap either into TestActivity or to a
 * locked-content toast. A subclass first calls showTitlesIn with its list and empty-text views,
 * sets testSeriesViewModel and isPurchased, then receives titles through the
 * TestTitleFragmentListener callbacks (setTestTitles or noData). Those callbacks swap the shared
 * testTitles list and refresh the adapter. Each bound row calls onTitleSelected, which checks the
 * purchase and free flags before startTest stores the choice in the view model and launches the
 * activity.
 */
package app.course.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import listener.TestTitleFragmentListener;

/**
 * The test titles of a series, as the tests tabs and series pages show them: a row opens its test
 * in TestActivity once the series is bought (isPurchased "1") or the test is free. Subclasses load
 * the titles and may add to each row (bindRow).
 */
public abstract class TestTitlesFragment extends BaseFragment implements TestTitleFragmentListener {
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * Compared with "1" by equals, so null or any other value counts as not bought.
     */
    public String isPurchased;
    /**
     * Read by the adapter on every bind and count, and replaced rather than mutated by
     * setTestTitles.
     */
    public List<TestTitleModel> testTitles = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;

    /** Sets up the titles list and its empty text. */
    protected void showTitlesIn(RecyclerView list, TextView empty) {
        recyclerView = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before setTestTitles or noData, since both dereference recyclerView, its
        // adapter and emptyText.
        recyclerView.setAdapter(new TitleAdapter());
        emptyText = empty;
    }

    /** Adds to a row beyond its title and tap; rows hide the buy button by default. */
    protected void bindRow(View row, TestTitleModel model) {
        row.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
    }

    @Override
    public void setSelectedQuizTestSeries(Object data) {
    }

    @Override
    public void setSelectedTestSeries(Object data) {
    }

    @Override
    public void setTestTitles(List<TestTitleModel> list, Object data, Object data2) {
        // A null list becomes an empty one, so noData and a null result both show the empty text
        // and zero rows.
        testTitles = list != null ? list : new ArrayList<>();
        emptyText.setVisibility(testTitles.isEmpty() ? View.VISIBLE : View.GONE);
        // Needed because the adapter reads testTitles directly and only redraws for the swapped
        // list after this notify.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void noData() {
        setTestTitles(null, null, null);
    }

    @Override
    public void setLoading(boolean enabled) {
        if (enabled) {
            showLoader();
        } else {
            hideLoader();
        }
    }

    @Override
    public void setTestAttemptMode(int value) {
        // testSeriesViewModel is not assigned in this class; the subclass must set it before any
        // callback that uses it, or this throws.
        testSeriesViewModel.setTestMode(value);
    }

    @Override
    public void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt) {
        // startReattempt does not change the path: a first attempt and a reattempt open the test
        // the same way.
        startTest(testTitleModel);
    }

    @Override
    public void onAttemptLimitReached(TestTitleModel testTitleModel) {
        Toast.makeText(getContext(), R.string.test_attempt_limit, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startTest(TestTitleModel testTitleModel) {
        // The selection goes into the view model before the activity starts; the Intent itself
        // carries only the title, under "title".
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        Intent intent = new Intent(getContext(), TestActivity.class);
        intent.putExtra("title", testTitleModel.getTitle());
        startActivity(intent);
    }

    public void onTitleSelected(TestTitleModel testTitleModel) {
        // Example: isPurchased "0" with free flag "1" opens the test; isPurchased "1" opens it
        // whatever the flag; with neither equal to "1" the locked toast shows.
        if ("1".equals(isPurchased) || "1".equals(testTitleModel.getFreeFlag())) {
            startTest(testTitleModel);
        } else {
            Toast.makeText(getContext(), R.string.test_content_locked, Toast.LENGTH_SHORT).show();
        }
    }

    /** One row per test title. */
    public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TestTitleModel model = testTitles.get(position);
            holder.title.setText(model.getTitle());
            // Hidden before bindRow runs, so a subclass override can still show it again.
            holder.itemView.findViewById(R.id.test_series_counts).setVisibility(View.GONE);
            bindRow(holder.itemView, model);
            // The lambda captures this row's model, so rebinding the holder to another position
            // installs a fresh listener for that title.
            holder.itemView.setOnClickListener(v -> onTitleSelected(model));
        }

        @Override
        public int getItemCount() {
            return testTitles.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.test_series_title);
            }
        }
    }
}
