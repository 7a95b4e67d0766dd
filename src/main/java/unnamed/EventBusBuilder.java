package unnamed;

import android.os.Looper;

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
    public List<SubscriberIndex> subscriberIndexes;
    public LoggerFactory loggerFactory;

    public EventBusBuilder(){
    }

    /**
     * An explicitly set value wins. Otherwise a new AndroidMainThreadSupport is made on each call,
     * and null is returned when Android logging is unavailable or there is no main looper.
     */
    public MainThreadSupport getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        }
        if (LoggerFactory.AndroidLoggerFactory.isAvailable()) {
            Object mainLooper = getMainLooperOrNull();
            return mainLooper != null ? new MainThreadSupport.AndroidMainThreadSupport((Looper) mainLooper) : null;
        }
        return null;
    }
    public LoggerFactory getLoggerFactory() {
        if(loggerFactory != null){
            return loggerFactory;
        }
        // The Android logger, tagged "EventBus", is used only when Android logging is available
        // and a main looper exists; every other case falls back to a new SystemLoggerFactory.
        return LoggerFactory.AndroidLoggerFactory.isAvailable() ?
                getMainLooperOrNull() != null ? new LoggerFactory.AndroidLoggerFactory("EventBus") : new LoggerFactory.SystemLoggerFactory() : new LoggerFactory.SystemLoggerFactory();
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
