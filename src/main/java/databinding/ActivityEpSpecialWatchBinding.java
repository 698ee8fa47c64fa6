package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.activity.EPSpecialWatchActivity;

/**
 * Abstract data binding of the exam-special watch screen (activity_ep_special_watch); a concrete
 * subclass made for that layout shows the title; the activity sets the button's listener.
 */
public abstract class ActivityEpSpecialWatchBinding extends ViewDataBinding {

    public final Button actionButton;

    public ActivityEpSpecialWatchBinding(View root, Button actionButton) {
        super(root);
        this.actionButton = actionButton;
    }

    public abstract void setActivity(EPSpecialWatchActivity activity);

    public abstract void setTitle(String title);
}
