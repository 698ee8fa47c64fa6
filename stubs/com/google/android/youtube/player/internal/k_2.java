// Stand-in for the YouTube Android Player API's internal player class under the obfuscated name the app's compiled code uses (com.google.android.youtube.player.internal.k_2; library not served on Maven Central).
package com.google.android.youtube.player.internal;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

import java.util.function.Consumer;

/**
 * The player with the obfuscated members the app calls: f = set the state listener, e = set the
 * playback listener, g = set the style, b(id) = load a video, d(ms) = seek, a() = current time,
 * field b = the player service (Q0() = the video's length).
 */
public class k_2 extends YouTubePlayerImpl {

    /** The player service the real library talks to; here it answers from this player. */
    public final Service b = new Service();

    public k_2(Handler handler, Consumer<String> stateSink) {
        super(handler, stateSink);
    }

    public void f(YouTubePlayer.d_2 listener) {
        setStateListener(listener);
    }

    public void e(YouTubePlayer.c_2 listener) {
        setPlaybackListener(listener);
    }

    public void g(YouTubePlayer.PlayerStyle style) {
        setPlayerStyle(style);
    }

    public void b(String videoId) {
        loadVideo(videoId);
    }

    public void d(int milliSeconds) {
        seekToMillis(milliSeconds);
    }

    public int a() {
        return getCurrentTimeMillis();
    }

    /** The player service. */
    public final class Service {
        /** The video's length in milliseconds. */
        public int Q0() throws RemoteException {
            return getDurationMillis();
        }
    }
}
