/*
 * Multi-step eligibility form that fills an EligibilityCalculatorModel with state, date of birth,
 * qualification and attempt history across four LinearLayout sections, only the first visible at
 * start. A progress bar and percentage label move in fixed steps of 0, 25, 50 and 75, set by text
 * watchers on the state and date inputs and by getQualificationButton. The next, tNext and
 * calculate buttons get listener objects built with this activity. getQualificationButton and
 * getAttemptHistory share selectedButton so one choice stays highlighted.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import handlers.DelayedAction;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import app.ui.click.ViewClickHandler;

public class EligibilityCalculatorActivity extends BaseActivity {

    public AutoCompleteTextView stateInput;
    public Button nextButton;
    /**
     * Filled once in onCreate from R.array.india_states; the autocomplete adapter is built on this
     * list.
     */
    public ArrayList<String> stateNames = new ArrayList<>();
    public Button calculateButton;
    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public LinearLayout thirdLayout;
    public LinearLayout fourthLayout;
    public Button tNextButton;
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * The highlighted choice button, or null before the first pick; both choice handlers share it,
     * so a pick in one group clears the highlight of the last pick in the other.
     */
    public View selectedButton = null;
    /**
     * Created fresh in each onCreate and filled by the choice handlers via each button's tag.
     */
    public EligibilityCalculatorModel calculatorModel;
    public EditText dobInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        setContentView(R.layout.activity_eligibility_calculator);
        setSupportActionBar(findViewById(R.id.maintoolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR", "NULL");
        }


        stateInput = findViewById(R.id.autoComplete);
        calculateButton = findViewById(R.id.calculate);
        firstLayout = findViewById(R.id.firstLayout);
        dobInput = findViewById(R.id.dob);
        percentageText = findViewById(R.id.layoutPercentage);
        progressBar = findViewById(R.id.layoutProgress);
        secondLayout = findViewById(R.id.secondLayout);
        thirdLayout = findViewById(R.id.thirdLayout);
        fourthLayout = findViewById(R.id.fourthLayout);
        nextButton = findViewById(R.id.fiNext);
        TextView finalResult = findViewById(R.id.finalResult);
        tNextButton = findViewById(R.id.tNext);

        calculatorModel = new EligibilityCalculatorModel();

        stateNames.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stateNames);
        stateInput.setAdapter(adapter);
        // Suggestions appear once one character is typed.
        stateInput.setThreshold(1);


        firstLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
        fourthLayout.setVisibility(View.GONE);

        // The bar runs 0 to 100, so each setProgress value matches the percentage written to the
        // label.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        percentageText.setText("0%");

        stateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a name not in the list, gives 25%; clearing it drops to
                // 0% even if later steps were already filled.
                if (editable.toString().length() == 0) {
                    progressBar.setProgress(0);
                    percentageText.setText("0%");
                } else {
                    progressBar.setProgress(25);
                    percentageText.setText("25%");
                }
            }
        });

        dobInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the date sets 50%, not 0% or 25%; any text sets 75%. Example: typing a
                // state gives 25, picking a qualification 50, typing a date 75, then deleting the
                // date back to 50.
                if (editable.toString().length() == 0) {
                    progressBar.setProgress(50);
                    percentageText.setText("50%");
                } else {
                    progressBar.setProgress(75);
                    percentageText.setText("75%");
                }
            }
        });

        // The three step buttons get separate listener objects, each built with this activity and
        // its own integer argument: 7, 11 and 5.
        nextButton.setOnClickListener(new ActivityClickListener(this, 7));
        tNextButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 11));
        calculateButton.setOnClickListener(new ViewClickHandler(this, 5));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity directly instead of going through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets progress to 50% and swaps the highlight: the previous selectedButton returns to
     * button_background with black text, the tapped one takes yellow_button_normal with white
     * text. The tapped view's tag becomes the qualification, so the view must be a Button with a
     * non-null tag, or the cast or toString throws.
     */
    public void getQualificationButton(View view) {
        progressBar.setProgress(50);
        percentageText.setText("50%");

        if (selectedButton != null) {
            Button selectedBtn = (Button) selectedButton;

            selectedButton.setBackground(getApplicationContext().getDrawable(R.drawable.button_background));
            selectedBtn.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.black));
        }
        ((Button) view).setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackground(getApplicationContext().getDrawable(R.drawable.yellow_button_normal));
        calculatorModel.setQualification(view.getTag().toString());
        selectedButton = view;
        // Runs on a Handler for the current thread's looper after 1000 ms; nothing cancels an
        // earlier post, so two quick taps post two DelayedAction runs.
        new Handler().postDelayed(new DelayedAction(this, 3), 1000);
    }

    /**
     * Same highlight swap as getQualificationButton but stores the tag as attempt history; it
     * leaves progress untouched and posts no delayed action.
     */
    public void getAttemptHistory(View view) {
        if (selectedButton != null) {
            Button selectedBtn = (Button) selectedButton;

            selectedButton.setBackground(getApplicationContext().getDrawable(R.drawable.button_background));
            selectedBtn.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.black));
        }
        ((Button) view).setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackground(getApplicationContext().getDrawable(R.drawable.yellow_button_normal));
        calculatorModel.setAttemptHistory(view.getTag().toString());
        selectedButton = view;
    }
}
