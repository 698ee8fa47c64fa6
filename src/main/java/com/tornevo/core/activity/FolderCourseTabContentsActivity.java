/*
 * Builds a course screen whose tabs are chosen at runtime. onCreate binds the layout by hand,
 * reads the selected course from an activity-scoped view model and asks AppUtils for a tab
 * ordering object. It then appends one title per enabled tab to the adapter, in a fixed order. The
 * nested ViewPagerAdapter keeps only those titles; when the pager asks for a page, it maps the
 * title back to a fragment by string comparison and gives that fragment the shared argument
 * Bundle. All titles and the bundle are in place before setAdapter, so the counts read afterwards
 * reflect the full tab list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.course.ui.AllFragment;
import app.course.ui.DemoFragment;
import app.course.ui.DoubtsFragment;
import app.course.ui.FeedFragment;
import app.course.ui.LiveDoubtsFragment;
import app.course.ui.LiveFragment;
import app.course.ui.QuizFragment;
import app.course.ui.RecordedFragment;
import app.course.ui.TelegramFragment;
import app.course.ui.TestFragment;
import app.course.ui.TimetableFragment;
import app.course.ui.VideoDoubtsFragment;
import app.course.ui.WebFragment;

import app.databinding.FolderCourseTabContentsBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;
import timber.log.Timber;

import java.util.ArrayList;

/**
 * Screen that shows a single course as a tabbed pager plus a floating chat button; all setup
 * happens in onCreate.
 */
