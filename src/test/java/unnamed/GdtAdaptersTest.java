/*
 * Tests the interstitial, rewarded-video interstitial, banner and native adapters built on the
 * SDK's unified ad classes. Each Maker builds an adapter from the same arguments, so one test body
 * can loop over several adapters. The instance initializer puts a FrameLayout into a started
 * activity and initializes AdConfigManager. load() builds an adapter with a "GDT" item priced 0,
 * starts it and idles the main looper so SDK callbacks have run.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.component.views.style.NativeAdStyle29;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {

    interface Maker {
        /**
         * A shared constructor shape lets the tests build adapters of different classes through
         * one call.
         */
        AbstractAdSource make(Context c, PositionConfigItem item, AdListener l, AdContainer box, String id);
    }

    /** Records the app listener's events in order. */
    static final Maker INTER = (c, i, l, b, id) -> new InterstitialAdAdapter(c, null, i, l, b, id);
    static final Maker VIDEO = (c, i, l, b, id) -> new InterstitialRewardVideoAd(c, null, i, l, b, id);
    static final Maker QQ = (c, i, l, b, id) -> new QqInterstitialAd(c, null, i, l, b, id);
    static final Maker BANNER = (c, i, l, b, id) -> new TencentBannerAd(c, null, i, l, b, id);
    static final Maker NATIVE = (c, i, l, b, id) -> new NativeAdLoader(c, null, i, l, b, id);

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout frame = new FrameLayout(activity);
    final RecordingListener rec = new RecordingListener();

    {
        activity.setContentView(frame);
        AdConfigManager.init(activity);
    }

    static PositionConfigItem item(String source, int muteMode, double ecpm) {
        PositionConfigItem item = new PositionConfigItem();
        item.sourceType = source;
        item.adPosId = "pos";
        item.videoMuteMode = muteMode;
        item.ecpm = ecpm;
        return item;
    }

    /**
     * muteMode goes into item.videoMuteMode, which the interstitial adapters read when they set up
     * video options.
     */
    AbstractAdSource load(Maker maker, Context ctx, String id, int muteMode) {
        AbstractAdSource loader = maker.make(ctx, item("GDT", muteMode, 0), rec, new AdContainer(frame), id);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        return loader;
    }

    /**
     * Reaches the SDK interstitial object held by whichever interstitial adapter is passed in.
     */
    static UnifiedInterstitialAD sdk(AbstractAdSource l) {
        return l instanceof InterstitialAdAdapter ? ((InterstitialAdAdapter) l).interstitialAd
                : l instanceof QqInterstitialAd ? ((QqInterstitialAd) l).interstitialAd
                : ((InterstitialRewardVideoAd) l).interstitialAd;
    }

    /** onWin sends the win price; onLose sends the loss price and the winner's platform. */
    void checkBidding(AbstractAdSource loader, java.util.function.Function<AbstractAdSource, Object[]> notices) {
        // The other adapter's item has source type "CSJ" and price 5. notices reads back what the
        // SDK object received. Both prices must equal the adapter's own winPrice and lossPrice,
        // and the platform passed on loss must be "CSJ".
        AbstractAdSource other = INTER.make(activity, item("CSJ", 0, 5.0), null, null, "x");
        loader.onWin(other);
        loader.onLose(other);
        Object[] sent = notices.apply(loader);
        assertEquals(loader.winPrice, sent[0]);
        assertEquals(loader.lossPrice, sent[1]);
        assertEquals("CSJ", sent[2]);
        assertTrue(loader.lossPrice > 0);
    }

    @Test
    public void interstitialsLoadShowForwardEventsAndSendBidNotices() {
        for (Maker maker : Arrays.asList(INTER, VIDEO, QQ)) {
            rec.events.clear();
            // A price of 250 for p1 becomes ecpm 2.5, and the extra info is taken from the SDK
            // object.
            UnifiedInterstitialAD.setPrice("p1", 250);
            AbstractAdSource loader = load(maker, activity, "p1", 1);
            UnifiedInterstitialAD ad = sdk(loader);
            assertEquals(2.5, loader.getEcpm(), 0);
            assertEquals(ad.getExtraInfo(), loader.getExtraInfo());

            // Exposure arrives once the main looper runs after show. Click and close come from the
            // SDK listener, and destroy is passed on to the SDK object.
            loader.show(activity, 0);
            ShadowLooper.idleMainLooper();
            ad.listener.onADClicked();
            ad.listener.onADClosed();
            assertEquals(Arrays.asList("loaded", "exposure", "clicked", "closed"), rec.events);
            assertTrue(loader.isShown() && loader.isClicked());

            checkBidding(loader, l -> new Object[]{sdk(l).winPrice, sdk(l).lossPrice, sdk(l).lossAdn});
            loader.destroy();
            assertTrue(ad.destroyed);
        }
    }

    @Test
    public void emptyPlacementFailsWithSdkErrorAndNoActivityFailsAtOnce() {
        for (Maker maker : Arrays.asList(INTER, VIDEO, QQ, BANNER, NATIVE)) {
            rec.events.clear();
            // With an empty placement id, each adapter fails exactly once, and the text contains
            // the SDK's NO_AD code and message.
            AbstractAdSource loader = load(maker, activity, "", 0);
            assertFalse(loader.isFilled());
            assertEquals(1, rec.events.size());
            String event = rec.events.get(0);
            assertTrue(event, event.startsWith("failed:") && event.contains(String.valueOf(AdError.NO_AD))
                    && event.contains(AdError.NO_AD_MSG));
            if (maker != NATIVE) {
                rec.events.clear();
                // Built with the application context and no container, these adapters fail during
                // startLoad itself, before any looper idle.
                AbstractAdSource noActivity = maker.make(activity.getApplicationContext(), item("GDT", 0, 0), rec, null, "p1");
                noActivity.startLoad();
                assertTrue(noActivity.done && !noActivity.success);
                assertTrue(rec.events.get(0).startsWith("failed:"));
            }
        }
    }

    @Test
    public void videoMuteModeOfBothReadersAndQqAlwaysMutes() {
        for (Maker maker : Arrays.asList(INTER, VIDEO)) {
            // Mute mode 0 leaves video options unset, 1 mutes both autoplay and the detail page,
            // and 2 leaves both with sound.
            assertNull(sdk(load(maker, activity, "p1", 0)).videoOption);
            VideoOption muted = sdk(load(maker, activity, "p1", 1)).videoOption;
            assertTrue(muted.autoPlayMuted && muted.detailPageMuted);
            VideoOption sound = sdk(load(maker, activity, "p1", 2)).videoOption;
            assertFalse(sound.autoPlayMuted || sound.detailPageMuted);
        }
        // The QqInterstitialAd adapter mutes both even when given mode 2.
        UnifiedInterstitialAD qq = sdk(load(QQ, activity, "p1", 2));
        assertTrue(qq.videoOption.autoPlayMuted && qq.videoOption.detailPageMuted);
    }

    @Test
    public void bannerCountsFirstReceiveAndExposureUsesRefreshAndAttachesOnce() {
        // A negative refresh interval is passed to the banner as 0, and 30 is passed as it is.
        AdConfigManager.getInstance().setRefreshInterval(-5);
        assertEquals(0, ((TencentBannerAd) load(BANNER, activity, "b1", 0)).bannerView.refresh);
        AdConfigManager.getInstance().setRefreshInterval(30);
        UnifiedBannerView.setPrice("b1", 120);
        rec.events.clear();
        TencentBannerAd banner = (TencentBannerAd) load(BANNER, activity, "b1", 0);
        UnifiedBannerView view = banner.bannerView;
        assertEquals(30, view.refresh);
        assertEquals(1.2, banner.getEcpm(), 0);
        assertEquals(view.getExtraInfo(), banner.getExtraInfo());
        // Changing the SDK price and firing onADReceive again leaves ecpm at 1.2, so the price is
        // taken once.
        UnifiedBannerView.setPrice("b1", 900);
        view.listener.onADReceive();
        assertEquals(1.2, banner.getEcpm(), 0);

        // Two shows still add the banner view to the frame only once.
        banner.show(activity, 0);
        banner.show(activity, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame.getChildCount());
        assertSame(view, frame.getChildAt(0));
        view.listener.onADExposure();
        view.listener.onADClicked();
        view.listener.onADClosed();
        assertEquals(Arrays.asList("loaded", "exposure", "clicked", "closed"), rec.events);

        checkBidding(banner, l -> {
            UnifiedBannerView v = ((TencentBannerAd) l).bannerView;
            return new Object[]{v.winPrice, v.lossPrice, v.lossAdn};
        });
        // Removing the view from the frame destroys the banner.
        frame.removeView(view);
        assertTrue(view.destroyed);
        // The refresh interval is shared configuration, so it is set back to 0.
        AdConfigManager.getInstance().setRefreshInterval(0);
    }

    @Test
    public void nativeTakesFirstAdFillsStyle29ShowsAndFailsOnEmptyList() {
        // The native ad is priced 300 (ecpm 3.0), and its app info is what bindRender copies into
        // style 29's text views.
        NativeUnifiedAD.setPrice("n1", 300);
        NativeUnifiedAD.setAppMiitInfo("n1", new NativeUnifiedADAppMiitInfo("1.2", "Maker", "https://p", "https://perm"));
        NativeAdLoader loader = (NativeAdLoader) load(NATIVE, activity, "n1", 0);
        assertEquals(Collections.singletonList("loaded"), rec.events);
        assertEquals(3.0, loader.getEcpm(), 0);
        assertEquals(loader.nativeAd.getExtraInfo(), loader.getExtraInfo());
        NativeAdStyle29 style = new NativeAdStyle29(activity);
        assertSame(style, loader.bindRender(style));
        assertEquals("1.2", style.versionName.getText().toString());
        assertEquals("Maker", style.authorName.getText().toString());
        assertEquals("https://p", style.privacyAgreement.getText().toString());
        assertEquals("https://perm", style.permissions.getText().toString());

        // show adds the style root to the frame at once, but exposure waits for the main looper.
        // The click comes through the ad data's event listener.
        loader.show(activity, 0);
        assertSame(style.root, frame.getChildAt(0));
        assertEquals(Collections.singletonList("loaded"), rec.events);
        ShadowLooper.idleMainLooper();
        loader.nativeAd.eventListener.onADClicked();
        assertEquals(Arrays.asList("loaded", "exposure", "clicked"), rec.events);
        assertTrue(loader.isShown() && loader.isClicked());
        // The stat params carry the placement id under "adId".
        assertEquals("n1", ((JSONObject) loader.statParams.extraData).optString("adId"));
        // A second native adapter shows into the same frame, so the frame now has two children.
        load(NATIVE, activity, "n1", 0).show(activity, 0);
        assertEquals(2, frame.getChildCount());
        checkBidding(loader, l -> {
            NativeUnifiedADData d = ((NativeAdLoader) l).nativeAd;
            return new Object[]{d.winPrice, d.lossPrice, d.lossAdn};
        });
        // Resume and destroy are both passed on to the native ad data.
        loader.resumeAd();
        loader.destroy();
        assertTrue(loader.nativeAd.resumed && loader.nativeAd.destroyed);

        NativeAdLoader first = (NativeAdLoader) NATIVE.make(activity, item("GDT", 0, 0), rec, null, "n2");
        first.loadAd();
        NativeUnifiedADData a = new NativeUnifiedADData("n2", 100, null);
        // Of the ads loaded, only the first is kept, so its price of 100 gives ecpm 1.0 and the
        // one priced 700 is ignored.
        NativeUnifiedAD.last.listener.onADLoaded(Arrays.asList(a, new NativeUnifiedADData("n2", 700, null)));
        assertSame(a, first.nativeAd);
        assertEquals(1.0, first.getEcpm(), 0);

        rec.events.clear();
        NativeAdLoader empty = (NativeAdLoader) NATIVE.make(activity, item("GDT", 0, 0), rec, null, "n3");
        empty.loadAd();
        // An empty ad list ends the load as failed.
        NativeUnifiedAD.last.listener.onADLoaded(Collections.emptyList());
        assertTrue(empty.done && !empty.success);
        assertTrue(rec.events.get(0).startsWith("failed:"));
    }
}
