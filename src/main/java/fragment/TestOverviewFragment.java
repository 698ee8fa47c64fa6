/*
 * After the view exists, reads the current test paper from the activity-scoped TestViewModel. It
 * adds up each section's score and total into the score text, then requests the rank with the
 * percentage score, passing itself as the listener. The view model answers through setRank.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.tornevo.new_atulya_academy.R;

import app.course.ui.BaseFragment;
import listener.TestOverviewListener;

/** The overview of a finished test: score per section and the rank among all who took it. */
public class TestOverviewFragment extends BaseFragment implements TestOverviewListener {
    public TextView scoreText;
    public TextView rankText;
    public TestViewModel testViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_overview, container, false);
        scoreText = view.findViewById(R.id.overview_score_text);
        rankText = view.findViewById(R.id.overview_rank_text);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        TestPaperModel paper = testViewModel.getCurrentTestPaper();
        double score = 0;
        int total = 0;
        StringBuilder text = new StringBuilder();
        if (paper != null && paper.getSectionOverviewEntityArrayList() != null) {
            for (SectionOverviewEntity entity : paper.getSectionOverviewEntityArrayList()) {
                try {
                    // Section scores are strings. Any that does not parse as a number, including
                    // null, adds nothing to the sum but is still printed as written.
                    score += Double.parseDouble(entity.score);
                } catch (RuntimeException ignored) {
                }
                // The section total is always added, even when its score did not parse.
                total += entity.total;
                text.append(entity.sectionName).append(": ").append(entity.score).append(" / ").append(entity.total).append('\n');
            }
        }
        // Example: sections "12.5"/20 and "8"/20 print two lines and then the total line with 20.5
        // and 40.
        text.append(getString(R.string.test_total_score, String.valueOf(score), String.valueOf(total)));
        scoreText.setText(text.toString());
        // The percentage is score × 100 / total, so the example above sends 51.25. A zero total
        // sends 0 instead of the NaN that 0.0 / 0 would give.
        testViewModel.getTestRank(this, total > 0 ? score * 100 / total : 0);
    }

    /** The rank reported by the server for this attempt. */
    public void setRank(RankModel rank) {
        // Skips a missing rank, and also a reply that arrives before onCreateView has set
        // rankText.
        if (rank == null || rankText == null) {
            return;
        }
        // Example: rank 3 of 50 shows the your_rank text followed by ": 3 / 50".
        rankText.setText(getString(R.string.your_rank) + ": " + rank.getRank() + " / " + rank.getTotal());
    }
}
