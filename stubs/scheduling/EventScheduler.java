// Stand-in for the Firebase/Google data transport runtime's scheduler (com.google.android.datatransport.runtime.scheduling.DefaultScheduler; library not served on Maven Central), under the name the app's code uses.
package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backends.Backend;
import transport.EventContext;
import transport.TransportEvent;

/**
 * Takes events for registered backends and keeps them in its store (in memory) until they are
 * sent. Writes to the store run one at a time through synchronizationGuard.
 */
public final class EventScheduler {

    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Map<String, Backend> backendRegistry = new HashMap<>();

    /** Runs each store write while holding the store's lock. */
    public final Executor synchronizationGuard = command -> {
        synchronized (EventScheduler.this) {
            command.run();
        }
    };

    /** The stored events of each destination, oldest first. */
    public final Map<String, List<TransportEvent>> store = new HashMap<>();

    public void register(String name, Backend backend) {
        backendRegistry.put(name, backend);
    }

    void persist(EventContext context, TransportEvent event) {
        List<TransportEvent> events = store.get(context.getBackendName());
        if (events == null) {
            events = new ArrayList<>();
            store.put(context.getBackendName(), events);
        }
        events.add(event);
    }
}
