package course;

import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The current-affair videos last listed, kept for the player screen, which recommends the first
 * of them under the video it plays.
 */
public final class CurrentAffairsData {

    public static final List<ExamSpecialModel> items = new ArrayList<>();

    private CurrentAffairsData() {
    }
}
