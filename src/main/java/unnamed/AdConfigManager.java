/*
 * Holds the library's process-wide settings in one eagerly created singleton. Setters are instance
 * methods reached through getInstance(), while most getters are static and read the same instance.
 * init must run first: it stores the application context and works out first run from a flag in
 * LocalDataStore's preferences. getSettings always returns the same Settings object, so a change
 * made through it is seen by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The library's global config: what the app sets (its context, the config server's address, the config id,
 * the debug switch, the banner refresh interval, the default text) and the settings read by the config manager.
 */
public final class AdConfigManager {

    /**
     * Preference key written as true by init; its absence means init has never run in this
     * install.
     */
    static final String KEY_LAUNCHED = "launched";

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private Context context;
    private String baseUrl;
    private String configId;
    private boolean debug;
    private boolean firstRun;
    private int refreshInterval;
    /**
     * Starts as an empty string rather than null.
     */
    private String defaultText = "";
    private final AdConfigResponse.Settings settings = new AdConfigResponse.Settings();

    /** A config item that an AdConfig carries. */
    public static class ConfigItem {
    }

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** Gives the library the app's context; the first call in an app's life marks its first run. */
    public static void init(Context context) {
        // Stores the application context instead of the one passed in, so an activity handed here
        // is not retained.
        INSTANCE.context = context.getApplicationContext();
        SharedPreferences prefs = LocalDataStore.getInstance().prefs();
        // Read before the write below. The first init in an install sees false and sets firstRun.
        // Every later init, including a second one in the same process, sees true and clears it.
        INSTANCE.firstRun = !prefs.getBoolean(KEY_LAUNCHED, false);
        // apply writes asynchronously, while firstRun above is already set in memory.
        prefs.edit().putBoolean(KEY_LAUNCHED, true).apply();
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    /** The config server's address, for example "https://host/api/"; the requests' paths go below it. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public void setCurrentConfigId(String configId) {
        this.configId = configId;
    }

    public static String getCurrentConfigId() {
        return INSTANCE.configId;
    }

    /** Ads are on for a config id when it is the one the app set. */
    public static boolean isAdEnabled(String id) {
        // An empty or null id is never enabled, and no id is enabled while no config id has been
        // set.
        return !TextUtils.isEmpty(id) && id.equals(INSTANCE.configId);
    }

    public static boolean isFirstRun() {
        return INSTANCE.firstRun;
    }

    public static AdConfigResponse.Settings getSettings() {
        return INSTANCE.settings;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The library's one debug switch; isDebugMode, isToastEnabled, DebugFlags and ConfigHolder read it. */
    public static boolean isDebug() {
        return INSTANCE.debug;
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isToastEnabled() {
        return isDebug();
    }

    /** Banner refresh interval in seconds; 0 leaves refreshing off. */
    public void setRefreshInterval(int seconds) {
        this.refreshInterval = seconds;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public static String defaultText() {
        return INSTANCE.defaultText;
    }
}
