// Stand-in for the GDT SDK's NativeUnifiedAD (loads native ads for a placement); not the real SDK.
package com.qq.e.ads.nativ;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedAD {

    private static final Map<String, Integer> PRICES = new HashMap<>();
    private static final Map<String, NativeUnifiedADAppMiitInfo> APP_INFO = new HashMap<>();

    public final String appId;
    public final String posId;
    public final NativeADUnifiedListener listener;
    /** The last one made, so a test can play a load through its listener. */
    public static NativeUnifiedAD last;

    /** The price (cents) the stand-in gives ads for this placement id; tests and the example call it. */
    public static void setPrice(String posId, int ecpm) {
        PRICES.put(posId, ecpm);
    }

    /** The app info the stand-in gives ads for this placement id; tests and the example call it. */
    public static void setAppMiitInfo(String posId, NativeUnifiedADAppMiitInfo info) {
        APP_INFO.put(posId, info);
    }

    public NativeUnifiedAD(String appId, String posId, NativeADUnifiedListener listener) {
        this(appId, posId, listener, null);
    }

    public NativeUnifiedAD(String appId, String posId, NativeADUnifiedListener listener, String token) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        last = this;
    }

    public void loadData(int count) {
        // This always delivers exactly count ads at the set price without any request, unlike the
        // real SDK, which fetches over the network and may return fewer or none.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MSG));
                return;
            }
            Integer price = PRICES.get(posId);
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(posId, price == null ? -1 : price, APP_INFO.get(posId)));
            }
            listener.onADLoaded(ads);
        });
    }
}
