package unnamed;

import kotlinx.coroutines.flow.Flow;

/** The flow a DelegatingFlow collects through. */
public interface UpstreamFlow<T> extends Flow<T> {
}
