package unnamed;

/** Encrypts analytics data; the app hands one in through AnalyticsConfig. */
public interface Encryptor {
}
