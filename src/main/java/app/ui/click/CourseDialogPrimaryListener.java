/*
 * Handles the primary button of a dialog shown by SliderCourseActivity. Only selector 9 acts: it
 * closes the dialog, marks the book as chosen on the screen, and hands the book order fragment a
 * bundle with the course id, purchase type, name, payable amount, calling screen name and book
 * flag.
 */
package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.course.ui.BookOrderDetailFragment;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;

import utils.AppUtils;

/**
 * "Add the book" on SliderCourseActivity's book offer (selector 9): the book needs a delivery
 * address, so the book order form opens with the course and its payable amount (as for a
 * compulsory book).
 */
public final class CourseDialogPrimaryListener implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final Dialog dialog;
    public final CourseModel course;
    public final int selector;

    public CourseDialogPrimaryListener(SliderCourseActivity activity, Dialog dialog, CourseModel course, int selector) {
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 9: {
                // The dialog closes before the fragment is shown, so it does not stay over the
                // order form.
                dialog.dismiss();
                activity.isBookSelected = 1;
                Bundle arg = new Bundle();
                // The course id is a string here; a non-numeric id throws NumberFormatException
                // after the dialog has already closed.
                arg.putInt("id", Integer.parseInt(course.getId()));
                arg.putInt("itemType", PurchaseType.Course.getKey());
                arg.putString("courseName", course.getCourseName());
                arg.putString("amount", AppUtils.getPayableAmount(course));
                arg.putString("activity", "SliderCourseActivity");
                arg.putInt("isBookSelected", 1);
                Fragment fragment = new BookOrderDetailFragment();
                fragment.setArguments(arg);
                activity.showFragment(fragment);
                return;
            }
            default:
                // Any selector other than 9 leaves the dialog open and does nothing.
                return;
        }
    }
}
