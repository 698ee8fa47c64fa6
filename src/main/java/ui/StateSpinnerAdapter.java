package ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tornevo.new_atulya_academy.R;

import java.util.List;

/**
 * The state choices of the sign-up form; the first entry is the "State" placeholder, which
 * cannot be picked from the drop-down.
 */
public class StateSpinnerAdapter extends ArrayAdapter<String> {

    public StateSpinnerAdapter(Context context, List<String> states) {
        super(context, R.layout.spinner_item, states);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
