package unnamed;

/** The cache strategy of an ad, carried by AdConfig. */
public class CacheStrategy {
}
