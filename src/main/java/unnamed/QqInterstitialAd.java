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

    public UnifiedInterstitialAD interstitialAd;

    public QqInterstitialAd(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer container, String positionId) {
        super(context, requestParams, positionConfigItem, adListener, container, positionId);
    }

    @Override
    public void reportWin() {
        long _st = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    @Override
    public Object getReportJson() throws Throwable {
        long _st = System.currentTimeMillis();
        JSONObject result = buildReportJson();
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
        return result;
    }

    public final void applyVideoOption() {
        long _st = System.currentTimeMillis();
        if (interstitialAd != null) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    public JSONObject buildReportJson() throws Throwable {
        long _st = System.currentTimeMillis();
        JSONObject result = getReportJson(interstitialAd);
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long _st = System.currentTimeMillis();
        if (getActivity() == null) {
            String errorMsg = StringDecoder.text("");
            resetAd();
            setFailure(errorMsg);
            if (AdConfigManager.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.text("") + positionId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - _st;
            if (elapsed > 1734574088344L) {
                System.out.println(elapsed + StringDecoder.text(""));
            }
            return;
        }
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                setEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtraInfo(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoReady(long durationMillis) {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("") + durationMillis;
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long ____st = System.currentTimeMillis();
                        String errMsg = StringDecoder.text("") + (error != null ? StringDecoder.text("") + error.getErrorMsg() + StringDecoder.text("") + error.getErrorCode() : "");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long ____st = System.currentTimeMillis();
                        String tag = StringDecoder.text("");
                        long elapsed = System.currentTimeMillis() - ____st;
                        if (elapsed > 1734574088343L) {
                            System.out.println(elapsed + StringDecoder.text(""));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onVideoCached() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long __st = System.currentTimeMillis();
                reportError("", 0, 3);
                String errorMsg = StringDecoder.text("") + error.getErrorMsg();
                resetAd();
                setFailure(error.getErrorCode() + StringDecoder.text("") + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onADOpened() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onADExposure() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onADClicked() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onADLeftApplication() {
                long __st = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onADClosed() {
                long __st = System.currentTimeMillis();
                String tag = StringDecoder.text("");
                if (adListener != null) {
                    adListener.reportClose();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onRenderFail() {
                long __st = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }

            @Override
            public void onRenderSuccess() {
                long __st = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - __st;
                if (elapsed > 1734574088344L) {
                    System.out.println(elapsed + StringDecoder.text(""));
                }
            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(extra)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialADListener, null, extra);
        }
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    @Override
    public void release() {
        long _st = System.currentTimeMillis();
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long _st = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    @Override
    public boolean isAvailable() {
        long _st = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
        return result;
    }

    @Override
    public void reportLoss(String winSource, int winPrice) {
        long _st = System.currentTimeMillis();
        if (interstitialAd != null) {
            String logMsg = StringDecoder.text("") + getSource().getSourceType() + StringDecoder.text("") + placementId + StringDecoder.text("") + winSource + StringDecoder.text("") + winPrice;
            interstitialAd.sendLossNotification(winPrice, 1, winSource);
        }
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
    }

    @Override
    public boolean allowsRetry() {
        long _st = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - _st;
        if (elapsed > 1734574088344L) {
            System.out.println(elapsed + StringDecoder.text(""));
        }
        return result;
    }
}
