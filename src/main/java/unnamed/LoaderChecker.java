/*
 * Null is never replaceable; for any other loader the answer is that loader's own needsRetry.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Whether a loader may be replaced whatever its price: its ad can no longer be used as it is (shown or invalid). */
public final class LoaderChecker {

    private LoaderChecker() {
    }

    public static boolean isReplaceable(AdLoader loader) {
        return loader != null && loader.needsRetry();
    }
}
