package unnamed;

/** A config strategy that AdConfig carries. */
public class ConfigStrategy {
}
