package d3;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import java.util.List;

/**
 * Callbacks of the screens (implemented by FolderCoursesContentsActivity). Errors, messages and session expiry come through CommonListener.
 */
public interface ContentClickListener extends CommonListener {
    void hideLoading();

    void onContentsLoaded(List<? extends AllRecordModel> contents, String parentId);

    /** The folder-course contents of getNewCoursesContents, handed on as onContentsSelected. */
    @SuppressWarnings("unchecked")
    default void onNewContentsLoaded(Object data, String parentId) {
        onContentsSelected((List<FolderCourseContentsModel>) data, parentId);
    }

    void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents);

    void showLoading();

    void onContentsSelected(List<FolderCourseContentsModel> contents, String parentId);
}
