package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/** Universal Image Loader's displayers used by DisplayOptions. */
public final class BitmapDisplayers {

    private BitmapDisplayers() {
    }

    public static BitmapDisplayer createDefault() {
        return new SimpleBitmapDisplayer();
    }
}
