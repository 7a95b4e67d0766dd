package unnamed;

/** A callback for a yes/no answer, carried by AdConfig. */
public interface BooleanCallback<T> {
}
