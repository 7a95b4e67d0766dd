/*
 * Reads the remote fallback switch on every call, so a newly applied config takes effect at once.
 */
package unnamed;

/** Whether the fallback loaders may be used: the remote config's fallback switch. */
public final class ChannelSwitch {

    private ChannelSwitch() {
    }

    public static boolean isEnabled() {
        return AdConfigManager2.getInstance().getFallbackEnabled();
    }
}
