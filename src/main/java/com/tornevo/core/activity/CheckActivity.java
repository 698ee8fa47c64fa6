/*
 * Shows a non-cancelable alert over the splash layout, and the alert's title, message and type
 * come from the launching intent.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import app.ui.click.DialogActionListener;

public class CheckActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void showAlertDialog(String title, String message, int type) {
        // Type 0 labels the button with the exit string and any other type uses the update string,
        // and the same type goes to DialogActionListener for the button press.
        String buttonText = type == DEFAULT_TYPE ? getResources().getString(R.string.exit) : getResources().getString(R.string.update);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogActionListener(this, type));

        // Because the dialog is not cancelable, back press or an outside tap cannot close it, so
        // only the button does.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // A missing "type" extra defaults to 0, which gives the exit button, and a missing title
        // or message is passed as null.
        showAlertDialog(getIntent().getStringExtra("title"), getIntent().getStringExtra("message"), getIntent().getIntExtra("type", 0));
    }
}
