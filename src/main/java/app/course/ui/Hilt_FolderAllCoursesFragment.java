package app.course.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.PaymentBinding;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * Base of FolderAllCoursesFragment (this app injects nothing, so it is a plain BaseFragment): the
 * host context, the payment view model, the app configuration, and the payment sheet's coupon
 * display, which the host screen draws.
 */
public abstract class Hilt_FolderAllCoursesFragment extends BaseFragment {

    public Context fragmentContext;
    public PaymentViewModel paymentViewModel;
    /** The stored app configuration (coupons on or off), as BaseActivity.appConfig. */
    public DashboardViewModel appConfig;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        paymentViewModel = provider.get(PaymentViewModel.class);
        appConfig = provider.get(DashboardViewModel.class);
    }

    /** Shows an accepted coupon (or the refusal) on the payment sheet. */
    public void applyDiscountToPayment(PaymentBinding binding, DiscountModel discount) {
        applyDiscount(binding, discount);
    }

    /** The session ended while a coupon was checked: the host screen signs out. */
    public void logout() {
        onLogout();
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /** A page failed (the view model's message): the please-wait dialog of a refresh closes too. */
    @Override
    public void onMessage(String message) {
        dismissProgressDialog();
        super.onMessage(message);
    }
}
