/*
 * Passes a Pangle draw-feed ad, with its listener and loader, up to AdHolder; the typed
 * constructor admits only that kind of ad.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The holder of one loaded Pangle draw-feed ad.
 */
public class DrawFeedAdData extends AdHolder {

    public DrawFeedAdData(TTDrawFeedAd ad, AdListener listener, AdLoader loader) {
        super(ad, listener, loader);
    }
}
