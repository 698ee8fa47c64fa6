/*
 * Shows the top scorers of a test. onCreateView finds the list and the no-data layout.
 * onViewCreated then asks the activity-scoped TestViewModel to fetch scorers for the currently
 * selected test, passing this fragment as the TopScorersListener that receives the result.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.viewmodel.TestViewModel;
import com.tornevo.new_atulya_academy.R;

import app.adapter.TopScorersAdapter;
import listeners.TopScorersListener;

/** The top scorers of the selected test (TestViewModel.fetchTopScorers fills the list). */
public class TopScorersFragment extends BaseFragment implements TopScorersListener {
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public TopScorersAdapter adapter;
    public TestViewModel testViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_scorers, container, false);
        recyclerView = view.findViewById(R.id.top_scorers_list);
        noDataLayout = view.findViewById(R.id.top_scorers_no_data);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this instance and the
        // title selected in it.
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        // Requires a selected test title; if getSelectedTestTitle returns null, the getId call
        // throws here.
        testViewModel.fetchTopScorers(testViewModel.getSelectedTestTitle().getId(), this);
    }
}
