package unnamed;

/** The flow a DelegatingFlow collects through. */
public interface UpstreamFlow<T> extends Flow<T> {
}
