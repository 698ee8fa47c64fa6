/*
 * The constructor finds the action button and the title text and tags the root with the binding;
 * setTitle shows its text at once, and setActivity only keeps the reference.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.new_atulya_academy.R;

/**
 * The binding of activity_ep_special_watch: the title text shows the exam's title; the screen is
 * kept for its handlers.
 */
public class ActivityEpSpecialWatchBindingImpl extends ActivityEpSpecialWatchBinding {

    public final TextView titleText;
    public EPSpecialWatchActivity activity;
    public String title;

    public ActivityEpSpecialWatchBindingImpl(View root) {
        super(root, (Button) root.findViewById(R.id.action_button));
        this.titleText = (TextView) root.findViewById(R.id.ep_title);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setActivity(EPSpecialWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        titleText.setText(title);
    }
}
