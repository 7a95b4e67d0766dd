/*
 * Runs BaiduExpressAdapter through load, show and failure paths against the SDK's express ad
 * classes, recording events in one RecordingListener. setUp builds a started activity whose
 * content view is the FrameLayout used as the ad container. loaded() starts a load and idles the
 * main looper so callbacks posted there have run before the checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaiduExpressAdapterTest {

    private final RecordingListener events = new RecordingListener();
    private Activity activity;
    private FrameLayout box;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        activity.setContentView(box);
    }

    private BaiduExpressAdapter adapter(String id, ViewGroup container) {
        return new BaiduExpressAdapter(activity, new AdRequestParams(), new PositionConfigBean.PositionConfigItem(),
                events, new AdContainer(container), id);
    }

    private BaiduExpressAdapter loaded(String id, ViewGroup container) {
        BaiduExpressAdapter a = adapter(id, container);
        a.startLoad();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void loadFillsPricesRendersThenShowsFullWidthWithClickAndExposure() {
        // A price of 250 with level "L1" is registered for b1, and the adapter reports it as ecpm
        // 2.5, i.e. divided by 100.
        BaiduNativeManager.setPrice("b1", 250, "L1");
        BaiduExpressAdapter a = loaded("b1", box);
        assertTrue(a.isAvailable());
        assertEquals(2.5, a.getEcpm(), 0);
        assertEquals("L1", a.ecpmLevel);
        assertEquals(Arrays.asList("loaded"), events.events);

        // Showing adds the ad view to the container at full width and hands the activity to the
        // response. A click on the view then yields exposure followed by clicked.
        a.show(activity, 0);
        ExpressResponse r = a.expressResponse;
        assertSame(box, r.adView.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, r.adView.getLayoutParams().width);
        assertSame(activity, r.interactionActivity);
        r.adView.performClick();
        assertEquals(Arrays.asList("loaded", "exposure", "clicked"), events.events);
        assertTrue(a.isShown() && a.isClicked());
    }

    @Test
    public void showUsesThreeQuartersForStyle41AndReportsMissingContainerOrView() {
        BaiduExpressAdapter a = loaded("b2", box);
        // Style type 41 makes showAd size the view to three quarters of the screen width instead
        // of the full width.
        a.expressResponse.styleType = 41;
        a.showAd(activity);
        assertEquals(ScreenUtils.getScreenWidth() * 3 / 4, a.expressResponse.adView.getLayoutParams().width);

        events.events.clear();
        // Three shows fail with error -100: one with no container, one whose response has no view,
        // and one on an adapter that was never loaded.
        loaded("b3", null).showAd(activity);
        BaiduExpressAdapter noView = loaded("b4", box);
        noView.expressResponse.adView = null;
        noView.showAd(activity);
        adapter("b5", box).showAd(activity);
        assertEquals(Arrays.asList("loaded", "error:-100", "loaded", "error:-100", "error:-100"), events.events);
    }

    @Test
    public void noAdFailedLoadFailedRenderAndEmptyListFailWithTheErrorText() {
        // An empty placement id fails the load, and adSlotId ends up holding the failure text:
        // NO_AD_CODE followed by the message.
        BaiduExpressAdapter noAd = loaded("", box);
        assertEquals(BaiduNativeManager.NO_AD_CODE + "no ad for an empty placement id", noAd.adSlotId);

        BaiduExpressAdapter failed = adapter("b6", box);
        failed.startLoad();
        // Failures can also come through the SDK listener. onNativeFail joins code and message as
        // "5net". A render failure joins its code and text as "7bad" and also stores that in
        // adSlotId. An empty ad list fails with empty text.
        failed.nativeManager.expressAdListener.onNativeFail(5, "net", null);

        BaiduExpressAdapter renderFail = adapter("b7", box);
        renderFail.startLoad();
        ExpressResponse r = new ExpressResponse(activity, -1, null);
        renderFail.nativeManager.expressAdListener.onNativeLoad(Collections.singletonList(r));
        r.interactionListener.onAdRenderFail(r.adView, "bad", 7);

        BaiduExpressAdapter empty = adapter("b8", box);
        empty.startLoad();
        empty.nativeManager.expressAdListener.onNativeLoad(Collections.emptyList());
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("failed:" + noAd.adSlotId, "failed:5net", "failed:7bad", "failed:"), events.events);
        assertEquals("7bad", renderFail.adSlotId);
        assertTrue(!failed.isAvailable() && !renderFail.isAvailable() && !empty.isAvailable());
    }
}
