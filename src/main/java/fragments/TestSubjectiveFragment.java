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
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.BaseFragment;

/**
 * The subjective tests of the selected test series (TestSeriesViewModel.getTestSubjective), each a question PDF. A row opens its PDF only when the series is bought
 * (isPurchased "1"); subjectId is the subject the host screen shows.
 */
public class TestSubjectiveFragment extends BaseFragment {
    public String isPurchased;
    public String subjectId;
    public List<TestSubjectiveModel> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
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
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            subjectId = getArguments().getString("subjectId", subjectId);
        }
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        items = testSeriesViewModel.getTestSubjective();
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ItemAdapter());
    }

    public void openItem(TestSubjectiveModel item) {
        if (!"1".equals(isPurchased)) {
            Toast.makeText(getContext(), R.string.test_content_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), PdfViewerActivity.class);
        intent.putExtra("url", item.getQuestionPdfLink());
        intent.putExtra("title", item.getTitle());
        startActivity(intent);
    }

    public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TestSubjectiveModel item = items.get(position);
            holder.title.setText(item.getTitle());
            holder.itemView.findViewById(R.id.test_series_counts).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> openItem(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.test_series_title);
            }
        }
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
