/*
 * Static reporting methods, each writing one info line to the Android log under the label tag;
 * nothing is stored or sent. label is a mutable public static, so changing it retags later lines.
 */
package unnamed;

import android.util.Log;

/**
 * The library's statistics: each report is written to the log under {@link #label}.
 */
public final class AdStatistics {

    public static String label = "AdStatistics";

    private AdStatistics() {
    }

    public static void recordLoad(LoadTiming timing) {
        // Logs endTime minus startTime; for example, 1200 and 1500 give "load 300ms".
        Log.i(label, "load " + (timing.endTime - timing.startTime) + "ms count " + timing.count);
    }

    public static void reportResult(StatisticsAdBean bean, boolean win, int price) {
        // The bean is appended through its toString.
        Log.i(label, (win ? "win " : "loss ") + price + " " + bean);
    }

    public static void record(StatisticsAdBean bean, int count) {
        Log.i(label, "record " + count + " " + bean);
    }

    public static void reportDiscard(StatisticsAdBean bean, int count) {
        Log.i(label, "discard " + count + " " + bean);
    }

    public static void reportRemoval(StatisticsAdBean bean, String cacheKey, int timing, String platformId, String type) {
        Log.i(label, "removal " + cacheKey + " " + timing + " " + platformId + " " + type + " " + bean);
    }
}
