/*
 * Both switches must be on: the position's source switch, checked first, and the remote cache
 * switch. The && means the cache switch is not read when the source switch is off.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Whether the recorded loaders may be used: the remote config's cache switch, for a position that is not blocked. */
public final class CacheSwitch {

    private static final CacheSwitch INSTANCE = new CacheSwitch();

    public static CacheSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String adPosId, PositionConfigBean config) {
        return AdSourceSwitch.getInstance().isSourceEnabled(adPosId, config)
                && AdConfigManager2.getInstance().isCacheEnabled();
    }
}
