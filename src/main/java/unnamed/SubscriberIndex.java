package unnamed;

/** An index of subscriber methods handed to EventBusBuilder; nothing here reads one. */
public interface SubscriberIndex {
}
