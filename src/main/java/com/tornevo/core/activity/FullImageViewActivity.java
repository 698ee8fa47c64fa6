package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import utils.AppUtils;

/** Shows one image (the "image" extra, a URL) over the whole screen, e.g. a doubt comment's picture. */
public class FullImageViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        ImageView image = findViewById(R.id.full_image);
        AppUtils.loadImage(this, image, getIntent().getStringExtra("image"));
    }
}
