/*
 * Wraps the SDK's unified interstitial ad, loaded in full-screen mode, as a reward-video ad
 * source. loadAd needs an Activity. It builds one listener, creates the UnifiedInterstitialAD with
 * or without extraParam, applies the mute option and then calls loadFullScreenAD. When the ad is
 * received, the listener records eCPM and extra info, sets adLoaded and attaches a media listener.
 * Exposure, click, close and video-complete events go to adListener. showAd, the bid callbacks and
 * destroy act only once interstitialAd exists, so calling them before loadAd does nothing.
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
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InterstitialRewardVideoAd extends AbstractAdSource {

    /**
     * Null until loadAd assigns it, and each load replaces it with a new instance, so every other
     * method checks it for null first.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialRewardVideoAd(Context context, AdRequestParams params,
                                     PositionConfigBean.PositionConfigItem item, AdListener adListener,
                                     AdContainer adContainer, String placementId) {
        super(context, params, item, adListener, adContainer, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 根据广告配置设置不同的视频静音模式
     */
    public final void applyVideoOption() {
        if (interstitialAd != null) {
            // videoMuteMode comes from the base class. Mode 0 keeps the SDK defaults, mode 1 mutes
            // both autoplay and the detail page, and any other nonzero value, such as 2, sets both
            // to unmuted.
            int mode = videoMuteMode;
            if (mode != 0) {
                boolean muted = mode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
    }

    public JSONObject buildResultJson() throws Throwable {
        // Passes the SDK object to the base class createJson, and anything it throws propagates to
        // createResultObject.
        return createJson(interstitialAd);
    }

    @Override
    public void loadAd() {
        // Without an Activity the SDK object cannot be built, so failure is reported and the
        // method returns before any listener or ad exists. In debug mode a toast that includes
        // positionId is also shown.
        if (getActivity() == null) {
            String noADMsg = LogStrings.decode("");
            clearAd();
            onFailure(noADMsg);
            if (ConfigHolder.getInstance().isDebugMode()) {
                Toast.makeText(context, LogStrings.decode("") + positionId + " " + noADMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogStrings.decode("");
                // The price is stored before adListener.onAdLoaded runs, so code reacting to the
                // load already sees this source's eCPM and level.
                setEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtraInfo(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after an ad is received, so no video
                // callback reaches this code before onADReceive.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogStrings.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        LogStrings.decode("");
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        String msg = LogStrings.decode("") + videoDuration;
                    }

                    @Override
                    public void onVideoStart() {
                        LogStrings.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        LogStrings.decode("");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogStrings.decode("");
                        // Of all the video events, only completion is passed on to adListener; the
                        // others end inside this class.
                        if (adListener != null) {
                            adListener.notifyVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String errorMsg = LogStrings.decode("") + (adError != null ? LogStrings.decode("") + adError.getErrorMsg() + LogStrings.decode("") + adError.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogStrings.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogStrings.decode("");
                    }
                });
            }

            @Override
            public void onADExposure() {
                LogStrings.decode("");
                if (adListener != null) {
                    adListener.notifyExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogStrings.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogStrings.decode("");
            }

            @Override
            public void onADClosed() {
                LogStrings.decode("");
                if (adListener != null) {
                    // Close is signalled in two steps, with notifyClose always called before
                    // onAdClosed.
                    adListener.notifyClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On a failed load the ad is cleared, and then onFailure receives the SDK error
                // code followed by its message.
                reportStatus("", 0, 3);
                String msg = LogStrings.decode("") + adError.getErrorMsg();
                clearAd();
                onFailure(adError.getErrorCode() + LogStrings.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                LogStrings.decode("");
            }
        };
        Activity activity = getActivity();
        // A null or empty extraParam selects the three-argument constructor. Otherwise extraParam
        // is passed, with null as the fourth argument.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener, null, extraParam);
        }

        // The video option must be set before loadFullScreenAD so that it applies to this load.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public Object createResultObject() throws Throwable {
        // The result object is the JSON from buildResultJson.
        return buildResultJson();
    }

    @Override
    public void destroy() {
        // The base class cleanup runs first, then the SDK ad is destroyed. The field keeps its
        // reference afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        // Reports valid in every state, whether or not an ad has loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Shows the ad in the caller's Activity, which may differ from the one used to load
            // it. adLoaded is not checked here.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isSupportedDisplay() {
        return true;
    }

    @Override
    public void reportLoss(String lossAdn, int winnerPrice) {
        if (interstitialAd != null) {
            String msg = LogStrings.decode("") + getAdSource().getSourceType() + LogStrings.decode("") + placementId + LogStrings.decode("") + lossAdn + LogStrings.decode("") + winnerPrice;
            // Tells the SDK that this bid lost, passing the winner's price and the lossAdn name
            // supplied by the caller.
            interstitialAd.sendLossNotification(winnerPrice, 1, lossAdn);
        }
    }

    @Override
    public void notifyWin() {
        if (interstitialAd != null) {
            // Sends winPrice, a base-class field, as the winning price. The call is skipped if no
            // ad was created.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

}
