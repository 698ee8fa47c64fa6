package util;

import android.view.View;
import android.widget.TextView;

/**
 * Long texts (course descriptions) shown cut to a number of characters with "Read more"; tapping
 * the text switches between the full text (with "Read less") and the cut one.
 */
public final class ExpandableTextHelper {

    private ExpandableTextHelper() {
    }

    /**
     * Shows text in textView, cut to maxChars when it is longer. With expandable false the cut
     * text stays cut. onToggle, when given, runs after each switch.
     */
    public static void makeExpandable(TextView textView, String text, int maxChars, boolean expandable, View.OnClickListener onToggle) {
        if (text == null || text.length() <= maxChars) {
            textView.setText(text);
            textView.setOnClickListener(null);
            return;
        }
        String cut = text.substring(0, maxChars) + "... Read more";
        textView.setText(cut);
        if (!expandable) {
            textView.setOnClickListener(null);
            return;
        }
        textView.setOnClickListener(v -> {
            boolean expanded = !cut.contentEquals(textView.getText());
            textView.setText(expanded ? cut : text + " Read less");
            if (onToggle != null) {
                onToggle.onClick(v);
            }
        });
    }

    public static void setExpandableText(TextView textView, String text, int maxChars, boolean expandable, View.OnClickListener onToggle) {
        makeExpandable(textView, text, maxChars, expandable, onToggle);
    }
}
