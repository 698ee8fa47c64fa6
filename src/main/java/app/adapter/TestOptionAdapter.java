/*
 * Binds each option of a solved question to an item_test_option row and writes its number and text
 * as HTML. The background colour is chosen again on every bind from two inputs: whether the
 * option's number is in correctOptions, and whether the option is marked selected. Each branch
 * sets a background, so a recycled row never keeps the colour of the option it showed before. The
 * adapter keeps the caller's option and answer lists by reference.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * The options of a solved question: the right options (numbers in correctOptions) are green, an
 * option the user marked that is not right is red, the others plain.
 */
public class TestOptionAdapter extends RecyclerView.Adapter<TestOptionAdapter.OptionHolder> {
    public final ArrayList<TestOptionModel> options;
    public final Context context;
    public final ArrayList<Integer> correctOptions;

    public TestOptionAdapter(ArrayList<TestOptionModel> options, Context context, ArrayList<Integer> correctOptions) {
        this.options = options;
        this.context = context;
        this.correctOptions = correctOptions;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_test_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        TestOptionModel option = options.get(position);
        // A null option value becomes empty text, so the row still shows its number, for example
        // "3. ".
        String text = option.getOptionVal() == null ? "" : option.getOptionVal();
        // Number and text are joined before the HTML is parsed, so markup inside the option value
        // is rendered, not shown as text.
        holder.optionText.setText(Html.fromHtml(option.getOptionNumber() + ". " + text));
        // A correct option wins over a selected one. With correctOptions [2], option 2 shows green
        // whether or not it was marked. If option 4 was marked, it shows red.
        if (correctOptions.contains(option.getOptionNumber())) {
            holder.optionText.setBackgroundColor(ContextCompat.getColor(context, R.color.green_500));
        } else if (option.isSelected()) {
            holder.optionText.setBackgroundColor(ContextCompat.getColor(context, R.color.red_500));
        } else {
            // Clears the colour that a recycled row may still carry from an option shown earlier.
            holder.optionText.setBackgroundColor(0);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public OptionHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.test_option_text);
        }
    }
}
