// Stand-in for blankj utilcode's ResourceUtils (readAssets2String only); not the real library.
package com.blankj.utilcode.util;

import android.app.ActivityThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The text of an asset of the running app, or null when it cannot be read. */
    public static String readAssets2String(String assetsFilePath) {
        try (InputStream in = ActivityThread.currentApplication().getAssets().open(assetsFilePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
