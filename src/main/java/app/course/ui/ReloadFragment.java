/*
 * Builds the quiz rank page from a view binding, then in onViewCreated takes the activity-scoped
 * quiz and solution view models, prepares the pop-up dialog once and calls reload. reload sends
 * three requests and passes this fragment with each, so the answers can come back through the
 * public setters: setLoading drives the progress bar, setTopScorers fills the list and setPopups
 * fills and shows the dialog. The dialog and its binding live for as long as the view does and are
 * dismissed in onDestroyView.
 */
package app.course.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.core.viewmodel.QuizSolutionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.MultiClickListener;
import app.adapter.TopScorersAdapter;
import app.databinding.QuizRankBinding;
import databinding.PopUpBinding;
import listeners.TopScorersListener;
import utils.AppUtils;

/**
 * The rank page shown once a quiz's responses are saved: the user's "rank/total"
 * (QuizMainViewModel), the quiz's top scorers and the pop-ups (QuizSolutionViewModel, the quiz
 * solution's view model). reload() asks for all three again (its button goes through
 * ClickDispatcher2 case 24).
 */
public class ReloadFragment extends BaseFragment implements TopScorersListener {
    /**
     * Set in onCreateView and read by every setter, so the setters only work between onCreateView
     * and onDestroyView.
     */
    public QuizRankBinding binding;
    public FragmentActivity activity;
    /**
     * Both view models come from the activity's ViewModelProvider, so they are the same instances
     * that other fragments of this activity get.
     */
    public QuizMainViewModel viewModel;
    public QuizSolutionViewModel solutionViewModel;
    /**
     * Built once per view in onViewCreated and reused by each setPopups call, which only refills
     * its binding.
     */
    public Dialog popUpDialog;
    public PopUpBinding popUpBinding;
    /**
     * Zero when the fragment has no arguments or the "quizId" key is absent, because getInt
     * defaults to 0.
     */
    public int quizId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QuizRankBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(QuizMainViewModel.class);
        solutionViewModel = new ViewModelProvider(activity).get(QuizSolutionViewModel.class);
        quizId = getArguments() != null ? getArguments().getInt("quizId") : 0;
        popUpDialog = new Dialog(activity);
        // The dialog is given its title-less window, transparent background and content before
        // anything can show it, so the card's own shape is all that is visible.
        popUpBinding = PopUpBinding.inflate(getLayoutInflater());
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(popUpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpDialog.setContentView(popUpBinding.getRoot());
        binding.topScorers.setLayoutManager(new LinearLayoutManager(activity));
        // A tap on the rank text repeats all three requests, not only the rank.
        binding.rankText.setOnClickListener(v -> reload());
        // The first load runs as soon as the view and dialog are ready.
        reload();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so a pop-up is not left on screen after its page is
        // gone.
        popUpDialog.dismiss();
        super.onDestroyView();
    }

    public void reload() {
        // The user id comes from loginManager, which this class inherits from BaseFragment.
        viewModel.getQuizRank(quizId, loginManager.getUserId(), 0, 10, this);
        solutionViewModel.fetchQuizTopScorers(this, quizId);
        solutionViewModel.getPopups(this);
    }

    public void setLoading(boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setTopScorers(List<TopScorerItem> scorers) {
        // A new adapter is made on each call, so a reload replaces the whole list instead of
        // merging it.
        binding.topScorers.setAdapter(new TopScorersAdapter(activity, scorers));
    }

    /** Shows the first pop-up; its card opens the pop-up's target (MultiClickListener case 12). */
    public void setPopups(ArrayList<PopUpModel> popUps) {
        // Null or empty input leaves the dialog hidden and its previous contents unchanged.
        if (popUps == null || popUps.isEmpty()) {
            return;
        }
        PopUpModel popUpModel = popUps.get(0);
        // A blank title hides the view, so the image does not sit below an empty line.
        if (AppUtils.isBlank(popUpModel.getTitle())) {
            popUpBinding.title.setVisibility(View.GONE);
        } else {
            popUpBinding.title.setVisibility(View.VISIBLE);
            popUpBinding.title.setText(popUpModel.getTitle());
        }
        AppUtils.loadImage(activity, popUpBinding.image, popUpModel.getImageLink());
        popUpBinding.close.setOnClickListener(v -> popUpDialog.dismiss());
        popUpBinding.card.setOnClickListener(new MultiClickListener(this, popUpModel, 12));
        // A dialog shown on a finishing activity can fail to attach its window, so showing is
        // skipped then.
        if (!activity.isFinishing()) {
            popUpDialog.show();
        }
    }
}
