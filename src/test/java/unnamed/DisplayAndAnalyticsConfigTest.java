/*
 * Tests two builders. DisplayOptions configures image loading with Universal Image Loader types.
 * AnalyticsConfig's build also sets the static auto-track switches in AutoTrackSettings and
 * AutoTrackRouter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayAndAnalyticsConfigTest {

    @Test
    public void displayOptionsDefaultsCopyAndFailImage() {
        // The defaults are power-of-two sampling, no delay before loading and a
        // SimpleBitmapDisplayer.
        DisplayOptions defaults = DisplayOptions.createDefault();
        assertEquals(ImageScaleType.IN_SAMPLE_POWER_OF_2, defaults.getImageScaleType());
        assertFalse(defaults.hasDelayBeforeLoading());
        assertTrue(defaults.getDisplayer() instanceof SimpleBitmapDisplayer);

        DisplayOptions.Builder builder = new DisplayOptions.Builder().cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY);
        builder.imageOnFailResId = android.R.drawable.ic_delete;
        builder.delayBeforeLoading = 50;
        DisplayOptions options = builder.build();
        // copyFrom carries every option to the new builder, and the displayer and decoding options
        // are the same objects as in the source.
        DisplayOptions copy = new DisplayOptions.Builder().copyFrom(options).build();
        assertTrue(copy.isCacheOnDisk() && copy.isConsiderExifParams() && copy.hasImageOnFail());
        assertEquals(ImageScaleType.EXACTLY, copy.getImageScaleType());
        assertEquals(50, copy.getDelayBeforeLoading());
        assertSame(options.getDisplayer(), copy.getDisplayer());
        assertSame(options.getDecodingOptions(), copy.getDecodingOptions());

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // With only a fail resource id set, getImageOnFail loads a drawable from resources. A
        // drawable set directly is returned as it is.
        assertNotNull(copy.getImageOnFail(resources));
        Drawable fail = new ColorDrawable();
        DisplayOptions.Builder withDrawable = new DisplayOptions.Builder();
        withDrawable.imageOnFail = fail;
        assertSame(fail, withDrawable.build().getImageOnFail(resources));
    }

    @Test
    public void analyticsBuildCopiesFallsBackToLoginIdAndPushesAutoTrack() {
        AnalyticsConfig.AnalyticsConfigBuilder builder = new AnalyticsConfig.AnalyticsConfigBuilder()
                .setProjectName("p").setLoginId("u42").setAutoTrackEnabled(true).setSessionTimeout(30);
        // No track id was set, so build uses the login id.
        AnalyticsConfig config = builder.build();
        assertEquals("p", config.getProjectName());
        assertEquals(30, config.getSessionTimeout());
        assertEquals("u42", config.getTrackId());
        assertTrue(AutoTrackSettings.enabled && AutoTrackRouter.enabled);

        // The builder keeps its earlier values, so the second build changes only the track id and
        // auto-track. Build pushes the off state to both switches.
        AnalyticsConfig second = builder.setTrackId("t1").setAutoTrackEnabled(false).build();
        assertEquals("t1", second.getTrackId());
        assertFalse(AutoTrackSettings.enabled || AutoTrackRouter.enabled);
    }
}
