// Stand-in for the Pangle SDK's TTNativeAd (one loaded native ad); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeAd {

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    /** The ad's view: a plain solid placeholder. */
    public View getAdView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
