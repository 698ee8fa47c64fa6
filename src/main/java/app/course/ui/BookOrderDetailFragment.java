package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

import app.databinding.FragmentBookOrderDetailBinding;
import d3.StoreListener;

/**
 * Delivery details of a book order: the user enters the delivery pincode, which the store view
 * model checks; the result is shown under the field.
 */
public class BookOrderDetailFragment extends BaseFragment implements StoreListener {

    public FragmentBookOrderDetailBinding binding;
    public StoreViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookOrderDetailBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void finishFlow() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPincodeVerified(boolean enabled, String text) {
        binding.pincodeStatus.setText(text);
    }

    @Override
    public void setLoading(boolean enabled) {
        if (enabled) {
            showLoader();
        } else {
            hideLoader();
        }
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
