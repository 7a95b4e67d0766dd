package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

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
        assertSame(Looper.getMainLooper(), ((MainThreadSupport.AndroidMainThreadSupport) support).looper);
        assertTrue(builder.getLoggerFactory() instanceof LoggerFactory.AndroidLoggerFactory);
    }

    @Test
    public void postWithoutSubscriberLogsOnlyWhenFlagIsOn() {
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
