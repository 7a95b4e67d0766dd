/*
 * Plain config beans with public fields and getters, and no checks on what is stored. A position
 * holds other positions of the same type for multi-bidding. Each ad source of a position is
 * described by the nested item.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The config of one ad position: its ids, its type, whether its ads may be cached, and the
 * positions that bid together with it.
 */
public class PositionConfigBean {

    public String adPosId;
    public String vAdPosId;
    public int adPositionType;
    public boolean enableCache;
    public boolean helperBiddingGroup;
    /**
     * Starts as an empty list rather than null, so callers can loop over it without a null check.
     */
    public List<PositionConfigBean> multiBidPositionConfigList = new ArrayList<>();

    public String getAdPosId() {
        return adPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean hasHelperBiddingGroup() {
        return helperBiddingGroup;
    }

    public List<PositionConfigBean> getMultiBidPositionConfigList() {
        return multiBidPositionConfigList;
    }

    /**
     * One ad source of a position: the network, its app id, its extra parameter, and its price.
     */
    public static class PositionConfigItem {

        public String adPosId;
        public String vAdPosId;
        public String sourceType;
        public String appId;
        public String extra;
        /**
         * Copied into a loader's ecpm when the loader is built. A price the source reports later
         * replaces it there.
         */
        public double ecpm;
        public int adType;
        public int videoMuteMode;

        public String getSourceType() {
            return sourceType;
        }
    }
}
