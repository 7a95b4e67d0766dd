/*
 * Writes one info line per event to the log, with the fields joined by spaces; a null field prints
 * as null.
 */
package unnamed;

import android.util.Log;

/** Reports an event the config asks for, written to the log under {@link AdStatistics#label} like the statistics. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String eventId, String eventName, String eventValue, String eventExtra) {
        Log.i(AdStatistics.label, "event " + eventId + " " + eventName + " " + eventValue + " " + eventExtra);
    }
}
