/*
 * Eager singleton whose isDebugMode reads the global debug flag on each call rather than keeping
 * its own copy.
 */
package unnamed;

/** The library's global config under another name; its debug mode is {@link AdConfigManager#isDebug()}. */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return AdConfigManager.isDebug();
    }
}
