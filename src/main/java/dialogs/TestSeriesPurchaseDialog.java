/*
 * Shows a bottom sheet that sells one test series. show uses the PaymentViewModel and preferences
 * it is given, or, when either is null, the activity-scoped view model or AppUtils' preferences.
 * It then fills in title and price, shows the coupon button only if the stored configuration
 * enables discounts, and wires the coupon and pay buttons. Each call creates a new
 * BottomSheetDialog and stores it in dialog.
 */
package dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.databinding.PaymentBinding;
import callbacks.TestSeriesView;
import listener.UpsellListener;
import utils.AppUtils;

/**
 * The bottom sheet that buys one test series: the price, an optional coupon (checked by
 * PaymentViewModel.discount, whose answer comes back to the upsell listener) and the pay button,
 * which starts the host screen's test-series payment. Mode 1: a live test series.
 */
public class TestSeriesPurchaseDialog {
    public final Context context;
    public final int mode;
    public BottomSheetDialog dialog;

    public TestSeriesPurchaseDialog(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void show(PaymentBinding binding, TestSeriesModel model, PaymentViewModel handler, UpsellListener upsellListener,
                     TestSeriesActivity activity, SharedPreferences settings, TestSeriesView view) {
        PaymentViewModel paymentViewModel = handler != null ? handler : new ViewModelProvider(activity).get(PaymentViewModel.class);
        SharedPreferences preferences = settings != null ? settings : AppUtils.getSharedPreferences(context);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.root);
        dialog.setCanceledOnTouchOutside(true);
        // Double.parseDouble throws NumberFormatException unless the model's price is numeric text
        // such as 499 or 499.50.
        AppUtils.setupPaymentDetails(binding, new PaymentDetailsModel("", ""), model.getTitle(), Double.parseDouble(model.getPrice()));
        // With no CONFIGURATION_MODEL entry, getString returns null and Gson turns that into a
        // null configuration, so the coupon button stays hidden.
        ConfigurationModel configuration = new Gson().fromJson(preferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        boolean discountEnabled = configuration != null && configuration.getDiscountEnabled();
        // 0 is View.VISIBLE and 8 is View.GONE.
        binding.applyDiscountButton.setVisibility(discountEnabled ? 0 : 8);
        // Clears any coupon left in a reused binding from an earlier sheet.
        binding.couponInput.setText("");
        binding.applyDiscountButton.setOnClickListener(v -> {
            String code = binding.couponInput.getText().toString().trim();
            // Blank input sends nothing; the discount result reaches upsellListener, not this
            // dialog.
            if (!code.isEmpty()) {
                paymentViewModel.discount(upsellListener, new DiscountRequestModel(code, "", String.valueOf(PurchaseType.TestSeries.getKey()), model.getId()));
            }
        });
        binding.payButton.setOnClickListener(v -> {
            dialog.dismiss();
            // A bought series belongs in "my test series", so that list is fetched again.
            view.resetMyTestSeries();
            // Integer.parseInt needs a numeric model id, while the price is passed on as its
            // original text.
            activity.startTestSeriesPurchase(Integer.parseInt(model.getId()), activity.categoryId, model.getTitle(), model.getPrice());
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
