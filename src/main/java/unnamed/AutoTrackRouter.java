/*
 * Holds a process-wide automatic tracking flag; it is volatile, so a write on one thread is seen
 * by readers on others.
 */
package unnamed;

/** Switch for automatic tracking, set by AnalyticsConfig.AnalyticsConfigBuilder.build(). */
public final class AutoTrackRouter {
    public static volatile boolean enabled;

    private AutoTrackRouter() {
    }

    public static void setEnabled(boolean enabled) {
        AutoTrackRouter.enabled = enabled;
    }
}
