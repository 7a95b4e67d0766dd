/*
 * Plain data holder; bidType is a boxed Integer, so it may be null.
 */
package com.xiang.yun.major.adcore.ad.loader.config;

/** The ids one ad source (channel) gives the app, and its bidding type. */
public class AdSourceIDConfig {

    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
