// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX (AndroidX build of the YouTube Android Player API fragment, not served on Maven Central).
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.internal.k_2;

/**
 * Hosts one player. There is no YouTube service here, so no developer key is checked: the player
 * keeps the video id and its play/pause/seek state and reports them to the listeners; the
 * fragment's view shows that state.
 */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private k_2 player;
    private TextView stateView;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        handler.post(() -> {
            listener.M2(this, newPlayer());
        });
    }

    /** initialize under the library's obfuscated name, for a listener of the obfuscated kind. */
    public void Q(final String developerKey, final YouTubePlayer.b_2 listener) {
        handler.post(() -> {
            listener.M2(this, newPlayer());
        });
    }

    private k_2 newPlayer() {
        if (player != null) {
            player.release();
        }
        player = new k_2(handler, this::showState);
        return player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        stateView = new TextView(inflater.getContext());
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        frame.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (player != null) {
            showState(player.describe());
        }
        return frame;
    }

    private void showState(String state) {
        if (stateView != null) {
            stateView.setText(state);
        }
    }

    @Override
    public void onDestroyView() {
        stateView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
