package com.tornevo.core.activity;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.k_2;

import util.PlayerConstants;

/**
 * Loads a video into YoutubePlayerActivity's player fragment. Once the player is ready it plays
 * videoId, and PlayerVisibilityListener keeps the screen's videoOverlay hidden while it plays.
 */
public final class YouTubeVideoLoader {
    public final YoutubePlayerActivity activity;
    public final String videoId;

    public YouTubeVideoLoader(YoutubePlayerActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    public void load() {
        activity.playerFragment.initialize(PlayerConstants.API_KEY, new InitCallback(this));
    }

    /** The player's initialisation result for one load. */
    public static final class InitCallback implements YouTubePlayer.OnInitializedListener {
        public final YouTubeVideoLoader outer;

        public InitCallback(YouTubeVideoLoader outer) {
            this.outer = outer;
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
            ((k_2) player).e(new PlayerVisibilityListener(this));
            ((k_2) player).b(outer.videoId);
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            Toast.makeText(outer.activity, result.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
