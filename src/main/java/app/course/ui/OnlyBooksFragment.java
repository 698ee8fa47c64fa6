/*
 * Builds a books screen that either hosts a single StoreFragment in a frame or shows a tab strip
 * over a view pager, depending on three flags in an OnlyBooksTabOrderingClass. onCreateView
 * inflates the layout and wraps its four required child views in an ItemBindingProvider, and
 * onViewCreated reads that binding to pick a mode. In tab mode each enabled flag adds a title to
 * the nested ViewPagerAdapter. The adapter later turns each title back into a fragment by
 * comparing it with the same e_2 values. The tab strip and the pager are linked in both directions
 * by listeners and then by setupWithViewPager.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ItemBindingProvider;
import kotlin.jvm.internal.Intrinsics;
import helper.DownloadHelper;
import strings.StringOps;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OnlyBooksFragment extends BaseFragment {

    /**
     * Created empty in the constructor and emptied again in onDestroyView.
     */
    public LinkedHashMap _$_findViewCache;
    public ItemBindingProvider binding;
    public OnlyBooksTabOrderingClass tabOrderingClass;
    public ViewPagerAdapter viewPagerAdapter;

    /**
     * Keeps one title string per page, and this list is its only page state, so the page count,
     * the tab labels and the fragment built for each position all come from it.
     */
    public static final class ViewPagerAdapter extends TitledPagerAdapter {
        public ArrayList<String> fragments;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            Intrinsics.checkNotNull(fragmentManager);
            this.fragments = new ArrayList<>();
        }

        @Override
        public Fragment q(int position) {
            // Builds a new fragment by matching the page title against the e_2 values that
            // onViewCreated adds as titles; the store title and any title matching none of them
            // both give a StoreFragment.
            Object obj = fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
            String str = (String) obj;
            return StringOps.textEquals(str, com.paytm.pgsdk.e_2.k0()) ? new EBookFragment() :
                    StringOps.textEquals(str, com.paytm.pgsdk.e_2.F1()) ? new StoreFragment() :
                            StringOps.textEquals(str, com.paytm.pgsdk.e_2.V1()) ? new WebStoreFragment() : new StoreFragment();
        }

        @Override
        public int c() {
            // The page count equals the number of titles added, so it stays zero until addTitle
            // runs.
            return fragments.size();
        }

        @Override
        public CharSequence e(int position) {
            Object obj = fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
            return (CharSequence) obj;
        }

        /**
         * Page order follows the order of these calls, and onViewCreated adds every title before
         * it sets the adapter on the pager.
         */
        public final void addTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            fragments.add(title);
        }
    }

    public OnlyBooksFragment() {
        this._$_findViewCache = new LinkedHashMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching, so the returned root is attached by the
        // fragment framework.
        View inflate = inflater.inflate(R.layout.fragment_only_books_layout, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int i = R.id.fragment_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_layout);
        if (frameLayout != null) {
            i = R.id.fragment_tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_tabs);
            if (tabLayout != null) {
                i = R.id.fragment_viewpager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.fragment_viewpager);
                if (viewPager != null) {
                    i = R.id.main_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.main_layout);
                    if (linearLayout != null) {
                        // The RelativeLayout root and its four children are kept together; later
                        // code reads them back as primary (the frame), secondary (the tabs),
                        // tertiary (the pager) and extra (the linear layout), going by the casts.
                        this.binding = new ItemBindingProvider((RelativeLayout) inflate, frameLayout, tabLayout, viewPager, linearLayout, 5);
                        RelativeLayout root = binding.asRelativeLayout();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four views is missing from the layout, and the resource
        // name of the id in i points the failure at that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager, so the page fragments belong to this fragment and not
        // to the activity.
        this.viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        ((ViewPager) this.binding.tertiary).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) this.binding.secondary));
        ((TabLayout) this.binding.secondary).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) this.binding.tertiary));
        // Becomes true only when store is the only enabled flag; any other mix of flags uses tabs.
        boolean storeOnly = false;
        this.tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);

        tabOrderingClass.setEBook(false);
        tabOrderingClass.setStore(true);
        tabOrderingClass.setWebStore(false);

        if (tabOrderingClass.getStore() && !tabOrderingClass.getEBook() && !tabOrderingClass.getWebStore()) {
            storeOnly = true;
        }

        // This is the default offscreen page limit, and it is raised further down when there are
        // more pages.
        int i = 1;
        // With only the store tab enabled, the store fragment is shown directly instead of tabs
        if (storeOnly) {
            ((LinearLayout) this.binding.extra).setVisibility(8);
            ((FrameLayout) this.binding.primary).setVisibility(0);
            // In store-only mode the tab container is hidden (8 is View.GONE) and the frame is
            // shown (0 is View.VISIBLE). A StoreFragment is placed in the frame under the tag
            // "StoreFragment", and the method returns before any adapter is set.
            DownloadHelper.showFragment(this.context, ((FrameLayout) this.binding.primary).getId(), new StoreFragment(), "StoreFragment");
            return;
        }

        ((LinearLayout) this.binding.extra).setVisibility(0);
        ((FrameLayout) this.binding.primary).setVisibility(8);

        // Titles are added in store, eBook, web store order, which fixes the tab order; with all
        // three flags on, store is page 0 and web store is page 2.
        if (tabOrderingClass.getStore()) {
            viewPagerAdapter.addTitle(com.paytm.pgsdk.e_2.F1());
        }

        if (tabOrderingClass.getEBook()) {
            viewPagerAdapter.addTitle(com.paytm.pgsdk.e_2.k0());
        }

        if (tabOrderingClass.getWebStore()) {
            viewPagerAdapter.addTitle(com.paytm.pgsdk.e_2.V1());
        }

        ViewPager viewPager = (ViewPager) this.binding.tertiary;
        ViewPagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        viewPager.setAdapter(viewPagerAdapter);

        // More than three tabs would use scrollable mode (0); otherwise fixed mode (1) shares the
        // width. Only three titles can be added here, so fixed mode applies.
        if (viewPagerAdapter.c() > 3) {
            ((TabLayout) this.binding.secondary).setTabMode(0);
        } else {
            ((TabLayout) this.binding.secondary).setTabMode(1);
        }

        ((TabLayout) this.binding.secondary).setTabGravity(0);
        // Keeps every page alive: with 3 pages the limit is 2, so from any page the other two stay
        // created, while 0 or 1 page keeps the limit at 1.
        if (viewPagerAdapter.c() > 1) {
            i = viewPagerAdapter.c() - 1;
        }

        ((ViewPager) this.binding.tertiary).setOffscreenPageLimit(i);

        ((TabLayout) this.binding.secondary).setupWithViewPager((ViewPager) this.binding.tertiary);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

}
