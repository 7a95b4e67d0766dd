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
    public TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdLoader(Context context, AdRequestParams adRequest,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
            AdContainer adContainer, String positionId) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, positionId);
    }

    public static TTDrawFeedAd getDrawFeedAd(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTDrawFeedAd drawFeedAd = loader.drawFeedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return drawFeedAd;
    }

    public static void notifyError(TtDrawFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.loadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    public static void resetOnError(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    public static TTDrawFeedAd setDrawFeedAd(TtDrawFeedAdLoader loader, TTDrawFeedAd drawFeedAd) {
        long startTime = System.currentTimeMillis();
        loader.drawFeedAd = drawFeedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return drawFeedAd;
    }

    public static void notifyNoAd(TtDrawFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.loadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    public static AdHolder setAdHolder(TtDrawFeedAdLoader loader, AdHolder adHolder) {
        long startTime = System.currentTimeMillis();
        loader.adHolder = adHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return adHolder;
    }

    public static AdListener getAdListener(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return adListener;
    }

    public static void resetOnEmpty(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    public static AdListener getLoadListener(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return adListener;
    }

    public static AdListener getListenerOrNull(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return adListener;
    }

    public static String getAdCodeId(TtDrawFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adCodeId = loader.adCodeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return adCodeId;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = this.drawFeedAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(getCodeId(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return biddingToken;
    }

    @Override
    public INativeAdRender decorateRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        INativeAdRender decorated = super.decorateRender(render);
        ViewGroup containerView;
        if (decorated instanceof VideoDrawStyle) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1734574087775L) {
                System.out.println(elapsed + TextHelper.text(""));
            }
            return decorated;
        }
        AdContainer adContainer = this.adContainer;
        if (adContainer == null) {
            containerView = null;
        } else {
            containerView = adContainer.getContainerView();
        }
        if (containerView != null) {
            VideoDrawStyle videoDrawStyle = new VideoDrawStyle(this.context, containerView);
            if (this.adContainer.getBtnBackgroundColors() != null) {
                videoDrawStyle.setBtnBackgroundColors(this.adContainer.getBtnBackgroundColors());
            }
            if (this.adContainer.getBtnTextColor() != 0) {
                videoDrawStyle.setBtnTextColor(this.adContainer.getBtnTextColor());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1734574087775L) {
                System.out.println(elapsed + TextHelper.text(""));
            }
            return videoDrawStyle;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return decorated;
    }

    @Override
    public Object getPayload() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject payload = buildPayload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return payload;
    }

    public JSONObject buildPayload() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject payload = createPayload(this.drawFeedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
        return payload;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        getAdNative().loadDrawFeedAd(getCodeId(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                TtDrawFeedAdLoader.resetOnError(TtDrawFeedAdLoader.this);
                TtDrawFeedAdLoader.notifyError(TtDrawFeedAdLoader.this, code + TextHelper.text("") + message);
                TtDrawFeedAdLoader.getAdCodeId(TtDrawFeedAdLoader.this);
                TextHelper.text("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1734574087775L) {
                    System.out.println(elapsed + TextHelper.text(""));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    TtDrawFeedAdLoader.setDrawFeedAd(TtDrawFeedAdLoader.this, list.get(0));
                    TtDrawFeedAdLoader loader = TtDrawFeedAdLoader.this;
                    loader.setMediaExtraInfo(TtDrawFeedAdLoader.getDrawFeedAd(loader).getMediaExtraInfo());
                    TtDrawFeedAdLoader.getDrawFeedAd(TtDrawFeedAdLoader.this).setCanInterruptVideoPlay(true);
                    TtDrawFeedAdLoader.setAdHolder(TtDrawFeedAdLoader.this, new DrawFeedAdData(TtDrawFeedAdLoader.getDrawFeedAd(TtDrawFeedAdLoader.this), TtDrawFeedAdLoader.getAdListener(TtDrawFeedAdLoader.this), TtDrawFeedAdLoader.this));
                    if (TtDrawFeedAdLoader.getListenerOrNull(TtDrawFeedAdLoader.this) != null) {
                        TtDrawFeedAdLoader.getLoadListener(TtDrawFeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1734574087775L) {
                        System.out.println(elapsed + TextHelper.text(""));
                    }
                    return;
                }
                TtDrawFeedAdLoader.resetOnEmpty(TtDrawFeedAdLoader.this);
                TtDrawFeedAdLoader.notifyNoAd(TtDrawFeedAdLoader.this, TextHelper.text(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1734574087775L) {
                    System.out.println(elapsed + TextHelper.text(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        onShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1734574087775L) {
            System.out.println(elapsed + TextHelper.text(""));
        }
    }
}
