/*
 * Profile tab that shows the stored user details, refreshes them from the server and saves an
 * edited name. onCreateView fills the fields from stored data at once, then starts a fetch with
 * the refresh spinner on. Both fetch callbacks stop the spinner, and only success redraws the
 * fields. UpdateNameCallback handles the save's answer. It keeps the typed name locally only when
 * the server reports status 200.
 */
package app.course.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.viewmodel.UserProfileViewModel;

import app.databinding.FragmentProfileBinding;
import app.handlers.ResultDispatcher;
import app.ui.click.ClickDispatcher2;
import d3.UserDetailsListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The user's profile tab: the name (editable, ClickDispatcher2 16 sends it), e-mail and phone, fetched
 * again on pull-to-refresh (ResultDispatcher 18 → loadProfile).
 */
public class ProfileFragment extends BaseFragment implements UserDetailsListener {

    public static final int DEFAULT_FLAG = 0;

    public FragmentProfileBinding binding;
    public String userId;
    public UserProfileViewModel userProfileViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model is not shared with the activity or other
        // fragments.
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        userId = loginManager.getUserId();
        binding.saveButton.setOnClickListener(new ClickDispatcher2(this, 16));
        binding.refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 18));
        // Stored values appear before the fetch, so the fields are not empty while it runs.
        showUser();
        loadProfile();
        return binding.getRoot();
    }

    public boolean isOnline() {
        return AppUtils.isOnline(requireContext());
    }

    /** Fetches the user's details again; they are shown when they arrive. */
    public void loadProfile() {
        // The spinner is turned off by onUserDetailsFetched or onUserDetailsError.
        binding.refreshLayout.setRefreshing(true);
        userProfileViewModel.getUserDetails(this);
    }

    /** Shows the stored details ("USER_DETAILS", else the signed-in user's). */
    private void showUser() {
        // A null preferences object or a missing "USER_DETAILS" key both fall back to the
        // loginManager values.
        String json = sharedPreferences == null ? null : sharedPreferences.getString("USER_DETAILS", null);
        GeneralModel details = json == null ? null : new Gson().fromJson(json, GeneralModel.class);
        // The fallback is all-or-nothing: once the JSON parses, all three fields come from it,
        // even if some of them are null.
        binding.nameInput.setText(details != null ? details.getName() : loginManager.getName());
        binding.emailText.setText(details != null ? details.getEmail() : loginManager.getEmail());
        binding.phoneText.setText(details != null ? details.getPhone() : loginManager.getPhone());
    }

    @Override
    public void onUserDetailsFetched() {
        // Redraws from storage rather than from a returned object, so the shown values are
        // whatever is stored at this point.
        binding.refreshLayout.setRefreshing(false);
        showUser();
    }

    @Override
    public void onUserDetailsError() {
        // On error the fields keep their previous values.
        binding.refreshLayout.setRefreshing(false);
    }

    /** The answer to updateName: closes the progress dialog, keeps the new name and says what the server said. */
    public static final class UpdateNameCallback implements Callback<UpdateNameResponse> {
        private final ProfileFragment fragment;
        private final ProgressDialog progressDialog;

        public UpdateNameCallback(ProfileFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
            // The dialog is closed and the cursor restored on every response, successful or not.
            progressDialog.dismiss();
            fragment.binding.nameInput.setCursorVisible(true);
            UpdateNameResponse body = response.body();
            // getStatus is boxed, so it is checked for null before comparing; only status 200
            // saves the name.
            if (response.isSuccessful() && body != null && body.getStatus() != null && body.getStatus() == 200) {
                // The saved name is the text currently in the input, not a value from the server.
                fragment.loginManager.setName(fragment.binding.nameInput.getText().toString());
            }
            // getActivity is null once the fragment is detached, and then no toast is shown.
            if (fragment.getActivity() != null) {
                // The server's message is shown whenever there is one, even for a failed status;
                // otherwise the fixed text is used.
                Toast.makeText(fragment.getActivity(), body != null && body.getMessage() != null ? body.getMessage() : "Could not update the name", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
            // A network failure only closes the dialog and reports; the stored name is left
            // unchanged.
            progressDialog.dismiss();
            fragment.binding.nameInput.setCursorVisible(true);
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "Could not update the name", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
