/*
 * Static checks over a loader and its next-linked chain. A volatile field makes a config applied
 * on one thread visible to the others.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Rules of the ad flow. Keeps the config last applied, for the rules that read it. */
public final class AdFlowUtil {

    static volatile AdConfigResponse appliedConfig;

    private AdFlowUtil() {
    }

    public static void onConfigApplied(AdConfigResponse response) {
        appliedConfig = response;
    }

    /** A loader whose ad cannot be shown now: none, or not usable. */
    public static boolean isUnhealthy(AdLoader loader) {
        return loader == null || !loader.isUsable();
    }

    /** The loader has no fill to show. */
    public static boolean isUnfilled(AdLoader loader) {
        // Throws NullPointerException for a null loader, unlike isUnhealthy.
        return !loader.success;
    }

    /** The loader, or one linked after it, has no fill to show. */
    public static boolean hasUnfilled(AdLoader loader) {
        for (AdLoader l = loader; l != null; l = l.getNext()) {
            if (isUnfilled(l)) {
                return true;
            }
            // Stops when next returns to the start, so a chain linked in a circle ends after one
            // pass.
            if (l.getNext() == loader) {
                break;
            }
        }
        return false;
    }
}
