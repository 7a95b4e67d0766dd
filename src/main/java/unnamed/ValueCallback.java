package unnamed;

/** A callback for a value, carried by AdConfig. */
public interface ValueCallback<T> {
}
