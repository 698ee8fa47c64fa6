/*
 * Shows the course list screen and takes the payment gateway's result callbacks for it. onCreate
 * inflates the layout and looks up each required child view in turn, throwing if any is absent. It
 * then builds the binding, sets up the toolbar as the action bar and places
 * FolderAllCoursesFragment in the container. The payment callbacks read the current order from the
 * inherited paymentHelper. On success they save a PurchaseModel and the purchase status, then
 * refresh. On error they show a toast, report the failure and reset the order.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.databinding.FolderCoursesBinding;
import app.databinding.ToolbarBinding;
import app.course.ui.FolderAllCoursesFragment;
import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.new_atulya_academy.R;
import com.paytm.pgsdk.e_2;
import com.razorpay.PaymentResultListener;

import listener.OrderListener;

import androidx.viewbinding.ViewBindings;

import utils.AppUtils;

import java.util.Objects;

import helper.DownloadHelper;

import timber.log.Timber;

public final class FolderCoursesActivity extends BaseActivity implements PaymentResultListener, OrderListener {
    /**
     * Assigned only in onCreate, after every required view has been found, so it stays null if
     * onCreate throws.
     */
    public FolderCoursesBinding binding;

    @Override
    public final void navigateBack() {
        // The parent intent is resolved by AppUtils from this activity; finishing afterwards keeps
        // this screen from staying under the parent on the back stack.
        Intent parentIntent = AppUtils.getParentIntent(this);
        this.openParentScreen(parentIntent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_folder_courses, null, false);
        // missingId is reassigned before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingId = com.tornevo.new_atulya_academy.R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.tornevo.new_atulya_academy.R.id.container);
        if (frameLayout != null) {
            missingId = R.id.search_holder;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.search_holder);
            if (relativeLayout != null) {
                missingId = R.id.search_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.search_image);
                if (imageView != null) {
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.tornevo.new_atulya_academy.R.id.title);
                    if (textView != null) {
                        missingId = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (toolbarView != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                            // The layout's root view must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new FolderCoursesBinding(linearLayout, frameLayout, relativeLayout, imageView, textView, bind);
                            this.setContentView(this.binding.getRoot());
                            // The toolbar is installed as the support action bar before it is
                            // configured, so the title, up arrow and home settings below apply to
                            // it.
                            this.setSupportActionBar(((ToolbarBinding) this.binding.toolbar).rootToolbar);
                            if (this.getSupportActionBar() != null) {
                                Objects.requireNonNull(this.getSupportActionBar());
                                this.getSupportActionBar().setTitle("");
                                Objects.requireNonNull(this.getSupportActionBar());
                                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                Objects.requireNonNull(this.getSupportActionBar());
                                this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                Objects.requireNonNull(this.getSupportActionBar());
                                this.getSupportActionBar().setDisplayShowHomeEnabled(true);
                            }
                            ((TextView) this.binding.title).setText("Courses");
                            ((RelativeLayout) this.binding.searchHolder).setVisibility((e_2.t1()) ? View.VISIBLE : View.GONE);
                            ((RelativeLayout) this.binding.searchHolder).setOnClickListener(new ActivityClickListener(this, 7));
                            // The fragment is tagged with its fully qualified class name.
                            DownloadHelper.replaceFragment(this, ((FrameLayout) this.binding.container).getId(), new FolderAllCoursesFragment(), FolderAllCoursesFragment.class.getName());
                            // Returning here is the only way past the throw below; every failed
                            // lookup falls through to it.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the missing view into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onOrderModelLoaded(CustomOrderModel orderModel) {

    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        // Any exception in this block is only logged, including a NullPointerException when there
        // is no current order; in that case the failure is not reported and the order is not
        // reset.
        try {
            CustomOrderModel orderModel = paymentHelper.getCurrentOrderModel();
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            // The failure is reported with the order's item type and item id; the final argument
            // is true.
            handlePaymentFailure("Payment Gateway Error", orderModel.getItemType(), orderModel.getItemId(), true);
            // The stored order is cleared only after the failure has been reported.
            paymentHelper.resetOrderModel();
        } catch (Exception e) {
            Timber.d("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(@NonNull String razorpayPaymentID) {
        // There is no try block here, so a missing order or a user id that parseInt cannot read,
        // such as "abc", throws out of the callback.
        CustomOrderModel orderModel = paymentHelper.getCurrentOrderModel();
        PurchaseModel purchaseModel = new PurchaseModel(
                Integer.parseInt(loginManager.getUserId()),
                orderModel.getItemId(),
                razorpayPaymentID,
                orderModel.getItemType(),
                orderModel.getPrice()
        );
        Timber.d(purchaseModel.toString());
        paymentHelper.savePurchaseModel(purchaseModel);
        // The gateway's payment id, the order and its price are handed on so the purchase status
        // can be saved.
        paymentHelper.savePurchaseStatus(this, this, razorpayPaymentID, orderModel, orderModel.getPrice());
        // Runs only after both saves have been called, so the refresh follows the recorded
        // purchase.
        refreshPurchase();
    }
}
