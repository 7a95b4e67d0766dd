/*
 * Holds the ad object, its listener and its loader, all set once by a subclass constructor; the ad
 * is kept as a plain Object.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * One loaded ad of a source, with the listener its events go to and the loader that loaded it.
 */
public abstract class AdHolder {

    public final Object ad;
    public final AdListener listener;
    public final AdLoader loader;

    protected AdHolder(Object ad, AdListener listener, AdLoader loader) {
        this.ad = ad;
        this.listener = listener;
        this.loader = loader;
    }
}
