// Stand-in for the YouTube Android Player API's internal player implementation (com.google.android.youtube.player.internal; library not served on Maven Central).
package com.google.android.youtube.player.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.youtube.player.YouTubePlayer;

import java.util.function.Consumer;

/**
 * Keeps the state a player has: the video id, playing or not, and the position (which advances
 * with the clock while playing). The length of a video is not known without the YouTube service,
 * so getDurationMillis() is 0. Listener calls are posted to the fragment's handler, as the real
 * player reports on the main thread.
 */
public class YouTubePlayerImpl implements YouTubePlayer {
    private final Handler handler;
    private final Consumer<String> stateSink;
    private d_2 stateListener;
    private c_2 playbackListener;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private String videoId;
    private boolean playing;
    private boolean released;
    private int positionMillis;
    private long playingSince;

    public YouTubePlayerImpl(Handler handler, Consumer<String> stateSink) {
        this.handler = handler;
        this.stateSink = stateSink;
    }

    /** A tap on the player view: pauses a playing video, plays a paused one. */
    public void onViewClicked() {
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void release() {
        if (playing) {
            positionMillis = getCurrentTimeMillis();
            playing = false;
        }
        released = true;
        stateListener = null;
        playbackListener = null;
    }

    @Override
    public void cueVideo(String videoId) {
        load(videoId, false);
    }

    @Override
    public void loadVideo(String videoId) {
        load(videoId, true);
    }

    private void load(final String id, final boolean start) {
        checkNotReleased();
        videoId = id;
        playing = false;
        positionMillis = 0;
        publish();
        handler.post(() -> {
            if (stateListener != null) {
                stateListener.C1();
                stateListener.I3();
            }
            if (start) {
                play();
                if (stateListener != null) {
                    stateListener.V0();
                }
            }
        });
    }

    @Override
    public void play() {
        checkNotReleased();
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        publish();
        handler.post(() -> {
            if (playbackListener != null) {
                playbackListener.N2();
            }
        });
    }

    @Override
    public void pause() {
        checkNotReleased();
        if (!playing) {
            return;
        }
        positionMillis = getCurrentTimeMillis();
        playing = false;
        publish();
        handler.post(() -> {
            if (playbackListener != null) {
                playbackListener.m();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        if (!playing) {
            return positionMillis;
        }
        return positionMillis + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public void seekToMillis(final int milliSeconds) {
        checkNotReleased();
        positionMillis = Math.max(0, milliSeconds);
        playingSince = SystemClock.elapsedRealtime();
        publish();
        handler.post(() -> {
            if (playbackListener != null) {
                playbackListener.b2();
            }
        });
    }

    @Override
    public void seekRelativeMillis(int milliSeconds) {
        seekToMillis(getCurrentTimeMillis() + milliSeconds);
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
        this.style = style;
        publish();
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    /** Sets the state listener of any of the state listener kinds (they all extend d_2). */
    protected void setStateListener(d_2 listener) {
        stateListener = listener;
    }

    /** Sets the playback listener of any of the playback listener kinds (they all extend c_2). */
    protected void setPlaybackListener(c_2 listener) {
        playbackListener = listener;
    }

    public String describe() {
        if (videoId == null) {
            return "";
        }
        int seconds = getCurrentTimeMillis() / 1000;
        return "YouTube video " + videoId + "\n" + (playing ? "playing" : "paused")
                + String.format(" %d:%02d", seconds / 60, seconds % 60)
                + (style == PlayerStyle.CHROMELESS ? "" : "\n(" + style.name().toLowerCase() + " controls)");
    }

    private void publish() {
        stateSink.accept(describe());
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
