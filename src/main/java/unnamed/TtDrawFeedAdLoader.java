/*
 * Loads one draw-style feed ad from the ad SDK and plugs it into the BaseAdAdapter life cycle.
 * loadAd requests ads for the code id, keeps the first ad returned, wraps it in a DrawFeedAdData
 * as the adapter's ad holder and tells the listener it has loaded. On an SDK error or an empty
 * result, it calls finishLoad and then loadFailed. The static helpers give the anonymous SDK
 * callback access to the loader's fields and inherited methods. destroy, attachActivity and
 * getPayload all work on the ad stored by a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtDrawFeedAdLoader extends BaseAdAdapter {
    /**
     * Stays null until onDrawFeedAdLoad receives a non-empty list.
     */
    public TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdLoader(Context context, AdRequestParams adRequest,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
            AdContainer adContainer, String codeId) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, codeId);
    }

    /**
     * The helpers from here down are called from the anonymous listener in loadAd. Several pairs
     * behave alike: notifyError and notifyNoAd both call loadFailed, resetOnError and resetOnEmpty
     * both call finishLoad, and the three listener getters all return adListener.
     */
    public static TTDrawFeedAd getDrawFeedAd(TtDrawFeedAdLoader loader) {
        return loader.drawFeedAd;
    }

    public static void notifyError(TtDrawFeedAdLoader loader, String message) {
        loader.loadFailed(message);
    }

    public static void resetOnError(TtDrawFeedAdLoader loader) {
        loader.finishLoad();
    }

    public static TTDrawFeedAd setDrawFeedAd(TtDrawFeedAdLoader loader, TTDrawFeedAd drawFeedAd) {
        loader.drawFeedAd = drawFeedAd;
        return drawFeedAd;
    }

    public static void notifyNoAd(TtDrawFeedAdLoader loader, String message) {
        loader.loadFailed(message);
    }

    public static AdHolder setAdHolder(TtDrawFeedAdLoader loader, AdHolder adHolder) {
        loader.adHolder = adHolder;
        return adHolder;
    }

    public static AdListener getAdListener(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    public static void resetOnEmpty(TtDrawFeedAdLoader loader) {
        loader.finishLoad();
    }

    public static AdListener getLoadListener(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener getListenerOrNull(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getAdCodeId(TtDrawFeedAdLoader loader) {
        return loader.adCodeId;
    }

    @Override
    public void destroy() {
        TTNativeAd ad = this.drawFeedAd;
        if (ad != null) {
            ad.destroy();
        }
        // The stored ad is destroyed before the base adapter cleans up. Without a loaded ad, only
        // the base cleanup runs.
        super.destroy();
    }

    @Override
    public String getBiddingToken() {
        // The bidding token is requested from the SDK's ad manager for this adapter's code id.
        return TTAdSdk.getAdManager().getBiddingToken(getCodeId(), false, 9);
    }

    @Override
    public INativeAdRender decorateRender(INativeAdRender render) {
        INativeAdRender decorated = super.decorateRender(render);
        ViewGroup containerView;
        // A render that is already a VideoDrawStyle is kept as it is, which stops it being wrapped
        // twice.
        if (decorated instanceof VideoDrawStyle) {
            return decorated;
        }
        AdContainer adContainer = this.adContainer;
        if (adContainer == null) {
            containerView = null;
        } else {
            containerView = adContainer.getContainerView();
        }
        // A VideoDrawStyle is built only when a container view exists. Otherwise the base
        // decoration is returned.
        if (containerView != null) {
            VideoDrawStyle videoDrawStyle = new VideoDrawStyle(this.context, containerView);
            // Container styling is copied only when it is set: a null color array or a text color
            // of 0 keeps the style's own defaults.
            if (this.adContainer.getBtnBackgroundColors() != null) {
                videoDrawStyle.setBtnBackgroundColors(this.adContainer.getBtnBackgroundColors());
            }
            if (this.adContainer.getBtnTextColor() != 0) {
                videoDrawStyle.setBtnTextColor(this.adContainer.getBtnTextColor());
            }
            return videoDrawStyle;
        }
        return decorated;
    }

    @Override
    public Object getPayload() throws Throwable {
        return buildPayload();
    }

    /**
     * The payload comes from the stored ad, so it reflects whichever ad the last successful load
     * kept.
     */
    public JSONObject buildPayload() throws Throwable {
        return createPayload(this.drawFeedAd);
    }

    @Override
    public void loadAd() {
        getAdNative().loadDrawFeedAd(getCodeId(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // finishLoad runs before loadFailed, matching the order on the empty-result path.
                TtDrawFeedAdLoader.resetOnError(TtDrawFeedAdLoader.this);
                // The failure message puts the numeric SDK error code in front of the SDK's
                // message.
                TtDrawFeedAdLoader.notifyError(TtDrawFeedAdLoader.this, code + TextHelper.text("") + message);
                TtDrawFeedAdLoader.getAdCodeId(TtDrawFeedAdLoader.this);
                TextHelper.text("");
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list counts as no fill and takes the failure path below.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept. Any further ads in the list are ignored.
                    TtDrawFeedAdLoader.setDrawFeedAd(TtDrawFeedAdLoader.this, list.get(0));
                    TtDrawFeedAdLoader loader = TtDrawFeedAdLoader.this;
                    loader.setMediaExtraInfo(TtDrawFeedAdLoader.getDrawFeedAd(loader).getMediaExtraInfo());
                    // Marks the stored ad's video as one that can be interrupted.
                    TtDrawFeedAdLoader.getDrawFeedAd(TtDrawFeedAdLoader.this).setCanInterruptVideoPlay(true);
                    // The holder is set before the listener is told, so code reacting to
                    // onAdLoaded already finds the wrapped ad.
                    TtDrawFeedAdLoader.setAdHolder(TtDrawFeedAdLoader.this, new DrawFeedAdData(TtDrawFeedAdLoader.getDrawFeedAd(TtDrawFeedAdLoader.this), TtDrawFeedAdLoader.getAdListener(TtDrawFeedAdLoader.this), TtDrawFeedAdLoader.this));
                    // The listener may be null, in which case the load completes without notice.
                    if (TtDrawFeedAdLoader.getListenerOrNull(TtDrawFeedAdLoader.this) != null) {
                        TtDrawFeedAdLoader.getLoadListener(TtDrawFeedAdLoader.this).onAdLoaded();
                    }
                    return;
                }
                TtDrawFeedAdLoader.resetOnEmpty(TtDrawFeedAdLoader.this);
                TtDrawFeedAdLoader.notifyNoAd(TtDrawFeedAdLoader.this, TextHelper.text(""));
            }
        });
    }

    @Override
    public void attachActivity(Activity activity) {
        // A null activity skips the download binding but still calls onShow.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        onShow();
    }
}
