/*
 * Inflates the notes layout and, once the view exists, asks a NoteViewModel scoped to this
 * fragment for the notes of the argument's category. It passes itself as the NoteListListener that
 * receives the result.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import adapter.NotesAdapter;
import app.course.ui.BaseFragment;

import com.tornevo.core.viewmodel.NoteViewModel;
import com.tornevo.new_atulya_academy.R;

import listener.NoteListListener;

/** Notes of the category given in the "category" argument; NoteViewModel fills the list. */
public class NotesFragment extends BaseFragment implements NoteListListener {
    public NotesAdapter notesAdapter;
    public RecyclerView recyclerView;
    public NoteViewModel noteViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.notes_list);
        // Scoped to this fragment, not the activity, so this view model is not shared with other
        // screens.
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        // The category is null when there is no arguments bundle or no "category" key, and it is
        // passed on as is.
        String category = getArguments() != null ? getArguments().getString("category") : null;
        noteViewModel.getNotes(this, category);
    }
}
