/*
 * Builds its whole layout in code: a vertical root holding a fixed-height player area with a
 * full-screen button at its bottom end, the course name and price as plain text, then the inflated
 * payment form. The course comes from the serializable argument "courseModel". A player exists
 * only when the course has a demo video, and onDestroyView releases it. Coupon answers from the
 * payment flow are written into that form's message.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.CourseInstallmentBinding;
import app.databinding.PaymentBinding;
import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher;
import listener.UpsellListener;
import utils.AppUtils;

/**
 * A course offered in installments (argument "courseModel"): its demo video with a full-screen
 * toggle (ClickDispatcher case 23), its name and price, and the payment form whose coupon answers
 * come back here.
 */
public class CourseInstallmentFragment extends BaseFragment implements UpsellListener {

    /** The installment plan picked on this page; 0 until one is picked. */
    public static int installmentFlag;

    /**
     * requireArguments throws when the fragment has no arguments, and a missing "courseModel"
     * leaves this null, which fails at the first getter below.
     */
    public CourseModel courseModel;
    public CourseInstallmentBinding binding;
    public PaymentBinding paymentsBinding;
    public PaymentViewModel paymentViewModel;
    public ImageView fullScreenButton;
    public boolean isFullScreen;
    /**
     * Stays null when the course has no demo video.
     */
    public ExoPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        courseModel = (CourseModel) requireArguments().getSerializable("courseModel");
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout playerContainer = new RelativeLayout(requireContext());
        PlayerView playerView = new PlayerView(requireContext());
        // The player view and its container take the same dimension as their height, so the video
        // fills the whole area.
        playerContainer.addView(playerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.potrairtsize3)));
        fullScreenButton = new ImageView(requireContext());
        fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_enter);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playerContainer.addView(fullScreenButton, buttonParams);
        root.addView(playerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.potrairtsize3)));
        // The binding wraps views built by hand rather than an inflated layout.
        binding = new CourseInstallmentBinding(root, playerContainer, playerView);

        TextView name = new TextView(requireContext());
        name.setText(courseModel.getCourseName());
        TextView price = new TextView(requireContext());
        price.setText(courseModel.getPrice());
        root.addView(name);
        root.addView(price);
        // Inflated without a parent, then added at the end of the root.
        paymentsBinding = PaymentBinding.inflate(inflater);
        root.addView(paymentsBinding.getRoot());

        fullScreenButton.setOnClickListener(new ClickDispatcher(this, 23));
        // Without a demo video, no player is built and the player view stays empty.
        if (!AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            player = new ExoPlayer.Builder(requireContext()).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(courseModel.getCourseDemoVideo()));
            // prepare only loads the media; playback starts once the user presses play, since
            // ExoPlayer's playWhenReady is false by default.
            player.prepare();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Releasing frees the decoder when the view goes away; resetting to null keeps a later
        // destroy from releasing it a second time.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    /** The coupon's answer: its message under the coupon field, or the invalid-coupon text. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        dismissPleaseWaitDialog();
        // A null answer means the coupon was refused and shows the invalid-coupon text.
        paymentsBinding.couponMessage.setText(discountModel == null ? getResources().getString(R.string.invalid_coupon) : discountModel.getCouponMessage());
    }

    @Override
    public void logout() {
        ((BaseActivity) requireActivity()).logoutUser();
    }
}
