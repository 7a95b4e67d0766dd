/*
 * Attaches a listener that removes itself, so the cleanup runs on the view's first detach from a
 * window.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View helpers. */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** Runs {@code onDestroy} once, when {@code view} leaves {@code containerView} (or the container's window). */
    public static void bindDestroy(ViewGroup containerView, View view, Runnable onDestroy) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener first keeps onDestroy from running again if the view is
                // attached and detached later.
                v.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }
}
