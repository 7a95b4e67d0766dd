/*
 * Turns each AdListener callback into a short string and appends it to events in arrival order, so
 * a test checks the whole sequence with one list comparison; onError keeps only the code, and
 * onAdFailed keeps the message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app's listener in tests: records each event it gets. */
class RecordingListener implements AdListener {
    final List<String> events = new ArrayList<>();
    public void onAdLoaded() { events.add("loaded"); }
    public void onAdFailed(String message) { events.add("failed:" + message); }
    public void onError(ValueHolder error) { events.add("error:" + error.getCode()); }
    public void onAdClicked() { events.add("clicked"); }
    public void onAdClosed() { events.add("closed"); }
    public void onAdExposure() { events.add("exposure"); }
}
