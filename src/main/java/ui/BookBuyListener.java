package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.course.ui.BookOrderDetailFragment;
import utils.AppUtils;

/**
 * Buy button of the optional book sheet. owner is the screen, dialog the sheet, course the course on offer and kind picks the screen.
 */
public final class BookBuyListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public BookBuyListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                MainActivity activity = (MainActivity) owner;
                dialog.dismiss();
                // With the book the purchase goes through the order detail screen, as when the
                // book is compulsory.
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(course.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putString("courseName", course.getCourseName());
                bundle.putString("amount", AppUtils.getBookOrderAmount(course));
                bundle.putInt("isBookSelected", 1);
                bundle.putString("activity", "MainActivity");
                Fragment fragment = new BookOrderDetailFragment();
                fragment.setArguments(bundle);
                activity.openBookOrderDetail(fragment);
                break;
            }
        }
    }
}
