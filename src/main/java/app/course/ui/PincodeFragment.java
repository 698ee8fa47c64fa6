/*
 * Pincode check screen: it binds the layout, takes the activity's StoreViewModel and routes the
 * check button through ClickDispatcher2 action 23. Results come back through the StoreListener
 * callbacks. Only onPincodeVerified and setLoading act here; the store, payment and finish
 * callbacks do nothing on this screen.
 */
package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

import app.databinding.FragmentPincodeBinding;
import app.ui.click.ClickDispatcher2;
import d3.StoreListener;

/**
 * Checks whether the store delivers to a pincode: the check button (ClickDispatcher2 action 23)
 * sends a six-digit pincode to StoreViewModel.verifyPincode, and the answer is shown.
 */
public class PincodeFragment extends BaseFragment implements StoreListener {

    public FragmentPincodeBinding binding;
    public StoreViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPincodeBinding.inflate(inflater, container, false);
        // Activity scope lets the click handler and other fragments of the activity share this
        // StoreViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(StoreViewModel.class);
        binding.checkButton.setOnClickListener(new ClickDispatcher2(this, 23));
        return binding.getRoot();
    }

    @Override
    public void onPincodeVerified(boolean enabled, String text) {
        // Only non-empty text is shown; enabled is ignored, so a null or "" answer shows nothing.
        if (text != null && !text.isEmpty()) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoading(boolean enabled) {
        // Turns the loader on for true and off for false, so each request should report both
        // states.
        if (enabled) {
            showLoader();
        } else {
            hideLoader();
        }
    }

    /**
     * The callbacks from here on have empty bodies, so store lists and payment starts have no
     * effect on this screen.
     */
    @Override
    public void finishFlow() {
    }

    @Override
    public void setStoreItems(List<ProductDataItem> list) {
    }

    @Override
    public void startOtherPayment(int storeProductId, String amount, int value) {
    }

    @Override
    public void startRazorPayPayment(int storeProductId, int id, String status, String amount, Activity activity) {
    }
}
