/*
 * Hosts an ExamSpecialFragment under a title line. onCreate inflates the layout and looks for the
 * fragment container and the title TextView. Only when both exist does it build the binding, set
 * the content, set up the toolbar, fill the title from R.string.exam_special_title and add the
 * fragment. The toolbar up button finishes the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.new_atulya_academy.R;

import databinding.ActivityExamSpecialActivtiyBinding;

import config.BuildFlags;

import fragments.ExamSpecialFragment;

import app.ui.click.BaseActivity;

public class ExamSpecialActivtiy extends BaseActivity {

    public ActivityExamSpecialActivtiyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        // Bind the required views by hand; a missing one ends in a NullPointerException naming its id
        View view = getLayoutInflater().inflate(R.layout.activity_exam_special_activtiy, null, false);
        // Starts at the container id and switches to the title id only once the container is
        // found, so the error names the first check that failed.
        int missingId = R.id.special_fragment_container;
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.special_fragment_container) != null) {
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_exam_special);
            if (titleView != null) {
                // The cast needs the layout's top element to be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                // Only the root and title go into the binding; the container is only checked here
                // and is reached later by id through the fragment transaction.
                binding = new ActivityExamSpecialActivtiyBinding(root, titleView, 0);
                setContentView(root);

                setSupportActionBar(findViewById(R.id.maintoolbar));

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }else{
                    Log.e("TOOLBAR", "NULL");
                }


                // R.string.exam_special_title must take one format argument, filled with the fixed
                // text "Sample Institute".
                binding.tvExamSpecial.setText(getResources().getString(R.string.exam_special_title, "Sample Institute"));

                ExamSpecialFragment fragment = new ExamSpecialFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Targets the container already checked above; the return then skips the throw
                // below.
                ft.replace(R.id.special_fragment_container, fragment, null);
                ft.commit();
                return;
            }
            missingId = R.id.tv_exam_special;
        }
        // getResourceName yields the package:type/name form, which goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
