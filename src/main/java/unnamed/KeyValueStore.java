/*
 * Thin wrapper over a private SharedPreferences file named by the caller and opened from the
 * library's context; each open builds a new wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value file of the app (SharedPreferences). */
public final class KeyValueStore {

    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KeyValueStore open(String name) {
        return new KeyValueStore(AdConfigManager.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public long decodeLong(String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0L);
    }

    public void encode(String key, long value) {
        // apply writes to disk in the background, and reads through this store see the value at
        // once.
        prefs.edit().putLong(key, value).apply();
    }
}
