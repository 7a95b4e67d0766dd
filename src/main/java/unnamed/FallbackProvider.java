/*
 * Contract met by DefaultFallbackProvider: fetch a keyed set, take a batch of loaders for a
 * position's config, or pick a single loader with or without peeking.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The fallback cache: loaders kept by position type, found by a position's config. */
public interface FallbackProvider {

    Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired);

    AdLoader[] findFallbackLoaders(PositionConfigBean config, AdLoader current, boolean allowReplace);

    AdLoader selectFallbackLoader(PositionConfigBean config, AdLoader current, boolean allowReplace, boolean peek);
}
