/*
 * List of a quiz's answered questions that keeps the index of the topmost visible row in a static
 * field. It is reset to 0 on each new view and updated on every scroll.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;

/**
 * A quiz's answered questions, one row each. currentPosition is the row at the top of the list
 * (LongPressListener reads it).
 */
public class QuizResultFragment extends BaseFragment {
    /**
     * Static, so it is shared by all instances and the last created or scrolled list wins.
     */
    public static int currentPosition;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        recyclerView = view.findViewById(R.id.quiz_result_list);
        // final so the anonymous scroll listener can capture it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        currentPosition = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no row is shown, and
                // max turns that into 0.
                currentPosition = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
            }
        });
        return view;
    }
}
