/*
 * Lets the user pick an audio file through the system chooser. The result goes to ResultDispatcher
 * case 15, and the launcher for it is registered in onCreate. onCreateView builds the binding over
 * the file-name label and progress bar and wires the pick button, which only launches that
 * launcher.
 */
package app.course.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tornevo.new_atulya_academy.R;

import app.databinding.AudioUploadBinding;
import app.handlers.ResultDispatcher;

/**
 * Picks an audio file to upload: the picked file (at most 5 MB) is kept in audioUri and its name
 * shown (ResultDispatcher case 15 checks the size).
 */
public class AudioUploadFragment extends BaseFragment {

    public AudioUploadBinding binding;
    public Uri audioUri;
    /**
     * Created once per fragment instance in onCreate and reused by every tap of the pick button.
     */
    public ActivityResultLauncher<Intent> audioLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-result registration must happen before the fragment is started, which is why it
        // is done here and not in the click handler.
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 15));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_audio_upload, container, false);
        // A new binding is made each time the view is created, pairing this layout's file-name
        // label with its progress bar.
        binding = new AudioUploadBinding((TextView) root.findViewById(R.id.file_name),
                (ProgressBar) root.findViewById(R.id.upload_progress));
        root.findViewById(R.id.pick_audio).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            audioLauncher.launch(Intent.createChooser(intent, getString(R.string.select_audio)));
        });
        return root;
    }
}
