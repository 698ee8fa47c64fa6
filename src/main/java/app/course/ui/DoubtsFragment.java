package app.course.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import app.databinding.FragmentDoubtsBinding;
import app.dispatch.MultiCallback;
import app.handlers.ResultDispatcher;

/**
 * A course's doubts page (or the app-wide one from the drawer). The arguments say whether it lists
 * the user's own doubts ("isMyDoubts") and whether it belongs to a course ("isCourse", "courseid").
 * The panel holds the doubt being written; an attached audio is uploaded first, then the doubt is
 * submitted with the uploaded audio's link.
 */
public class DoubtsFragment extends BaseFragment {

    public static int DEFAULT_FLAG = 0;
    public static int doubtsFlag = 0;

    public FragmentDoubtsBinding binding;
    public CustomDoubtsViewModel viewModel;
    public DoubtsFragment fragment;
    public String courseId;
    public Uri audioUri;
    public Dialog doubtDialog;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> audioLauncher;

    public DoubtsFragment newInstance(boolean isMyDoubts, boolean isCourse) {
        DoubtsFragment doubtsFragment = new DoubtsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMyDoubts", isMyDoubts);
        args.putBoolean("isCourse", isCourse);
        doubtsFragment.setArguments(args);
        return doubtsFragment;
    }

    public DoubtsFragment S(boolean isMyDoubts, boolean isCourse) {
        return newInstance(isMyDoubts, isCourse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
        Bundle args = getArguments();
        courseId = args != null && args.getString("courseid") != null ? args.getString("courseid") : "";
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 13));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 16));
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                audioUri = result.getData().getData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDoubtsBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(CustomDoubtsViewModel.class);
        return binding.getRoot();
    }

    /** Closes the doubt being written once its audio link (empty without audio) is known. */
    public void submitDoubt(String audioUrl) {
        audioUri = null;
        binding.panel.setVisibility(View.GONE);
        if (doubtDialog != null) {
            doubtDialog.dismiss();
            doubtDialog = null;
        }
    }
}
