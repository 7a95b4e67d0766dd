/*
 * Static forwarder that runs a task off the calling thread; it is never instantiated.
 */
package unnamed;

/** Background work; the same executor as {@link ThreadUtil#runAsync}. */
public final class ExecutorUtils {

    private ExecutorUtils() {
    }

    public static void execute(Runnable task) {
        ThreadUtil.runAsync(task);
    }
}
