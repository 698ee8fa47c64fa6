package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.List;

import app.adapter.PdfNotesAdapter;
import app.ui.click.BaseActivity;
import listener.DynamicListListener;

/**
 * The PDF notes of one category (extra "id", title extra "title"), listed with PdfNotesAdapter. A paid
 * row opens the payment sheet (showPaymentSheet / openPurchase), whose pay button starts the checkout.
 */
public class PDFNotesDynamicActivity extends BaseActivity implements DynamicListListener, PaymentResultListener {

    public PdfNotesAdapter adapter;
    public PDFNotesDynamicViewModel viewModel;
    public ProgressBar progressBar;
    /** The note being paid for, for the gateway's answer. */
    public int payingItemId;
    public int payingItemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PdfNotesAdapter(this);
        list.setAdapter(adapter);
        root.addView(progressBar);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        viewModel.getPDFNotesDynamicList(this, getIntent().getStringExtra("id"), 0);
    }

    /** The purchase sheet of a note: its title, the price label (a price or "EMI - amount") and a pay button. */
    @SuppressWarnings("unchecked")
    public void showPaymentSheet(int itemId, int itemType, String title, String priceLabel) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView name = new TextView(this);
        name.setText(title);
        TextView price = new TextView(this);
        price.setText(priceLabel);
        Button pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(v -> {
            sheet.dismiss();
            payingItemId = itemId;
            payingItemType = itemType;
            startPayment(this, itemId, itemType, title, amountOf(priceLabel) * 100, 0, 0);
        });
        layout.addView(name);
        layout.addView(price);
        layout.addView(pay);
        sheet.setContentView(layout);
        sheet.show();
    }

    public void openPurchase(int itemId, int itemType, String title, String priceLabel) {
        showPaymentSheet(itemId, itemType, title, priceLabel);
    }

    /** The number in a price label ("499", "EMI - 500"). */
    static double amountOf(String priceLabel) {
        String digits = priceLabel == null ? "" : priceLabel.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    @Override
    public void setLoading(boolean enabled) {
        progressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPDFNotesDynamicList(Object data) {
        adapter.items.clear();
        adapter.items.addAll((List<Object>) data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setStudyMaterialList(Object data) {
    }

    /** The server records the purchase with the payment; the list is fetched again to show the note as bought. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        viewModel.getPDFNotesDynamicList(this, getIntent().getStringExtra("id"), 0);
    }

    @Override
    public void onPaymentError(int code, String description) {
        handlePaymentFailure("Payment Gateway Error", payingItemType, payingItemId, true);
    }
}
