package adapter;

import com.tornevo.core.model.MatchedQuestion;

/**
 * Questions matched to a scanned text (their text); a tap hands the question to the listener (b_2 case 21).
 */
public class MatchedQuestionAdapter extends TextRowAdapter<MatchedQuestion> {

    public final Listener listener;

    public MatchedQuestionAdapter(Listener listener) {
        super(21);
        this.listener = listener;
    }

    @Override
    protected String text(MatchedQuestion item) {
        return item.getOcrText();
    }

    /** Told which matched question was tapped. */
    public interface Listener {
        void openMatchedQuestion(MatchedQuestion question);
    }
}
