// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, not served on Maven Central).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** The provider as the app's compiled code names it (the library's obfuscated name). */
    interface f_2 {
    }

    interface Provider extends f_2 {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /**
     * Initialisation callbacks. The player reports success through M2 (the obfuscated name some
     * callers override); its default hands on to onInitializationSuccess, which others override.
     */
    interface OnInitializedListener {
        default void M2(Provider provider, YouTubePlayer player) {
            onInitializationSuccess(provider, player);
        }

        default void onInitializationSuccess(Provider provider, YouTubePlayer player) {
        }

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** The initialisation callbacks under the library's obfuscated names (M2 = success, Z4 = failure). */
    interface b_2 {
        void M2(f_2 provider, YouTubePlayer player);

        void Z4(f_2 provider, YouTubeInitializationResult result);
    }

    /**
     * Player state under the library's obfuscated names: C1 = loading, I3 = loaded, R2 = ad
     * started, V0 = video started, s3 = video ended, N3 = error.
     */
    interface d_2 {
        void C1();

        void I3();

        void R2();

        void V0();

        void s3();

        void N3(a_3 reason);
    }

    /** Player state with the error under its real enum. */
    interface PlayerStateChangeListener extends d_2 {
        void onError(ErrorReason reason);

        @Override
        default void N3(a_3 reason) {
            onError(ErrorReason.valueOf(reason.name()));
        }
    }

    /**
     * Player state under the names CoreYoutubePlayer2Activity gives it: loading = onLoadingStarted,
     * video started = onLoadingFinished, loaded = onPlayerReady, ended = onVideoEnded.
     */
    interface OnPlayerStateListener extends d_2 {
        void onLoadingStarted();

        void onLoadingFinished();

        void onPlayerReady();

        void onVideoEnded();

        void onError(ErrorReason reason);

        @Override
        default void C1() {
            onLoadingStarted();
        }

        @Override
        default void I3() {
            onPlayerReady();
        }

        @Override
        default void R2() {
        }

        @Override
        default void V0() {
            onLoadingFinished();
        }

        @Override
        default void s3() {
            onVideoEnded();
        }

        @Override
        default void N3(a_3 reason) {
            onError(ErrorReason.valueOf(reason.name()));
        }
    }

    /**
     * Playback events under the library's obfuscated names: N2 = playing, m = paused, b0 =
     * stopped, J3 = buffering, b2 = seek.
     */
    interface c_2 {
        void J3();

        void N2();

        void b0();

        void b2();

        void m();
    }

    /** Playback events with playing and paused under their real names. */
    interface PlaybackEventListener extends c_2 {
        void onPlaying();

        void onPaused();

        @Override
        default void N2() {
            onPlaying();
        }

        @Override
        default void m() {
            onPaused();
        }
    }

    /**
     * Playback events under the names CoreYoutubePlayer2Activity gives them: buffering =
     * onBufferingStarted, playing = onBufferingFinished, stopped = onPlaybackStarted, paused =
     * onPlaybackPaused, seek = onSeekStarted.
     */
    interface OnPlaybackListener extends c_2 {
        void onBufferingStarted();

        void onBufferingFinished();

        void onPlaybackStarted();

        void onPlaybackPaused();

        void onSeekStarted();

        @Override
        default void J3() {
            onBufferingStarted();
        }

        @Override
        default void N2() {
            onBufferingFinished();
        }

        @Override
        default void b0() {
            onPlaybackStarted();
        }

        @Override
        default void b2() {
            onSeekStarted();
        }

        @Override
        default void m() {
            onPlaybackPaused();
        }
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

    /** ErrorReason under the library's obfuscated name. */
    enum a_3 {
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
