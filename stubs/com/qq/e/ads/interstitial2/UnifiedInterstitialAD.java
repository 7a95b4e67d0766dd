// Stand-in for the GDT SDK's UnifiedInterstitialAD (interstitial and full-screen video); not the real SDK.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {

    private static final Map<String, Integer> PRICES = new HashMap<>();

    public final String posId;
    public final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialMediaListener mediaListener;
    public VideoOption videoOption;
    public boolean loaded;
    public boolean destroyed;
    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdn;

    /** The price (cents) the stand-in gives ads for this placement id; tests and the example call it. */
    public static void setPrice(String posId, int ecpm) {
        PRICES.put(posId, ecpm);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    /**
     * The activity, params and token are ignored here, while the real SDK uses the token for
     * bidding loads.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadAD() {
        // This succeeds for any non-empty placement id, with no request made, unlike the real SDK,
        // which fetches an ad and can report no ad.
        post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MSG));
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (loaded) {
            post(listener::onADExposure);
        }
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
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

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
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
