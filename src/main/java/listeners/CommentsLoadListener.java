package listeners;

import com.tornevo.core.model.RecordedCommentModel;
import java.util.List;
import java.util.Map;

/**
 * Callbacks of the screens (implemented by AllCommentsActivity, CoreYoutubePlayer2Activity, StreamingActivity, VideoDownloadActivity, WebViewPlayerActivity).
 */
public interface CommentsLoadListener {
    void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments);
}
