/*
 * Adapts a banner ad from the com.qq.e banner library to the AbstractAdSource contract. loadAd
 * builds a listener, creates the UnifiedBannerView with posId and an optional appId, sets its
 * refresh interval and starts the load. The inner listener passes library callbacks on to the
 * shared AdListener. Two atomic counters let the load and exposure callbacks reach that listener
 * at most once, and the failureReported flag lets a no-ad failure be reported at most once.
 * attachBanner later puts the view into the container, notifyWinPrice and notifyLoss send bidding
 * results to the view, and destroy releases it; the static accessors give the inner listener
 * access to the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TencentBannerAd extends AbstractAdSource
{

    /**
     * Stays null until loadAd gets past its activity check; it is assigned before loadAD is
     * called, so callbacks from that load can read it, while attachBanner, notifyWinPrice,
     * notifyLoss and destroy each check it for null first.
     */
    public UnifiedBannerView bannerView;
    /**
     * Counts onADReceive calls; only the call that raises it to 1 reports eCPM and notifies the
     * listener, and any later receive returns early.
     */
    public final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * Counts onADExposure calls; only the first exposure, when the count reaches 1, is passed to
     * the listener.
     */
    public final AtomicInteger exposureCount = new AtomicInteger(0);
    /**
     * Starts false and is set true by the first onNoAD, so later no-ad callbacks skip reporting;
     * no code in this class sets it back to false.
     */
    public boolean failureReported;
    /**
     * Passes every argument to the superclass; the counters start at zero and failureReported
     * starts false.
     */
    public TencentBannerAd(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer container, String placementId)
    {
        super(context, requestParams, item, listener, container, placementId);
    }

    /**
     * Returns the shared listener field. Several accessors below differ only in name and return
     * the same listener, placementId, counter or bannerView field of the given instance.
     */
    public static AdListener getCloseListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AdListener getExposureListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static boolean isFailureReported(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        boolean result = ad.failureReported;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static String getNoAdPlacementId(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        String result = ad.placementId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    /**
     * Writes the flag and returns the value it was given, so a call passing true returns true.
     */
    public static boolean setFailureReported(TencentBannerAd ad, boolean reported)
    {
        long startTime = System.currentTimeMillis();
        ad.failureReported = reported;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return reported;
    }

    public static AdListener getReceiveListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static String getClickPlacementId(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        String result = ad.placementId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AtomicInteger getExposureCounter(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AtomicInteger result = ad.exposureCount;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AdListener getCloseCheckListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AdListener getClickListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AtomicInteger getReceiveCounter(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AtomicInteger result = ad.receiveCount;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static String getReceivePlacementId(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        String result = ad.placementId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static UnifiedBannerView getBannerView(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView result = ad.bannerView;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static AdListener getClickedListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static String getExposurePlacementId(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        String result = ad.placementId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    public static String getClosePlacementId(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        String result = ad.placementId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    /**
     * Records the message through the inherited markError.
     */
    public static void reportError(TencentBannerAd ad, String message)
    {
        long startTime = System.currentTimeMillis();
        ad.markError(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }

    public static AdListener getLoadListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    /**
     * Clears the ad's state through the inherited resetState.
     */
    public static void clearAd(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }

    public static AdListener getExposeCallbackListener(TencentBannerAd ad)
    {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }

    /**
     * Returns the JSON from buildJson, which builds it from the current bannerView.
     */
    @Override
    public Object getReportData() throws Throwable
    {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildJson();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }
    /**
     * Needs an Activity. Without one it resets state, records the error, shows a short toast only
     * in debug mode, and returns without creating a view or requesting an ad.
     */
    @Override
    public void loadAd()
    {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null)
        {
            String errorMsg = TextHelper.text("");
            resetState();
            markError(errorMsg);
            if (AdConfigManager.getInstance().isDebugMode())
            {
                Toast.makeText(
                        context,
                        TextHelper.text("") + sourceName + " " + errorMsg,
                        Toast.LENGTH_SHORT
                ).show();
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1734574088342L) {
                System.out.println(executionTime + TextHelper.text(""));
            }
            return;
        }
        // The listener is built before the view because both UnifiedBannerView constructors take
        // it.
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener()
        {
            
            // Handles a no-ad result: reports a failure to the superclass, clears state and
            // records the library's error code and message, all at most once per instance.
            @Override
            public void onNoAD(AdError adError)
            {
                long startTime = System.currentTimeMillis();
                getNoAdPlacementId(TencentBannerAd.this);
                String noAdMessage = TextHelper.text("") + adError.getErrorCode();
                // The flag is set only after the report, clear and error steps, so a second onNoAD
                // on the same instance finds it true and does nothing.
                if (!isFailureReported(TencentBannerAd.this)) {
                    reportFailure("", 0, 3);
                    clearAd(TencentBannerAd.this);
                    reportError(TencentBannerAd.this, adError.getErrorCode() + TextHelper.text("") + adError.getErrorMsg());
                    setFailureReported(TencentBannerAd.this, true);
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
            
            // Handles a received ad. Example: on the first receive the count becomes 1, so eCPM
            // and its level are reported, the view's extra info is stored and onAdLoaded is
            // called; a second receive makes the count 2 and returns at the check below before any
            // of that.
            @Override
            public void onADReceive()
            {
                long startTime = System.currentTimeMillis();
                int count = getReceiveCounter(TencentBannerAd.this).incrementAndGet();
                getReceivePlacementId(TencentBannerAd.this);
                String receiveMessage = TextHelper.text("") + count
                        + TextHelper.text("") + getBannerView(TencentBannerAd.this).getECPM()
                        + TextHelper.text("") + getBannerView(TencentBannerAd.this).getECPMLevel();
                // Any receive after the first is ignored here, so the listener is told about a
                // load only once.
                if (count > 1) {
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1734574088341L) {
                        System.out.println(executionTime + TextHelper.text(""));
                    }
                    return;
                }
                // eCPM, level and extra info are stored before onAdLoaded is called, so they are
                // already recorded when the listener runs.
                reportEcpm(getBannerView(TencentBannerAd.this).getECPM(), getBannerView(TencentBannerAd.this).getECPMLevel());
                setExtraInfo(getBannerView(TencentBannerAd.this).getExtraInfo());
                // Both accessors read the same listener field, so the null check protects the call
                // on the next line.
                if (getReceiveListener(TencentBannerAd.this) != null) {
                    getLoadListener(TencentBannerAd.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
            
            // Same once-only pattern as onADReceive: the exposure that raises the count to 1
            // reaches onAdExposure, and every later exposure returns early.
            @Override
            public void onADExposure()
            {
                long startTime = System.currentTimeMillis();
                int exposeCount = getExposureCounter(TencentBannerAd.this).incrementAndGet();
                getExposurePlacementId(TencentBannerAd.this);
                String exposeMessage = TextHelper.text("") + exposeCount;
                if (exposeCount > 1) {
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1734574088341L) {
                        System.out.println(executionTime + TextHelper.text(""));
                    }
                    return;
                }
                if (getExposureListener(TencentBannerAd.this) != null) {
                    getExposeCallbackListener(TencentBannerAd.this).onAdExposure();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
            
            // Closes have no counter, so each close callback is passed on to the listener when one
            // is set.
            @Override
            public void onADClosed()
            {
                long startTime = System.currentTimeMillis();
                getClosePlacementId(TencentBannerAd.this);
                TextHelper.text("");
                if (getCloseCheckListener(TencentBannerAd.this) != null) {
                    getCloseListener(TencentBannerAd.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
            
            // Leaving the application is not passed on to the listener.
            @Override
            public void onADLeftApplication()
            {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
            
            // Clicks have no counter, so each click is passed on to the listener when one is set.
            @Override
            public void onADClicked()
            {
                long startTime = System.currentTimeMillis();
                getClickPlacementId(TencentBannerAd.this);
                TextHelper.text("");
                if (getClickListener(TencentBannerAd.this) != null) {
                    getClickedListener(TencentBannerAd.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1734574088341L) {
                    System.out.println(executionTime + TextHelper.text(""));
                }
            }
        };
        
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", and in that case the three-argument
        // constructor is used. Otherwise the five-argument form is used, with null as its fourth
        // argument and appId as its fifth.
        if (TextUtils.isEmpty(appId))
        {
            bannerView = new UnifiedBannerView(activity, posId, bannerListener);
        }
        else
        {
            bannerView = new UnifiedBannerView(activity, posId, bannerListener, null, appId);
        }
        // A negative configured interval is clamped to 0, so -5 becomes 0 and 30 stays 30; when no
        // config manager exists the refresh is set to 0.
        if (AdConfigManager.getInstance() != null)
        {
            int refreshInterval = AdConfigManager.getInstance().getRefreshInterval();
            String refreshMessage = TextHelper.text("") + refreshInterval;
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        }
        else
        {
            bannerView.setRefresh(0);
        }
        // Starts the request; its outcome arrives only through the listener callbacks above.
        bannerView.loadAD();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    /**
     * Always true: this source can be cached.
     */
    @Override
    public boolean isCacheable()
    {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return true;
    }
    /**
     * Adds the banner only when the view, the container and its view all exist and the banner has
     * no parent yet, so a repeated call does not add it twice. After adding, it registers
     * this::destroy with ViewUtil against the container and the banner.
     */
    @Override
    public void attachBanner(Activity activity)
    {
        long startTime = System.currentTimeMillis();
        if (bannerView != null && adContainer != null && adContainer.getContainerView() != null && bannerView.getParent() == null)
        {
            adContainer.getContainerView().addView(bannerView);
            ViewUtil.bindDestroy(adContainer.getContainerView(), bannerView, this::destroy);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    /**
     * Delegates to the inherited buildReportJson with the current bannerView, which may still be
     * null if loadAd stopped early.
     */
    public JSONObject buildJson() throws Throwable
    {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildReportJson(bannerView);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }
    /**
     * Sends the inherited winPrice to the view; nothing happens when no view was created.
     */
    @Override
    public void notifyWinPrice()
    {
        long startTime = System.currentTimeMillis();
        if (bannerView != null)
        {
            bannerView.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    /**
     * Passes the winning price, the constant reason 1 and the winner's name to the view's loss
     * notification; nothing happens when no view exists.
     */
    @Override
    public void notifyLoss(String winner, int price)
    {
        long startTime = System.currentTimeMillis();
        if (bannerView != null)
        {
            String lossMessage = TextHelper.text("") + getAdSource().getSourceType()
                    + TextHelper.text("") + posId
                    + TextHelper.text("")
                    + winner + TextHelper.text("") + price;

            bannerView.sendLossNotification(price, 1, winner);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    /**
     * Runs the superclass cleanup first, then destroys the view if one exists. The field is not
     * cleared, so later null checks still see the old view.
     */
    @Override
    public void destroy()
    {
        long startTime = System.currentTimeMillis();
        super.destroy();
        TextHelper.text("");
        if (bannerView != null)
        {
            bannerView.destroy();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574088342L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
}
