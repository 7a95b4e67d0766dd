package unnamed;

/** The loader an AdConfig carries (AdConfig.setLoader). */
public class AdLoader2 {
}
