package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

/**
 * Pay-by-instalment option of a screen's payment sheet. owner is the screen, payload the item
 * being bought, quantity and itemType describe the purchase and kind picks the case.
 */
public final class SignUpBinding implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int quantity;
    public final int itemType;
    public final int kind;

    public SignUpBinding(Object owner, Object payload, int quantity, int itemType, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.quantity = quantity;
        this.itemType = itemType;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Instalment on the offline centre's payment sheet (shown only when the course has
                // an instalment amount): the sheet closes and the first instalment goes to the
                // gateway.
                OfflineCenterCoursesActivity screen = (OfflineCenterCoursesActivity) owner;
                OfflineCenterCourseModel course = (OfflineCenterCourseModel) payload;
                screen.bottomSheetDialog.dismiss();
                screen.setSelectedCourse(course);
                screen.startCoursePurchase(Integer.parseInt(course.getId()), itemType, course.getCourseName(),
                        course.getInstallmentAmount(), 0, quantity);
                break;
            }
        }
    }
}
