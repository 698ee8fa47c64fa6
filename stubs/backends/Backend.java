// Stand-in for the Firebase/Google data transport runtime's backend (com.google.android.datatransport.runtime.backends.TransportBackend; library not served on Maven Central), under the name the app's code uses.
package backends;

import transport.TransportEvent;

/**
 * A destination for events: it adds its own metadata to each event before the event is stored.
 */
public interface Backend {
    TransportEvent decorate(TransportEvent event);
}
