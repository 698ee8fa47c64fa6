package handlers;

import android.view.View;

import com.tornevo.core.activity.EligibilityCalculatorActivity;

/**
 * A step a screen posts to run a moment later, picked by case number. Case 3 (eligibility
 * calculator): after the qualification is chosen, the form moves on to the attempt-history step.
 */
public final class DelayedAction implements Runnable {

    private final Object target;
    private final int caseId;

    public DelayedAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 3: {
                EligibilityCalculatorActivity activity = (EligibilityCalculatorActivity) target;
                activity.secondLayout.setVisibility(View.GONE);
                activity.thirdLayout.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
