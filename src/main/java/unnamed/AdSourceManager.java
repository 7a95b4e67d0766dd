/*
 * Lazily builds, under the instance lock, a map of source id configs from the saved config
 * response, with upper-cased keys. getConfig upper-cases its argument, so lookups ignore case.
 * reset clears the map so that the next getSourceMap reads the saved config again.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ad sources' id configs by upper-case channel key, as the saved config carries them
 * ({@link AdConfigResponse#adSources}); loaded on first use.
 */
public final class AdSourceManager {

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
            // With no saved response or no sources, the map stays empty but non-null, so it is not
            // read again until reset.
            AdConfigResponse saved = ConfigStore.getConfigResponse();
            if (saved != null && saved.adSources != null) {
                for (Map.Entry<String, AdSourceIDConfig> e : saved.adSources.entrySet()) {
                    // Keys that differ only in case collapse into one, and the later entry in the
                    // iteration order wins.
                    sourceMap.put(e.getKey().toUpperCase(), e.getValue());
                }
            }
        }
        return sourceMap;
    }

    public AdSourceIDConfig getConfig(String key) {
        // A null key throws NullPointerException.
        return getSourceMap().get(key.toUpperCase());
    }
}
