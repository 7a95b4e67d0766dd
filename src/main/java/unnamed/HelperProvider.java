/*
 * Contract met by DefaultHelperProvider: fetch a keyed set of cached loaders, take a batch for a
 * position's config, or pick a single loader with or without peeking.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The helper cache: loaders kept for a position, found by its config. */
public interface HelperProvider {

    Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired);

    AdLoader[] findCachedLoaders(PositionConfigBean config, AdLoader current, boolean allowReplace);

    AdLoader selectCachedLoader(PositionConfigBean config, AdLoader current, boolean allowReplace, boolean peek);
}
