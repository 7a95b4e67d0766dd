/*
 * Holds the state of one position's ad request that its loaders share. A node makes one handler
 * per position, and bindLoader hands it to every loader. notifyReady moves it from idle to ready
 * and records the ad type. canRetain answers the cache: only the one loader in heldLoader is kept.
 * The id getters fall back to adId when a key was not set. Lines are added to log and never
 * removed.
 */
package com.xiang.yun.major.adcore.core;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The app's request for the ads of one position: its ids and keys, the flags that block its
 * loaders from the cache, its state and its log. notifyReady tells it a loader of a type is ready.
 */
public class XYAdHandler {

    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;

    public String adId;
    public String productId;
    public String positionType;
    public String flagKey;
    public String primaryKey;
    public String secondaryKey;
    public String cacheKey;
    public boolean blocked;
    public boolean autoBlocked;
    public boolean nonBidding;
    public boolean typeBlocked;
    public boolean sortable;
    /** The loader this request holds on to; the cache keeps it when trimming. */
    public AdLoader heldLoader;
    /**
     * -1 until notifyReady is called.
     */
    public int readyAdType = -1;
    public int state = STATE_IDLE;
    public final StringBuilder log = new StringBuilder();

    public XYAdHandler(String adId) {
        this.adId = adId;
    }

    /** Nothing to fill: the keys that were not given follow from the position id. */
    public void init() {
    }

    public void notifyReady(int adType) {
        readyAdType = adType;
        state = STATE_READY;
    }

    public boolean canRetain(AdLoader loader) {
        // Compares by identity, so only the exact held loader is retained; a null loader never is.
        return loader != null && loader == heldLoader;
    }

    public void appendLog(String line) {
        // Every line ends with a newline.
        log.append(line).append('\n');
    }

    public String getAdId() {
        return adId;
    }

    public String getProductId() {
        // For example, with productId null and adId "7", this gives "7". getPositionType and
        // getFlagKey fall back in the same way.
        return productId != null ? productId : adId;
    }

    public String getPositionType() {
        return positionType != null ? positionType : adId;
    }

    public String getFlagKey() {
        return flagKey != null ? flagKey : adId;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getState() {
        return state;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isAutoBlocked() {
        return autoBlocked;
    }

    public boolean isNonBidding() {
        return nonBidding;
    }

    public boolean isTypeBlocked() {
        return typeBlocked;
    }

    public boolean isSortable() {
        return sortable;
    }
}
