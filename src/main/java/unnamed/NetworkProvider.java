/*
 * Three lookups of the network cache, each taking the set's key; they have the same shape as
 * RecordProvider's, so both caches are queried alike.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The network cache: loaders of the ad networks, by key. */
public interface NetworkProvider {

    Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired);

    AdLoader[] findLoaders(String key, AdLoader current, boolean allowReplace);

    AdLoader selectLoader(String key, AdLoader current, boolean allowReplace, boolean peek);
}
