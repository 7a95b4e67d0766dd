/*
 * Holds a listener and a tag. onShown forwards to onAdExposure and does nothing when the listener
 * is null; the tag is not read here.
 */
package unnamed;

/** Hears that an ad was shown and tells the ad's listener of the exposure. */
public class AdShowCallback {

    public final AdListener listener;
    public final Object tag;

    public AdShowCallback(AdListener listener, Object tag) {
        this.listener = listener;
        this.tag = tag;
    }

    public void onShown() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }
}
