/*
 * Declares three lookups on that cache, each keyed by a string: one returns a set of cache
 * entries, the others return loaders as an array or as a single loader.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The record cache: loaders kept by type. */
public interface RecordProvider {

    Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired);

    AdLoader[] findRecordLoaders(String key, AdLoader current, boolean allowReplace);

    AdLoader selectRecordLoader(String key, AdLoader current, boolean allowReplace, boolean peek);
}
