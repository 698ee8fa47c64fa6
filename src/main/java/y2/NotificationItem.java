/*
 * A plain holder of public, mutable fields with value-based equality. equals and hashCode cover
 * the same thirteen fields, and toString prints every field for logs and test failures. Items can
 * serve as keys in hash sets and maps only while none of their fields change.
 */
package y2;

import java.util.Objects;

/**
 * One received push message as the app stores it in the NOTIFICATION_LIST preference and shows
 * it. Two items are equal when every field is.
 */
public class NotificationItem {
    public int id;
    public String title;
    public String message;
    public String notificationTitle;
    public String itemType;
    public String itemId;
    public String url;
    public String image;
    public String phoneNumber;
    public String timestamp;
    public boolean ongoing;
    public boolean showBuy;
    public long dismissAfter;

    /**
     * The no-argument constructor leaves strings null, numbers zero and flags false; the fields
     * are filled afterwards by assignment.
     */
    public NotificationItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationItem)) return false;
        NotificationItem that = (NotificationItem) o;
        // Primitives are compared with == and strings with Objects.equals, so two null titles
        // count as equal and a null field never throws.
        return id == that.id && ongoing == that.ongoing && showBuy == that.showBuy && dismissAfter == that.dismissAfter
                && Objects.equals(title, that.title) && Objects.equals(message, that.message)
                && Objects.equals(notificationTitle, that.notificationTitle) && Objects.equals(itemType, that.itemType)
                && Objects.equals(itemId, that.itemId) && Objects.equals(url, that.url) && Objects.equals(image, that.image)
                && Objects.equals(phoneNumber, that.phoneNumber) && Objects.equals(timestamp, that.timestamp);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives into an array and hashes exactly the fields equals
        // compares, so equal items always have equal hashes.
        return Objects.hash(id, title, message, notificationTitle, itemType, itemId, url, image, phoneNumber, timestamp, ongoing, showBuy, dismissAfter);
    }

    @Override
    public String toString() {
        return "NotificationItem(id=" + id + ", title=" + title + ", message=" + message + ", notificationTitle=" + notificationTitle
                + ", itemType=" + itemType + ", itemId=" + itemId + ", url=" + url + ", image=" + image + ", phoneNumber=" + phoneNumber
                + ", timestamp=" + timestamp + ", ongoing=" + ongoing + ", showBuy=" + showBuy + ", dismissAfter=" + dismissAfter + ")";
    }
}
