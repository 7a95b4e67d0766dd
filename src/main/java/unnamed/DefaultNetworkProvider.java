/*
 * Network cache built on AdLoaderCache, keyed by a caller-given string. Each lookup builds a
 * LoaderRequest that carries this cache's health setting and polls the inherited cache; the batch
 * form always peeks.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The network cache, by key; with healthInspection its polls pass over unhealthy loaders. */
public class DefaultNetworkProvider extends AdLoaderCache implements NetworkProvider {

    /**
     * Fixed at construction and sent with every request this cache builds.
     */
    private final boolean healthInspection;

    public DefaultNetworkProvider() {
        // The no-argument form leaves health inspection off.
        this.healthInspection = false;
    }

    public DefaultNetworkProvider(String tag, boolean healthInspection) {
        super(tag);
        this.healthInspection = healthInspection;
    }

    @Override
    public Set<AdCacheUtil> fetchLoaders(String key, boolean removeExpired) {
        return getLoaders(key, removeExpired);
    }

    @Override
    public AdLoader[] findLoaders(String key, AdLoader current, boolean allowReplace) {
        return pollLoaders(request(key, current, true));
    }

    @Override
    public AdLoader selectLoader(String key, AdLoader current, boolean allowReplace, boolean peek) {
        return pollLoader(request(key, current, peek));
    }

    private LoaderRequest request(String key, AdLoader current, boolean peek) {
        // No position ids are sent, since the caller's key alone picks the set; the health flag
        // goes in the sixth place.
        return new LoaderRequest(key, null, null, current, peek, healthInspection, false, false);
    }
}
