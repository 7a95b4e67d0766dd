package unnamed;

/** The animation settings of an ad, carried by AdConfig. */
public class AnimatorConfig {
}
