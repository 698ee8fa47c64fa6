package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.tornevo.core.model.CourseModel;

/**
 * One level of the folder course tree in the new look (price over the struck MRP): a folder opens the next level, a bought course
 * (isPaid "1") opens its tabs, any other course its detail page.
 */
public final class NewFolderLevelCourseAdapter extends FolderLevelCourseAdapter {

    public interface CourseListener extends FolderLevelCourseAdapter.CourseListener {
    }

    public NewFolderLevelCourseAdapter(Context context, CourseListener listener) {
        super(context, listener);
    }

    @Override
    protected CharSequence priceText(CourseModel model) {
        SpannableString mrp = new SpannableString("₹ " + model.getMrp());
        mrp.setSpan(new StrikethroughSpan(), 0, mrp.length(), 0);
        return TextUtils.concat("₹ " + model.getPrice() + "  ", mrp);
    }
}
