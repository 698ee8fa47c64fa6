/*
 * Builds the category screen in code. The cached category list feeds both a horizontal
 * RecyclerView and a ViewPager holding one CourseCategoryFragment per category. The items are read
 * once in onCreate, and their exam-category names, in list order, become the pages. That keeps the
 * row and the pages aligned by index. The pager adapter reads the names through toolbarBinding.
 */
package course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.CourseCategoryAdapter;
import app.course.ui.CourseCategoryFragment;
import app.ui.click.BaseActivity;

/**
 * The courses by exam category: a row of the categories (cached list) above one page of courses per
 * category; tapping a category turns to its page.
 */
public class CourseCategoryActivity extends BaseActivity implements CourseCategoryAdapter.Listener {

    public ToolbarBinding toolbarBinding;
    public CourseCategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the cache is read here and nothing is requested. An empty cache gives an empty row
        // and a pager with no pages.
        List<CourseCategoryItem> items = new ViewModelProvider(this).get(CourseViewModel.class).getCourseCategoriesFromCache();
        List<String> categories = new ArrayList<>();
        // Names are copied in list order, so position n in the row matches page n.
        for (CourseCategoryItem item : items) {
            categories.add(item.getExamCategory());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView categoryList = new RecyclerView(this);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CourseCategoryAdapter(this);
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setItems(items);
        root.addView(categoryList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments into the container by view id. A pager
        // built in code therefore needs an id before its adapter is set.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager fill whatever height the category row leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        toolbarBinding = new ToolbarBinding(viewPager, categories);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment for that position's category name; the adapter
                // decides when to call it.
                return new CourseCategoryFragment(toolbarBinding.categories.get(position));
            }

            @Override
            public int getCount() {
                return toolbarBinding.categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return toolbarBinding.categories.get(position);
            }
        });
    }
}