public final class FolderCourseTabContentsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set once in onCreate after every required view is found; later steps reach views only
     * through it.
     */
    public FolderCourseTabContentsBinding binding;
    public FolderCourseTabContentsActivity.ViewPagerAdapter viewPagerAdapter;
    /**
     * Course read from the view model; its id, paid flag and test series id drive the tab list and
     * the fragment arguments.
     */
    public CourseModel folderCourseModel;
    /**
     * Each getter on this object switches one tab on or off in onCreate.
     */
    public PurchasedTabOrderingClass tabOrderingClass;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so this root only becomes the content
        // view at the setContentView call below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_folder_course_tab_contents, null, false);
        FolderCourseTabContentsBinding inflated = null;
        // Remembers which required child view was looked up last, for the error message.
        int missingId = R.id.chat_room;
        // Each lookup runs only if the previous view was found, so missingId ends up holding the
        // first absent view. The binding is built only when all five views exist, and the toolbar
        // is an included layout wrapped through ToolbarBinding.bind.
        FloatingActionButton chatRoom = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.chat_room);
        if (chatRoom != null) {
            missingId = R.id.course_name;
            TextView courseName = (TextView) ViewBindings.findChildViewById(view, R.id.course_name);
            if (courseName != null) {
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        missingId = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            inflated = new FolderCourseTabContentsBinding((RelativeLayout) view, chatRoom, courseName, tabs, toolbar, viewPager, 0);
                        }
                    }
                }
            }
        }

        // Fails fast with the resource name of the first missing view. For example, if tabs is
        // absent, the message carries the full resource name of R.id.tabs.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = inflated;
        this.setContentView(this.binding.getRoot());
        // The included toolbar must become the support action bar before the getSupportActionBar
        // calls below can return it.
        this.setSupportActionBar(((ToolbarBinding) this.binding.toolbar).rootToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // When no action bar is present the whole block is skipped. The title is blanked because
        // the course name is shown in its own TextView, and a custom back icon is set.
        if (actionBar != null) {
            ActionBar bar = this.getSupportActionBar();
            Intrinsics.checkNotNull(bar);
            bar.setTitle("");
            bar = this.getSupportActionBar();
            Intrinsics.checkNotNull(bar);
            bar.setDisplayHomeAsUpEnabled(true);
            bar = this.getSupportActionBar();
            Intrinsics.checkNotNull(bar);
            bar.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            bar = this.getSupportActionBar();
            Intrinsics.checkNotNull(bar);
            bar.setDisplayShowHomeEnabled(true);
        }

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        if (folderCourseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        }

        this.folderCourseModel = folderCourseViewModel.getSelectedCourse();
        ((TextView) this.binding.courseName).setText(this.folderCourseModel.getCourseName());
        this.viewPagerAdapter = new FolderCourseTabContentsActivity.ViewPagerAdapter(this.getSupportFragmentManager());
        // These two listeners keep the pager and the tabs in step in both directions: swiping
        // selects the tab and tapping a tab moves the pager.
        this.binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabs));
        this.binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.binding.viewPager));
        // Starts true and is cleared below unless both chat conditions hold.
        boolean chatVisible = true;
        Timber.i("OrderingTabsFromBuild");
        // The ordering is derived from the course's test series id, its paid flag and the course
        // itself.
        tabOrderingClass = AppUtils.getPurchasedTabOrdering(this.folderCourseModel.getTest_series_id(), this.folderCourseModel.getIsPaid(), this.folderCourseModel);
        Bundle arguments = new Bundle();
        arguments.putString("courseid", this.folderCourseModel.getId());
        // The paid flag travels to the fragments as its string form rather than as a boolean.
        arguments.putString("isPurchased", this.folderCourseModel.getIsPaid().toString());
        arguments.putBoolean("isFolderCourse", true);
        // getItem reads this bundle for every page. It is assigned here, before setAdapter, so the
        // pager never asks for a page while the bundle is still unset.
        this.viewPagerAdapter.bundle = arguments;
        // The order of these if blocks is the tab order, because each addFragment call appends to
        // the end of the title list.
        if (tabOrderingClass.getDemoAsFirst()) {
            this.viewPagerAdapter.addFragment("Demo");
        }

        // Exactly one of this block and the one after the test tab runs, so the recorded title is
        // always added once. With Demo, live and test enabled and this flag false, the tabs read
        // Demo, live, test, then recorded.
        if (tabOrderingClass.getRecordedAsFirstInFolder()) {
            viewPagerAdapter.addFragment(com.paytm.pgsdk.e_2.m1());
        }

        if (tabOrderingClass.getLiveAndUpcoming()) {
            viewPagerAdapter.addFragment(com.paytm.pgsdk.e_2.G0());
        }

        if (tabOrderingClass.getTest()) {
            viewPagerAdapter.addFragment(com.paytm.pgsdk.e_2.K1());
        }

        if (!tabOrderingClass.getRecordedAsFirstInFolder()) {
            this.viewPagerAdapter.addFragment(com.paytm.pgsdk.e_2.m1());
        }

        // Literal titles such as All and Timetable must match the literals that getItem compares
        // against.
        if (tabOrderingClass.getRecordedUpcoming()) {
            this.viewPagerAdapter.addFragment("All");
        }

        if (tabOrderingClass.getOnlyUpcoming()) {
            this.viewPagerAdapter.addFragment("Timetable");
        }

        ViewPagerAdapter adapter;
        String title;
        // Titles taken from string resources are looked up again by the same ids in getItem, so
        // both lookups must resolve to identical text.
        if (tabOrderingClass.getTelegram()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.course_telegram_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.course_telegram_title)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getAllDoubts()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.all_doubts_tab_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.all_doubts_tab_title)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getMyDoubts()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.my_doubts);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.my_doubts)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getFeed()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.feed_tab_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.feed_tab_title)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getLiveDoubts()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.live_doubts);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.live_doubts)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getVideoDoubts()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.video_doubts);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.video_doubts)");
            adapter.addFragment(title);
        }

        if (tabOrderingClass.getQuiz()) {
            adapter = this.viewPagerAdapter;
            title = AppUtils.getString(R.string.quiz);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.quiz)");
            adapter.addFragment(title);
        }

        // Added last, so this tab always sits at the end when enabled.
        if (tabOrderingClass.getWeb()) {
            viewPagerAdapter.addFragment(com.paytm.pgsdk.e_2.c0());
        }

        ((ViewPager) this.binding.viewPager).setAdapter(this.viewPagerAdapter);
        // Four or more tabs use MODE_SCROLLABLE (0) with a minimum width. One to three tabs use
        // MODE_FIXED (1) and share the width, and gravity 0 below is GRAVITY_FILL.
        if (this.viewPagerAdapter.getCount() > 3) {
            ((TabLayout) this.binding.tabs).setMinimumWidth(AppUtils.getMinimumTabWidth((TabLayout) this.binding.tabs));
            ((TabLayout) this.binding.tabs).setTabMode(0);
        } else {
            ((TabLayout) this.binding.tabs).setTabMode(1);
        }

        ((TabLayout) this.binding.tabs).setTabGravity(0);
        // Every page except the current one is kept offscreen, so each tab's fragment stays alive
        // once created. For example, 6 tabs give a limit of 5, while 0 or 1 tab fall back to 1
        // because lower values are not used.
        ViewPager viewPager = (ViewPager) this.binding.viewPager;
        int offscreenPageLimit;
        if (this.viewPagerAdapter.getCount() > 1) {
            offscreenPageLimit = this.viewPagerAdapter.getCount() - 1;
        } else {
            offscreenPageLimit = 1;
        }

        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        ((TabLayout) this.binding.tabs).setupWithViewPager((ViewPager) this.binding.viewPager);
        FloatingActionButton chatButton = (FloatingActionButton) this.binding.chatRoom;
        // Because || short-circuits, X() is only consulted when g2() returns true. The config
        // value must equal the string "1" exactly for chat to stay visible.
        if (!com.paytm.pgsdk.e_2.g2() || !Intrinsics.areEqual("1", com.paytm.pgsdk.e_2.X().getCourse().getCHAT_IN_FOLDER_COURSES())) {
            chatVisible = false;
        }

        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also takes no layout space.
        if (chatVisible) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        chatButton.setVisibility(visibility);
        ((FloatingActionButton) this.binding.chatRoom).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 16));
    }

    /**
     * Adapter that stores tab titles and creates each page fragment on demand from its title.
     */
    public static final class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds titles, not fragments, and a title's index is its page position. Duplicates are
         * kept, and each one becomes a separate tab.
         */
        public final ArrayList<String> fragments = new ArrayList<>();
        /**
         * One Bundle object handed to every fragment this adapter creates; it must be assigned
         * before the pager first calls getItem.
         */
        public Bundle bundle;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the selected page's
            // fragment reaches the resumed state.
            super(fragmentManager, 1);
            Intrinsics.checkNotNull(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            // ArrayList.get throws for a position outside 0..size-1, so position must come from
            // the pager's range based on getCount.
            Object item = this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
            String title = (String) item;
            Fragment fragment;
            Bundle arguments;
            // Titles are tested in this fixed order and the first match wins. Resource titles are
            // resolved again on every call, and a title matching none of the branches falls
            // through to a RecordedFragment at the end.
            if (Intrinsics.areEqual(title, com.paytm.pgsdk.e_2.m1())) {
                fragment = new RecordedFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, "All")) {
                fragment = new AllFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, com.paytm.pgsdk.e_2.G0())) {
                fragment = new LiveFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.course_telegram_title))) {
                fragment = new TelegramFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, "Demo")) {
                fragment = new DemoFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, com.paytm.pgsdk.e_2.K1())) {
                fragment = new TestFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.all_doubts_tab_title))) {
                // All doubts and my doubts both use DoubtsFragment and differ only in the first
                // flag: false here and true for my doubts.
                fragment = (new DoubtsFragment()).newInstance(false, true);
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.my_doubts))) {
                fragment = (new DoubtsFragment()).newInstance(true, true);
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.feed_tab_title))) {
                fragment = new FeedFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, "Timetable")) {
                fragment = new TimetableFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.live_doubts))) {
                fragment = new LiveDoubtsFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.video_doubts))) {
                fragment = new VideoDoubtsFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.quiz))) {
                fragment = new QuizFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else if (Intrinsics.areEqual(title, com.paytm.pgsdk.e_2.c0())) {
                fragment = WebFragment.newInstance(com.paytm.pgsdk.e_2.d0());
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            } else {
                // Fallback for any title not listed above, so an unknown title still yields a
                // recorded page rather than failing.
                fragment = new RecordedFragment();
                arguments = this.bundle;
                if (arguments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                }

                fragment.setArguments(arguments);
            }

            return fragment;
        }

        @Override
        public final int getCount() {
            // The page count is the number of titles added, which sets how many tabs and pages
            // exist.
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The stored title is returned unchanged as the tab label.
            Object item = this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
            return (CharSequence) item;
        }

        public final void addFragment(String title) {
            // A null title is rejected here, so the list never holds null and getItem's
            // comparisons always receive a string.
            Intrinsics.checkNotNullParameter(title, "title");
            this.fragments.add(title);
        }
    }
}
