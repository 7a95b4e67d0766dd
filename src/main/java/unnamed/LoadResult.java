/*
 * Immutable holder of the raw response body, which ConfigStore saves as it is.
 */
package unnamed;

/** The config server's answer to an ad-unit request: the body it sent. */
public class LoadResult {

    public final String body;

    public LoadResult(String body) {
        this.body = body;
    }
}
