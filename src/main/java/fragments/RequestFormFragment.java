/*
 * Checks the form locally and hands the post to a fragment-scoped RequestFormViewModel, passing
 * itself as the listener the view model reports back to. The binding exists from onCreateView on,
 * so the click handler set in onViewCreated can read the inputs.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.course.ui.BaseFragment;
import app.databinding.FragmentRequestFormBinding;

import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.viewmodel.RequestFormViewModel;
import com.tornevo.new_atulya_academy.R;

import listeners.RequestFormListener;

/**
 * Request form: name, email, phone and message, posted through RequestFormViewModel. On success
 * the view model clears the inputs and pops this fragment.
 */
public class RequestFormFragment extends BaseFragment implements RequestFormListener {
    public FragmentRequestFormBinding binding;
    public RequestFormViewModel requestFormViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRequestFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each opening of the form gets its own view model.
        requestFormViewModel = new ViewModelProvider(this).get(RequestFormViewModel.class);
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = ((EditText) binding.nameInput).getText().toString().trim();
        String phone = ((EditText) binding.phoneInput).getText().toString().trim();
        String message = ((EditText) binding.messageInput).getText().toString().trim();
        // Input is trimmed first, so a field holding only spaces counts as empty and nothing is
        // posted.
        if (name.isEmpty() || phone.isEmpty() || message.isEmpty()) {
            Toast.makeText(context, getString(R.string.misc_fill_all_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes this fragment as the RequestFormListener that the view model calls back with the
        // outcome.
        requestFormViewModel.postRequest(this, new RequestFormPostModel(loginManager.getUserId(), name, phone, message));
    }

    public void showSuccess(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
