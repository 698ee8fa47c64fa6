/*
 * Shows a vertical list of the Notes handed to newInstance, which stores them as a Serializable in
 * the arguments bundle for onCreateView to read back. The list is built in code with no layout
 * file, and CaAdapter binds the rows with this fragment as its host.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.Notes;

import adapter.CaAdapter;
import app.course.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Current-affairs PDFs handed over in the "notes" argument; a row's button opens its PDF over this
 * page (CaAdapter, ClickDispatcher case 3).
 */
public class ContentFragment extends BaseFragment {
    private static final String ARG_NOTES = "notes";

    public static ContentFragment newInstance(ArrayList<Notes> notes) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_NOTES, notes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no arguments, or no notes under the key, an empty list is used, so the page shows
        // no rows instead of failing on a null.
        List<Notes> notes = getArguments() != null && getArguments().getSerializable(ARG_NOTES) != null
                ? (List<Notes>) getArguments().getSerializable(ARG_NOTES) : new ArrayList<>();
        recyclerView.setAdapter(new CaAdapter(notes, this));
        return recyclerView;
    }
}
