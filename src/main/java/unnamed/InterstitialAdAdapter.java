/*
 * Adapts the SDK's UnifiedInterstitialAD to the AbstractAdSource contract. loadAd checks for a
 * live Activity, builds an SDK listener, creates the ad object with or without extraParam, applies
 * the video option and starts the load. The SDK then drives that listener, which records eCPM and
 * extra info, sets the loaded flag and forwards load, exposure, click and close events to the
 * inherited adListener; on no fill it clears state and logs the error instead. The bidding
 * notifications, showAd and destroyAd all act on the interstitialAd field and do nothing until
 * loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇插屏广告适配器
 *
 * 说明：
 * - 封装 GDT 插屏广告（UnifiedInterstitialAD）
 * - 支持 VideoOption 自动播放静音配置
 * - 支持竞价通知（winPrice）与竞败通知（lossWinner/lossPrice）
 */
public class InterstitialAdAdapter extends AbstractAdSource {

    /**
     * Assigned only in loadAd and null before then, which is why every other method that uses it
     * checks for null first.
     */
    public UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to AbstractAdSource; no SDK object exists until loadAd runs.
     */
    public InterstitialAdAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer adContainer, String placementId) {
        super(context, params, item, listener, adContainer, placementId);
    }

    /**
     * This and the static helpers below take the adapter explicitly and are called from the
     * anonymous listener in loadAd to reach inherited fields and methods.
     */
    public static void reportFailure(InterstitialAdAdapter adapter, String message) {
        adapter.logError(message);
    }

    public static AdListener getListenerForClick(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static void resetState(InterstitialAdAdapter adapter) {
        adapter.clearState();
    }

    public static String getErrorTag(InterstitialAdAdapter adapter) {
        return adapter.logTag;
    }

    public static String getClickTag(InterstitialAdAdapter adapter) {
        return adapter.logTag;
    }

    public static String getLoadTag(InterstitialAdAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getCloseListener(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static String getExposureTag(InterstitialAdAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getExposureListenerCheck(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Writes the inherited loaded field and returns the same value, so onADReceive passing true
     * leaves loaded == true.
     */
    public static boolean setLoadedFlag(InterstitialAdAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    public static AdListener getExposureListener(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getCloseListenerCheck(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getLoadListener(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getLoadListenerCheck(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickListener(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public void sendWinNotification() {
        // When loadAd never created the SDK object, the win notice is silently skipped.
        if (interstitialAd != null) {
            // sendWinNotification 作用：
            // - winPrice：本广告源本次出价
            interstitialAd.sendWinNotification(winPrice); // 竞胜时调用
        }
    }

    @Override
    public JSONObject buildReportJson() throws Throwable {

            JSONObject json = buildAdJson(interstitialAd); // 获取广告信息
            return json;

    }

    @Override
    public Object getExtraData() throws Throwable {

            // Delegates to buildReportJson, so the extra data and the report always carry the same
            // JSON built from interstitialAd.
            JSONObject json = buildReportJson(); // 获取广告信息
            return json;

    }

    /**
     * 根据视频模式设置视频策略
     * - 模式为 0 时不设置
     * - 模式为 1 时自动播放与详情页均静音，其余模式均不静音
     */
    public final void applyVideoOption() {
        // A videoMode of 0 leaves the SDK defaults untouched; videoMode 2, for example, gives
        // autoMuted false, so video plays with sound both on autoplay and on the detail page.
        if (interstitialAd != null && videoMode != 0) {
            boolean autoMuted = videoMode == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(autoMuted)       // 是否自动播放时静音
                    .setDetailPageMuted(autoMuted)     // 是否详情页静音
                    .build();
            interstitialAd.setVideoOption(option);     // 应用视频配置
        }
    }

    /**
     * 加载GDT插屏广告
     */
    @Override
    public void loadAd() {
        // Step 1：验证当前 Activity 是否有效（必需）
        if (getActivity() == null) {
            // Without an Activity the method clears state, logs and returns before any SDK object
            // is built, so interstitialAd keeps whatever value it had.
            String error = StringDecoder.decode("");
            clearState();                      // 清理资源
            logError(error);                   // 错误日志
            // The toast is shown only when the global config enables it, and it joins a decoded
            // prefix, positionId and the same error text.
            if (AdConfigManager.getInstance().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + error, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        // Step 2：构建 GDT 插屏广告监听器（UnifiedInterstitialADListener）
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                getLoadTag(InterstitialAdAdapter.this);
                StringDecoder.decode("");

                // Price, level and extra info are stored before the loaded flag and onAdLoaded, so
                // the consumer already sees the final bid values when it is notified.
                setEcpm(getInterstitialAd(InterstitialAdAdapter.this).getECPM(), getInterstitialAd(InterstitialAdAdapter.this).getECPMLevel()); // 获取广告价格和级别

                setExtraInfo(getInterstitialAd(InterstitialAdAdapter.this).getExtraInfo()); // 获取扩展信息

                // The flag is set before onAdLoaded fires, so code inside that callback that
                // checks the loaded state finds it true.
                setLoadedFlag(InterstitialAdAdapter.this, true); // 加载状态置true
                if (getLoadListenerCheck(InterstitialAdAdapter.this) != null) {
                    getLoadListener(InterstitialAdAdapter.this).onAdLoaded(); // 广告加载成功回调
                }
            }

            @Override
            public void onVideoCached() {
                // 视频广告缓存完成
            }

            @Override
            public void onNoAD(AdError adError) {
                getErrorTag(InterstitialAdAdapter.this);
                String errorMessage = StringDecoder.decode("") + adError.getErrorMsg();

                // On failure the order is status update, state reset, then logError with the error
                // code and message; adListener is not called directly in this callback.
                updateStatus("", 0, 3);

                resetState(InterstitialAdAdapter.this);

                reportFailure(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                // 插屏广告打开
            }

            @Override
            public void onADExposure() {
                getExposureTag(InterstitialAdAdapter.this);
                StringDecoder.decode("");
                // Each forwarding callback checks adListener for null first, so an adapter created
                // without a listener ignores SDK events instead of throwing.
                if (getExposureListenerCheck(InterstitialAdAdapter.this) != null) {
                    getExposureListener(InterstitialAdAdapter.this).onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                getClickTag(InterstitialAdAdapter.this);
                StringDecoder.decode("");
                if (getListenerForClick(InterstitialAdAdapter.this) != null) {
                    getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
                // 离开当前应用（跳转）
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (getCloseListenerCheck(InterstitialAdAdapter.this) != null) {
                    getCloseListener(InterstitialAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
                // 插屏广告渲染成功
            }

            @Override
            public void onRenderFail() {
                // 插屏广告渲染失败
            }
        };

        // Step 3 创建 SDK 实例对象
        Activity activity = getActivity();
        // With a null or empty extraParam the three-argument constructor is used; otherwise
        // extraParam is passed as the last argument, with null in the fourth slot.
        if (TextUtils.isEmpty(this.extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener, null, this.extraParam);
        }

        // Step 4 视频配置设置
        applyVideoOption(); // 根据视频模式设置视频是否静音

        // Step 5 请求广告
        interstitialAd.loadAD(); // 发起加载
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs before the SDK object is destroyed, and the interstitialAd field keeps
        // its reference afterwards.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // The video option is applied again here as well as in loadAd, and show is reached
            // only once an SDK object exists.
            applyVideoOption(); // 再次设置视频配置确保生效
            interstitialAd.show(activity); // 显示广告
        }
    }

    @Override
    public void sendLossNotice(String lossWinner, int lossPrice) {
        if (interstitialAd != null) {
            // The joined text holds the source type, placement id, winner and price, while the SDK
            // call receives lossPrice, a fixed 1 and lossWinner.
            String info = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + this.placementId+ StringDecoder.decode("") + lossWinner+ StringDecoder.decode("") + lossPrice;
            interstitialAd.sendLossNotification(lossPrice, 1, lossWinner);
        }
    }

    @Override
    public boolean isReady() {
        // Returns true regardless of the loaded flag or whether interstitialAd has been created.
        return true;
    }

}
