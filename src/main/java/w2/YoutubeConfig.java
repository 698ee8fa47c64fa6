package w2;

import util.PlayerConstants;

/**
 * The YouTube Data API settings of the channel list: the API key and the token of the next page,
 * which YoutubeChannelViewModel keeps here between requests.
 */
public final class YoutubeConfig {

    public static String apiKey = PlayerConstants.YOUTUBE_API_KEY;

    public static String pageToken;

    private YoutubeConfig() {
    }
}
