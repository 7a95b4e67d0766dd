/*
 * Keeps one process-wide automatic tracking flag; it is volatile, so any thread may set it and
 * readers see the latest write.
 */
package unnamed;

/** Switch for automatic tracking, set by AnalyticsConfig.AnalyticsConfigBuilder.build(). */
public final class AutoTrackSettings {
    public static volatile boolean enabled;

    private AutoTrackSettings() {
    }

    public static void setEnabled(boolean enabled) {
        AutoTrackSettings.enabled = enabled;
    }
}
