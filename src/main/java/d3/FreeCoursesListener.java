package d3;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface FreeCoursesListener extends CommonListener {
    void onError();

    void onFreeClassesLoaded(List<FreeClassModel> data);

    void onFreeCoursesLoaded(List<YoutubeClassExamListModel> data);

    void onYoutubeClassStudyLoaded(List<YoutubeClassStudyModel> data);
}
