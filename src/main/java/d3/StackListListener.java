package d3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.HomeGridAdapter;
import app.adapter.HomeThemeAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SliderListener;
import app.course.ui.BaseFragment;
import utils.AppUtils;

/**
 * The home fragment that MainActivity shows in its content area and returns to on Back. It lists
 * the home tiles the splash screen stored (TILES_CONFIG): tiles without a theme in a grid
 * (HomeGridAdapter), themed tiles in one section per theme (HomeThemeAdapter); the banner slides
 * (DashboardViewModel.fetchSliderData, SliderAdapter), the social links (getSocialLinksJsonUrl) and the study stacks from the backend
 * (DashboardViewModel.getStackList reports back through onStackListLoaded). A tap on a tile opens
 * its link, or the screen its app slug names.
 */
public class StackListListener extends BaseFragment implements HomeGridAdapter.GridClickListener, HomeThemeAdapter.ThemeClickListener {

    public DashboardViewModel dashboardViewModel;
    public final List<Tile> tiles = new ArrayList<>();
    public final List<StudyPassDataModel> stackList = new ArrayList<>();
    public final List<CourseCategoryItem> stackedCategories = new ArrayList<>();
    public final List<Tile> gridTiles = new ArrayList<>();
    public final List<GridModel> gridItems = new ArrayList<>();
    public final List<SliderModel> sliders = new ArrayList<>();
    public RecyclerView tilesGrid;
    public LinearLayout themeSections;
    public SliderView sliderView;
    public ListView stackListView;
    public TextView stackEmptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tilesGrid = view.findViewById(R.id.home_tiles_grid);
        themeSections = view.findViewById(R.id.home_theme_sections);
        sliderView = view.findViewById(R.id.home_slider);
        stackListView = view.findViewById(R.id.home_stack_list);
        stackEmptyText = view.findViewById(R.id.home_stack_empty);
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        showTiles();
        dashboardViewModel.fetchSliderData(new SliderListener(this, this::showSlider), false);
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
        gridTiles.clear();
        gridItems.clear();
        Map<Integer, List<Tile>> themed = new LinkedHashMap<>();
        for (Tile tile : tiles) {
            if (tile.getTheme() == 0) {
                gridTiles.add(tile);
                gridItems.add(new GridModel(Integer.parseInt(tile.getId()), tile.getTitle(), tile.getImage(), R.drawable.home_grid_background, 0));
            } else {
                if (!themed.containsKey(tile.getTheme())) {
                    themed.put(tile.getTheme(), new ArrayList<>());
                }
                themed.get(tile.getTheme()).add(tile);
            }
        }
        // The developer-access view lists the home tiles stored here (HOME_TILES).
        sharedPreferences.edit().putString("HOME_TILES", new Gson().toJson(gridItems)).apply();
        tilesGrid.setLayoutManager(new GridLayoutManager(context, 3));
        tilesGrid.setAdapter(new HomeGridAdapter(context, gridItems, this));

        themeSections.removeAllViews();
        for (Map.Entry<Integer, List<Tile>> section : themed.entrySet()) {
            RecyclerView recycler = new RecyclerView(context);
            // Themes 3 and 4 are list-like rows; the others are cards in a grid.
            recycler.setLayoutManager(section.getKey() == 3 || section.getKey() == 4
                    ? new LinearLayoutManager(context) : new GridLayoutManager(context, 3));
            HomeThemeAdapter adapter = new HomeThemeAdapter(section.getKey(), this);
            recycler.setAdapter(adapter);
            adapter.differ.submitList(section.getValue());
            themeSections.addView(recycler, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The slider list is cached (SLIDER_LIST): show it in the banner. */
    private void showSlider() {
        if (!isAdded()) {
            return; // the answer came after the user left the home tab
        }
        sliders.clear();
        sliders.addAll(dashboardViewModel.getSliderData());
        sliderView.setSliderAdapter(new SliderAdapter(requireActivity(), sliders, false));
        sliderView.startAutoCycle();
    }

    @Override
    public void onGridItemClick(int position) {
        Tile tile = gridTiles.get(position);
        onThemeClicked(tile.getUrl(), tile.getAppSlug());
    }

    /** A tile with a link opens it in the web view; otherwise its app slug names the screen. */
    @Override
    public void onThemeClicked(String url, String appSlug) {
        Intent intent;
        if (!AppUtils.isNullOrEmpty(url)) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("is_notification", false);
        } else if ("course".equals(appSlug)) {
            intent = new Intent(context, CourseActivity.class);
        } else if ("test_series".equals(appSlug)) {
            intent = new Intent(context, TestSeriesActivity.class);
        } else if ("notes".equals(appSlug)) {
            intent = new Intent(context, StudyMaterialActivity.class);
        } else {
            return;
        }
        startActivity(intent);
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
