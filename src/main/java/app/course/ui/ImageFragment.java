/*
 * Lets the user pick a photo and shows it once cropped. The button sends a get-content intent
 * through pickImage, whose result goes to the MultiCallback. The crop result returns through
 * onActivityResult, matched on the cropping library's request code. The view is built in code: a
 * vertical layout with the button above the image.
 */
package app.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.theartofdev.edmodo.cropper.CropImage;

import app.dispatch.MultiCallback;

/**
 * Picks a photo from the gallery, has it cropped (MultiCallback 12 opens the crop screen, request
 * 203) and shows the cropped photo.
 */
public class ImageFragment extends BaseFragment {

    /** Flag value the pick-result callback (MultiCallback 12) reads; 0. */
    public static final int autoPlay = 0;

    public ImageView imageView;
    public ActivityResultLauncher<Intent> pickImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the fragment is started, which the result API requires
        // before launch can be called from the button.
        pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 12));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(requireContext());
        // Lets the ImageView resize its bounds to keep the photo's aspect ratio.
        imageView.setAdjustViewBounds(true);
        Button pick = new Button(requireContext());
        pick.setText("Choose photo");
        pick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            pickImage.launch(intent);
        });
        layout.addView(pick);
        layout.addView(imageView);
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request is left to super, which has already run.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        // A cancelled crop, a missing result and a result with no uri all fall through to the
        // failure toast.
        if (resultCode == Activity.RESULT_OK && result != null && result.getUri() != null) {
            imageView.setImageURI(result.getUri());
        } else {
            Toast.makeText(requireContext(), "Failed to crop the photo", Toast.LENGTH_SHORT).show();
        }
    }
}
