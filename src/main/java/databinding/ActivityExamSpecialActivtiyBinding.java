package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActivityExamSpecialActivtiyBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    public final TextView tvExamSpecial;

    public ActivityExamSpecialActivtiyBinding(LinearLayout rootView, TextView tvExamSpecial, int variant) {
        this.rootView = rootView;
        this.tvExamSpecial = tvExamSpecial;
        this.variant = variant;
    }
}
