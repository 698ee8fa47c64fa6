package util;

/** Settings handed to the YouTube player when it is initialised. */
public final class PlayerConstants {

    private PlayerConstants() {
    }

    /** YouTube Data / player API key of the app's Google project; empty until one is set. */
    public static final String API_KEY = "";
    public static final String YOUTUBE_API_KEY = API_KEY;
    /** Player options passed where no key is needed (the embedded player's defaults). */
    public static final String DEFAULT_OPTIONS = API_KEY;
}
