/*
 * Builds its view entirely in code: a vertical layout holding a TabLayout, a row with the
 * first-tab button, a RecyclerView, and a ViewPager that takes the remaining height. These views
 * are wrapped in the tabs binding. The pager makes one PlaceholderFragment per title, and the
 * TabLayout takes its tabs from the pager.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.new_atulya_academy.R;

import app.course.ui.BaseFragment;
import app.databinding.TabsRecyclerBinding;
import app.ui.click.ClickDispatcher;

import java.util.ArrayList;

/**
 * Tabs over one page per title in the "titles" argument; the button under them goes back to the
 * first tab (ClickDispatcher's last case).
 */
public class TabbedFragment extends BaseFragment {

    public TabsRecyclerBinding tabs;

    public static TabbedFragment newInstance(ArrayList<String> titles) {
        TabbedFragment fragment = new TabbedFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing arguments bundle or "titles" key gives an empty list, so the pager has no
        // pages and no tabs appear.
        ArrayList<String> titles = getArguments() != null && getArguments().getStringArrayList("titles") != null
                ? getArguments().getStringArrayList("titles") : new ArrayList<>();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(requireContext());
        ViewPager viewPager = new ViewPager(requireContext());
        // FragmentPagerAdapter names its page fragments after the container's id and fails without
        // one, so a fresh unique id is generated.
        viewPager.setId(View.generateViewId());
        LinearLayout layout = new LinearLayout(requireContext());
        Button firstTab = new Button(requireContext());
        firstTab.setText(R.string.first_tab);
        layout.addView(firstTab);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        root.addView(tabLayout);
        root.addView(layout);
        root.addView(recyclerView);
        // A height of 0 with weight 1 lets the pager fill whatever height the other three views
        // leave.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tabs = new TabsRecyclerBinding(root, tabLayout, viewPager, layout, recyclerView) {
        };
        // The child fragment manager makes the pages belong to this fragment. With this behavior
        // only the visible page is resumed, while the others stay merely started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A new page is built on each request. Example: with titles ["A", "B"], position 1
                // gives a page that shows "B".
                return PlaceholderFragment.newInstance(titles.get(position));
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Creates one tab per page from getPageTitle and keeps the tab selection and the pager
        // position in step.
        tabLayout.setupWithViewPager(viewPager);
        firstTab.setOnClickListener(new ClickDispatcher(this, -1));
        return root;
    }
}
