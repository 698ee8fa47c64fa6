/*
 * Shows a course's free content as title rows with no tap action. Each refreshData attaches the
 * adapter if none is set yet, reads the course id and folder flag from the arguments, and asks
 * RecordedViewModel for the content. The answer returns through onFreeContentLoaded, which refills
 * records and toggles the empty view. The other RecordedListener callbacks are left empty.
 */
package app.course.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TextRowAdapter;
import listeners.RecordedListener;

/**
 * The "Demo" page of a course: the course's free content (RecordedViewModel.getFreeContent). The
 * host passes the course id, the purchase flag and the folder flag in the arguments ("courseid",
 * "isPurchased", "isFolderCourse").
 */
public class DemoFragment extends RefreshableFragment implements RecordedListener {

    public final List<AllRecordModel> records = new ArrayList<>();

    @Override
    public void refreshData() {
        // The adapter is attached on the first refresh only, so repeated pulls reuse it; passing
        // null as the click handler gives rows without a tap action.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(TextRowAdapter.of(records, AllRecordModel::getTitle, null));
        }
        // Without arguments the id is null and the folder flag false; a missing "isFolderCourse"
        // key also reads as false.
        String courseId = getArguments() != null ? getArguments().getString("courseid") : null;
        boolean folderWise = getArguments() != null && getArguments().getBoolean("isFolderCourse");
        new ViewModelProvider(this).get(RecordedViewModel.class).getFreeContent(courseId, this, folderWise);
    }

    @Override
    public void setLoading(boolean enabled) {
        refreshLayout.setRefreshing(enabled);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFreeContentLoaded(Object data) {
        // Cleared before refilling, so each answer replaces the rows; null data ends with an empty
        // list and the empty view shown.
        records.clear();
        if (data != null) {
            records.addAll((List<AllRecordModel>) data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConceptsLoaded(Object data) {
    }

    @Override
    public void onCourseSubjectsLoaded(Object data) {
    }

    @Override
    public void onRecordsLoaded(Object data) {
    }

    @Override
    public void onTopicsLoaded(Object data) {
    }
}
