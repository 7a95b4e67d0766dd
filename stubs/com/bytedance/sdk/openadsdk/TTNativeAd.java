// Stand-in for the Pangle SDK's TTNativeAd (one loaded native ad); not the real SDK.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
