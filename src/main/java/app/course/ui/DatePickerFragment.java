package app.course.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.new_atulya_academy.R;

import java.util.Locale;

import app.ui.click.ClickDispatcher2;

/**
 * A date field: a tap opens today's date in a DatePickerDialog (ClickDispatcher2 action 22), and
 * the chosen date is written into the field as dd/MM/yyyy.
 */
public class DatePickerFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    public TextView dateText;
    public String selectedDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dateText = new TextView(requireContext());
        dateText.setPadding(32, 32, 32, 32);
        dateText.setHint(R.string.select_date);
        dateText.setOnClickListener(new ClickDispatcher2(this, 22));
        return dateText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based.
        selectedDate = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
        dateText.setText(selectedDate);
    }
}
