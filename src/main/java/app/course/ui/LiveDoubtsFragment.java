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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding.OtpVerificationBinding;
import app.dispatch.MultiCallback;
import app.handlers.ResultDispatcher;
import kotlin.Pair;

import com.tornevo.new_atulya_academy.R;

/**
 * A course's live doubts page: the user picks an image of the doubt (gallery, storage permission
 * asked first), which is shrunk, saved and sent to cropping; the preview shows the chosen image.
 * "isPurchased" in the arguments is true when posting is blocked for this user.
 */
public class LiveDoubtsFragment extends BaseFragment {

    public static int DEFAULT_FLAG = 0;

    public OtpVerificationBinding binding;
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
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 0));
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 10));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = requireActivity();
        View root = inflater.inflate(R.layout.fragment_live_doubts, container, false);
        binding = OtpVerificationBinding.bindLiveDoubts(root);
        return root;
    }

    /** Scales bitmap so its longest side is at most maxSide; returns it with the scale used. */
    public static Pair<Bitmap, Float> prepareBitmap(LiveDoubtsFragment fragment, Bitmap bitmap, int maxSide) {
        return scaleDown(bitmap, maxSide);
    }

    /** The bitmap with its longest side at most maxSide, and the scale used (the doubt screens' images). */
    static Pair<Bitmap, Float> scaleDown(Bitmap bitmap, int maxSide) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return new Pair<>(bitmap, 1f);
        }
        float scale = maxSide / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        return new Pair<>(scaled, scale);
    }

    /** Writes bitmap as a JPEG into the cache and returns its file uri. */
    public Uri saveBitmap(Bitmap bitmap) throws IOException {
        return saveJpeg(requireContext(), bitmap, "live_doubt_");
    }

    /** Writes bitmap as a JPEG named by prefix into the cache and returns its file uri. */
    static Uri saveJpeg(android.content.Context context, Bitmap bitmap, String prefix) throws IOException {
        File file = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
