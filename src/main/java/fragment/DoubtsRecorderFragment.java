package fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.new_atulya_academy.R;

import app.course.ui.BaseFragment;
import app.course.ui.CourseDetailFragment;
import app.ui.click.ClickDispatcher;

/**
 * Audio for a doubt, shown inside the course detail page: the user picks an audio file, and the
 * upload button sends it through CustomDoubtsViewModel, which hands the stored link back to the
 * course page (ClickDispatcher case 21). Without a file only the error shows.
 */
public class DoubtsRecorderFragment extends BaseFragment {

    public CustomDoubtsViewModel viewModel;
    public CourseDetailFragment fragment;
    public Uri audioUri;
    public TextView fileView;
    public final ActivityResultLauncher<String> audioPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            audioUri = uri;
            fileView.setText(uri.getLastPathSegment());
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(CustomDoubtsViewModel.class);
        if (getParentFragment() instanceof CourseDetailFragment) {
            fragment = (CourseDetailFragment) getParentFragment();
        }
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        fileView = new TextView(requireContext());
        Button pick = new Button(requireContext());
        pick.setText(R.string.select_audio);
        pick.setOnClickListener(v -> audioPicker.launch("audio/*"));
        Button upload = new Button(requireContext());
        upload.setText(R.string.upload_audio);
        upload.setOnClickListener(new ClickDispatcher(this, 21));
        layout.addView(fileView);
        layout.addView(pick);
        layout.addView(upload);
        return layout;
    }

    /** Shows the message, or the missing-audio message when it is empty. */
    public void showError(String message) {
        Toast.makeText(requireContext(), message.isEmpty() ? getString(R.string.no_audio_recorded) : message, Toast.LENGTH_SHORT).show();
    }
}
