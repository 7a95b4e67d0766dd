// Stand-in for the GDT SDK's UnifiedBannerView (a banner view: a plain solid placeholder); not the real SDK.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {

    private static final Map<String, Integer> PRICES = new HashMap<>();

    public final String posId;
    public final UnifiedBannerADListener listener;
    public int refresh;
    public boolean loaded;
    public boolean destroyed;
    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdn;

    /** The price (cents) the stand-in gives banners for this placement id; tests and the example call it. */
    public static void setPrice(String posId, int ecpm) {
        PRICES.put(posId, ecpm);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        // params and token are ignored here, unlike the GDT SDK, which uses the token to load a
        // bidding ad.
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(100);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setRefresh(int seconds) {
        // The value is only stored and nothing refreshes, unlike the GDT banner, which reloads on
        // this interval.
        refresh = seconds;
    }

    public void loadAD() {
        onMain(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MSG));
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    /** Shown: a loaded banner put on screen is exposed. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) {
            onMain(listener::onADExposure);
        }
    }

    public int getECPM() {
        Integer price = PRICES.get(posId);
        return price == null ? -1 : price;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId);
        return info;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdn = adnId;
    }

    public void destroy() {
        destroyed = true;
    }
}
