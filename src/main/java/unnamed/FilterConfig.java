package unnamed;

/** The filter settings of an ad, carried by AdConfig. */
public class FilterConfig {
}
