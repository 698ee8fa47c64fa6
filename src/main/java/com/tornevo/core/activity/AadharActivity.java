/*
 * Lets the user choose an image and upload it as Base64 through the profile view model. The
 * picker's result sets imageUri and the preview, and the Upload button does nothing until an image
 * has been chosen. Once the upload is reported done, the progress dialog closes and the screen
 * finishes.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.UserProfileViewModel;

import java.io.IOException;

import app.dispatch.MultiCallback;
import app.ui.click.BaseActivity;
import d3.AadharUploadListener;
import timber.log.Timber;
import utils.AppUtils;

/**
 * Upload of the user's Aadhaar card image: pick an image (imageUri), then upload it
 * (uploadImage → UserProfileViewModel.uploadAadharImage).
 */
public class AadharActivity extends BaseActivity implements AadharUploadListener {

    public static final int REQUEST_CODE = 1001;

    /**
     * Null until the picker returns an image; it keeps the last chosen image when a later pick is
     * cancelled.
     */
    public Uri imageUri;
    public UserProfileViewModel userProfileViewModel;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> pickImage;
    public ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 2));
        // The launchers are registered in onCreate, since the Activity Result API needs
        // registration before the activity starts.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // A cancelled pick gives null, which leaves the earlier image and preview as they
            // were.
            if (uri != null) {
                imageUri = uri;
                preview.setImageURI(uri);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        Button choose = new Button(this);
        choose.setText("Choose image");
        choose.setOnClickListener(v -> pickImage.launch("image/*"));
        Button upload = new Button(this);
        upload.setText("Upload");
        upload.setOnClickListener(v -> {
            if (imageUri != null) {
                uploadImage();
            }
        });
        root.addView(preview);
        root.addView(choose);
        root.addView(upload);
        setContentView(root);
    }

    /** The picked image as Base64 to UserProfileViewModel.uploadAadharImage (as ActivityClickListener 0 does). */
    @SuppressWarnings("deprecation")
    public void uploadImage() {
        try {
            // The whole bitmap is decoded from the content URI on the calling thread before
            // encoding; a null result sends nothing and shows no message.
            String image = AppUtils.encodeBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri));
            if (image != null) {
                userProfileViewModel.uploadAadharImage(image, this);
            }
        } catch (IOException e) {
            // A read failure stops here with a toast, so no upload is sent.
            Timber.d(e, "Aadhaar image could not be read");
            Toast.makeText(this, "Image could not be read", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAadharUploaded() {
        // The dialog is closed before finish so it is not left attached to the finishing activity.
        dismissProgressDialog();
        Toast.makeText(this, "Aadhaar uploaded", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }
}
