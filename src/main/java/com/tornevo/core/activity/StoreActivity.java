/*
 * Displays one product and starts its purchase. onCreate passes the intent's id and type to
 * StoreViewModel, which reports back through the StoreListener methods. setLoading toggles the
 * spinner and setStoreItems shows the product. The payment callbacks hand an amount and order
 * notes to startPaymentWithNotes.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseActivity;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.StoreListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One store product, opened with its "id" (from a banner, a notification or the store list):
 * StoreViewModel.fetchNotificationProduct loads it and calls showProduct.
 */
public class StoreActivity extends BaseActivity implements StoreListener {
    public Context context;
    public StoreViewModel storeViewModel;
    public EditText couponInput;
    public ProgressBar loadingIndicator;
    public ImageView productImage;
    public TextView titleText;
    public TextView priceText;
    public TextView mrpText;
    public ProductDataItem product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        context = this;
        couponInput = findViewById(R.id.store_coupon);
        loadingIndicator = findViewById(R.id.store_loading);
        productImage = findViewById(R.id.store_image);
        titleText = findViewById(R.id.store_title);
        priceText = findViewById(R.id.store_price);
        mrpText = findViewById(R.id.store_mrp);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        storeViewModel.fetchNotificationProduct(this, getIntent().getStringExtra("id"), getIntent().getStringExtra("type"), this);
    }

    /** Shows the first product of the response. */
    public void showProduct(List<ProductDataItem> data) {
        // A null or empty result leaves every view unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        product = data.get(0);
        titleText.setText(product.getTitle());
        // Prices get the rupee sign as a prefix, so a price of "499" shows as "₹ 499".
        priceText.setText("\u20b9 " + product.getPrice());
        mrpText.setText("\u20b9 " + product.getMrp());
        Glide.with(this).load(product.getImage()).into(productImage);
    }

    @Override
    public void setStoreItems(List<ProductDataItem> list) {
        showProduct(list);
    }

    @Override
    public void setLoading(boolean enabled) {
        loadingIndicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishFlow() {
        finish();
    }

    @Override
    public void onPincodeVerified(boolean enabled, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startOtherPayment(int storeProductId, String amount, int value) {
        // The amount string is multiplied by 100 before payment, so "499.50" becomes 49950.0; the
        // product title shown on screen is passed as the payment's title.
        startPaymentWithNotes(this, titleText.getText().toString(), Double.parseDouble(amount) * 100, storeNotes(storeProductId, value));
    }

    @Override
    public void startRazorPayPayment(int storeProductId, int id, String status, String amount, Activity activity) {
        // Works like startOtherPayment, except the payment runs on the activity passed in and the
        // id argument is recorded as the order id.
        startPaymentWithNotes(activity, titleText.getText().toString(), Double.parseDouble(amount) * 100, storeNotes(storeProductId, id));
    }

    /**
     * Builds the notes sent with a payment, the store product id and the order id, for example
     * {"store_product_id":12,"order_id":345}.
     */
    private JSONObject storeNotes(int storeProductId, int orderId) {
        JSONObject notes = new JSONObject();
        try {
            notes.put("store_product_id", storeProductId);
            notes.put("order_id", orderId);
        } catch (JSONException e) {
            // put only fails for non-finite numbers; ints never do.
        }
        return notes;
    }
}
