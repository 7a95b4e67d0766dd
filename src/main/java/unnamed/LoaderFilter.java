/*
 * Decides whether a candidate loader repeats the first loader of a poll. After a cache set grows,
 * it marks that set's loaders as cached and alerts the requests of the ready ones. isExcluded
 * holds the rule and shouldSkip passes straight to it.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.NavigableSet;

/** Which loader may stand in for another, and what a change of a cache set tells the requests. */
public final class LoaderFilter {

    private LoaderFilter() {
    }

    /** A candidate cannot stand in for the first loader when it is the same ad of the same source. */
    public static boolean isExcluded(String key, AdLoader first, AdLoader candidate) {
        // A missing loader on either side never excludes the other.
        if (first == null || candidate == null) {
            return false;
        }
        // The same instance is always excluded. Otherwise the first loader's platform id and ad id
        // must both be set and equal the candidate's: two loaders of platform P and ad A1 exclude
        // each other, while a null ad id excludes nothing.
        return first == candidate || (first.getPlatformId() != null && first.getPlatformId().equals(candidate.getPlatformId())
                && first.getAdId() != null && first.getAdId().equals(candidate.getAdId()));
    }

    /** A second loader of a poll is passed over when it cannot stand in for the first. */
    public static boolean shouldSkip(String prefix, AdLoader first, AdLoader candidate) {
        return isExcluded(prefix, first, candidate);
    }

    /** Loaders were added to the set: each is now from the cache, and each ready one tells its request that an ad of its type is ready. */
    public static void onSetChanged(NavigableSet<AdCacheUtil> set, boolean added) {
        if (!added || set == null) {
            return;
        }
        // Every entry in the set is marked, not only those just added, and a loader that is not
        // ready is marked but not announced.
        for (AdCacheUtil entry : set) {
            entry.loader.fromCache = true;
            XYAdHandler handler = entry.loader.getXYAdHandler();
            if (handler != null && entry.loader.isReady()) {
                handler.notifyReady(entry.loader.getAdType());
            }
        }
    }
}
