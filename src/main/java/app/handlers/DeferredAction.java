package app.handlers;

import com.tornevo.core.activity.SliderCourseActivity;

/**
 * A step a screen posts to run a little later on its looper. selector picks the step:
 * 8 shows SliderCourseActivity's payment-failed dialog once the screen has settled.
 */
public final class DeferredAction implements Runnable {

    public final Object target;
    public final int selector;

    public DeferredAction(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 8: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                if (!activity.isFinishing()) {
                    activity.paymentFailedDialog.show();
                }
                return;
            }
            default:
                return;
        }
    }
}
