package util;

import android.text.TextUtils;
import android.widget.TextView;

import com.tornevo.new_atulya_academy.R;

/**
 * Shows a long description cut to maxLength characters followed by a "more" label; when
 * expandable is true a tap on the text shows the whole description.
 */
public final class TextExpander {

    private TextExpander() {
    }

    public static void makeExpandable(TextView view, String text, int maxLength, boolean expandable, String moreLabel) {
        String fullText = text == null ? "" : text;
        if (fullText.length() <= maxLength) {
            view.setText(fullText);
            return;
        }
        String label = TextUtils.isEmpty(moreLabel) ? view.getContext().getString(R.string.view_full_description) : moreLabel;
        view.setText(fullText.substring(0, maxLength) + "… " + label);
        if (expandable) {
            view.setOnClickListener(v -> {
                view.setText(fullText);
                view.setOnClickListener(null);
            });
        }
    }

    public static void expandText(TextView view, String text, int maxLength, boolean expandable, String moreLabel) {
        makeExpandable(view, text, maxLength, expandable, moreLabel);
    }
}
