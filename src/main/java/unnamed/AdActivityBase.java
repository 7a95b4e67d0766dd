package unnamed;

import android.app.Activity;

/** Base of the activities that show ads; AdConfig names the one to use. */
public abstract class AdActivityBase extends Activity {
}
