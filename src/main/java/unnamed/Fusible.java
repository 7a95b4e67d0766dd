package unnamed;

/** Marker interface. */
public interface Fusible {
}
