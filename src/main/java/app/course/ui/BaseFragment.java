package app.course.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.tornevo.new_atulya_academy.R;

import g3.LoginManager;
import utils.AppUtils;

/**
 * Base of the app's fragments: the host context, the signed-in user, the app preferences and the
 * please-wait dialog. sharedPreferences and preferences are the same preferences file.
 */
public class BaseFragment extends Fragment {

    public Context context;
    public LoginManager loginManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        loginManager = new LoginManager(context);
        sharedPreferences = AppUtils.getSharedPreferences(context);
        preferences = sharedPreferences;
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }

    public void showProgressDialog() {
        if (context == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    public void showPleaseWaitDialog() {
        showProgressDialog();
    }

    public void dismissPleaseWaitDialog() {
        dismissProgressDialog();
    }

    public void showProgress() {
        showProgressDialog();
    }

    public void hideKeyboard() {
        View view = getView();
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
