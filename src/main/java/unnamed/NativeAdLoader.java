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
    public NativeUnifiedADData nativeAd;

    public NativeAdLoader(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer adContainer, String adPlacementId) {
        super(context, params, item, adListener, adContainer, adPlacementId);
    }

    @Override
    public boolean isValidAd() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long innerStart = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    resetStateOnEmpty(NativeAdLoader.this);
                    reportError(NativeAdLoader.this, StringDecoder.decode(""));
                } else {
                    nativeAd = list.get(0);
                    setEcpmInfo(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    setExtraInfo(nativeAd.getExtraInfo());
                    setContainer(NativeAdLoader.this, new NativeAdWrapper(nativeAd, getAdPlacementId(NativeAdLoader.this),
                            getItem().getSourceType(), getPosId(NativeAdLoader.this),
                            getAdListenerForReport(NativeAdLoader.this)));
                    setLoaded(NativeAdLoader.this, true);
                    if (getAdListenerOrNull(NativeAdLoader.this) != null) {
                        getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                }
                long innerCost = System.currentTimeMillis() - innerStart;
                if (innerCost > 1734574088349L) {
                    System.out.println(innerCost + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long innerStart = System.currentTimeMillis();
                notifyFailure("", 0, 3);
                getSourceId(NativeAdLoader.this);
                String reason = StringDecoder.decode("") + error.getErrorCode()
                        + StringDecoder.decode("") + error.getErrorMsg();
                resetState(NativeAdLoader.this);
                reportError(NativeAdLoader.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                long innerCost = System.currentTimeMillis() - innerStart;
                if (innerCost > 1734574088349L) {
                    System.out.println(innerCost + StringDecoder.decode(""));
                }
            }
        };
        NativeUnifiedAD adLoader = TextUtils.isEmpty(routeParam) ? new NativeUnifiedAD(appId, posId, listener) : new NativeUnifiedAD(appId, posId, listener, routeParam);
        adLoader.loadData(1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public Object buildReportJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildExtraJson();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return result;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = buildJson(nativeAd);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return json;
    }

    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setAdAppVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAdAppAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setAdAppPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setAdAppPermissions(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public INativeAdRender bindRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        if (render instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) render);
        }
        INativeAdRender result = super.bindRender(render);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return result;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public void notifyLoss(String winNotificationUrl, int winEcpm) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            String reason2 = StringDecoder.decode("") + getItem().getSourceType()
                    + StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + winNotificationUrl + StringDecoder.decode("") + winEcpm;
            nativeAd.sendLossNotification(winEcpm, 1, winNotificationUrl);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public void notifyBidWin() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public void showInActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (displayContainer != null) {
            displayContainer.show(new AdShowCallback(adListener, null) {
                @Override
                public void onShown() {
                    long innerStart = System.currentTimeMillis();
                    super.onShown();
                    long innerCost = System.currentTimeMillis() - innerStart;
                    if (innerCost > 1734574088349L) {
                        System.out.println(innerCost + StringDecoder.decode(""));
                    }
                }
            });
        }
        showInternal();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public void resumeAd() {
        long startTime = System.currentTimeMillis();
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    public static AdDisplayContainer setContainer(NativeAdLoader nativeAdLoader, AdDisplayContainer adContainer) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.displayContainer = adContainer;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return adContainer;
    }

    public static void reportError(NativeAdLoader nativeAdLoader, String errorMsg) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.recordError(errorMsg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    public static void resetState(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.clearState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    public static String getSourceId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String sourceId = nativeAdLoader.sourceId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return sourceId;
    }

    public static AdListener getAdListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeAdLoader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return adListener;
    }

    public static String getAdPlacementId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String adPlacementId = nativeAdLoader.adPlacementId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return adPlacementId;
    }

    public static NativeUnifiedADData setNativeAd(NativeAdLoader nativeAdLoader, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAd = nativeUnifiedADData;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return nativeUnifiedADData;
    }

    public static String getPosId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = nativeAdLoader.posId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return posId;
    }

    public static AdListener getAdListenerForReport(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeAdLoader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return adListener;
    }

    public static AdListener getAdListenerOrNull(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeAdLoader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return adListener;
    }

    public static NativeUnifiedADData getNativeAd(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = nativeAdLoader.nativeAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return nativeAd;
    }

    public static boolean setLoaded(NativeAdLoader nativeAdLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loaded = z;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
        return z;
    }

    public static void resetStateOnEmpty(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.clearState();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1734574088349L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }
}
