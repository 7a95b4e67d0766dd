package unnamed;

/** Receives analytics data; the app hands one in through AnalyticsConfig. */
public interface DataSink {
}
