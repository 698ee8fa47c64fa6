// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, not served on Maven Central).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    enum ErrorReason {
        NOT_PLAYABLE,
        UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR,
        UNKNOWN
    }

    void release();

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    int getCurrentTimeMillis();

    int getDurationMillis();

    void seekToMillis(int milliSeconds);

    void seekRelativeMillis(int milliSeconds);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);
}
