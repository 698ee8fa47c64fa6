package app.listener;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

/**
 * Callbacks of the screens (implemented by MultiCallback).
 */
public interface QuestionsLoadedListener {
    /** The questions of a test arrived; index is the one to show. */
    void onQuestionsLoaded(TestQuestionModel testQuestionModel, List list, int index);
}
