package unnamed;

/** A task type; AdConfig names one by class. */
public interface TaskRunnable<T> {
}
