// Stand-in for the GDT SDK's NativeUnifiedADData (one native ad); not the real SDK.
package com.qq.e.ads.nativ;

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
}
