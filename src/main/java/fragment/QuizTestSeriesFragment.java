/*
 * The title travels in the arguments and is read back in onCreate, so both constructors work.
 * onCreateView builds the list with the inner adapter, which reads the quizTestSeries field on
 * every call. onViewCreated asks the activity-scoped TestSeriesViewModel for the series, passing
 * this fragment as the listener. The answer comes back through setQuizTestSeries or noData, which
 * replace the field and notify the adapter. A row tap goes to onQuizTestSeriesSelected.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.BaseFragment;
import listener.TestSeriesFragmentListener;

/**
 * The quiz test series (TestSeriesViewModel.fetchQuizTestSeries) under the title the host passes.
 * A tap selects the series and, inside QuizTestSeriesActivity, loads its subjects.
 */
public class QuizTestSeriesFragment extends BaseFragment implements TestSeriesFragmentListener {
    public String title;
    public TestSeriesViewModel testSeriesViewModel;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public List<QuizTestSeriesDataModel> quizTestSeries = new ArrayList<>();

    /**
     * The title is also written to the arguments, because onCreate overwrites the field from them.
     */
    public QuizTestSeriesFragment(String title) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /** The fragment manager's form, used when the screen is recreated; the title is in the arguments. */
    public QuizTestSeriesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if there are none. The titled constructor always sets them, and
        // on recreation the fragment manager restores them.
        title = requireArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        ((TextView) view.findViewById(R.id.test_series_heading)).setText(title);
        recyclerView = view.findViewById(R.id.all_test_series_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new QuizSeriesAdapter());
        emptyText = view.findViewById(R.id.test_series_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope means the series picked here is visible to the host activity and to any
        // other fragment that uses the same view model.
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        testSeriesViewModel.fetchQuizTestSeries(this);
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {
        // The field is reassigned rather than copied into. A null list becomes an empty one, so
        // the adapter counts 0 and the empty text shows.
        quizTestSeries = list != null ? list : new ArrayList<>();
        emptyText.setVisibility(quizTestSeries.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list may have been swapped, so the full data set is refreshed.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void noData() {
        // No data is handled as an empty list, which empties the rows and shows the empty text.
        setQuizTestSeries(null);
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> list) {
    }

    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {
        // The selection is always stored. The subjects are refreshed with the series' paid flag
        // only when the host is QuizTestSeriesActivity; under another host the tap just records
        // the selection.
        testSeriesViewModel.setSelectedQuizTestSeries(model);
        if (getActivity() instanceof QuizTestSeriesActivity) {
            ((QuizTestSeriesActivity) getActivity()).refreshSubjects(model.getIsPaid());
        }
    }

    /** One row per quiz series: title and test/PDF counts. */
    public final class QuizSeriesAdapter extends RecyclerView.Adapter<QuizSeriesAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            QuizTestSeriesDataModel model = quizTestSeries.get(position);
            holder.title.setText(model.getTitle());
            // Missing counts show as "0". Example: a null test count and a PDF count of "3" format
            // with "0" and "3".
            holder.counts.setText(getString(R.string.test_series_counts,
                    model.getTotaltesttitle() != null ? model.getTotaltesttitle() : "0",
                    model.getTotaltestpdf() != null ? model.getTotaltestpdf() : "0"));
            // Every row hides the buy button, since rows here only select a series.
            holder.itemView.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
            // Each bind sets a new listener that captures this position's model, so a recycled
            // holder acts on the item it now shows.
            holder.itemView.setOnClickListener(v -> onQuizTestSeriesSelected(model));
        }

        @Override
        public int getItemCount() {
            // Read from the field on each call, so it follows whichever list setQuizTestSeries
            // last assigned.
            return quizTestSeries.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView counts;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.test_series_title);
                counts = view.findViewById(R.id.test_series_counts);
            }
        }
    }
}
