/*
 * Holds a GDT native ad with its ids and shows it through the loader set on the public loader
 * field after construction. show looks up the loader's container, picks a view, binds the exposure
 * and click events, then adds the view. A caller must set loader before show, or nothing happens.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xiang.yun.component.views.style.NativeAdStyle29;

/** A loaded GDT native ad with its ids and the listener of its loader. */
public class NativeAdWrapper implements AdDisplayContainer {

    public final NativeUnifiedADData ad;
    public final String placementId;
    public final String sourceType;
    public final String posId;
    public final AdListener listener;
    /** The loader that shows the ad: its container and the render the app gave. */
    public AbstractAdSource loader;

    public NativeAdWrapper(NativeUnifiedADData ad, String placementId, String sourceType, String posId, AdListener listener) {
        this.ad = ad;
        this.placementId = placementId;
        this.sourceType = sourceType;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Puts the ad in the loader's container, bound to the render the app gave or else to the ad's own view.
     * The callback hears of the show when the SDK reports the ad exposed; the listener hears its clicks.
     */
    @Override
    public void show(AdShowCallback callback) {
        // Returning here when the loader or its container is missing means the callback never
        // hears onShown.
        ViewGroup container = loader == null || loader.adContainer == null ? null : loader.adContainer.getContainerView();
        if (container == null) {
            return;
        }
        // A NativeAdStyle29 render supplies its root view; any other render, or none, uses the
        // ad's own view built with the container's context.
        View view = loader.render instanceof NativeAdStyle29 ? ((NativeAdStyle29) loader.render).root
                : ad.getAdView(container.getContext());
        ad.bindView(view, new NativeUnifiedADData.EventListener() {
            @Override
            public void onADExposed() {
                callback.onShown();
            }

            @Override
            public void onADClicked() {
                listener.onAdClicked();
            }
        });
        // Binding comes before addView, so the event listener is attached before the view joins
        // the container.
        container.addView(view);
    }
}
