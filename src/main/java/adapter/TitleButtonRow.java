/*
 * Builds one list row in code: a vertical, full-width LinearLayout with RecyclerView layout
 * params, holding a title TextView inflated from simple_list_item_1 above a Button. Callers pass
 * the parent and the button's string resource, then read root, title and button.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row built in code: a title line over one button (the article and PDF lists). */
final class TitleButtonRow {
    final LinearLayout root;
    final TextView title;
    final Button button;

    TitleButtonRow(ViewGroup parent, int buttonText) {
        root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated against root with attachToRoot false, so the title gets LinearLayout params and
        // is added only once, below.
        title = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, root, false);
        button = new Button(parent.getContext());
        // buttonText goes to setText(int), so it must be a string resource id.
        button.setText(buttonText);
        root.addView(title);
        root.addView(button);
    }
}
