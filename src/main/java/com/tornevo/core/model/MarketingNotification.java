/*
 * Holds one notification record: a title, an id, an icon, a PurchaseType, a notify time as a long,
 * a count of notifications, a notified flag and an image. The constructor sets every field except
 * image, which only Gson fills. The time, count and flag have setters, so the record can be
 * changed after creation.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MarketingNotification implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private String id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("type")
    private PurchaseType type;

    /**
     * Stored as a long, with no unit fixed in this class.
     */
    @SerializedName("notify_when")
    private long notifyWhen;

    /**
     * An int count that is 0 when the key is absent.
     */
    @SerializedName("no_of_notifications")
    private int noOfNotifications;

    @SerializedName("notified")
    private boolean notified;

    /**
     * The constructor does not set this, so an object built in code has a null image unless Gson
     * reads one in.
     */
    @SerializedName("image")
    private String image;

    public MarketingNotification(String title, String id, String icon, PurchaseType type, long notifyWhen, int noOfNotifications, boolean notified) {
        this.title = title;
        this.id = id;
        this.icon = icon;
        this.type = type;
        this.notifyWhen = notifyWhen;
        this.noOfNotifications = noOfNotifications;
        this.notified = notified;
    }

    public String getTitle() {
        return this.title;
    }

    public String getId() {
        return this.id;
    }

    public String getIcon() {
        return this.icon;
    }

    public PurchaseType getType() {
        return this.type;
    }

    public long getNotifyWhen() {
        return this.notifyWhen;
    }

    public int getNoOfNotifications() {
        return this.noOfNotifications;
    }

    public boolean getNotified() {
        return this.notified;
    }

    public String getImage() {
        return this.image;
    }

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }

    public void setNoOfNotifications(int noOfNotifications) {
        this.noOfNotifications = noOfNotifications;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
