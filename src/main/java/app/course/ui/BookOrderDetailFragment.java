package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

import app.databinding.FragmentBookOrderDetailBinding;
import app.ui.click.ClickDispatcher;
import d3.StoreListener;

/**
 * Delivery details of a book order: the user enters the address and the delivery pincode, which
 * the store view model checks (ClickDispatcher action 18); the result is shown under the field and
 * a served pincode enables the order. The order is kept for the checkout notes and sent to the
 * store; once it is stored the form closes and the payment of the screen that opened it starts.
 */
public class BookOrderDetailFragment extends BaseFragment implements StoreListener {

    public FragmentBookOrderDetailBinding binding;
    public StoreViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookOrderDetailBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        binding.checkButton.setOnClickListener(new ClickDispatcher(this, 18));
        binding.orderButton.setOnClickListener(v -> placeOrder());
        return binding.getRoot();
    }

    /** The book goes with the course it was offered for (the "courseModel" or "id" argument). */
    private void placeOrder() {
        Bundle args = requireArguments();
        CourseModel course = (CourseModel) args.getSerializable("courseModel");
        StoreOrderModel order = new StoreOrderModel(loginManager.getUserId(),
                course != null ? course.getId() : String.valueOf(args.getInt("id")),
                binding.emailEdit.getText().toString(), binding.phoneEdit.getText().toString(),
                binding.phone2Edit.getText().toString(), binding.cityEdit.getText().toString(),
                binding.landmarkEdit.getText().toString(), binding.stateEdit.getText().toString(),
                binding.addressEdit.getText().toString(), binding.pincodeEdit.getText().toString().trim(),
                binding.postOfficeEdit.getText().toString(), binding.careOfEdit.getText().toString(), "1");
        viewModel.setSelectedBookUserModel(order);
        viewModel.postOrder(this, order);
    }

    /**
     * The order is stored: the form closes and the checkout of the screen that opened it starts:
     * the home screen's with the form's arguments, or the landing page's own (the page shown again).
     */
    @Override
    public void finishFlow() {
        requireActivity().getSupportFragmentManager().popBackStack();
        if (requireActivity() instanceof MainActivity) {
            Bundle args = requireArguments();
            ((MainActivity) requireActivity()).startPayment(args.getInt("id"), args.getInt("itemType"), args.getString("courseName"),
                    args.getString("amount"), 0, args.getInt("isBookSelected"));
        } else if (requireActivity() instanceof SliderCourseActivity) {
            SliderCourseActivity landing = (SliderCourseActivity) requireActivity();
            landing.mainLayout.setVisibility(View.VISIBLE);
            landing.fragmentContainer.setVisibility(View.GONE);
            landing.startPayment();
        }
    }

    @Override
    public void onPincodeVerified(boolean enabled, String text) {
        binding.pincodeStatus.setText(text);
        binding.orderButton.setEnabled(enabled);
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
