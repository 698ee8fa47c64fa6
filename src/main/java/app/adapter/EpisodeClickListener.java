package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * Callbacks of the screens (implemented by YoutubePlayerActivity).
 */
public interface EpisodeClickListener {
    void onEpisodeClick(ExamSpecialModel examSpecialModel);
}
