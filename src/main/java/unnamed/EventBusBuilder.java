package unnamed;

import android.os.Looper;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidLogger;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBusBuilder {

    /**
     * One cached thread pool shared by every builder that keeps this default; nothing here shuts
     * it down.
     */
    public final static ExecutorService defaultExecutor = Executors.newCachedThreadPool();
    public boolean strictMethodVerification;
    public ExecutorService executorService = defaultExecutor;
    public boolean eventInheritance = true;
    public MainThreadSupport mainThreadSupport;
    public boolean ignoreGeneratedIndex;
    public boolean logSubscriberExceptions = true;
    public boolean logNoSubscriberMessages = true;
    public boolean sendSubscriberExceptionEvent = true;
    public boolean sendNoSubscriberEvent = true;
    public boolean throwSubscriberException;
    public List<SubscriberInfoIndex> subscriberIndexes;
    public Logger logger;

    public EventBusBuilder(){
    }

    /**
     * An explicitly set value wins. Otherwise a new AndroidHandlerMainThreadSupport is made on each call,
     * and null is returned when Android logging is unavailable or there is no main looper.
     */
    public MainThreadSupport getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        }
        if (AndroidLogger.isAndroidLogAvailable()) {
            Object mainLooper = getMainLooperOrNull();
            return mainLooper != null ? new MainThreadSupport.AndroidHandlerMainThreadSupport((Looper) mainLooper) : null;
        }
        return null;
    }
    public Logger getLogger() {
        if(logger != null){
            return logger;
        }
        // The Android logger, tagged "EventBus", is used only when Android logging is available
        // and a main looper exists; every other case falls back to a new SystemOutLogger.
        return AndroidLogger.isAndroidLogAvailable() ?
                getMainLooperOrNull() != null ? new AndroidLogger("EventBus") : new Logger.SystemOutLogger() : new Logger.SystemOutLogger();
    }
    // Returns null where no main looper is available, e.g. outside an Android runtime.
    public Object getMainLooperOrNull() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            return null;
        }
    }


}
