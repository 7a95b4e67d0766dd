/*
 * Record cache built on AdLoaderCache, keyed by a caller-given string. Each lookup builds a
 * LoaderRequest and polls the inherited cache with it.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The record cache, by key. */
public class DefaultRecordProvider extends AdLoaderCache implements RecordProvider {

    public DefaultRecordProvider() {
    }

    public DefaultRecordProvider(String tag) {
        super(tag);
    }

    @Override
    public Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired) {
        return getLoaders(key, removeExpired);
    }

    @Override
    public AdLoader[] findRecordLoaders(String key, AdLoader current, boolean allowReplace) {
        // The batch lookup always peeks.
        return pollLoaders(request(key, current, true));
    }

    @Override
    public AdLoader selectRecordLoader(String key, AdLoader current, boolean allowReplace, boolean peek) {
        return pollLoader(request(key, current, peek));
    }

    private LoaderRequest request(String key, AdLoader current, boolean peek) {
        // Neither position id is sent, and every extra flag is false, so the key alone selects the
        // set.
        return new LoaderRequest(key, null, null, current, peek, false, false, false);
    }
}
