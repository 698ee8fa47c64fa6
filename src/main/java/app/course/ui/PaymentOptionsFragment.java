/*
 * Lists the test titles of the quiz series selected in the activity's TestSeriesViewModel and
 * offers a buy button until the series is bought. onCreateView hands the list and empty views to
 * showTitlesIn and finds the button. onViewCreated then reads the arguments, takes the selected
 * series, sets the button's visibility and listener, and requests the titles. Both model fields
 * are replaced together when another series is delivered through setSelectedQuizTestSeries. A
 * coupon answer is forwarded to applyDiscount with the sheet binding held in paymentBinding.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PaymentBinding;
import listener.TestTitleFragmentListener;
import listener.UpsellListener;

/**
 * The tests tab of a quiz test series (QuizTestTitleActivity): the series' test titles and, until
 * it is bought, a buy button that opens the payment sheet (PaymentClickListener 0; its coupon
 * goes to PaymentViewModel.discount, whose answer comes back to onDiscountResult).
 */
public class PaymentOptionsFragment extends TestTitlesFragment implements UpsellListener {
    public static final int DEFAULT_STATE = 0;
    public PaymentBinding paymentBinding;
    public BottomSheetDialog bottomSheetDialog;
    public PaymentViewModel paymentViewModel;
    /**
     * testSeriesModel and quizTestSeriesModel always point at the same object, since both
     * assignments happen together here and in setSelectedQuizTestSeries.
     */
    public QuizTestSeriesDataModel testSeriesModel;
    public QuizTestSeriesDataModel quizTestSeriesModel;
    /**
     * Filled from the "subjectId" argument; when it stays null the titles are requested with "-1".
     */
    public String testId;
    /**
     * Found in onCreateView and used in onViewCreated, which Android calls afterwards.
     */
    public View buyButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_options, container, false);
        showTitlesIn(view.findViewById(R.id.payment_options_titles), view.findViewById(R.id.payment_options_empty));
        buyButton = view.findViewById(R.id.payment_options_buy);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getString with the current field as default keeps that value when a key is absent.
        if (getArguments() != null) {
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            testId = getArguments().getString("subjectId", testId);
        }
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        // Expects a series to be selected already, because getId is called on it at the title
        // request without a null check.
        testSeriesModel = testSeriesViewModel.getSelectedQuizTestSeries();
        quizTestSeriesModel = testSeriesModel;
        // Only the exact string "1" hides the button; null, "0" or any other value leaves it
        // visible.
        buyButton.setVisibility("1".equals(isPurchased) ? View.GONE : View.VISIBLE);
        buyButton.setOnClickListener(new PaymentClickListener(this, 0));
        // With no subjectId argument the call is fetchQuizTestTitles(this, seriesId, "-1").
        testSeriesViewModel.fetchQuizTestTitles(this, quizTestSeriesModel.getId(), testId != null ? testId : "-1");
    }

    @Override
    public void setSelectedQuizTestSeries(Object data) {
        // The cast expects a QuizTestSeriesDataModel; anything else throws ClassCastException.
        testSeriesModel = (QuizTestSeriesDataModel) data;
        quizTestSeriesModel = testSeriesModel;
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // Applies the coupon result to the payment sheet bound in paymentBinding.
        applyDiscount(paymentBinding, discountModel);
    }

    @Override
    public void logout() {
        onLogout();
    }
}
