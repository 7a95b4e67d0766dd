// Stand-in for the Pangle SDK's TTAdNative (draw feed ad loading); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTAdNative {

    public static final int NO_AD_CODE = 2001;
    /** Prices per code id, given by tests and the example only; a priced ad carries it in its media extra info. */
    public static final Map<String, Object> PRICES = new HashMap<>();

    public final Context context;
    public DrawFeedAdListener drawFeedAdListener;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public static void setPrice(String codeId, Object price) {
        PRICES.put(codeId, price);
    }

    /** Fills one ad for a non-empty code id, else reports an error; on the main looper. */
    public void loadDrawFeedAd(String codeId, DrawFeedAdListener listener) {
        // This takes a bare code id, where Pangle's loadDrawFeedAd takes an AdSlot, and it fills
        // exactly one ad for any non-empty id.
        drawFeedAdListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(NO_AD_CODE, "no ad for an empty code id");
                return;
            }
            Map<String, Object> extra = new HashMap<>();
            if (PRICES.containsKey(codeId)) {
                extra.put("price", PRICES.get(codeId));
            }
            listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(extra)));
        });
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
}
