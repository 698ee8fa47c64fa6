package config;

/** Live chat: a viewer may post one comment every 30 seconds. */
public final class CommentConfig {

    public static final long COMMENT_DELAY_MS = 30000L;

    private CommentConfig() {
    }
}
