/*
 * Six abstract callbacks for the app to implement, with defaults that route the adapters'
 * alternate names onto them. onAdExposed and notifyExposure both reach onAdExposure,
 * notifyVideoComplete reaches onVideoComplete, and reportClose reaches notifyClose.
 * onVideoComplete and notifyClose do nothing by default, and reportClose never calls onAdClosed.
 */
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

    default void onVideoComplete() {
    }

    default void onAdExposed() {
        onAdExposure();
    }

    default void notifyExposure() {
        onAdExposure();
    }

    /** The ad's close was noticed (beside onAdClosed). */
    default void notifyClose() {
    }

    default void reportClose() {
        notifyClose();
    }

    default void notifyVideoComplete() {
        onVideoComplete();
    }
}
