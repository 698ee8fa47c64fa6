/*
 * EMI request form that collects name, email and phone, then sends them with the "itemId" extra
 * through CourseViewModel.requestEmi, passing this activity, which implements EmiRequestCallback.
 * Validation runs on each tap and stops at the first failing field with a toast, so the request
 * goes out only when all three pass. The up button and back press both finish the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import listeners.EmiRequestCallback;

import text.EditTextHelper;

import app.ui.click.BaseActivity;

public class EmiActivity extends BaseActivity implements EmiRequestCallback {

    public CourseViewModel courseViewModel;
    /**
     * Null if the starting intent lacked the extra; passed on to requestEmi unchanged.
     */
    public String itemId;

    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public Button emiButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        setSupportActionBar(findViewById(R.id.maintoolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }else{
            Log.e("TOOLBAR", "NULL");
        }


        nameInput = findViewById(R.id.userName);
        emailInput = findViewById(R.id.userEmail);
        phoneInput = findViewById(R.id.userPhone);
        emiButton = findViewById(R.id.emi_button);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        itemId = getIntent().getStringExtra("itemId");


        emiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order name, email, phone; the first failure shows its
                // toast and returns, so one message appears per tap. Email only has to be
                // non-empty here.
                if (nameInput.getText().toString() == null || nameInput.getText().toString().equals("")) {
                    Toast.makeText(EmiActivity.this, R.string.please_enter_full_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (emailInput.getText().toString() == null || emailInput.getText().toString().equals("")) {
                    Toast.makeText(EmiActivity.this, R.string.please_enter_complete_email_id, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Besides being non-empty the phone must measure exactly 10 by
                // EditTextHelper.getTextLength, so a value it measures at 9 or 11 gets the phone
                // toast.
                if (phoneInput.getText().toString() == null || phoneInput.getText().toString().equals("") || EditTextHelper.getTextLength(phoneInput) != 10) {
                    Toast.makeText(EmiActivity.this, R.string.please_enter_your_phone_number_to_continue, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Arguments go as item id, email, phone, name, not in the order the fields are
                // checked, so keep that order when editing the call.
                courseViewModel.requestEmi(EmiActivity.this, itemId, emailInput.getText().toString(),
                        phoneInput.getText().toString(), nameInput.getText().toString());
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes, so it always closes this screen without further default handling.
        finish();
    }
}
