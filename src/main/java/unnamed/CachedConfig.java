/*
 * Pairs a saved config answer with its save time so readers can judge its age; both fields are
 * fixed once built.
 */
package unnamed;

/** A saved config answer and when it was saved (ms since the epoch). */
public class CachedConfig {

    public final AdConfigResponse response;
    public final long timestamp;

    public CachedConfig(AdConfigResponse response, long timestamp) {
        this.response = response;
        this.timestamp = timestamp;
    }
}
