/*
 * Loads one native ad through the ad SDK's NativeUnifiedAD and exposes it for bidding, rendering
 * and display. loadAd passes an anonymous listener to the SDK. When the SDK returns a non-empty
 * list, the listener stores the first ad in nativeAd, records its eCPM and extra info, wraps it in
 * a NativeAdWrapper as the display container, sets loaded and notifies the listener. An empty list
 * or an onNoAD call clears state and records an error. Later calls act on nativeAd and skip it
 * while it is null. The static helpers give the listener access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.NativeAdStyle29;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生广告加载器，主要负责广告的加载、展示和事件回调。
 */
public class NativeAdLoader extends AbstractAdSource {
    /**
     * Holds the first ad from the last successful load. It stays null until onADLoaded receives a
     * non-empty list.
     */
    public NativeUnifiedADData nativeAd;

    public NativeAdLoader(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer adContainer, String adPlacementId) {
        super(context, params, item, adListener, adContainer, adPlacementId);
    }

    @Override
    public boolean isValidAd() {
        return true;
    }

    @Override
    public void loadAd() {
        // The SDK calls this listener after loadData, so loadAd returns before any result arrives.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a failure: state is cleared first, then an error
                // is recorded.
                if (list == null || list.isEmpty()) {
                    resetStateOnEmpty(NativeAdLoader.this);
                    reportError(NativeAdLoader.this, StringDecoder.decode(""));
                } else {
                    // Only the first element is kept, which matches the single ad requested by
                    // loadData(1).
                    nativeAd = list.get(0);
                    // The eCPM and its level are recorded from the ad before onAdLoaded fires.
                    setEcpmInfo(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    setExtraInfo(nativeAd.getExtraInfo());
                    // The wrapper carries the ad together with the placement id, source type,
                    // position id and listener, and it becomes the container that showInActivity
                    // uses.
                    setContainer(NativeAdLoader.this, new NativeAdWrapper(nativeAd, getAdPlacementId(NativeAdLoader.this),
                            getItem().getSourceType(), getPosId(NativeAdLoader.this),
                            getAdListenerForReport(NativeAdLoader.this)));
                    // loaded is set before the listener is notified.
                    setLoaded(NativeAdLoader.this, true);
                    // This guards against a loader built without a listener; getAdListenerOrNull
                    // and getAdListener both read the same adListener field.
                    if (getAdListenerOrNull(NativeAdLoader.this) != null) {
                        getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // The failure is reported first, then state is cleared and the SDK's error code
                // and message are recorded.
                notifyFailure("", 0, 3);
                getSourceId(NativeAdLoader.this);
                String reason = StringDecoder.decode("") + error.getErrorCode()
                        + StringDecoder.decode("") + error.getErrorMsg();
                resetState(NativeAdLoader.this);
                reportError(NativeAdLoader.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }
        };
        // routeParam is passed only when non-empty; a null or empty value selects the
        // three-argument constructor.
        NativeUnifiedAD adLoader = TextUtils.isEmpty(routeParam) ? new NativeUnifiedAD(appId, posId, listener) : new NativeUnifiedAD(appId, posId, listener, routeParam);
        // Requests exactly one ad.
        adLoader.loadData(1);
    }

    @Override
    public Object buildReportJson() throws Throwable {
        // The report JSON is the same object that buildExtraJson builds from nativeAd.
        return buildExtraJson();
    }

    public JSONObject buildExtraJson() throws Throwable {
        return buildJson(nativeAd);
    }

    /**
     * App details are copied only when both the ad and its app info exist; otherwise the style
     * keeps its current values.
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setAdAppVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAdAppAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setAdAppPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setAdAppPermissions(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public INativeAdRender bindRender(INativeAdRender render) {
        // Only NativeAdStyle29 renders receive app info, but every render still goes through the
        // base bindRender, and its result is returned.
        if (render instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) render);
        }
        return super.bindRender(render);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void notifyLoss(String winner, int price) {
        // With no loaded ad, the loss is not sent. Otherwise the price, a fixed reason value of 1
        // and the winner go to the SDK.
        if (nativeAd != null) {
            String reason2 = StringDecoder.decode("") + getItem().getSourceType()
                    + StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + winner + StringDecoder.decode("") + price;
            nativeAd.sendLossNotification(price, 1, winner);
        }
    }

    @Override
    public void notifyBidWin() {
        if (nativeAd != null) {
            // Sends the inherited winPrice field to the SDK.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void showInActivity(Activity activity) {
        // displayContainer stays null until a load succeeds; showInternal runs in either case.
        if (displayContainer != null) {
            displayContainer.show(new AdShowCallback(adListener, null) {
                @Override
                public void onShown() {
                    super.onShown();
                }
            });
        }
        showInternal();
    }

    @Override
    public void resumeAd() {
        // The base resume runs first, then the ad itself is resumed.
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void destroyAd() {
        // The base destroy runs before the ad is destroyed.
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Setter helpers return the value they store.
     */
    public static AdDisplayContainer setContainer(NativeAdLoader nativeAdLoader, AdDisplayContainer adContainer) {
        nativeAdLoader.displayContainer = adContainer;
        return adContainer;
    }

    public static void reportError(NativeAdLoader nativeAdLoader, String errorMsg) {
        nativeAdLoader.recordError(errorMsg);
    }

    public static void resetState(NativeAdLoader nativeAdLoader) {
        nativeAdLoader.clearState();
    }

    public static String getSourceId(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.sourceId;
    }

    public static AdListener getAdListener(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adListener;
    }

    public static String getAdPlacementId(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adPlacementId;
    }

    public static NativeUnifiedADData setNativeAd(NativeAdLoader nativeAdLoader, NativeUnifiedADData nativeUnifiedADData) {
        nativeAdLoader.nativeAd = nativeUnifiedADData;
        return nativeUnifiedADData;
    }

    public static String getPosId(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.posId;
    }

    public static AdListener getAdListenerForReport(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adListener;
    }

    public static AdListener getAdListenerOrNull(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adListener;
    }

    public static NativeUnifiedADData getNativeAd(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.nativeAd;
    }

    /**
     * Returns the flag it assigns, so a call with true yields true.
     */
    public static boolean setLoaded(NativeAdLoader nativeAdLoader, boolean z) {
        nativeAdLoader.loaded = z;
        return z;
    }

    /**
     * Calls clearState just as resetState does.
     */
    public static void resetStateOnEmpty(NativeAdLoader nativeAdLoader) {
        nativeAdLoader.clearState();
    }
}
