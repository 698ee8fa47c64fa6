package app.course.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.tornevo.new_atulya_academy.R;

import d3.CommonListener;
import g3.LoginManager;
import utils.AppUtils;

/**
 * Base of the app's fragments: the host context, the signed-in user, the app preferences and the
 * please-wait dialog. sharedPreferences and preferences are the same preferences file.
 */
public class BaseFragment extends Fragment implements CommonListener, app.adapter.CourseListAdapter.CourseHost {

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
        activity = getActivity();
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

    // ---- CommonListener: loaders here, everything else is the host screen's (a BaseActivity) ----

    private CommonListener host() {
        return getActivity() instanceof CommonListener ? (CommonListener) getActivity() : null;
    }

    @Override
    public void showLoader() {
        showProgressDialog();
    }

    @Override
    public void hideLoader() {
        dismissProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onMessage(String message) {
        if (host() != null) {
            host().onMessage(message);
        }
    }

    @Override
    public void onSessionExpired() {
        if (host() != null) {
            host().onSessionExpired();
        }
    }

    @Override
    public void onLogout() {
        if (host() != null) {
            host().onLogout();
        }
    }

    @Override
    public void showAlert(String title, String message, int mode) {
        if (host() != null) {
            host().showAlert(title, message, mode);
        }
    }

    @Override
    public void showMessage(String title, String message, int mode) {
        if (host() != null) {
            host().showMessage(title, message, mode);
        }
    }

    @Override
    public void onFreePurchaseCompleted() {
        if (host() != null) {
            host().onFreePurchaseCompleted();
        }
    }

    @Override
    public void onPaymentDirect(int itemId, String amount, int itemType, int isStudyMaterial, int isBookSelected) {
        if (host() != null) {
            host().onPaymentDirect(itemId, amount, itemType, isStudyMaterial, isBookSelected);
        }
    }

    /** The host screen, set when the fragment is attached. */
    public androidx.fragment.app.FragmentActivity activity;
    // ---- test-series purchase sheet ----

    /** Checks coupons on the purchase sheet (PaymentViewModel.discount); the sheet takes the host's one when unset. */
    public com.tornevo.core.viewmodel.PaymentViewModel purchaseHandler;

    /** The stored app configuration the purchase sheet reads (coupons on or off); the sheet reads the app's preferences when unset. */
    public android.content.SharedPreferences purchaseSettings;

    /** Shows an accepted coupon on the purchase sheet, as the host screen does. */
    public void applyDiscount(app.databinding.PaymentBinding binding, com.tornevo.core.model.DiscountModel discount) {
        if (getActivity() instanceof app.ui.click.BaseActivity) {
            ((app.ui.click.BaseActivity) getActivity()).applyDiscount(binding, discount);
        }
    }

    /** A course was bought from this screen; the course screens open it (CourseDetailFragment). */
    public void onPurchaseComplete(String courseId) {
    }

    // ---- course detail page (VideoCourseDetailFragment) ----

    /** The host screen's context, set when the fragment is attached. */
    public Context getBaseContext() {
        return context;
    }

    /** The host screen's view model for course-wide state: the featured discounts and the one picked. */
    public com.tornevo.core.viewmodel.DashboardViewModel getBaseCourseViewModel() {
        return new androidx.lifecycle.ViewModelProvider(requireActivity()).get(com.tornevo.core.viewmodel.DashboardViewModel.class);
    }

    /** The page goes back to the explore list: its please-wait dialog goes with it. */
    public void onBackToExplore() {
        dismissProgressDialog();
    }

    /** Opens the coupon part of the payment sheet. */
    public void showCouponList(app.databinding.PaymentBinding binding) {
        binding.container.setVisibility(View.VISIBLE);
    }

    /** The session is over (UpsellListener's name): the host screen signs out. */
    public void logout() {
        onLogout();
    }

    // ---- CourseListAdapter.CourseHost: a tapped course row of a list shown here (CourseClickListener2) ----

    /** The course opens in MyCourseActivity: its contents when bought ("1"), else its demo. */
    @Override
    public void openCourse(com.tornevo.core.model.CourseModel course, String courseId, String testSeriesId, String isPaid) {
        new androidx.lifecycle.ViewModelProvider(requireActivity()).get(com.tornevo.core.viewmodel.CourseViewModel.class).setSelectedCourse(course);
        openMyCourse(courseId, testSeriesId, isPaid);
    }

    /** The course in MyCourseActivity: its contents when bought ("1"), else its demo. */
    public void openMyCourse(String courseId, String testSeriesId, String isPaid) {
        android.content.Intent intent = new android.content.Intent(getActivity(), com.tornevo.core.activity.MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    @Override
    public void logEvent(String event, int itemType, int itemId, boolean isPaid) {
        timber.log.Timber.d("%s : item type %s, item %s, paid %s", event, itemType, itemId, isPaid);
    }

    /** The selected course is bought in its detail screen. */
    @Override
    public void showPaymentOptions() {
        startActivity(new android.content.Intent(getActivity(), com.tornevo.core.activity.CourseDetailActivity.class));
    }
}
