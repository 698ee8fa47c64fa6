/*
 * Hosts FreeCourseFragment under a toolbar with a back arrow. onCreate inflates the layout and
 * checks that the fragment container and toolbar exist, throwing if either is absent. It then
 * wraps them in ToolbarBinding2, sets up the action bar and hands the fragment the title taken
 * from the intent extras. The options handler finishes the activity for one menu item id.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.course.ui.FreeCourseFragment;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding2;
import app.ui.click.BaseActivity;

import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

import helper.DownloadHelper;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class FolderFreeCourseActivity extends BaseActivity {
    public ToolbarBinding2 binding;

    public FolderFreeCourseActivity() {
        new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // title stays null when there are no extras; when there are extras but no "title" key, it
        // becomes "".
        String title = null;
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_folder_free_course, null, false);
        int missingId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
        if (frameLayout != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                // The inflated root must be a LinearLayout for this cast to succeed.
                this.binding = new ToolbarBinding2((LinearLayout) inflate, frameLayout, bind, 3);
                this.setContentView(this.binding.getRoot());
                // The toolbar becomes the support action bar before it is configured below.
                this.setSupportActionBar(this.binding.toolbarBinding.rootToolbar);
                if (this.getSupportActionBar() != null) {
                    Objects.requireNonNull(this.getSupportActionBar());
                    this.getSupportActionBar().setTitle("");
                    Objects.requireNonNull(this.getSupportActionBar());
                    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    Objects.requireNonNull(this.getSupportActionBar());
                    this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                    Objects.requireNonNull(this.getSupportActionBar());
                    this.getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
                int containerId = this.binding.container.getId();
                new FreeCourseFragment();
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title", "");
                }
                FreeCourseFragment freeCourseFragment = new FreeCourseFragment();
                // The fragment's title is set only when extras were present, so a null title
                // leaves the fragment's own value in place.
                if (title != null) {
                    freeCourseFragment.title = title;
                }
                // The fragment is tagged with its simple class name, whereas FolderCoursesActivity
                // uses the fully qualified name.
                DownloadHelper.replaceFragment(this, containerId, freeCourseFragment, FreeCourseFragment.class.getSimpleName());
                return;
            }
        }
        // Reached only when the container or toolbar lookup returned null; missingId names which
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with this id finishes the activity; every item, including that one, is
        // still passed to the superclass.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
