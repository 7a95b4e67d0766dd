package unnamed;

/** The media type of an ad, carried by AdConfig. */
public class MediaType {
}
