// Stand-in for the Pangle SDK's TTDrawFeedAd (one loaded draw feed video ad); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTDrawFeedAd extends TTNativeAd {

    public final Map<String, Object> mediaExtraInfo;
    public boolean canInterruptVideoPlay;
    public Activity activityForDownloadApp;

    public TTDrawFeedAd(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void setActivityForDownloadApp(Activity activity) {
        activityForDownloadApp = activity;
    }
}
