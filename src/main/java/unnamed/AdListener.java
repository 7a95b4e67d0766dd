package unnamed;

/**
 * What the app implements to hear of one ad's load, show and interaction.
 * The adapters call some events under other names; each of those reaches the app's method.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailed(String message);

    void onError(ValueHolder error);

    void onAdClicked();

    void onAdClosed();

    void onAdExposure();

    void onVideoComplete();

    default void onAdExposed() {
        onAdExposure();
    }

    default void notifyExposure() {
        onAdExposure();
    }

    default void notifyClose() {
        onAdClosed();
    }

    default void reportClose() {
        onAdClosed();
    }

    default void notifyVideoComplete() {
        onVideoComplete();
    }
}
