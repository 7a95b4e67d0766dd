/*
 * Wraps each cached AdLoader in an entry with a fixed order: price descending, then registration
 * time ascending, then a global sequence number. Because of this order, a sorted set never treats
 * two different loaders as equal. Caches register their key-to-set maps through track, and only
 * weak references are kept. caches() drops the references that were collected. find, wrap, remove
 * and isCacheCleared all scan every live set by loader identity, so each lookup costs the total
 * number of cached entries.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One loader in a cache set: sets order their entries by price, highest first, and among equal
 * prices by registration time, earliest first. Also tells whether the cache has let a loader go.
 */
public class AdCacheUtil extends CacheEntry implements Comparable<AdCacheUtil> {

    /**
     * Gives each new entry a unique, increasing tie-breaker; AtomicLong keeps it unique across
     * threads.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /** The caches' sets, by key; a loader taken from a cache is cleared once none of them holds it. */
    private static final List<WeakReference<Map<String, ? extends Collection<AdCacheUtil>>>> CACHES =
            new CopyOnWriteArrayList<>();

    private final double price;
    private final long registerTime;
    private final long sequence;

    private AdCacheUtil(AdLoader loader) {
        super(loader);
        // Price is the loader's CPM captured once, so a later CPM change does not reorder a set
        // holding this entry.
        this.price = loader.getCpm();
        this.registerTime = SystemClock.elapsedRealtime();
        this.sequence = SEQUENCE.incrementAndGet();
    }

    /** The loader's entry: the one a cache already holds for it, so that it can be found and removed, or a new one. */
    public static AdCacheUtil wrap(AdLoader loader) {
        // Reusing the held entry keeps its original price, time and sequence, so a sorted set can
        // locate it by the ordering it was inserted with.
        AdCacheUtil held = find(loader);
        if (held != null) {
            return held;
        }
        return new AdCacheUtil(loader);
    }

    /** Takes the loader out of every cache set that holds it. */
    public static void remove(AdLoader loader) {
        for (Map<String, ? extends Collection<AdCacheUtil>> sets : caches()) {
            for (Collection<AdCacheUtil> set : sets.values()) {
                // Matches by reference, not equals, and removes the loader from every set of every
                // tracked cache, not only the first hit.
                set.removeIf(entry -> entry.loader == loader);
            }
        }
    }

    /** Lets isCacheCleared look into a cache's sets. */
    static void track(Map<String, ? extends Collection<AdCacheUtil>> loaderSets) {
        // Holds only a weak reference, so tracking does not keep a discarded cache alive.
        CACHES.add(new WeakReference<>(loaderSets));
    }

    /** A loader that came from a cache and is no longer held by any cache. */
    public static boolean isCacheCleared(AdLoader loader) {
        // False for null and for loaders not from a cache; a cached loader counts as cleared once
        // no tracked set contains it.
        return loader != null && loader.isFromCache() && find(loader) == null;
    }

    private static List<Map<String, ? extends Collection<AdCacheUtil>>> caches() {
        List<Map<String, ? extends Collection<AdCacheUtil>>> caches = new ArrayList<>();
        for (WeakReference<Map<String, ? extends Collection<AdCacheUtil>>> ref : CACHES) {
            Map<String, ? extends Collection<AdCacheUtil>> sets = ref.get();
            if (sets == null) {
                // Removing while iterating is allowed because a copy-on-write list iterates over a
                // snapshot.
                CACHES.remove(ref);
            } else {
                caches.add(sets);
            }
        }
        return caches;
    }

    private static AdCacheUtil find(AdLoader loader) {
        for (Map<String, ? extends Collection<AdCacheUtil>> sets : caches()) {
            for (Collection<AdCacheUtil> set : sets.values()) {
                for (AdCacheUtil entry : set) {
                    if (entry.loader == loader) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    public boolean isExpired() {
        return loader.isExpired();
    }

    public long getRegisterTime() {
        return registerTime;
    }

    @Override
    public int compareTo(AdCacheUtil other) {
        // The same loader compares as 0 first, matching equals and hashCode, whatever the stored
        // prices.
        if (loader == other.loader) {
            return 0;
        }
        // Arguments are swapped for a descending order: a price of 2.5 sorts before 1.0.
        int byPrice = Double.compare(other.price, price);
        if (byPrice != 0) {
            return byPrice;
        }
        // At equal prices, the earlier elapsedRealtime goes first. Within the same millisecond the
        // lower sequence goes first, so only entries for one loader ever compare as 0.
        int byTime = Long.compare(registerTime, other.registerTime);
        return byTime != 0 ? byTime : Long.compare(sequence, other.sequence);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdCacheUtil && ((AdCacheUtil) o).loader == loader;
    }

    @Override
    public int hashCode() {
        // Identity hash of the loader, consistent with the reference comparison in equals.
        return System.identityHashCode(loader);
    }

    @Override
    public String toString() {
        return loader.getPlatformId() + ":" + price;
    }
}
