/*
 * Links loaders into a chain by setting each kept loader's next field to the following kept one.
 * Nulls, and a loader identical to the one just kept, are skipped, and the last loader's next is
 * left as it was. For example, link(a, null, c) sets a.next to c.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Chains loaders through their next field, in the order given, skipping nulls (and a loader repeated in a row). */
public final class AdChainLinker {

    private AdChainLinker() {
    }

    public static void link(AdLoader first, AdLoader second) {
        chain(first, second);
    }

    public static void link(AdLoader first, AdLoader second, AdLoader third) {
        chain(first, second, third);
    }

    private static void chain(AdLoader... loaders) {
        AdLoader previous = null;
        for (AdLoader loader : loaders) {
            if (loader == null || loader == previous) {
                continue;
            }
            if (previous != null) {
                previous.next = loader;
            }
            previous = loader;
        }
    }
}
