/*
 * Shared base for the Pangle adapters. It keeps the code id given at construction and builds the
 * SDK's TTAdNative loader on first use. When the banner is attached, it lays the held native ad's
 * view into the render a subclass chooses, then lets the parent class attach it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The base of the Pangle adapters: the code id, the SDK's ad loader, and the holder of the loaded ad.
 */
public abstract class BaseAdAdapter extends AbstractAdSource {

    public String adCodeId;
    public AdHolder adHolder;
    public TTAdNative adNative;

    public BaseAdAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                         AdListener adListener, AdContainer adContainer, String codeId) {
        super(context, params, item, adListener, adContainer, codeId);
        this.adCodeId = codeId;
    }

    public String getCodeId() {
        return adCodeId;
    }

    public TTAdNative getAdNative() {
        // The loader is built once from the ad manager and the context, then reused by every later
        // call.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        return adNative;
    }

    /** The request is over without an ad: the loader no longer loads and holds no loaded ad. */
    public void finishLoad() {
        // Both steps are needed: clearing the flag alone would leave a stale ad held, and
        // clearState alone would leave the loader marked as loading.
        loading = false;
        clearState();
    }

    /** The render to show this loader's ad in; the base keeps the given one. */
    public INativeAdRender decorateRender(INativeAdRender render) {
        return render;
    }

    /** Puts the held ad's view in the app's container, under the render decorateRender gives, then hands on. */
    @Override
    public void attachBanner(Activity activity) {
        // Replaces the field, so the code below and super.attachBanner both work with the
        // decorated render.
        render = decorateRender(render);
        // Only a VideoDrawStyle render gets the ad view. It goes in at index 0, beneath the
        // container's other children, and the cast needs adHolder to hold a TTNativeAd.
        if (render instanceof VideoDrawStyle) {
            ((VideoDrawStyle) render).container.addView(((TTNativeAd) adHolder.ad).getAdView(context), 0);
        }
        super.attachBanner(activity);
    }
}
