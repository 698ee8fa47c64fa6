/*
 * Handles two kinds of click for a PaymentOptionsFragment, chosen by the id given at construction.
 * With id 0 it pushes a marketing notification for the fragment's test series, then builds a new
 * bottom sheet from a freshly inflated PaymentBinding that it stores back on the fragment. It then
 * wires that sheet's controls and shows it. One of those controls gets a second
 * PaymentClickListener with id 1, which reads the coupon field of that same binding and sends a
 * discount request through the fragment's PaymentViewModel. Because the id 0 path attaches the
 * coupon click, the coupon path reads the binding that path created.
 */
package app.course.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.InstallmentClickListener;
import app.databinding.PaymentBinding;
import app.ui.click.ClickDispatcher2;
import autoPlay.EditTextHelper;
import kotlin.jvm.internal.Intrinsics;
import marketing.MarketingNotifier;
import utils.AppUtils;

public final class PaymentClickListener implements View.OnClickListener {

    /**
     * 0 selects the path that opens the sheet; any other value selects the coupon path.
     */
    public final int id;
    /**
     * Both paths read this fragment's binding, view model, test series and dialog, and the id 0
     * path replaces its binding and dialog.
     */
    public final PaymentOptionsFragment owner;

    public PaymentClickListener(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.id = i;
        this.owner = paymentOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // id 0 opens the payment sheet; any other id applies the entered coupon
        if (this.id != 0) {
            PaymentOptionsFragment paymentOptionsFragment = this.owner;
            int i = PaymentOptionsFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
            boolean emptyCoupon = false;
            PaymentBinding paymentBinding = null;
            // An empty coupon field only shows the coupon_alert text as a short toast (duration 0)
            // and sends no request.
            if (EditTextHelper.textLength((EditText) paymentOptionsFragment.paymentBinding.couponEditText) == 0) {
                emptyCoupon = true;
            }
            if (emptyCoupon) {
                Toast.makeText(paymentOptionsFragment.context, paymentOptionsFragment.requireActivity().getResources().getString(R.string.coupon_alert), 0).show();
            } else {
                PaymentViewModel paymentViewModel = paymentOptionsFragment.paymentViewModel;
                PaymentBinding paymentBinding2 = paymentOptionsFragment.paymentBinding;
                if (paymentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                } else {
                    paymentBinding = paymentBinding2;
                }
                // The coupon text goes into a DiscountRequestModel together with an empty string,
                // "3" and the test series id, and the fragment itself is passed to discount
                // alongside it.
                String obj = ((EditText) paymentBinding.couponEditText).getText().toString();
                QuizTestSeriesDataModel quizTestSeriesDataModel = paymentOptionsFragment.testSeriesModel;
                if (quizTestSeriesDataModel != null) {
                    paymentViewModel.discount(paymentOptionsFragment, new DiscountRequestModel(obj, "", "3", quizTestSeriesDataModel.getId()));
                    return;
                } else {
                    // Without a loaded test series, Kotlin's
                    // throwUninitializedPropertyAccessException throws, so no request is sent and
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
            }
        } else {
            PaymentOptionsFragment paymentOptionsFragment2 = this.owner;
            int i2 = PaymentOptionsFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(paymentOptionsFragment2, "this$0");
            Context context = paymentOptionsFragment2.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Before the sheet opens, a TestSeries marketing notification is pushed with the
            // series title, id and logo, timed by computeTime(0L), with 0 and false as its last
            // two values.
            MarketingNotifier marketingNotifier = new MarketingNotifier(context);
            QuizTestSeriesDataModel quizTestSeriesDataModel2 = paymentOptionsFragment2.testSeriesModel;
            // Each read of testSeriesModel is checked on its own and throws
            // UninitializedPropertyAccessException if the field was never set.
            if (quizTestSeriesDataModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
            String title = quizTestSeriesDataModel2.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "testSeriesModel.title");
            QuizTestSeriesDataModel quizTestSeriesDataModel3 = paymentOptionsFragment2.testSeriesModel;
            if (quizTestSeriesDataModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
            String id = quizTestSeriesDataModel3.getId();
            Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
            QuizTestSeriesDataModel quizTestSeriesDataModel4 = paymentOptionsFragment2.testSeriesModel;
            if (quizTestSeriesDataModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
            String logo = quizTestSeriesDataModel4.getLogo();
            Intrinsics.checkNotNullExpressionValue(logo, "testSeriesModel.logo");
            marketingNotifier.push(new MarketingNotification(title, id, logo, PurchaseType.TestSeries, marketingNotifier.computeTime(0L), 0, false));
            // Runs before the new sheet is built, so the reset comes before any coupon is applied
            // on that sheet.
            paymentOptionsFragment2.paymentViewModel.resetDiscountModel();
            FragmentActivity requireActivity = paymentOptionsFragment2.requireActivity();
            // Each click creates a new dialog and a new binding and stores both on the fragment in
            // place of the earlier ones, so later coupon clicks read the coupon field of this
            // binding.
            paymentOptionsFragment2.bottomSheetDialog = new BottomSheetDialog(requireActivity);
            PaymentBinding inflated = PaymentBinding.inflate(paymentOptionsFragment2.getLayoutInflater());
            paymentOptionsFragment2.paymentBinding = inflated;
            BottomSheetDialog dialog = paymentOptionsFragment2.bottomSheetDialog;
            Intrinsics.checkNotNull(dialog);
            PaymentBinding paymentBinding3 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            dialog.setContentView(paymentBinding3.root);
            // The discount entry is visible (0) only when the view model reports discounts as
            // enabled; otherwise it is gone (8).
            if (paymentOptionsFragment2.paymentViewModel.isDiscountEnabled()) {
                PaymentBinding paymentBinding4 = paymentOptionsFragment2.paymentBinding;
                if (paymentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentBinding4.discountView.setVisibility(0);
            } else {
                PaymentBinding paymentBinding5 = paymentOptionsFragment2.paymentBinding;
                if (paymentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentBinding5.discountView.setVisibility(8);
            }
            PaymentBinding paymentBinding6 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            // The sheet's controls are wired here: the discount view, the coupon layout (a
            // PaymentClickListener with id 1, the coupon path above) and the option layout, which
            // is also made visible.
            paymentBinding6.discountView.setOnClickListener(new ClickDispatcher2(paymentOptionsFragment2, 25));
            PaymentBinding paymentBinding7 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            ((LinearLayout) paymentBinding7.applyCouponLayout).setOnClickListener(new PaymentClickListener(paymentOptionsFragment2, 1));
            PaymentBinding paymentBinding8 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            ((LinearLayout) paymentBinding8.optionLayout).setOnClickListener(new CouponClickListener(paymentOptionsFragment2, 1));
            PaymentBinding paymentBinding9 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            ((LinearLayout) paymentBinding9.optionLayout).setVisibility(0);
            PaymentBinding paymentBinding10 = paymentOptionsFragment2.paymentBinding;
            if (paymentBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            View view2 = paymentBinding10.installmentView;
            QuizTestSeriesDataModel quizTestSeriesDataModel5 = paymentOptionsFragment2.testSeriesModel;
            if (quizTestSeriesDataModel5 != null) {
                String installmentAmount = quizTestSeriesDataModel5.getInstallmentAmount();
                // Two conditionals in a row invert the result. An empty, "-1" or "0" installment
                // amount first gives 0, which the outer test turns into 8 (gone). Any other
                // amount, such as "500", gives 8 and then 0, so the installment view shows only
                // when a real amount is set.
                view2.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1") || Intrinsics.areEqual(installmentAmount, "0") ? 0 : 8) != 0 ? 0 : 8);
                PaymentBinding paymentBinding11 = paymentOptionsFragment2.paymentBinding;
                if (paymentBinding11 != null) {
                    paymentBinding11.installmentView.setOnClickListener(new InstallmentClickListener(paymentOptionsFragment2, 27));
                    BottomSheetDialog dialog2 = paymentOptionsFragment2.bottomSheetDialog;
                    Intrinsics.checkNotNull(dialog2);
                    // The sheet is shown unless it is already on screen.
                    if (dialog2.isShowing()) {
                        return;
                    }
                    BottomSheetDialog dialog3 = paymentOptionsFragment2.bottomSheetDialog;
                    Intrinsics.checkNotNull(dialog3);
                    dialog3.show();
                    return;
                }
                // Reached when the fragment's paymentBinding is null, and this call throws.
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
            throw null;
        }
    }
}
