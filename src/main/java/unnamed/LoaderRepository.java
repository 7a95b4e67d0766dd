/*
 * Forwards each provider lookup to AdLoaderCache on every call and holds nothing itself, so
 * callers get whatever AdLoaderCache returns at that moment.
 */
package unnamed;

/** Hands out the shared caches that AdLoaderSelector asks. */
public final class LoaderRepository {

    private LoaderRepository() {
    }

    public static HelperProvider getHelperProvider() {
        return AdLoaderCache.getHelperProvider();
    }

    public static NetworkProvider getNetworkProvider() {
        return AdLoaderCache.getNetworkProvider();
    }

    public static RecordProvider getRecordProvider() {
        return AdLoaderCache.getRecordProvider();
    }

    public static FallbackProvider getFallbackProvider() {
        return AdLoaderCache.getFallbackProvider();
    }
}
