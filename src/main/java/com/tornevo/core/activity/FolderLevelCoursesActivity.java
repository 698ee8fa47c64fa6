/*
 * Shows the courses of one folder level in a RecyclerView and lets the user step down into folders
 * and back up toward the starting level. onCreate binds the layout, picks one of two adapters and
 * requests the level keyed by "-1". Folder taps, parent taps and the back key each ask
 * folderCourseViewModel for another level, passing this activity as the FolderCourseListener whose
 * showCourses fills the list or shows a "No Courses" panel. Every showCourses call refreshes
 * currentParentId, which decides whether back leaves the screen or loads a parent level. Course
 * taps store the chosen course in the view model before opening one of three course screens.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.FolderCourseListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.BaseActivity;

import binding.NoDataBinding;

import adapter.NewFolderLevelCourseAdapter;
import adapter.FolderLevelCourseAdapter;

import app.databinding.RowBindingHolder;
import app.databinding.ToolbarBinding;

import utils.AppUtils;

import collection.CollectionUtils;

import androidx.viewbinding.ViewBindings;

/**
 * Both adapters are built with this instance as their listener, so taps from whichever adapter is
 * in use land in the methods below.
 */
public final class FolderLevelCoursesActivity extends BaseActivity implements FolderCourseListener, NewFolderLevelCourseAdapter.CourseListener, FolderLevelCourseAdapter.CourseListener {
    public RowBindingHolder binding;

    /**
     * Stack of folder names: onFolderClick pushes the tapped folder's name and onParentFolderClick
     * pops the newest one.
     */
    public ArrayList folderDirectory;

    public String currentFolderId = "-1";
    /**
     * Parent id of the level on screen. The string "-1" makes back close the activity, and any
     * other value makes back load that parent's level. It starts as "-1", which onCreate also uses
     * as the first level to request.
     */
    public String currentParentId = "-1";

    public FolderCourseViewModel folderCourseViewModel;

