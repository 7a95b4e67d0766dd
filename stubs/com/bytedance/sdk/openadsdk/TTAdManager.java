// Stand-in for the Pangle SDK's TTAdManager (ad loaders and bidding tokens); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token made from the code id it is asked for. */
    public String getBiddingToken(String codeId, boolean isExpress, int adType) {
        // isExpress is ignored; Pangle's real token is opaque and is not built from the code id.
        return "token:" + codeId + ":" + adType;
    }
}
