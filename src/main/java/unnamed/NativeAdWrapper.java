package unnamed;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A loaded GDT native ad with its ids and the listener of its loader. */
public class NativeAdWrapper implements AdDisplayContainer {

    public final NativeUnifiedADData ad;
    public final String placementId;
    public final String sourceType;
    public final String posId;
    public final AdListener listener;

    public NativeAdWrapper(NativeUnifiedADData ad, String placementId, String sourceType, String posId, AdListener listener) {
        this.ad = ad;
        this.placementId = placementId;
        this.sourceType = sourceType;
        this.posId = posId;
        this.listener = listener;
    }

    /** The ad is on screen once its render shows it: the callback hears of it at once. */
    @Override
    public void show(AdShowCallback callback) {
        if (callback != null) {
            callback.onShown();
        }
    }
}
