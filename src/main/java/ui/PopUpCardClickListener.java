/*
 * Handles a click on the home pop-up's card, and acts only when kind is 4. In that case the owner
 * is cast to MainActivity and the payload to PopUpModel, the dialog is dismissed, and the pop-up's
 * numeric type flag picks which screen starts and which extras it gets. Any other kind does
 * nothing.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.PopUpModel;

/**
 * Click on the home pop-up's card; owner is the screen, payload the pop-up and kind picks the
 * screen type.
 */
public final class PopUpCardClickListener implements View.OnClickListener {
    /**
     * owner and payload are untyped and onClick casts them for the chosen kind, so a pair of the
     * wrong types throws ClassCastException only when the card is clicked.
     */
    public final Object owner;
    public final Object payload;
    public final int kind;

    public PopUpCardClickListener(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                MainActivity activity = (MainActivity) owner;
                PopUpModel popUp = (PopUpModel) payload;
                // The pop-up closes first. Type 1 opens a course, 2 a test series, 3 a video and
                // 4 the course list; any other type only closes it.
                activity.popUpDialog.dismiss();
                // The flag is stored as a string and parsed here; a non-numeric value throws
                // NumberFormatException after the dialog has already been dismissed.
                int typeFlag = Integer.parseInt(popUp.getTypeFlag());
                if (typeFlag == 1) {
                    Intent intent = new Intent(activity, SliderCourseActivity.class);
                    // The "type" extra carries the flag as the original string, not the parsed
                    // int; every branch that passes extras sends is_notification false.
                    intent.putExtra("type", popUp.getTypeFlag());
                    intent.putExtra("id", popUp.getId());
                    intent.putExtra("url", popUp.getUrl());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (typeFlag == 2) {
                    // Unlike the course branch, the test-series screen gets no url extra.
                    Intent intent = new Intent(activity, SliderTestSeriesActivity.class);
                    intent.putExtra("type", popUp.getTypeFlag());
                    intent.putExtra("id", popUp.getId());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (typeFlag == 3) {
                    // Only the video branch passes the title and sets is_slider true.
                    Intent intent = new Intent(activity, YoutubePlayerActivity.class);
                    intent.putExtra("title", popUp.getTitle());
                    intent.putExtra("url", popUp.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    activity.startActivity(intent);
                } else if (typeFlag == 4) {
                    // The course list opens with no extras, so nothing from the pop-up reaches it.
                    activity.startActivity(new Intent(activity, CourseActivity.class));
                }
                break;
            }
        }
    }
}
