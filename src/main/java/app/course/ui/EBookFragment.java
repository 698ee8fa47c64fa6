/*
 * Shows study materials in a list that loads once the view is created and again on each pull.
 * onViewCreated binds the views, gets the ViewModel and sets the pull listener before the first
 * loadItems, which relies on all of them. loadItems calls getPDF with the "type" argument when one
 * is present, and otherwise getStudyMaterialsByType with materialType(). Results come back through
 * MaterialListener: onDataLoaded builds a new StudyAdapter for every answer, and onNoData removes
 * the adapter and shows the empty text. Both stop the spinner. refreshListener and materialType
 * are protected, so subclasses can change what a pull runs and which type is listed.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.StudyAdapter;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.new_atulya_academy.R;

import listeners.MaterialListener;

import java.util.List;

/**
 * E-books: the study materials of type "1", refreshed by a pull; with the argument "type", one kind
 * of the study material screen, loaded as that screen loads it (getPDF). A tap on a row opens it
 * (StudyAdapter).
 */
public class EBookFragment extends BaseFragment implements MaterialListener {
    public StudyMaterialViewModel studyMaterialViewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.study_list);
        refreshLayout = view.findViewById(R.id.study_refresh);
        emptyText = view.findViewById(R.id.study_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // Set before the first load, so a pull during that load already has a listener.
        refreshLayout.setOnRefreshListener(refreshListener());
        loadItems();
    }

    /** What pulling the list down runs. */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        // By default a pull runs loadItems again.
        return this::loadItems;
    }

    /** The study-material type this page lists. */
    protected String materialType() {
        // Used only when there is no "type" argument.
        return "1";
    }

    private String kind() {
        // Read again on each call; null when there are no arguments or no "type" key.
        return getArguments() != null ? getArguments().getString("type") : null;
    }

    public void loadItems() {
        // The spinner starts before either query, and both answer callbacks stop it.
        refreshLayout.setRefreshing(true);
        if (kind() != null) {
            studyMaterialViewModel.getPDF(kind(), this);
        } else {
            studyMaterialViewModel.getStudyMaterialsByType(materialType(), this);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        refreshLayout.setRefreshing(false);
        emptyText.setVisibility(View.GONE);
        StudyAdapter adapter = new StudyAdapter(requireActivity());
        // An unchecked cast of the callback's Object. A new adapter is built for every answer and
        // replaces the previous one.
        adapter.setItems((List<StudyModel>) data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNoData() {
        refreshLayout.setRefreshing(false);
        // Removing the adapter clears the old rows, so none remain next to the empty text.
        recyclerView.setAdapter(null);
        emptyText.setVisibility(View.VISIBLE);
    }
}
