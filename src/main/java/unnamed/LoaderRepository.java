package unnamed;

/** Hands out the shared caches that AdLoaderSelector asks. */
public final class LoaderRepository {

    private LoaderRepository() {
    }

    public static AlphaProvider getHelperProvider() {
        return AdLoaderCache.getAlphaProvider();
    }

    public static BetaProvider getNetworkProvider() {
        return AdLoaderCache.getBetaProvider();
    }

    public static GammaProvider getRecordProvider() {
        return AdLoaderCache.getGammaProvider();
    }

    public static DeltaProvider getFallbackProvider() {
        return AdLoaderCache.getDeltaProvider();
    }
}
