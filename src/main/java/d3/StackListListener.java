package d3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.BaseFragment;

/**
 * The home fragment that MainActivity shows in its content area and returns to on Back. It lists
 * the home tiles the splash screen stored (TILES_CONFIG) and the study stacks from the backend
 * (DashboardViewModel.getStackList reports back through onStackListLoaded).
 */
public class StackListListener extends BaseFragment {

    public DashboardViewModel dashboardViewModel;
    public final List<Tile> tiles = new ArrayList<>();
    public final List<StudyPassDataModel> stackList = new ArrayList<>();
    public final List<CourseCategoryItem> stackedCategories = new ArrayList<>();
    public ListView tilesList;
    public ListView stackListView;
    public TextView stackEmptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tilesList = view.findViewById(R.id.home_tiles_list);
        stackListView = view.findViewById(R.id.home_stack_list);
        stackEmptyText = view.findViewById(R.id.home_stack_empty);
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        showTiles();
        dashboardViewModel.getStackList(this, 0);
        return view;
    }

    private void showTiles() {
        String json = dashboardViewModel.getTilesSharedPreferences().getString("TILES_CONFIG", null);
        tiles.clear();
        try {
            List<Tile> stored = new Gson().fromJson(json, new TypeToken<List<Tile>>() {
            }.getType());
            if (stored != null) {
                tiles.addAll(stored);
            }
        } catch (RuntimeException e) {
            // TILES_CONFIG may hold the dynamic tiles object instead of a tile list.
        }
        List<String> titles = new ArrayList<>();
        for (Tile tile : tiles) {
            titles.add(tile.getTitle());
        }
        tilesList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
    }

    public void onStackListLoaded(List<StudyPassDataModel> data) {
        stackList.clear();
        if (data != null) {
            stackList.addAll(data);
        }
        List<String> titles = new ArrayList<>();
        for (StudyPassDataModel model : stackList) {
            titles.add(model.getTitle());
        }
        stackListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        stackListView.setEmptyView(stackEmptyText);
    }

    public void onStackedCategories(List<CourseCategoryItem> data) {
        stackedCategories.clear();
        if (data != null) {
            stackedCategories.addAll(data);
        }
    }

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        if (stackEmptyText != null) {
            stackEmptyText.setText(message);
            stackListView.setEmptyView(stackEmptyText);
        }
    }
}
