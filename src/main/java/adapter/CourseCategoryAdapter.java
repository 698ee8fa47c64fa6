package adapter;

import com.tornevo.core.model.CourseCategoryItem;

/**
 * Exam categories by name; a tap moves the host's pages to the category (b_2 case 7).
 */
public class CourseCategoryAdapter extends TextRowAdapter<CourseCategoryItem> {

    public final Listener listener;

    public CourseCategoryAdapter(Listener listener) {
        super(7);
        this.listener = listener;
    }

    @Override
    protected String text(CourseCategoryItem item) {
        return item.getExamCategory();
    }

    /** The screen whose pages the categories select (CourseCategoryActivity). */
    public interface Listener {
    }
}
