package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.IOException;

import app.databinding.LiveDoubtsTabBinding;
import app.handlers.ResultDispatcher;
import kotlin.Pair;

import com.tornevo.new_atulya_academy.R;

/**
 * The live-doubts tab of a course: the user picks an image of the doubt from the gallery, which is
 * shrunk, saved and sent to cropping (ResultDispatcher case 12); the preview shows the chosen image.
 * "isPurchased" in the arguments is true when posting is blocked for this user.
 */
public class LiveDoubtsTabFragment extends BaseFragment {

    public static int DEFAULT_FLAG = 0;

    public LiveDoubtsTabBinding binding;
    public Uri selectedImageUri;
    public Uri selectedImage;
    public boolean isPurchased;
    public Context activityContext;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    /** Longest side, in pixels, a picked image keeps before cropping. */
    public int imageOptions = 1280;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        isPurchased = args != null && args.getBoolean("isPurchased");
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 12));
        // A granted read permission opens the gallery at once.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                galleryLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = requireActivity();
        binding = LiveDoubtsTabBinding.inflate(inflater);
        return binding.getRoot();
    }

    /** Scales bitmap so its longest side is at most maxSide; returns it with the scale used. */
    public static Pair<Bitmap, Float> prepareBitmap(LiveDoubtsTabFragment fragment, Bitmap bitmap, int maxSide) {
        return LiveDoubtsFragment.scaleDown(bitmap, maxSide);
    }

    /** Writes bitmap as a JPEG into the cache and returns its file uri. */
    public Uri saveBitmap(Bitmap bitmap) throws IOException {
        return LiveDoubtsFragment.saveJpeg(requireContext(), bitmap, "live_doubt_tab_");
    }
}
