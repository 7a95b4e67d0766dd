package unnamed;

import com.xiang.yun.major.adcore.global.AdSourceType;

/** The ad policy at show time. */
public final class AdPolicyUtil {

    private AdPolicyUtil() {
    }

    /**
     * An ad is not valid when its source's kind does not fit the entity that shows it: a reward
     * video needs a reward entity, a feed ad the plain one. A source of no known kind is valid.
     */
    public static boolean isInvalidAd(AdSourceType sourceType, int adType, boolean plainEntity) {
        return sourceType == AdSourceType.REWARD_VIDEO && plainEntity
                || sourceType == AdSourceType.FEED && !plainEntity;
    }
}
