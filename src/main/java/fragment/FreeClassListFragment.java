/*
 * Shows the free-class list through FreeClassAdapter, which gets the activity, the classes list
 * and this fragment as its FreeClassListener. The view model is created before the adapter, so it
 * already exists by the time any row can be tapped.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import adapter.FreeClassAdapter;
import app.course.ui.BaseFragment;
import listener.FreeClassListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of free classes (FreeClassAdapter). Vimeo links of a tapped class are resolved through
 * viewModel (ViewClickDispatcher case 18).
 */
public class FreeClassListFragment extends BaseFragment implements FreeClassListener {

    public VimeoVideoViewModel viewModel;
    public final List<FreeClassModel> classes = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so each instance of the page gets its own VimeoVideoViewModel.
        viewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new FreeClassAdapter(requireActivity(), classes, this));
        return list;
    }
}
