package unnamed;

import android.os.Looper;

/** Where the event bus finds the app's main thread. */
public interface MainThreadSupport {

    final class AndroidMainThreadSupport implements MainThreadSupport {
        public final Looper looper;

        public AndroidMainThreadSupport(Looper looper) {
            this.looper = looper;
        }
    }
}
