/*
 * Wraps one loader so that a cache set can hold it; the loader is fixed at construction.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** A loader held by a cache set; AdCacheUtil is the cache's entry of this kind. */
public class CacheEntry {

    public final AdLoader loader;

    public CacheEntry(AdLoader loader) {
        this.loader = loader;
    }
}
