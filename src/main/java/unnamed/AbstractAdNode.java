package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The common base of the loader chains.
 */
public abstract class AbstractAdNode {

    /** A loader of this chain finished its load. */
    public void onAdEvent(AdLoader loader) {
        if (loader.success) {
            onLoaderReady(loader);
        } else {
            onLoaderError(loader);
        }
    }

    public void onLoaderReady(AdLoader loader) {
    }

    public void onLoaderError(AdLoader loader) {
    }
}
