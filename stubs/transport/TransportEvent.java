// Stand-in for the Firebase/Google data transport runtime's event (com.google.android.datatransport.runtime.EventInternal; library not served on Maven Central), under the name the app's code uses.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One event to send: its payload bytes, when it happened, and the metadata a backend adds.
 */
public final class TransportEvent {

    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** The same event with one more metadata entry. */
    public TransportEvent withMetadata(String key, String value) {
        Map<String, String> more = new HashMap<>(metadata);
        more.put(key, value);
        return new TransportEvent(transportName, payload, eventMillis, more);
    }
}
