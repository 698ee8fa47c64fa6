/*
 * Shows one button per label, built in code rather than inflated from a layout. Each row is a
 * full-width LinearLayout holding a single Button, wrapped in an ActionBinding that the holder
 * keeps. On bind the button gets its label and a listener that reports the row's position. The row
 * itself gets a ClickDispatcher built from the holder.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActionBinding;
import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * A column of labelled buttons; a button tells the listener its position. A tap anywhere on the
 * row presses the row's button (ClickDispatcher case 7).
 */
public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {

    /** Told which button was pressed. */
    public interface ButtonClickListener {
        void onButtonClicked(int position);
    }

    public final List<String> labels;
    public final ButtonClickListener listener;

    public ButtonAdapter(List<String> labels, ButtonClickListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    @Override
    public ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A RecyclerView child must carry RecyclerView.LayoutParams; MATCH_PARENT width makes the
        // row span the list, and WRAP_CONTENT height lets it fit the button.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button button = new Button(parent.getContext());
        row.addView(button);
        return new ButtonHolder(row, new ActionBinding(button));
    }

    @Override
    public void onBindViewHolder(ButtonHolder holder, int position) {
        holder.binding.button.setText(labels.get(position));
        // The position is read when the click happens, not captured at bind time, so the listener
        // gets the current index after items move; a holder no longer in the adapter reports
        // RecyclerView.NO_POSITION (-1).
        holder.binding.button.setOnClickListener(v -> listener.onButtonClicked(holder.getAdapterPosition()));
        // Row taps go through their own dispatcher, separate from the button's own listener.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, 7));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public static class ButtonHolder extends RecyclerView.ViewHolder {
        public final ActionBinding binding;

        public ButtonHolder(View itemView, ActionBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
