/*
 * Binds the quiz rank layout's root, rank text, progress bar and top-scorer list. inflate creates
 * the layout, and bind looks up the three children by id without null checks, so an id the layout
 * lacks leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;

/**
 * The daily quiz rank page (fragment_quiz_rank): "rank/total", a loading spinner and the top scorers.
 */
public final class QuizRankBinding {

    private final LinearLayout rootView;
    public final TextView rankText;
    public final ProgressBar progress;
    public final RecyclerView topScorers;

    private QuizRankBinding(LinearLayout rootView, TextView rankText, ProgressBar progress, RecyclerView topScorers) {
        this.rootView = rootView;
        this.rankText = rankText;
        this.progress = progress;
        this.topScorers = topScorers;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizRankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still gives the root LayoutParams from
        // parent; the view is added by hand only when asked, and a null parent with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_quiz_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizRankBinding bind(@NonNull View rootView) {
        return new QuizRankBinding((LinearLayout) rootView, rootView.findViewById(R.id.rank_text),
                rootView.findViewById(R.id.quiz_rank_progress), rootView.findViewById(R.id.quiz_top_scorers));
    }
}
