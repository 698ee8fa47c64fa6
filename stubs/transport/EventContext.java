// Stand-in for the Firebase/Google data transport runtime's transport context (com.google.android.datatransport.runtime.TransportContext; library not served on Maven Central), under the name the app's code uses.
package transport;

/**
 * Where an event goes: the backend's name and the event's priority.
 */
public final class EventContext {

    public final String backendName;
    public final int priority;

    public EventContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }
}
