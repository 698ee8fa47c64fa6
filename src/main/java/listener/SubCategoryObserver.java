package listener;

import com.tornevo.core.model.NoteCategoryModel;

import d3.CommonListener;

import java.util.List;

/**
 * Callbacks of the note category screen: a loading dialog around the fetch, then the categories.
 * Errors, messages and session expiry come through CommonListener.
 */
public interface SubCategoryObserver extends CommonListener {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void setNoteCategories(List<NoteCategoryModel> categories);
}
