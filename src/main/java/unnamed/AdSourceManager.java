package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ad sources' id configs by upper-case channel key, as the library saved them in its store
 * (a JSON object of channel key to config under {@link #KEY_SOURCES}); loaded on first use.
 */
public final class AdSourceManager {

    static final String KEY_SOURCES = "ad_source_ids";

    private static final AdSourceManager INSTANCE = new AdSourceManager();

    private Map<String, AdSourceIDConfig> sourceMap;

    private AdSourceManager() {
    }

    public static AdSourceManager getInstance() {
        return INSTANCE;
    }

    /** Loads the saved configs now. */
    public static void preload() {
        INSTANCE.getSourceMap();
    }

    /** Drops the loaded configs; the next use loads them again. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.sourceMap = null;
        }
    }

    public synchronized Map<String, AdSourceIDConfig> getSourceMap() {
        if (sourceMap == null) {
            sourceMap = new HashMap<>();
            String json = LocalDataStore.getInstance().prefs().getString(KEY_SOURCES, null);
            if (json != null) {
                Map<String, AdSourceIDConfig> saved =
                        JSON.parseObject(json, new TypeReference<Map<String, AdSourceIDConfig>>() {
                        });
                for (Map.Entry<String, AdSourceIDConfig> e : saved.entrySet()) {
                    sourceMap.put(e.getKey().toUpperCase(), e.getValue());
                }
            }
        }
        return sourceMap;
    }

    public AdSourceIDConfig getConfig(String key) {
        return getSourceMap().get(key.toUpperCase());
    }
}
