/*
 * Lazily created process-wide bus. post only logs, at FINE level, and only when the builder
 * enables no-subscriber messages; otherwise it does nothing.
 */
package unnamed;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * Posts events to subscribers. No subscriber can be registered (the library registers none), so
 * every post is one that no subscriber takes.
 */
public class EventBus {
    private static EventBus defaultInstance;

    private final Logger logger;
    private final boolean logNoSubscriberMessages;

    public EventBus(EventBusBuilder builder) {
        this.logger = builder.getLogger();
        this.logNoSubscriberMessages = builder.logNoSubscriberMessages;
    }

    /**
     * Synchronized so that concurrent first calls still build a single instance.
     */
    public static synchronized EventBus getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new EventBus(new EventBusBuilder());
        }
        return defaultInstance;
    }

    public void post(Object event) {
        if (logNoSubscriberMessages) {
            // The event's getClass is called here, so a null event throws when logging is on.
            logger.log(Level.FINE, "No subscribers registered for event " + event.getClass());
        }
    }
}
