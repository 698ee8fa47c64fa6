package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

import adapter.QrScanListener;
import app.ui.click.BaseActivity;

/**
 * Checks a QR code with the backend (DashboardViewModel.validateQrCode). With no camera here the
 * scanner view takes the code as typed text; a valid code stops it and shows the success layout.
 */
public class QRScannerActivity extends BaseActivity implements QrScanListener {

    public ScannerView scannerView;
    public LinearLayout successLayout;
    public TextView messageText;
    public DashboardViewModel viewModel;

    /** The code reader: a code field and a scan button; b() stops reading. */
    public static class ScannerView extends LinearLayout {
        public final EditText codeInput;
        public final Button scanButton;

        public ScannerView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            codeInput = new EditText(context);
            codeInput.setHint(R.string.qr_code_hint);
            scanButton = new Button(context);
            scanButton.setText(R.string.validate_qr_code);
            addView(codeInput);
            addView(scanButton);
        }

        public void b() {
            codeInput.setEnabled(false);
            scanButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        successLayout = findViewById(R.id.qr_success_layout);
        messageText = findViewById(R.id.qr_message);
        scannerView = new ScannerView(this);
        ((LinearLayout) findViewById(R.id.qr_scanner_container)).addView(scannerView);
        scannerView.scanButton.setOnClickListener(view ->
                viewModel.validateQrCode(scannerView.codeInput.getText().toString().trim(), this, this));
    }

    public void showMessage(String message) {
        messageText.setText(message);
    }

    /** The notes the scanned code names open in their list screen. */
    @Override
    public void openNotes(com.tornevo.core.model.PDFNotesDynamicDataModel notes) {
        android.content.Intent intent = new android.content.Intent(this, PDFNotesDynamicActivity.class);
        intent.putExtra("id", notes.getId());
        intent.putExtra("title", notes.getTitle());
        startActivity(intent);
    }
}
