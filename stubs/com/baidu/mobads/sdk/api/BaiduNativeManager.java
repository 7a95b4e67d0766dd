// Stand-in for the Baidu Mobads SDK's BaiduNativeManager (express feed ad loading); not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduNativeManager {

    public static final int NO_AD_CODE = 3001;
    /** Prices (in cents) and levels per placement id, given by tests and the example only. */
    public static final Map<String, Double> PRICES = new HashMap<>();
    public static final Map<String, String> PRICE_LEVELS = new HashMap<>();

    public final Context context;
    public final String adPlaceId;
    public ExpressAdListener expressAdListener;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public static void setPrice(String adPlaceId, double cents, String level) {
        PRICES.put(adPlaceId, cents);
        PRICE_LEVELS.put(adPlaceId, level);
    }

    /** Fills one ad for a non-empty placement id, else reports no ad; on the main looper. */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        expressAdListener = listener;
        // parameters is ignored here and the answer depends only on adPlaceId and PRICES, unlike
        // the Baidu SDK, which requests an ad from its server.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(NO_AD_CODE, "no ad for an empty placement id", null);
            } else {
                Double price = PRICES.get(adPlaceId);
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context,
                        price == null ? -1 : price, PRICE_LEVELS.get(adPlaceId))));
            }
        });
    }

    public interface ExpressAdListener {
        void onLpClosed();

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