    public NewFolderLevelCourseAdapter newFolderLevelCourseAdapter;
    public FolderLevelCourseAdapter folderLevelCourseAdapter;
    /**
     * Position of the course whose parent id showCourses takes as the parent of the whole list.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCourseClick(CourseModel model) {
        // The course is stored in folderCourseViewModel before the next screen starts. The same
        // e_2.N0() test that chose the adapter in onCreate picks FolderCourseExploreActivity or
        // FolderCourseDetailActivity.
        folderCourseViewModel.setSelectedCourse(model);

        if (com.paytm.pgsdk.e_2.N0()) {
            Intent intent = new Intent(FolderLevelCoursesActivity.this, FolderCourseExploreActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(FolderLevelCoursesActivity.this, FolderCourseDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCourseTabClick(CourseModel model) {
        // Same hand-off as onCourseClick, but the target is always
        // FolderCourseTabContentsActivity.
        folderCourseViewModel.setSelectedCourse(model);

        Intent intent = new Intent(FolderLevelCoursesActivity.this, FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onParentFolderClick(String id, String parentName) {
        // Removes the newest folder name pushed by onFolderClick, then loads the level for id.
        folderDirectory.remove(folderDirectory.size() - 1);
        currentFolderId = id;
        folderCourseViewModel.getFolderLevelCourses(this, id);
    }

    @Override
    public final void showCourses(List<? extends CourseModel> courses, String parentId) {
        // A non-empty list swaps the no-data panel for the RecyclerView. The list, passed through
        // CollectionUtils.copyList, goes to whichever adapter onCreate created, and
        // notifyDataSetChanged then redraws every row.
        if (!(AppUtils.isListEmpty(courses))) {
            ((RecyclerView) binding.coursesRecycler).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((NoDataBinding) binding.noData).no).setVisibility(View.GONE);

            if (com.paytm.pgsdk.e_2.N0()) {
                newFolderLevelCourseAdapter.courses = (ArrayList) CollectionUtils.copyList(courses);
                newFolderLevelCourseAdapter.notifyDataSetChanged();
            } else {
                folderLevelCourseAdapter.courses = (ArrayList) CollectionUtils.copyList(courses);
                folderLevelCourseAdapter.notifyDataSetChanged();
            }

            // Only the first course's parent id is read, so all courses in one list are treated as
            // siblings. Example: a folder whose courses report parent id "12" sets currentParentId
            // to "12", and the next back press calls getParentFolderLevelCourses(this, "12").
            currentParentId = courses.get(DEFAULT_INDEX).getParentId();

        } else {
            // With no courses, the parentId argument sets the parent instead, so back still works
            // from an empty folder.
            currentParentId = parentId;
            ((RelativeLayout) ((NoDataBinding) binding.noData).no).setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).tv1).setText("No Courses");
            ((RecyclerView) binding.coursesRecycler).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // At a level whose parent is "-1", back closes the screen. Otherwise the activity stays
        // and loads the parent's level, and the resulting showCourses call sets currentParentId
        // for the next press.
        if ("-1".equals(currentParentId)) {
            super.onBackPressed();
        } else {
            folderCourseViewModel.getParentFolderLevelCourses(this, currentParentId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_folder_level_courses, null, false);
        // Binds the layout's views one by one; the id of the first missing view is reported below.
        int id = R.id.courses_recycler;
        RecyclerView coursesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.courses_recycler);
        if (coursesRecycler != null) {
            id = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                NoDataBinding noData = NoDataBinding.bind(noDataView);
                id = R.id.search_holder;
                RelativeLayout searchHolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.search_holder);
                if (searchHolder != null) {
                    id = R.id.search_image;
                    ImageView searchImage = (ImageView) ViewBindings.findChildViewById(view, R.id.search_image);
                    if (searchImage != null) {
                        id = com.tornevo.new_atulya_academy.R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.title);
                        if (titleView != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                // noData and toolbar go in as nested bindings and are later read
                                // back through casts to NoDataBinding and ToolbarBinding.
                                binding = new RowBindingHolder((LinearLayout) view, coursesRecycler, noData, searchHolder,
                                        searchImage, titleView, toolbar);

                                setContentView(binding.getRootLayout());
                                setupToolbar(((ToolbarBinding) binding.extra).rootToolbar);
                                // The built-in title is blanked because the title TextView carries
                                // it. The up arrow uses a custom back icon, and taps on it reach
                                // onOptionsItemSelected.
                                if (getSupportActionBar() != null) {
                                    ActionBar actionBar = getSupportActionBar();
                                    actionBar.setTitle("");
                                    ActionBar actionBar1 = getSupportActionBar();
                                    actionBar1.setDisplayHomeAsUpEnabled(true);
                                    ActionBar actionBar2 = getSupportActionBar();
                                    actionBar2.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                    ActionBar actionBar3 = getSupportActionBar();
                                    actionBar3.show();
                                }

                                // The "title" extra fills the title TextView. A value that
                                // AppUtils.isStringEmpty reports as empty falls back to "Folder
                                // Level Courses".
                                Bundle intent = getIntent().getExtras();
                                String title = intent.getString("title");
                                if (!(AppUtils.isStringEmpty(title))) {
                                    binding.title.setText(title);
                                } else {
                                    binding.title.setText("Folder Level Courses");
                                }

                                folderDirectory = new ArrayList();

                                // The search holder is shown only when e_2.t1() returns true. Its
                                // click listener is attached either way, but a GONE view receives
                                // no taps.
                                if (com.paytm.pgsdk.e_2.t1()) {
                                    ((RelativeLayout) binding.searchHolder).setVisibility(View.VISIBLE);
                                } else {
                                    ((RelativeLayout) binding.searchHolder).setVisibility(View.GONE);
                                }

                                ((RelativeLayout) binding.searchHolder)
                                        .setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 17));

                                // Scoped to this activity, so the same view model instance
                                // survives configuration changes.
                                folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);

                                ((RecyclerView) binding.coursesRecycler).setLayoutManager(new LinearLayoutManager(this));
                                // Only one adapter field is assigned here, and showCourses and
                                // onCourseClick repeat the e_2.N0() test to reach it.
                                if (com.paytm.pgsdk.e_2.N0()) {
                                    newFolderLevelCourseAdapter = new NewFolderLevelCourseAdapter(this, this);
                                    ((RecyclerView) binding.coursesRecycler).setAdapter(newFolderLevelCourseAdapter);
                                } else {
                                    folderLevelCourseAdapter = new FolderLevelCourseAdapter(this, this);
                                    ((RecyclerView) binding.coursesRecycler).setAdapter(folderLevelCourseAdapter);
                                }

                                // The first request uses currentParentId, still "-1" at this
                                // point, as the folder id.
                                folderCourseViewModel.getFolderLevelCourses(this, currentParentId);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, consuming it. The home item runs onBackPressed, so the
        // toolbar arrow follows the same folder-up logic as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void onFolderClick(CourseModel folder) {
        // Pushes the folder's name, makes its id the current folder and requests that folder's
        // level with this activity as listener.
        folderDirectory.add(folder.getCourseName());
        String str = folder.getId();
        currentFolderId = str;
        folderCourseViewModel.getFolderLevelCourses(this, str);
    }
}
