/*
 * Two ad kinds. AdLoader returns neither unless a subclass overrides getAdSourceType.
 */
package com.xiang.yun.major.adcore.global;

/**
 * The kind of ad a source delivers.
 */
public enum AdSourceType {
    REWARD_VIDEO,
    FEED
}
