// Stand-in for the Firebase/Google data transport runtime's store write (the critical section DefaultScheduler runs; library not served on Maven Central), under the name the app's code uses.
package scheduling;

import transport.EventContext;
import transport.TransportEvent;

/**
 * Stores one event in the scheduler's store for its destination.
 */
public final class PersistEventTask implements Runnable {

    public final EventScheduler scheduler;
    public final EventContext context;
    public final TransportEvent event;

    public PersistEventTask(EventScheduler scheduler, EventContext context, TransportEvent event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.persist(context, event);
    }
}
