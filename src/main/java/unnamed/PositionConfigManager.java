/*
 * A static map of position configs that any code may fill; lookups return null for unknown ids.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The positions' configs, by position id. */
public final class PositionConfigManager {

    public static final Map<String, PositionConfigBean> configs = new ConcurrentHashMap<>();

    private PositionConfigManager() {
    }

    public static PositionConfigBean getPositionConfig(String adPosId) {
        // ConcurrentHashMap throws on a null key, so a null id is answered here with null instead.
        return adPosId == null ? null : configs.get(adPosId);
    }
}
