/*
 * Checks TtDrawFeedAdLoader against the Pangle SDK classes it uses: a fill that is held, shown and
 * destroyed, the two ways a load ends as failed, and how decorateRender wraps a render. Every
 * loader comes from loader(), which gives them all the same RecordingListener, so events from
 * several loaders land in one ordered list. Loads answer on the main looper, so the tests call
 * ShadowLooper.idleMainLooper before reading results.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TtDrawFeedAdLoaderTest {

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final RecordingListener events = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TtDrawFeedAdLoader loader(String codeId, AdContainer container) {
        return new TtDrawFeedAdLoader(activity, new AdRequestParams(), new PositionConfigBean.PositionConfigItem(),
                events, container, codeId);
    }

    @Test
    public void loadFillsHoldsTheAdThenShowsTokensAndDestroys() {
        // Gives t1 the price 9.5, stored under the key price in the ad's media extra info, which
        // the loader hands out as getExtraInfo.
        TTAdNative.setPrice("t1", 9.5);
        FrameLayout box = new FrameLayout(activity);
        TtDrawFeedAdLoader l = loader("t1", new AdContainer(box));
        l.startLoad();
        ShadowLooper.idleMainLooper();
        TTDrawFeedAd ad = l.drawFeedAd;
        assertTrue(l.isAvailable());
        assertEquals(Arrays.asList("loaded"), events.events);
        assertSame(ad.getMediaExtraInfo(), l.getExtraInfo());
        assertEquals(9.5, ((Map<?, ?>) l.getExtraInfo()).get("price"));
        assertTrue(ad.canInterruptVideoPlay);

        // Show reports exposure at once, so the events are checked without draining the looper.
        l.show(activity, 0);
        assertSame(activity, ad.activityForDownloadApp);
        assertEquals(1, l.showCount);
        assertEquals(Arrays.asList("loaded", "exposure"), events.events);
        // There are two children: the ad's view and, at index 1, the button of the VideoDrawStyle
        // render.
        assertEquals(2, box.getChildCount());
        assertSame(((VideoDrawStyle) l.render).button, box.getChildAt(1));
        assertEquals("t1", ((JSONObject) l.statParams.extraData).optString("adId"));
        // The token is built from the code id, for example token:t1: followed by the ad type.
        assertTrue(l.getBiddingToken().contains("t1"));
        l.destroy();
        assertTrue(ad.destroyed && l.destroyed);
    }

    @Test
    public void errorAndEmptyListFinishTheLoadAsFailed() {
        // An empty code id makes the SDK report an error; a null container is enough because
        // nothing is shown.
        TtDrawFeedAdLoader error = loader("", null);
        error.startLoad();
        TtDrawFeedAdLoader empty = loader("t2", null);
        empty.startLoad();
        // This is delivered by hand before the looper runs, so the empty list fails first with an
        // empty message. Idling then runs the posted error, whose code 2001 and message are joined
        // without a space, and then the empty loader's own posted fill, which adds no event.
        empty.adNative.drawFeedAdListener.onDrawFeedAdLoad(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("failed:", "failed:" + TTAdNative.NO_AD_CODE + "no ad for an empty code id"), events.events);
        assertFalse(error.isAvailable() || error.loading || empty.isAvailable() || empty.loading);
    }

    @Test
    public void decorateRenderWrapsInVideoDrawStyleWithTheContainersButtonColours() {
        FrameLayout box = new FrameLayout(activity);
        AdContainer container = new AdContainer(box);
        container.btnBackgroundColors = new int[]{0xFFFF0000, 0xFF00FF00};
        container.btnTextColor = 0xFF0000FF;
        INativeAdRender plain = new INativeAdRender() { };
        VideoDrawStyle style = (VideoDrawStyle) loader("t3", container).decorateRender(plain);
        assertSame(box, style.container);
        assertSame(box, style.button.getParent());
        assertArrayEquals(container.btnBackgroundColors, ((GradientDrawable) style.button.getBackground()).getColors());
        assertEquals(0xFF0000FF, style.button.getCurrentTextColor());

        // A render that is already a VideoDrawStyle comes back unchanged, and with a container
        // whose view is null the render is not wrapped.
        assertSame(style, loader("t3", container).decorateRender(style));
        assertSame(plain, loader("t3", new AdContainer(null)).decorateRender(plain));
    }
}
