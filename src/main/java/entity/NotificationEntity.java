package entity;

/**
 * A notification as kept in the NOTIFICATION_LIST preference (the list the messaging service
 * writes), identified by its id.
 */
public class NotificationEntity {
    public int id;
    public String title;
    public String message;
    public String notificationTitle;
    public String itemType;
    public String itemId;
    public String url;
    public String image;
    public String timestamp;

    public NotificationEntity() {
    }
}
