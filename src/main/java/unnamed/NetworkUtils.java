/*
 * Reads the active network from the system ConnectivityManager through AdConfigManager's context
 * on each call; nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/** The device's network state, from the ConnectivityManager. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AdConfigManager.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, which both checks treat as
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a request for the config id can go out: the id is set and a network is connected. */
    public static boolean isAvailable(String configId) {
        NetworkInfo info = activeNetwork();
        return !TextUtils.isEmpty(configId) && info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // A connected mobile network returns false; only the TYPE_WIFI type counts.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
