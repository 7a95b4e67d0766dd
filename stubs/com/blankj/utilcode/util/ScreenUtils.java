// Stand-in for blankj utilcode's ScreenUtils (getScreenWidth only); not the real library.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width in pixels, from the display metrics. */
    public static int getScreenWidth() {
        // Reads the system display metrics, whereas blankj asks the WindowManager for the
        // display's real size.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
