/*
 * Tracks one ad request from start to show. startLoad sets loading, and the first fill or failure
 * sets done and success and passes the result on through dispatchResult. From then on, the ready
 * checks (isUsable, isConsumed, isExpired) decide whether a node may pick this loader. The price
 * lives in ecpm: it starts from the position item, is replaced by the source's price, and is
 * returned by every rank getter. shown, taken and the cache flags are set by exposure and by the
 * nodes, and are read here by isConsumed, needsRetry and isTrimmable.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.AbstractAdNode;
import unnamed.AdCacheUtil;
import unnamed.AdContainer;
import unnamed.AdListener;
import unnamed.AdRequestParams;
import unnamed.AdStatistics;
import unnamed.StatisticsAdBean;
import unnamed.ThreadUtil;
import unnamed.ValueHolder;

/**
 * One ad from one source for one position.
 * <p>
 * startLoad() runs the subclass's loadAd(). The subclass reports a fill through {@link #adListener}
 * and a failure through one of the failure methods; either ends the load once, and reaches the
 * loader's chain, or the app's listener when the loader has no chain. show, the bid notices, the
 * ready check, the report data and destroy each call a hook that the adapters override under
 * several names: each name's default hands on to the next, so every override is reached.
 */
public abstract class AdLoader {

    /** How long a loaded ad stays usable. */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    public Context context;
    public AdRequestParams params;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    /** The app's listener. */
    public AdListener appListener;
    /** What the adapters tell of their ad: a fill or failure ends the load, the rest reaches the app. */
    public AdListener adListener;
    public AdContainer adContainer;
    public String adId;
    /**
     * Fixed for the loader's life, so it can label the loader in logs. Identity hash codes can
     * repeat across objects, so it is not a strict key.
     */
    public final String loaderId = Integer.toHexString(System.identityHashCode(this));
    public StatisticsAdBean statParams = new StatisticsAdBean();
    /**
     * Set by the node's bindLoader to the position's shared handler.
     */
    public XYAdHandler handler;
    public XYAdHandler parentHandler;
    /**
     * While set, a finished load is reported to this node instead of to appListener.
     */
    public AbstractAdNode chain;
    /**
     * Link to the next loader of the node's waterfall; firstAvailable and the node's searches walk
     * it.
     */
    public AdLoader next;

    /**
     * In this class, done is only ever set to true, so a loader loads at most once and keeps its
     * first result.
     */
    public volatile boolean loading;
    public volatile boolean success;
    public volatile boolean done;
    /** In startLoad: a result reported now reaches the chain once startLoad has returned. */
    public volatile boolean starting;
    public String errorMessage;
    /**
     * 1 while a load runs, 0 once it has finished.
     */
    public int loadingState;
    public long lastLoadTime;
    /**
     * Wall-clock time, used by isExpired; 0 means the loader never filled.
     */
    public long loadedTime;
    public boolean shown;
    public int showCount;
    public int showTime;
    public boolean clicked;
    public boolean taken;
    public boolean selected;
    public boolean skipped;
    public boolean fromCache;
    public boolean blocked;
    public boolean typeBlocked;
    public boolean nonBidding;
    public boolean mediation;
    public boolean userActive;
    public boolean destroyed;
    /**
     * A bit set that addStatusFlag, clearStatusFlag and hasStatusFlag work on.
     */
    public int statusFlags;
    public int entityType;
    /** The loader's position in its cache set, 0 for the first. */
    public int position;
    public int retainCount;
    public String priorityInfo;

    public double ecpm;
    public double originalEcpm;
    public String ecpmLevel;
    public Object extraInfo;

    public AdLoader(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener listener, AdContainer adContainer, String adId) {
        this.context = context;
        this.params = params;
        this.positionConfigItem = positionConfigItem;
        this.appListener = listener;
        this.adContainer = adContainer;
        this.adId = adId;
        // Adapters report through this inner listener, so every event passes through the loader
        // before it reaches the app.
        this.adListener = new LoaderListener();
        if (positionConfigItem != null) {
            // With no position item, ecpm stays 0 until the source reports a price.
            this.ecpm = positionConfigItem.ecpm;
        }
        statParams.adId = adId;
    }

