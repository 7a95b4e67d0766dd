/*
 * Static pass-through that reads the global debug flag anew on each call; it is never
 * instantiated.
 */
package unnamed;

/** The library's debug switch under another name: {@link AdConfigManager#isDebug()}. */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return AdConfigManager.isDebug();
    }
}
