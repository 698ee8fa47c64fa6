package fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.course.ui.BaseFragment;
import listener.LiveVideoListener;

/**
 * A live class whose Vimeo links VimeoVideoViewModel resolves; its activity then opens the live
 * player on the HLS link.
 */
public class LiveClassFragment extends BaseFragment implements LiveVideoListener {

    public FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }
}
