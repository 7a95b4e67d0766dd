/*
 * Reads and writes the library's persisted config state in the SharedPreferences from
 * LocalDataStore. The config is stored as JSON together with its save time. getConfigResponse
 * keeps the last parsed object, so repeated reads of the same text do not parse it again. Every
 * write uses apply, so it returns before the data reaches disk.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/** Keeps the fetched config, the ad-unit answer, the cache key and the id overrides in the library's store. */
public final class ConfigStore {

    static final String KEY_CONFIG = "config";
    static final String KEY_CONFIG_TIME = "config_time";
    static final String KEY_RESULT = "ad_unit_result";
    static final String KEY_CACHE_KEY = "cache_key";
    static final String KEY_OVERRIDES = "overrides";

    /**
     * A memo of the last parse: parsedJson is the text that parsed came from. Both are used only
     * inside the synchronized getConfigResponse.
     */
    private static String parsedJson;
    private static AdConfigResponse parsed;

    private ConfigStore() {
    }

    private static SharedPreferences prefs() {
        return LocalDataStore.getInstance().prefs();
    }

    public static void save(AdConfigResponse response) {
        // The save time is stamped here, and getCachedConfig later returns it.
        prefs().edit().putString(KEY_CONFIG, JSON.toJSONString(response))
                .putLong(KEY_CONFIG_TIME, System.currentTimeMillis()).apply();
    }

    /** The saved config, or null. */
    public static synchronized AdConfigResponse getConfigResponse() {
        String json = prefs().getString(KEY_CONFIG, null);
        if (json == null) {
            return null;
        }
        // Parses again only when the stored text differs from the memo, so the next read picks up
        // a config saved by save(). Until the text changes, every caller gets the same object
        // back.
        if (!json.equals(parsedJson)) {
            parsed = JSON.parseObject(json, AdConfigResponse.class);
            parsedJson = json;
        }
        return parsed;
    }

    /** The saved config with the time it was saved, or null. */
    public static CachedConfig getCachedConfig() {
        AdConfigResponse response = getConfigResponse();
        // A config with no stored time reads as time 0.
        return response == null ? null : new CachedConfig(response, prefs().getLong(KEY_CONFIG_TIME, 0L));
    }

    public static void saveResult(LoadResult result) {
        prefs().edit().putString(KEY_RESULT, result.body).apply();
        // Also records the current time in a separate key-value file.
        KeyValueStore.open(TextHelper.getString("")).encode(TextHelper.getString(""), System.currentTimeMillis());
    }

    /** True once an ad-unit answer is saved: a further request refreshes it. */
    public static boolean shouldRefresh() {
        // Only the key's presence counts, so any saved body, whatever its content, makes this
        // true.
        return prefs().contains(KEY_RESULT);
    }

    public static void setCacheKey(String cacheKey) {
        prefs().edit().putString(KEY_CACHE_KEY, cacheKey).apply();
    }

    public static void saveOverrides(Map<String, String> overrides) {
        prefs().edit().putString(KEY_OVERRIDES, JSON.toJSONString(overrides)).apply();
    }

    /** The saved product id to position id overrides, or null. */
    public static Map<String, String> getOverrides() {
        String json = prefs().getString(KEY_OVERRIDES, null);
        // Parses on every call, so each caller gets a map of its own.
        return json == null ? null : JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }
}
