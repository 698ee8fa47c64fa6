package config;

/**
 * Build-time switches. The screen-protection flags all say the same thing (screens set
 * FLAG_SECURE when it is on); screens name it under several names.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    public static final boolean DEBUG = false;
    public static final boolean DEBUG_BUILD = DEBUG;
    public static final boolean TEST_BUILD = false;

    /** Screens block screenshots and screen recording (FLAG_SECURE). */
    public static final boolean secureScreen = true;
    public static final boolean SECURE_SCREEN = secureScreen;
    public static final boolean SCREEN_SECURE = secureScreen;
    public static final boolean VIDEO_SCREEN_SECURE = secureScreen;
    public static final boolean SECURE_CONTENT = secureScreen;
    public static final boolean SECURE_MODE = secureScreen;
    public static final boolean PRIVATE_MODE = secureScreen;
    public static final boolean SECURE_FLAG_PRIMARY = secureScreen;
    public static final boolean SECURE_FLAG_SECONDARY = secureScreen;
    public static final boolean PROTECT_SCREEN = secureScreen;
    public static final boolean PROTECT_SCREEN_ALT = secureScreen;
    public static final boolean DISABLE_SCREENSHOT = secureScreen;
    public static final boolean DISABLE_SCREEN_RECORDING = secureScreen;
    public static final boolean PREVENT_SCREENSHOT = secureScreen;
    public static final boolean PREVENT_RECORDING = secureScreen;
    public static final boolean preventScreenshots = secureScreen;

    /** Set when the user changed a setting that the home screen must reload for. */
    public static boolean settingsChanged = false;
}
