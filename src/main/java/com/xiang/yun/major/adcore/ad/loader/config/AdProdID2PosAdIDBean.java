/*
 * Plain data holder that pairs a product id with a position id.
 */
package com.xiang.yun.major.adcore.ad.loader.config;

/** One entry of the product id to ad position id mapping. */
public class AdProdID2PosAdIDBean {

    public String productID;
    public String positionId;
}
