/*
 * Maps a nested JSON tree: files holds a progressive list of quality and url pairs, and an hls
 * object that leads through cdns to one CDN entry with a url. Reaching that url takes
 * getFiles().getHls().getCdns().getAkfireInterconnectQuic().getUrl(), and any step can return null
 * when its key is missing, so each link needs a check. The nested classes are static, which lets
 * Gson create them without an enclosing Request instance.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Request {
    @SerializedName("files")
    private Files files;

    /**
     * Either branch may be absent on its own, so a response can carry only progressive entries or
     * only hls.
     */
    public static class Files {
        @SerializedName("progressive")
        private List<Progressive> progressive;
        @SerializedName("hls")
        private Hls hls;

        public List<Progressive> getProgressive() {
            return this.progressive;
        }

        public Hls getHls() {
            return this.hls;
        }
    }

    public static class Progressive {
        @SerializedName("quality")
        private String quality;
        @SerializedName("url")
        private String url;

        public String getQuality() {
            return this.quality;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public static class Hls {
        @SerializedName("cdns")
        private Cdns cdns;

        public Cdns getCdns() {
            return this.cdns;
        }
    }

    /**
     * Only the key "akfire_interconnect_quic" is mapped; Gson ignores other entries under cdns.
     */
    public static class Cdns {
        @SerializedName("akfire_interconnect_quic")
        private Cdn akfireInterconnectQuic;

        public Cdn getAkfireInterconnectQuic() {
            return this.akfireInterconnectQuic;
        }
    }

    public static class Cdn {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return this.url;
        }
    }

    public Files getFiles() {
        return this.files;
    }
}
