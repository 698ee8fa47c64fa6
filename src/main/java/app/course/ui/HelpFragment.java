/*
 * Collects a help request and sends it through HelpViewModel. An image chosen in the system
 * content picker is read fully into memory and kept as a Base64 string in imagePath; the remove
 * button resets it to empty. submit checks that every text field and the category are filled in,
 * shows the progress dialog and calls the view model with this fragment as the listener.
 */
package app.course.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentHelpBinding;

import com.tornevo.core.viewmodel.HelpViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.HelpListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Help form of the drawer: name, email, mobile, category, message and an optional image, sent
 * through HelpViewModel.callHelp. The view model clears the form after a successful send.
 */
public class HelpFragment extends BaseFragment implements HelpListener {
    public FragmentHelpBinding binding;
    public HelpViewModel helpViewModel;
    /** The picked image, Base64 encoded; empty when none is attached. */
    public String imagePath = "";

    /**
     * Registered as a field initializer, that is, when the fragment is constructed, because result
     * launchers must be registered before the fragment is started.
     */
    private final ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHelpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helpViewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        binding.addImageButton.setOnClickListener(v -> imagePicker.launch("image/*"));
        binding.imageRemoveButton.setOnClickListener(v -> {
            // With imagePath empty again, the next submit sends no image.
            imagePath = "";
            binding.imageLayout.setVisibility(View.GONE);
            binding.imageRemoveButton.setVisibility(View.GONE);
        });
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void onImagePicked(Uri uri) {
        // The uri is null when the user leaves the picker without choosing; the image attached
        // earlier stays.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream on success and on IOException alike.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, so the whole file is held in memory
            // before encoding.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP gives one line with no newline characters.
            imagePath = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            binding.imageView.setImageURI(uri);
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.imageRemoveButton.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            // On failure before the encoding, imagePath and the preview keep their earlier values.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        String name = binding.nameField.getText().toString().trim();
        String email = binding.emailField.getText().toString().trim();
        String mobile = binding.mobileField.getText().toString().trim();
        String message = binding.messageField.getText().toString().trim();
        // Position 0 of the spinner is the "Select category" prompt.
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || message.isEmpty() || binding.categorySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(context, getString(R.string.misc_fill_all_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown only after validation passes, so an incomplete form never opens it.
        showProgressDialog();
        // The category is sent as the text of the selected spinner item, not its position.
        helpViewModel.callHelp(this, name, email, mobile, binding.categorySpinner.getSelectedItem().toString(), message, imagePath);
    }
}
