/*
 * Tests EventBusBuilder's defaults under Robolectric and what EventBus does with an event no one
 * subscribes to. The shared instance logs under the "EventBus" tag and names the event class. A
 * bus built with logNoSubscriberMessages set to false posts silently.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void builderDefaultsToAndroidOnMainLooper() {
        EventBusBuilder builder = new EventBusBuilder();
        MainThreadSupport support = builder.getMainThreadSupport();
        // On the Robolectric main thread, the builder picks the Android handler-based main-thread
        // support and AndroidLogger.
        assertTrue(support instanceof MainThreadSupport.AndroidHandlerMainThreadSupport && support.isMainThread());
        assertTrue(builder.getLogger() instanceof AndroidLogger);
    }

    @Test
    public void postWithoutSubscriberLogsOnlyWhenFlagIsOn() {
        // This relies on nothing being subscribed to ConfigChangedEvent on the shared instance.
        EventBus.getInstance().post(new ConfigChangedEvent(new AdConfigResponse()));
        assertTrue(ShadowLog.getLogsForTag("EventBus").get(0).msg
                .contains("No subscribers registered for event " + ConfigChangedEvent.class));

        ShadowLog.clear();
        EventBusBuilder quiet = new EventBusBuilder();
        quiet.logNoSubscriberMessages = false;
        new EventBus(quiet).post(new ConfigChangedEvent(null));
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
    }
}