    /** Requests the ad from the source; a fill or a failure is reported through adListener or the failure methods. */
    public abstract void loadAd();

    public void startLoad() {
        // A second call while loading, or after the load has finished, does nothing.
        if (loading || done) {
            return;
        }
        loading = true;
        loadingState = 1;
        // Set before loadAd, so a result the adapter reports during loadAd is held back from the
        // chain until the node has finished starting this loader.
        starting = true;
        try {
            loadAd();
        } catch (Throwable e) {
            // A throw from loadAd counts as a failed load. If the adapter had already reported a
            // result, done makes this call do nothing.
            onLoadFailed(String.valueOf(e));
        }
        // If the posted dispatch runs before this line, it sees starting still true and posts
        // itself again.
        starting = false;
    }

    public void preload() {
        // The default answer is false, so preload does nothing unless the adapter supports it.
        if (isPreloadSupported()) {
            startLoad();
        }
    }

    public void onLoadSuccess() {
        // Only the first result counts; a late fill after a failure, or the other way round, is
        // dropped.
        if (done) {
            return;
        }
        success = true;
        finishLoading();
        // Uptime goes to the statistics, and wall-clock time goes to the expiry check.
        lastLoadTime = SystemClock.uptimeMillis();
        loadedTime = System.currentTimeMillis();
        statParams.setLoadedUptime(lastLoadTime);
        dispatchResult();
    }

    public void onLoadFailed(String message) {
        if (done) {
            return;
        }
        success = false;
        errorMessage = message;
        finishLoading();
        dispatchResult();
    }

    private void finishLoading() {
        done = true;
        loading = false;
        loadingState = 0;
    }

    private void dispatchResult() {
        // While startLoad is still running, the dispatch is posted and retried until starting is
        // false, so the node always hears after startLoad returns. Without a chain, the app hears
        // at once, even inside loadAd.
        if (chain != null && starting) {
            ThreadUtil.post(this::dispatchResult, false);
        } else if (chain != null) {
            chain.onAdEvent(this);
        } else if (appListener != null) {
            if (success) {
                appListener.onAdLoaded();
            } else {
                appListener.onAdFailed(errorMessage);
            }
        }
    }

    // Failure, under the names the adapters use.

    public void onFailure(String message) {
        onLoadFailed(message);
    }

    public void markError(String message) {
        onLoadFailed(message);
    }

    public void setFailure(String message) {
        onLoadFailed(message);
    }

    public void logError(String message) {
        onLoadFailed(message);
    }

    public void recordError(String message) {
        onLoadFailed(message);
    }

    public void loadFailed(String message) {
        onLoadFailed(message);
    }

    // Load status, under the names the adapters use.

    public void reportStatus(String message, int code, int state) {
        // Only logs and records the state; unlike the failure methods, it does not end the load.
        Log.d(getLoaderName(), message + " " + code + " " + state);
        AdStatistics.record(statParams, state);
    }

    public void updateStatus(String message, int code, int state) {
        reportStatus(message, code, state);
    }

    public void reportFailure(String message, int code, int state) {
        reportStatus(message, code, state);
    }

    public void reportError(String message, int code, int state) {
        reportStatus(message, code, state);
    }

    public void notifyFailure(String message, int code, int state) {
        reportStatus(message, code, state);
    }

    // Price.

    public void setEcpm(Double price) {
        // A null price leaves the current one.
        if (price != null) {
            ecpm = price;
        }
    }

    /** The source's price, in cents, and its level; a negative price leaves the configured one. */
    public void setEcpm(double sourceEcpm, String level) {
        // The price is divided by 100. For example, 250 with level "A" gives an ecpm of 2.5. A
        // negative price such as -1 keeps the current ecpm but still stores the level and pushes
        // the score to the statistics.
        if (sourceEcpm >= 0) {
            ecpm = sourceEcpm / 100.0;
        }
        ecpmLevel = level;
        notifyPriceUpdated();
    }

