/*
 * Mutable record filled through setters during a config load; the times are in whatever unit the
 * caller passes, and nothing checks their order.
 */
package unnamed;

/**
 * The timing of one config load: when it started and ended and how many entries it brought.
 */
public class LoadTiming {

    public long startTime;
    public long endTime;
    public int count;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
