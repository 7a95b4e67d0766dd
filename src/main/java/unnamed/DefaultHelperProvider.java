/*
 * Helper cache built on AdLoaderCache. Each lookup turns a position's config into a LoaderRequest
 * keyed by its tracking id and polls the inherited cache; the batch form always peeks.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The helper cache: its sets are keyed by a position's tracking id (vAdPosId, else adPosId). */
public class DefaultHelperProvider extends AdLoaderCache implements HelperProvider {

    public DefaultHelperProvider() {
    }

    public DefaultHelperProvider(String tag) {
        super(tag);
    }

    @Override
    public Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired) {
        return getLoaders(key, removeExpired);
    }

    @Override
    public AdLoader[] findCachedLoaders(PositionConfigBean config, AdLoader current, boolean allowReplace) {
        // Without a config, the answer is an empty two-slot array rather than null.
        return config == null ? new AdLoader[2] : pollLoaders(request(config, current, true));
    }

    @Override
    public AdLoader selectCachedLoader(PositionConfigBean config, AdLoader current, boolean allowReplace, boolean peek) {
        // A null config gives null; otherwise peek is passed on as given.
        return config == null ? null : pollLoader(request(config, current, peek));
    }

    private LoaderRequest request(PositionConfigBean config, AdLoader current, boolean peek) {
        // A vAdPosId that is null or empty, as TextUtils.isEmpty judges it, falls back to adPosId,
        // so one position's loaders share a single key.
        String key = TextUtils.isEmpty(config.getVAdPosId()) ? config.getAdPosId() : config.getVAdPosId();
        return new LoaderRequest(key, config.getAdPosId(), config.getVAdPosId(), current, peek, false, false, false);
    }
}
