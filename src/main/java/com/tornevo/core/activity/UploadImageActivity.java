package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;
import utils.AppUtils;

import app.dispatch.MultiCallback;
import app.ui.click.BaseActivity;

/**
 * Takes a photo with the camera (takePhoto, as ActivityClickListener 28) to upload; the taken photo is
 * resized and opened in the crop screen (MultiCallback 8).
 */
public class UploadImageActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /** The longest side of an uploaded image, in pixels. */
    public static final int MAX_SIDE = 1280;

    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public String imagePath;
    public String takePhotoPath;
    public String fileName;
    public UploadLayouts binding;

    /** The two panels of the screen: the capture button (layout) and the result (layout2). */
    public static final class UploadLayouts {
        public LinearLayout layout;
        public LinearLayout layout2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
            }
        });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new MultiCallback(this, 8));
        binding = new UploadLayouts();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.layout = new LinearLayout(this);
        binding.layout2 = new LinearLayout(this);
        binding.layout2.setVisibility(android.view.View.GONE);
        Button capture = new Button(this);
        capture.setText("Take photo");
        capture.setOnClickListener(v -> {
            takePhotoPath = null;
            takePhoto();
            takePhotoPath = imagePath;
            if (imagePath != null) {
                fileName = new java.io.File(imagePath).getName();
            }
        });
        binding.layout.addView(capture);
        root.addView(binding.layout);
        root.addView(binding.layout2);
        setContentView(root);
    }

    /** The bitmap scaled down so its longest side is at most MAX_SIDE (kept as is when smaller). */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** Saves the bitmap in the media store and returns its content URI. */
    @SuppressWarnings("deprecation")
    public Uri getImageUri(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, fileName == null ? "upload" : fileName, null);
        return Uri.parse(path);
    }

    /** Asks for the camera permission, or opens the camera on a new file (imagePath). */
    public void takePhoto() {
        if (!AppUtils.hasCameraPermission(this)) {
            cameraPermission.launch("android.permission.CAMERA");
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        try {
            File file = AppUtils.createImageFile(this);
            imagePath = file.getAbsolutePath();
            takePicture.launch(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file));
        } catch (IOException e) {
            Timber.d(e, "No file for the photo");
        }
    }

    /** Writes the bitmap as a JPEG named fileName into the cache; the bitmap and the file's path. */
    public static uj.f_2 processBitmap(UploadImageActivity activity, Bitmap bitmap, String fileName) {
        File file = new File(activity.getCacheDir(), fileName == null ? "upload.jpg" : fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.d(e, "Image not written");
        }
        return new uj.f_2(bitmap, file.getAbsolutePath());
    }
}