    public void setEcpmInfo(double sourceEcpm, String level) {
        setEcpm(sourceEcpm, level);
    }

    public void reportEcpm(double sourceEcpm, String level) {
        setEcpm(sourceEcpm, level);
    }

    public void saveOriginalResult() {
        // Keeps the price as it is now, before later changes to ecpm.
        originalEcpm = ecpm;
    }

    public void notifyPriceUpdated() {
        statParams.setScore(ecpm);
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getCpm() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public double getScore() {
        return ecpm;
    }

    /** The price-like rank: higher is better. */
    public double getRank() {
        return ecpm;
    }

    /** Given to each loader of a cache set: the loader has entered the cache. */
    public void setPosition(int position) {
        this.position = position;
        // Being given a position is what marks the loader as cached; removeFromCache clears that
        // mark.
        fromCache = true;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setMediaExtraInfo(Object extraInfo) {
        setExtraInfo(extraInfo);
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    // Bidding.

    public boolean isBiddingEnabled() {
        // Adapters that bid override this; by default, every loader counts as non-bidding.
        return false;
    }

    public boolean isBidding() {
        // markNonBidding turns bidding off even for an adapter that supports it.
        return isBiddingEnabled() && !nonBidding;
    }

    public boolean isPreloadSupported() {
        return false;
    }

    public boolean canHandleBidResult() {
        return isBiddingEnabled();
    }

    public String getBiddingToken() {
        return null;
    }

    /**
     * runnerUp is null when no other loader of the node filled.
     */
    public void onWin(AdLoader runnerUp) {
        selected = true;
    }

    public void onLose(AdLoader winner) {
    }

    public void sendWinNotification() {
        // This is the start of a chain of hooks: sendWinNotification, notifyWin, notifyBidWin,
        // notifyWinPrice, then reportWin, which does nothing. Overriding any one of them stops the
        // calls below it unless the override calls super.
        notifyWin();
    }

    public void notifyWin() {
        notifyBidWin();
    }

    public void notifyBidWin() {
        notifyWinPrice();
    }

    public void notifyWinPrice() {
        reportWin();
    }

    public void reportWin() {
    }

    public void reportLoss(String winner, int price) {
        // A chain of hooks like the win chain, ending in sendLossNotice, which does nothing.
        notifyLoss(winner, price);
    }

    public void notifyLoss(String winner, int price) {
        sendLossNotice(winner, price);
    }

    public void sendLossNotice(String winner, int price) {
    }

    public void addStatusFlag(int flag) {
        // For example, with flags at 1, adding 4 gives 5, and clearing 4 again gives 1.
        statusFlags |= flag;
    }

    public void clearStatusFlag(int flag) {
        statusFlags &= ~flag;
    }

    public boolean hasStatusFlag(int flag) {
        return (statusFlags & flag) != 0;
    }

    // Show.

    public void show(Activity activity, int time) {
        // showTime is stored even when nothing is shown.
        showTime = time;
        if (!success) {
            // An unfilled or failed loader reports code -1 with errorMessage to the app through
            // the inner listener. The message is null if no failure has been reported yet.
            adListener.onError(new ValueHolder(-1, errorMessage));
            return;
        }
        showAd(activity);
    }

    public void showAd(Activity activity) {
        // The show hooks chain down to attachActivity, which does nothing; an adapter overrides
        // one of them to show its ad.
        showInActivity(activity);
    }

    public void showInActivity(Activity activity) {
        attachBanner(activity);
    }

    public void attachBanner(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
    }

    /** The ad was shown: called on its exposure. */
    public void reportShow() {
        // Called from the inner listener's exposure, so each exposure raises showCount once.
        markShown();
    }

    /** The adapter showed its ad: its exposure. */
    public void onShow() {
        adListener.onAdExposure();
    }

    public void markShown() {
        shown = true;
        showCount++;
    }

    public void reportShowFailed(Object config, String errorCode) {
        Log.w(getLoaderName(), adId + " " + errorCode);
        // A failed show is recorded with state 0 after logging the ad id and error code.
        AdStatistics.record(statParams, 0);
    }

    // Ready.

    public boolean isReady() {
        // The validity checks chain down through isValid and isValidAd to isAvailable, which needs
        // a fill and no destroy. Any of them may be overridden.
        return isValid() && !isExpired();
    }

    public boolean isValid() {
        return isValidAd();
    }

    public boolean isValidAd() {
        return isAvailable();
    }

    public boolean isAvailable() {
        return success && !destroyed;
    }

    /** Can be shown: filled, not destroyed, and the adapter's own ready answer says so. */
    public boolean isUsable() {
        // success and destroyed are checked again here in case an adapter's isReady override drops
        // them.
        return success && !destroyed && isReady();
    }

    public boolean isFilled() {
        return success;
    }

    public boolean isInitialized() {
        // True after a failed load too: it only means the load has ended.
        return done;
    }

    public boolean isInvalid() {
        // For example, a failed loader is invalid at once, and a filled one becomes invalid after
        // 30 minutes or after destroy.
        return destroyed || isExpired() || (done && !success);
    }

    public boolean needsRetry() {
        // An ad that has been shown also needs a new load.
        return isInvalid() || shown;
    }

    public boolean isExpired() {
        // For example, an ad loaded at time T is still valid at T plus 30 minutes and expired 1 ms
        // later. A loader with loadedTime 0 never expires.
        return loadedTime > 0 && System.currentTimeMillis() - loadedTime > EXPIRE_MILLIS;
    }

    // Report data.

    public Object getExtraData() throws Throwable {
        // The payload hooks chain down to getRawAd, which returns null unless an adapter overrides
        // it.
        return createResultObject();
    }

    public Object createResultObject() throws Throwable {
        return buildReportJson();
    }

    public Object buildReportJson() throws Throwable {
        return getReportData();
    }

    public Object getReportData() throws Throwable {
        return getReportJson();
    }

    public Object getReportJson() throws Throwable {
        return getPayload();
    }

    public Object getPayload() throws Throwable {
        return getRawAd();
    }

    public Object getRawAd() throws Throwable {
        return null;
    }

    /** The report of one source ad: this loader's ids, price and extra info, and the ad's kind. */
    public JSONObject buildAdJson(Object ad) throws Throwable {
        // org.json removes a key that is put with null, so a null ecpmLevel or ad leaves no key. A
        // null extraInfo is written as the text "null".
        JSONObject json = new JSONObject();
        json.put("adId", adId);
        json.put("platform", getPlatform());
        json.put("ecpm", ecpm);
        json.put("ecpmLevel", ecpmLevel);
        json.put("extraInfo", String.valueOf(extraInfo));
        json.put("ad", ad == null ? null : ad.getClass().getSimpleName());
        return json;
    }

    public JSONObject createJson(Object ad) throws Throwable {
        return buildAdJson(ad);
    }

    public JSONObject getReportJson(Object ad) throws Throwable {
        return buildAdJson(ad);
    }

    public JSONObject buildReportJson(Object ad) throws Throwable {
        return buildAdJson(ad);
    }

    public JSONObject buildJson(Object ad) throws Throwable {
        return buildAdJson(ad);
    }

    public JSONObject createPayload(Object ad) throws Throwable {
        return buildAdJson(ad);
    }

    // Destroy.

    public void destroy() {
        // The destroy hooks chain down to release, which only marks the loader as destroyed.
        destroyAd();
    }

    public void destroyAd() {
        release();
    }

    public void release() {
        destroyed = true;
    }

    // Ids and state.

    public String getAdId() {
        return adId;
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getLoaderType() {
        return getLoaderName();
    }

    public String getLabel() {
        // String concatenation writes a missing platform as "null", so a loader with no position
        // item and ad id "7" is labelled "null:7".
        return getPlatform() + ":" + adId;
    }

    public String getPlatform() {
        return positionConfigItem == null ? null : positionConfigItem.sourceType;
    }

    public String getPlatformName() {
        return getPlatform();
    }

    public String getPlatformId() {
        return getPlatform();
    }

    public String getAdPosId() {
        return positionConfigItem == null ? null : positionConfigItem.adPosId;
    }

    public String getvAdPosId() {
        return positionConfigItem == null ? null : positionConfigItem.vAdPosId;
    }

    public int getAdType() {
        return positionConfigItem == null ? 0 : positionConfigItem.adType;
    }

    public int getEntityType() {
        return entityType;
    }

    public int getLoadingState() {
        return loadingState;
    }

    public int getStage() {
        return loadingState;
    }

    public String getPriorityInfo() {
        return priorityInfo;
    }

    public int getRetainCount() {
        return retainCount;
    }

    public AdLoader getAdSource() {
        return this;
    }

    public AdLoader getSource() {
        return this;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    public AdLoader getCacheableLoader() {
        return this;
    }

    public AdLoader getRealLoader() {
        return this;
    }

    /**
     * The loader to show with the given listener: this one, which from now on reports to it.
     */
    public AdLoader createLoader(Object factory, Object config, Object options, Object timeout, AdListener listener) {
        // A null listener keeps the current one. The other arguments are not used here.
        if (listener != null) {
            appListener = listener;
        }
        return this;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statParams;
    }

    public XYAdHandler getXYAdHandler() {
        return handler;
    }

    public XYAdHandler getParentHandler() {
        return parentHandler;
    }

    public AbstractAdNode getChain() {
        return chain;
    }

    public void attachChain(AbstractAdNode chain) {
        this.chain = chain;
    }

    public AdLoader getNext() {
        return next;
    }

    /** The loader its chain settled on, else the first from this one on, that is usable and was not yet taken. */
    public AdLoader firstAvailable() {
        // The node's chosen loader comes first when it is still usable and not taken. Otherwise
        // the search goes down the next links from this loader.
        AdLoader top = chain == null ? null : chain.getTopLoader();
        if (top != null && top.isUsable() && !top.isConsumed()) {
            return top;
        }
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isUsable() && !loader.isConsumed()) {
                return loader;
            }
        }
        return null;
    }

    public void onSelected() {
        selected = true;
    }

    public boolean isConsumed() {
        // A taken or shown ad may not be handed out again.
        return taken || shown;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void removeFromCache() {
        // Removes the loader from the cache and clears the cached mark that setPosition set.
        AdCacheUtil.remove(this);
        fromCache = false;
    }

    public boolean isMediation() {
        return mediation;
    }

    public boolean isUserActive() {
        return userActive;
    }

    public boolean isTrimmable() {
        // Only an ad that has not been taken or shown may be dropped from the cache.
        return !isConsumed();
    }

    public void markTaken() {
        taken = true;
    }

    public void block() {
        blocked = true;
    }

    public void markTypeBlocked() {
        typeBlocked = true;
    }

    public void markNonBidding() {
        nonBidding = true;
    }

    public void logTip(String message) {
        Log.i(getLoaderName(), message);
    }

    /**
     * The listener the adapters call: a fill or failure ends the load; the other events reach the
     * app, and an exposure or click also marks the loader.
     */
    public class LoaderListener implements AdListener {

        @Override
        public void onAdLoaded() {
            // A fill or a failure goes through the loader's own result handling, not straight to
            // the app, so the first result wins and the node is told.
            onLoadSuccess();
        }

        @Override
        public void onAdFailed(String message) {
            onLoadFailed(message);
        }

        @Override
        public void onError(ValueHolder error) {
            // Also receives the show error of an unfilled loader.
            if (appListener != null) {
                appListener.onError(error);
            }
        }

        @Override
        public void onAdClicked() {
            // The click is recorded before the app hears of it.
            clicked = true;
            if (appListener != null) {
                appListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (appListener != null) {
                appListener.onAdClosed();
            }
        }

        @Override
        public void onAdExposure() {
            // shown and showCount are updated before the app hears of the exposure.
            reportShow();
            if (appListener != null) {
                appListener.onAdExposure();
            }
        }

        @Override
        public void onVideoComplete() {
            if (appListener != null) {
                appListener.onVideoComplete();
            }
        }

        @Override
        public void notifyClose() {
            if (appListener != null) {
                appListener.notifyClose();
            }
        }
    }
}
