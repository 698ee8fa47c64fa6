package ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.course.ui.BaseFragment;

/**
 * Picks an audio file for a doubt. The picker dialog's button (MultiClickListener case 7) asks for
 * storage permission first, then opens the audio chooser; the picked file's uri is kept in
 * audioUri.
 */
public class AudioPickerFragment extends BaseFragment {

    public static int audioFlag = 0;

    public Uri audioUri;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> audioLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                audioUri = result.getData().getData();
            }
        });
    }
}
