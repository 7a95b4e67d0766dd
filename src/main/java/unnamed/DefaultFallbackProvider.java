/*
 * Fallback cache built on AdLoaderCache. Each lookup turns a position's config into a
 * LoaderRequest keyed by the position type's text and polls the inherited cache with it.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The fallback cache: its sets are keyed by a position's type. */
public class DefaultFallbackProvider extends AdLoaderCache implements FallbackProvider {

    public DefaultFallbackProvider() {
    }

    public DefaultFallbackProvider(String tag) {
        super(tag);
    }

    @Override
    public Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired) {
        return getLoaders(key, removeExpired);
    }

    @Override
    public AdLoader[] findFallbackLoaders(PositionConfigBean config, AdLoader current, boolean allowReplace) {
        // Without a config, the answer is an empty two-slot array rather than null. The batch
        // lookup always polls with peek set to true.
        return config == null ? new AdLoader[2] : pollLoaders(request(config, current, true));
    }

    @Override
    public AdLoader selectFallbackLoader(PositionConfigBean config, AdLoader current, boolean allowReplace, boolean peek) {
        // A null config gives null; otherwise peek is passed on as given.
        return config == null ? null : pollLoader(request(config, current, peek));
    }

    private LoaderRequest request(PositionConfigBean config, AdLoader current, boolean peek) {
        // The key is the position type as text, so type 3 keys the set "3". Both position ids and
        // the current loader go along, and the last three request flags are always false.
        return new LoaderRequest(String.valueOf(config.getAdPositionType()), config.getAdPosId(), config.getVAdPosId(),
                current, peek, false, false, false);
    }
}
