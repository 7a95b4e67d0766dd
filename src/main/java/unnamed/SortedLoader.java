/*
 * Each wrapper takes a number from a global counter when it is built, and ordering uses price
 * first, then that number. Ties therefore keep creation order: A(5), B(8), C(5) sort as B, A, C.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/** A candidate loader in a sorted set: by price, highest first, then in the order added; one entry per loader. */
public class SortedLoader implements Comparable<SortedLoader> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    private final long sequence = SEQUENCE.incrementAndGet();

    public SortedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(SortedLoader other) {
        // Two wrappers of the same loader compare as 0, so a sorted set keeps only the first;
        // equals and hashCode use identity so they agree with this.
        if (loader == other.loader) {
            return 0;
        }
        int byPrice = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        return byPrice != 0 ? byPrice : Long.compare(sequence, other.sequence);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SortedLoader && ((SortedLoader) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}
