/*
 * Static pass-through that cannot be instantiated and reads the debug flag anew on each call.
 */
package unnamed;

/** The library's debug switch as the chains read it: {@link AdConfigManager#isDebug()}. */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return AdConfigManager.isDebug();
    }
}
