/*
 * Reads a serialized faculty entry from the intent and shows its name as both title and label, its
 * designation, and its picture loaded through the shared image helper.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import utils.AppUtils;

/** A faculty member's page: picture, name and designation of the "faculty" extra (FacultyDataModel). */
public class FacultyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        // The extra must be present, since its name is read straight away for the title with no
        // null check.
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        setTitle(faculty.getName());
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.faculty_image), faculty.getImage());
        ((TextView) findViewById(R.id.faculty_name)).setText(faculty.getName());
        ((TextView) findViewById(R.id.faculty_designation)).setText(faculty.getDesignation());
    }
}
