package app.course.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.databinding.PaymentBinding;
import app.ui.click.ClickDispatcher2;
import listener.CourseDetailListener;

/**
 * The payment sheet of a course (argument "courseModel"). Its pay button (ClickDispatcher2 action
 * 26) closes the sheet and starts the course's payment through CourseViewModel.callPaymentApi;
 * the host screen, a CourseDetailListener, gets the payment callbacks.
 */
public class PaymentDialogFragment extends BaseFragment {

    public BottomSheetDialog dialog;
    public CourseViewModel viewModel;
    public CourseDetailListener listener;
    public CourseModel paymentModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        listener = (CourseDetailListener) requireActivity();
        paymentModel = (CourseModel) requireArguments().getSerializable("courseModel");
        PaymentBinding paymentBinding = PaymentBinding.inflate(getLayoutInflater());
        dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(paymentBinding.getRoot());
        paymentBinding.payButton.setOnClickListener(new ClickDispatcher2(this, 26));
        dialog.show();
    }
}
