package config;

/** The app's version as shown and logged at start. */
public final class AppConfig {

    public static final String versionDetails = "1.0 (1)";

    private AppConfig() {
    }
}
