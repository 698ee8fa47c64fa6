package app.ui.click;

import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Buy button of the up-sell sheet; owner is the screen, payload the course and kind picks the
 * screen.
 */
public final class UpSellBuyClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public UpSellBuyClickListener(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                CourseModel course = (CourseModel) payload;
                // The sheet closes, the chosen up-sell items are stored as JSON under
                // COURSE_UPSELL_ITEMS for the purchase, and the payment dialog opens.
                if (activity.upSellDialog.isShowing()) {
                    activity.upSellDialog.dismiss();
                }
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellSelectedItems)).apply();
                activity.showPaymentDialog(course);
                break;
            }
        }
    }
}
