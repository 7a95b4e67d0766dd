/*
 * A single shared instance opens the private preferences file named by NAME from AdConfigManager's
 * context on each call, so AdConfigManager must have its context before any read or write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's own data in the app's SharedPreferences; writers apply, commit() writes all to disk now. */
public final class LocalDataStore {

    static final String NAME = "ad_config_store";

    private static final LocalDataStore INSTANCE = new LocalDataStore();

    public static LocalDataStore getInstance() {
        return INSTANCE;
    }

    SharedPreferences prefs() {
        return AdConfigManager.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean commit() {
        // Blocks the calling thread until the write finishes and returns whether it succeeded.
        return prefs().edit().commit();
    }
}
