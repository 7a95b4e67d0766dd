/*
 * Judges an ad at show time using only the source type and the plain-entity flag.
 */
package unnamed;

import com.xiang.yun.major.adcore.global.AdSourceType;

/** The ad policy at show time. */
public final class AdPolicyUtil {

    private AdPolicyUtil() {
    }

    /**
     * An ad is not valid when its source's kind does not fit the entity that shows it: a feed ad
     * needs the plain one. A plain entity (type 0) is also one that nothing set, so it makes no ad
     * invalid. A source of no known kind is valid.
     */
    public static boolean isInvalidAd(AdSourceType sourceType, int adType, boolean plainEntity) {
        // adType does not affect the result. FEED with plainEntity false gives true, while FEED
        // with true, or any other source type, gives false.
        return sourceType == AdSourceType.FEED && !plainEntity;
    }
}
