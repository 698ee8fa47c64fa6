/*
 * Paging data for a video list: the token for the next page and the total result count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeDataApiModel {
    /**
     * Accepts the token under either "next_page_token" or "nextPageToken" when reading; it is null
     * when neither key is present.
     */
    @SerializedName(value = "next_page_token", alternate = {"nextPageToken"})
    private String nextPageToken;

    @SerializedName("pageInfo")
    private PageInfo youtubeChannelVideoPageInfoModel;

    public static class PageInfo {
        @SerializedName("totalResults")
        private int totalResults;

        public int getTotalResults() {
            return this.totalResults;
        }
    }

    public String getNextPageToken() {
        return this.nextPageToken;
    }

    public PageInfo getYoutubeChannelVideoPageInfoModel() {
        return this.youtubeChannelVideoPageInfoModel;
    }
}
