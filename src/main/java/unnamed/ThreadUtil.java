/*
 * Offers one background pool and the main looper. execute is the same as runAsync, runOnMain is an
 * immediate post, and postDelayed always goes through the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main looper or on the library's background executor. */
public final class ThreadUtil {

    /**
     * Threads are created on demand and reused; as daemon threads they do not keep the process
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ad-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtil() {
    }

    private static Handler main() {
        // A new Handler per call is enough, since every one of them posts to the same main queue.
        return new Handler(Looper.getMainLooper());
    }

    public static void runAsync(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void execute(Runnable task) {
        runAsync(task);
    }

    /** On the main looper: at once when {@code immediate} and already on the main thread, else posted. */
    public static void post(Runnable task, boolean immediate) {
        // Off the main thread, or when immediate is false, the task is queued and runs after work
        // already posted.
        if (immediate && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main().post(task);
        }
    }

    public static void runOnMain(Runnable task) {
        post(task, true);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }
}
