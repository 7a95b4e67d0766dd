/*
 * Wraps a full-screen interstitial from the com.qq.e SDK as an AbstractAdSource. loadAd needs a
 * current Activity; it builds a UnifiedInterstitialAD with a listener and starts loading. The load
 * result arrives through the listener, which records pricing, marks the ad loaded and forwards
 * events to adListener. The interstitialAd field is the shared state: loadAd sets it, and showAd,
 * reportWin, reportLoss and release act on it. Those four methods do nothing before loadAd has
 * created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class QqInterstitialAd extends AbstractAdSource {

    /**
     * Null until loadAd runs, and each loadAd call replaces it with a fresh instance.
     * buildReportJson passes it on without a null check.
     */
    public UnifiedInterstitialAD interstitialAd;

    public QqInterstitialAd(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer container, String placementId) {
        super(context, requestParams, positionConfigItem, adListener, container, placementId);
    }

    /**
     * Sends the inherited winPrice to the SDK, after reapplying the muted video option. Nothing
     * happens if no ad object exists.
     */
    @Override
    public void reportWin() {
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    /**
     * Delegates to buildReportJson, which hands the SDK object to the inherited getReportJson
     * overload.
     */
    @Override
    public Object getReportJson() throws Throwable {
        return buildReportJson();
    }

    /**
     * Mutes both autoplay and the detail page. loadAd calls it before loading, and reportWin calls
     * it again before the win notification.
     */
    public final void applyVideoOption() {
        if (interstitialAd != null) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public JSONObject buildReportJson() throws Throwable {
        return getReportJson(interstitialAd);
    }

    @Override
    public void loadAd() {
        // Without an Activity the SDK object cannot be constructed. The load fails at once through
        // resetAd and setFailure, and the toast appears only when debug mode is on.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.text("");
            resetAd();
            setFailure(errorMsg);
            if (AdConfigManager.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.text("") + positionId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String tag = StringDecoder.text("");
                // Reads eCPM, its level and extra info from the received ad before adLoaded is set
                // and the listener is told. Anything reacting to onAdLoaded therefore sees the
                // pricing already stored.
                setEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtraInfo(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received. Of its callbacks,
                // only video completion is forwarded to adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String tag = StringDecoder.text("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String tag = StringDecoder.text("");
                    }

                    @Override
                    public void onVideoReady(long durationMillis) {
                        String tag = StringDecoder.text("") + durationMillis;
                    }

                    @Override
                    public void onVideoStart() {
                        String tag = StringDecoder.text("");
                    }

                    @Override
                    public void onVideoPause() {
                        String tag = StringDecoder.text("");
                    }

                    @Override
                    public void onVideoComplete() {
                        String tag = StringDecoder.text("");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String errMsg = StringDecoder.text("") + (error != null ? StringDecoder.text("") + error.getErrorMsg() + StringDecoder.text("") + error.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String tag = StringDecoder.text("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String tag = StringDecoder.text("");
                    }
                });
            }

            @Override
            public void onVideoCached() {
                String tag = StringDecoder.text("");
            }

            @Override
            public void onNoAD(AdError error) {
                // A failed fill reports an error, then clears state through resetAd. The failure
                // reason is built from the error code followed by the message.
                reportError("", 0, 3);
                String errorMsg = StringDecoder.text("") + error.getErrorMsg();
                resetAd();
                setFailure(error.getErrorCode() + StringDecoder.text("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String tag = StringDecoder.text("");
            }

            @Override
            public void onADExposure() {
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            // A close is first reported through reportClose and then announced with onAdClosed, in
            // that order.
            @Override
            public void onADClosed() {
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.reportClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
            }
        };

        Activity activity = getActivity();
        // An empty or null extra selects the three-argument constructor. Otherwise extra goes in
        // as the fifth argument, with null in the fourth.
        if (TextUtils.isEmpty(extra)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener, null, extra);
        }
        // The video option must be set before loadFullScreenAD, which returns before the result.
        // Success or failure comes back later through onADReceive or onNoAD.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    /**
     * Runs the parent cleanup first, then destroys the SDK object if one was created.
     */
    @Override
    public void release() {
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Shows the ad in the given Activity. It does not check adLoaded, so it relies on the caller
     * having waited for onAdLoaded.
     */
    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    /**
     * Reports the source as available whatever the load state.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Tells the SDK it lost to winSource at winPrice, with reason code 1. Skipped when no ad
     * object exists.
     */
    @Override
    public void reportLoss(String winSource, int winPrice) {
        if (interstitialAd != null) {
            String logMsg = StringDecoder.text("") + getSource().getSourceType() + StringDecoder.text("") + placementId + StringDecoder.text("") + winSource + StringDecoder.text("") + winPrice;
            interstitialAd.sendLossNotification(winPrice, 1, winSource);
        }
    }

    /**
     * Declares that a failed load of this source may be retried.
     */
    @Override
    public boolean allowsRetry() {
        return true;
    }
}
