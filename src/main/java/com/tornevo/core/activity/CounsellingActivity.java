/*
 * Lists counselling offers and runs their purchase through a payment flow. onCreate binds the
 * layout by hand, sets up the toolbar, creates the payment and counselling view models and the
 * adapter, then asks the counselling view model for data, which lands in onCounsellingDataLoaded
 * to show either the list or a no-data view. Buying starts startPayment with the selected model's
 * title and its price times 100, and the Razorpay result callbacks then save the purchase, call
 * the success API, log failures or open the bought counselling link in a web view. selectedModel,
 * itemId and purchaseType are shared by all of these payment callbacks.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.CounsellingListener;
import listeners.PaymentCallback;
import listener.UpsellListener;

import utils.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.click.BaseActivity;

import binding.NoDataBinding;

import adapter.CounsellingAdapter;

import databinding.ActivityCounsellingBinding;
import app.databinding.PaymentBinding;
import app.databinding.ToolbarBinding;

import timber.log.Timber;

import config.BuildFlags;

import androidx.viewbinding.ViewBindings;

public final class CounsellingActivity extends BaseActivity implements CounsellingListener, PaymentResultListener, PaymentCallback, UpsellListener {

    public ActivityCounsellingBinding binding;
    public CounsellingAdapter adapter;
    private final Map<Integer, View> viewMap = new LinkedHashMap<>();
    public static final int DEFAULT_ID = 0;
    /**
     * onBuyClicked, onPaymentSuccess and onPaymentVerified dereference this, so it must be set
     * before a purchase starts.
     */
    public CounsellingDataModel selectedModel;
    /**
     * Starts as the counselling purchase key and is passed to startPayment, to PurchaseModel and
     * to both failure logs.
     */
    public int purchaseType = PurchaseType.Counselling.getKey();
    public int itemId;
    public BottomSheetDialog bottomSheetDialog;
    public PaymentViewModel paymentViewModel;
    public CounsellingViewModel viewModel;
    public PaymentFailedDialog failedDialog;
    public PaymentBinding paymentsBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.DEBUG) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_counselling, null, false);
        // missingId holds the ID of the view currently being looked up, so the exception at the
        // end names the first one that is missing.
        int missingId = R.id.counselling_recycler;
        RecyclerView counsellingRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.counselling_recycler);
        if (counsellingRecycler != null) {
            missingId = R.id.counselling_title;
            TextView counsellingTitle = (TextView) ViewBindings.findChildViewById(view, R.id.counselling_title);
            if (counsellingTitle != null) {
                missingId = R.id.no_data_layout;
                View noDataView = ViewBindings.findChildViewById(view, R.id.no_data_layout);
                if (noDataView != null) {
                    // The no-data and toolbar includes get their own binding classes before the
                    // outer binding is built from them.
                    NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
                    missingId = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        binding = new ActivityCounsellingBinding((LinearLayout) view, counsellingRecycler, counsellingTitle,
                                noDataBinding, toolbarBinding, 0);
                        setContentView(binding.getRoot());

                        initToolbar(((ToolbarBinding) binding.toolbar).rootToolbar);

                        // When an action bar is attached, its title is cleared and a back-arrow
                        // drawable becomes the up indicator.
                        if (getSupportActionBar() != null) {
                            Objects.requireNonNull(getSupportActionBar()).setTitle("");
                            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                            Objects.requireNonNull(getSupportActionBar()).show();
                        }

                        // Both view models come from this activity's ViewModelProvider, so the
                        // same instances are returned after a configuration change.
                        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);

                        adapter = new CounsellingAdapter(this);

                        ((RecyclerView) binding.counsellingRecycler).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.counsellingRecycler).setAdapter(adapter);
                        // Loading starts only after the adapter is attached, and this activity is
                        // passed as the callback target.
                        viewModel.getCounsellingData(this);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCounsellingDataLoaded(List<CounsellingDataModel> list) {
        // A null or empty list hides the title and list and shows the no-data layout with the
        // counselling message, while any other list shows the title and list and hides the no-data
        // layout.
        if (AppUtils.isNullOrEmpty(list)) {
            ((TextView) binding.counsellingTitle).setVisibility(View.GONE);
            ((RecyclerView) binding.counsellingRecycler).setVisibility(View.GONE);
            ((RelativeLayout) ((NoDataBinding) binding.noDataLayout).noDataLayout).setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noDataLayout).tvNoDataText).setText(getResources().getString(R.string.no_counselling_data));
        } else {
            ((TextView) binding.counsellingTitle).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((NoDataBinding) binding.noDataLayout).noDataLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.counsellingRecycler).setVisibility(View.VISIBLE);
            // Items are added after whatever the adapter already holds, and then the whole list is
            // redrawn.
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBuyClicked() {
        String title = "Buying " + selectedModel.getCTitle();
        // Amount in the smallest currency unit
        double price = Double.parseDouble(selectedModel.getCPrice()) * 100;
        // With a price of "499" the amount passed is 49900.0, and a non-numeric price would
        // already have thrown NumberFormatException on the line above.
        startPayment(this, itemId, purchaseType, title, price, 0, 0);
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        // The loading dialog is closed before the discount is applied to the payment binding.
        dismissLoadingDialog();
        applyDiscount(paymentsBinding, discountModel);
    }

    @Override
    public final void onDialogDismissed() {
        // The sheet is dismissed only if it is showing, but the loading dialog is dismissed in
        // every case.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        Timber.d("onPaymentSuccess");
        // The user ID string must parse as an integer or this throws NumberFormatException, and
        // the price stored is the model's price string, not the amount times 100 that was charged.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, razorpayPaymentId, purchaseType, selectedModel.getCPrice());
        // The purchase is saved and the loading dialog shown before the success API call, and
        // completePurchase runs once that call returns.
        viewModel.savePurchaseModel(purchaseModel);
        showLoadingDialog();
        viewModel.paymentSuccessAPI(this, selectedModel, razorpayPaymentId);
        completePurchase();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Timber.d("onPaymentError :" + s);
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        // The gateway code and message are only written to the debug log, and the failure log gets
        // a fixed reason with the purchase type and item ID.
        logPaymentFailure("Payment Gateway Error", purchaseType, itemId, true);
    }

    @Override
    public final void onPaymentCancelled() {
        dismissLoadingDialog();
    }

    @Override
    public final void onPaymentFinished() {
        showLoadingDialog();
    }

    @Override
    public final void onPurchaseTableError(String message) {
        // The message argument is not used, and a fixed reason is logged instead.
        logPaymentFailure("Purchase Table not Updated", purchaseType, itemId, true);
    }

    @Override
    public final void onPaymentVerified() {
        Toast.makeText(this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, CounsellingWebViewActivity.class);
        // The counselling link goes under the "url" key, which CounsellingWebViewActivity reads to
        // load the page.
        intent.putExtra("url", selectedModel.getCLink());
        startActivity(intent);
    }

    @Override
    public final void showPaymentFailedDialog() {
        // The dialog cannot be closed by back press or by a tap outside it.
        failedDialog = new PaymentFailedDialog(this, this);
        failedDialog.setCancelable(false);
        failedDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown 200 ms later on the main thread rather than at once.
        new Handler(Looper.getMainLooper()).postDelayed(failedDialog::show, 200L);
    }
}
