package a0;

/**
 * The playback callback slot of the live screen (ExoLiveActivity.playbackCallback). Nothing in the
 * app sets or calls it.
 */
public class b_2 {
}
