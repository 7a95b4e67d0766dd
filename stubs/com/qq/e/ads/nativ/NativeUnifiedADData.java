// Stand-in for the GDT SDK's NativeUnifiedADData (one native ad); not the real SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class NativeUnifiedADData {

    public final String posId;
    public final int ecpm;
    public final NativeUnifiedADAppMiitInfo appMiitInfo;
    public boolean resumed;
    public boolean destroyed;
    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdn;
    /** The listener of the ad's events, kept so a test can play a click. */
    public EventListener eventListener;

    public NativeUnifiedADData(String posId, int ecpm, NativeUnifiedADAppMiitInfo appMiitInfo) {
        this.posId = posId;
        this.ecpm = ecpm;
        this.appMiitInfo = appMiitInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return appMiitInfo;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId);
        return info;
    }

    public void resume() {
        resumed = true;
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

    /** The ad's own view: a plain solid placeholder. */
    public View getAdView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Binds the ad to a view: the listener hears of the exposure, on the main looper, once the view is on screen. */
    public void bindView(View view, EventListener listener) {
        eventListener = listener;
        // The exposure fires as soon as the view runs posted work, with no visibility check,
        // unlike the real SDK, which counts an exposure only when the ad is seen.
        view.post(listener::onADExposed);
    }

    public interface EventListener {
        void onADExposed();

        void onADClicked();
    }
}
