// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (android-image-cropper, not served on Maven Central).
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the source image from CROP_IMAGE_EXTRA_BUNDLE; "Crop" writes the image inside the crop
 * window to a cache file and returns its Uri (RESULT_OK, CROP_IMAGE_EXTRA_RESULT); back cancels.
 */
public class CropImageActivity extends AppCompatActivity {
    private CropImageView cropImageView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the source Uri and the guidelines, output format and quality options are used here.
        // The library also honours aspect ratio, output Uri, size limits and its other options.
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(options.guidelines);
        root.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndFinish());
        root.addView(crop, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        try {
            cropImageView.setImageUriAsync(source);
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    private void cropAndFinish() {
        // In this stub getCroppedImage returns the whole decoded bitmap, whereas the library cuts
        // out the crop window the user set.
        Bitmap cropped = cropImageView.getCroppedImage();
        try {
            File out = File.createTempFile("cropped", options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(options.outputCompressFormat, options.outputCompressQuality, stream);
            }
            finishWith(Uri.fromFile(out), null);
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
