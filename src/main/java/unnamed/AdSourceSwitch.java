/*
 * Singleton whose one check asks AdConfigManager2 whether a position id is blocked.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Whether a position takes loaders from the ad networks: not when the remote config blocks its id. */
public final class AdSourceSwitch {

    private static final AdSourceSwitch INSTANCE = new AdSourceSwitch();

    public static AdSourceSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isSourceEnabled(String adPosId, PositionConfigBean config) {
        // The config's own position id takes precedence; the adPosId argument is used only when
        // config is null.
        String id = config != null ? config.getAdPosId() : adPosId;
        return !AdConfigManager2.getInstance().isBlocked(id);
    }
}
