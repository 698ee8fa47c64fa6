/*
 * Describes one downloadable item with a name, image link, download link, saved path, type,
 * downloaded state and save flag, all held as strings. Every field is public, so code can write
 * any of them directly even though only SAVE_FLAG has a setter. The getters just return the
 * fields.
 */
package com.tornevo.core.model;

public class DownloadModel {
    public String NAME;
    public String IMAGE_LINK;
    public String DOWNLOAD_LINK;
    public String SAVED_PATH;
    public String TYPE;
    /**
     * A string, not a boolean, so callers must compare its text rather than test it for truth.
     */
    public String IS_DOWNLOADED;
    public String SAVE_FLAG;

    public DownloadModel(String name, String imageLink, String downloadLink, String savedPath, String type, String isDownloaded, String saveFlag) {
        this.NAME = name;
        this.IMAGE_LINK = imageLink;
        this.DOWNLOAD_LINK = downloadLink;
        this.SAVED_PATH = savedPath;
        this.TYPE = type;
        this.IS_DOWNLOADED = isDownloaded;
        this.SAVE_FLAG = saveFlag;
    }

    @Override
    public String toString() {
        return "DownloadModel{" +
                "NAME='" + NAME + '\'' +
                ", IMAGE_LINK='" + IMAGE_LINK + '\'' +
                ", DOWNLOAD_LINK='" + DOWNLOAD_LINK + '\'' +
                ", SAVED_PATH='" + SAVED_PATH + '\'' +
                ", TYPE='" + TYPE + '\'' +
                ", IS_DOWNLOADED='" + IS_DOWNLOADED + '\'' +
                ", SAVE_FLAG='" + SAVE_FLAG + '\'' +
                '}';
    }

    public String getDOWNLOAD_LINK() {
        return this.DOWNLOAD_LINK;
    }

    public String getIMAGE_LINK() {
        return this.IMAGE_LINK;
    }

    public String getIS_DOWNLOADED() {
        return this.IS_DOWNLOADED;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getSAVED_PATH() {
        return this.SAVED_PATH;
    }

    public String getSAVE_FLAG() {
        return this.SAVE_FLAG;
    }

    public String getTYPE() {
        return this.TYPE;
    }

    /**
     * The only setter; the other fields change only through direct assignment.
     */
    public void setSAVE_FLAG(String saveFlag) {
        this.SAVE_FLAG = saveFlag;
    }
}
