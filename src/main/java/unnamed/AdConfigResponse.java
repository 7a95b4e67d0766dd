/*
 * Plain data holder filled from the config server's JSON by field name, with no logic beyond two
 * getters and a factory for an empty unit. Settings carries the config's switches, lists and event
 * fields. AdUnit identifies a unit by its int id.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.List;
import java.util.Map;

/** The config server's answer to a config request, as parsed from its JSON (fields by name). */
public class AdConfigResponse {

    public String configId;
    public String cacheKey;
    /**
     * Boxed, so the value can be null where a plain int would read 0; configuredRate is boxed the
     * same way.
     */
    public Integer sampleRate;
    public List<String> allowedIds;
    public String rateBase;
    public String rateMultiplier;
    public int retryCount;
    public String remoteTag;
    public String remoteLabel;
    public List<AdUnit> adUnits;
    public Settings settings;
    public Map<String, AdSourceIDConfig> adSources;

    /** Switches and lists of the config; AdConfigManager.getSettings() holds the app's own (autoLoad, deferred). */
    public static class Settings {
        public boolean autoLoad;
        public boolean deferred;
        public boolean bidEnabled;
        public boolean cacheEnabled;
        public boolean remoteEnabled;
        public boolean fallbackEnabled;
        public Double configuredRate;
        public List<String> blockedIds;
        public List<String> whitelist;
        /** The positions the config names as helper positions. */
        public List<String> helperAdPos;
        public String eventId;
        public String eventName;
        public String eventValue;
        public String eventExtra;

        public boolean isAutoLoad() {
            return autoLoad;
        }

        public boolean isDeferred() {
            return deferred;
        }
    }

    /** One ad unit of the config, found by its id. */
    public static class AdUnit {
        public int id;

        /** The unit for an id the config does not have. */
        public static AdUnit empty() {
            // A fresh unit whose id is 0, since int fields default to 0.
            return new AdUnit();
        }
    }
}
