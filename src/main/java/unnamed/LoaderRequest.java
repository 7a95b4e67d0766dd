/*
 * Bundles the inputs of one cache lookup. Every field is final and set only in the constructor, so
 * a request can be handed to several providers without any of them changing it.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** What a cache is asked for: the set's key, the position ids, the loader shown before and how to poll. */
public class LoaderRequest {

    private final String key;
    private final String adPosId;
    private final String vAdPosId;
    private final AdLoader preLoader;
    /** Only look: the loader found is not marked taken. */
    private final boolean resetStartTime;
    private final boolean healthInspection;
    private final boolean ignoreBidding;
    private final boolean includeHelper;

    /**
     * The four booleans are positional, so swapping two of them still compiles; keep callers in
     * the order resetStartTime, healthInspection, ignoreBidding, includeHelper.
     */
    public LoaderRequest(String key, String adPosId, String vAdPosId, AdLoader preLoader, boolean resetStartTime,
                         boolean healthInspection, boolean ignoreBidding, boolean includeHelper) {
        this.key = key;
        this.adPosId = adPosId;
        this.vAdPosId = vAdPosId;
        this.preLoader = preLoader;
        this.resetStartTime = resetStartTime;
        this.healthInspection = healthInspection;
        this.ignoreBidding = ignoreBidding;
        this.includeHelper = includeHelper;
    }

    public String getKey() {
        return key;
    }

    public String getAdPosId() {
        return adPosId;
    }

    /**
     * The getter keeps the field's lowercase v, so getvAdPosId is the name callers must use;
     * likewise includeHelper() has no is prefix.
     */
    public String getvAdPosId() {
        return vAdPosId;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public boolean isResetStartTime() {
        return resetStartTime;
    }

    public boolean isHealthInspection() {
        return healthInspection;
    }

    public boolean isIgnoreBidding() {
        return ignoreBidding;
    }

    public boolean includeHelper() {
        return includeHelper;
    }
}
