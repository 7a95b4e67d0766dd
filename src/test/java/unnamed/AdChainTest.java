/*
 * Robolectric tests of BiddingAdChain and AdLoaderChain. Each test builds loaders, starts a chain,
 * drives the main looper and waits for background work. It then checks the listener's event list,
 * the chosen loader and the win or loss prices. TestLoader gives a fixed price and a timed fill or
 * failure; gdt builds interstitial adapters whose price the test sets from the id.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chains, with test loaders and GDT adapters on the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /** Reports a fill or a failure on the main looper after {@code after} ms. */
    static class TestLoader extends BiddingAdLoader {
        /**
         * fill chooses onAdLoaded or onFailure, and after is the delay in ms before that answer
         * runs on the main looper.
         */
        final boolean fill;
        final long after;

        TestLoader(double price, boolean fill, long after) {
            // The ad id is "ad" plus the price, so 9 gives "ad9.0"; setEcpm fixes the price the
            // chains sort by.
            super(RuntimeEnvironment.getApplication(), new AdRequestParams(), null, null, null, "ad" + price);
            setEcpm(price);
            this.fill = fill;
            this.after = after;
        }

        @Override
        public void loadAd() {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (fill) adListener.onAdLoaded(); else onFailure("no ad");
            }, after);
        }

        @Override
        public void showAd(Activity activity) {
            // Showing reports exposure at once, so a show can be observed without a view.
            adListener.onAdExposure();
        }

        @Override public void onLoseReport() { }
        @Override public void onWinReport() { }
        @Override public void onShowReport() { }
    }

    /**
     * Listener events may arrive from the background executor, so a copy-on-write list keeps the
     * test's reads and those writes apart.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Before
    public void setUp() {
        // Stores and network checks read the application context through AdConfigManager, so it is
        // set before each test.
        AdConfigManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Each listener callback appends a tag to out; an error of code 507 adds "error:507", so tests
     * compare the whole event order.
     */
    AdConfig config(List<String> out) {
        return AdConfig.builder().posId("p1").delay(1000).listener(new AdListener() {
            public void onAdLoaded() { out.add("loaded"); }
            public void onAdFailed(String message) { out.add("failed"); }
            public void onError(ValueHolder error) { out.add("error:" + error.getCode()); }
            public void onAdClicked() { }
            public void onAdClosed() { }
            public void onAdExposure() { out.add("exposure"); }
        }).build();
    }

    /** Runs posted work, then waits (bounded) for work done on the background executor. */
    static void settle(List<String> out, int expected) throws InterruptedException {
        // The first run delivers posted work, delayed tasks included. The loop then waits up to
        // 100 times 20 ms, 2 s in all, until out holds the expected count.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        for (int i = 0; i < 100 && out.size() < expected; i++) Thread.sleep(20);
        // The extra 50 ms and the second run catch events that arrive late, so a test can also see
        // that none follow.
        Thread.sleep(50);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    static InterstitialAdAdapter gdt(Context context, String id) {
        return new InterstitialAdAdapter(context, null, null, null, null, id);
    }

    /**
     * Starting and idling at once delivers the zero-delay fill, so the returned loader is already
     * loaded.
     */
    static TestLoader loaded(double price) {
        TestLoader loader = new TestLoader(price, true, 0);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void biddingChainSettlesOnTheHighestSdkPriceOnceAllAnswered() throws Exception {
        // Each adapter's price is its id, so the 900 one must win over 500 and 700.
        InterstitialAdAdapter[] ads = {gdt(activity, "500"), gdt(activity, "900"), gdt(activity, "700")};
        for (InterstitialAdAdapter ad : ads) UnifiedInterstitialAD.setPrice(ad.adId, Integer.parseInt(ad.adId));
        BiddingAdChain chain = new BiddingAdChain(config(calls), ads);
        chain.startLoad();
        ShadowLooper.idleMainLooper(); // the fills, not the delay
        assertSame(ads[1], chain.getTopLoader());
        settle(calls, 1);
        assertNotNull(ads[1].interstitialAd.winPrice);
        // Both losers must get the same loss price that toAdjustedCents gives for 9.
        for (int i : new int[]{0, 2}) assertEquals(ads[i].toAdjustedCents(9), (int) ads[i].interstitialAd.lossPrice);
        chain.show(activity, 5);
        ShadowLooper.idleMainLooper();
        assertTrue(ads[1].isShown());
        assertEquals(Arrays.asList("loaded", "exposure"), calls);
    }

    @Test
    public void whenAllFailTheListenerHearsOnceOrTheFallbackLoads() throws Exception {
        Context app = activity.getApplication(); // no activity: both fail inside startLoad
        BiddingAdChain chain = new BiddingAdChain(config(calls), gdt(app, "a"), gdt(app, "b"));
        chain.startLoad();
        settle(calls, 1);
        // Two failures still reach the listener as a single failed event.
        assertEquals(Collections.singletonList("failed"), calls);
        assertFalse(chain.hasNextLoader());

        List<String> other = new CopyOnWriteArrayList<>();
        // The main loader fails after 10 ms and the fallback's loader, priced 3, fills after 10
        // ms. The listener hears only loaded, and the ready loader comes from the fallback.
        BiddingAdChain withFallback = new BiddingAdChain(config(other), new TestLoader(9, false, 10));
        TestLoader spare = new TestLoader(3, true, 10);
        withFallback.setFallback(new BiddingAdChain(config(other), spare));
        withFallback.startLoad();
        settle(other, 1);
        assertEquals(Collections.singletonList("loaded"), other);
        assertSame(spare, withFallback.getReadyLoader(true));
    }

    @Test
    public void aLoaderTheDelayedAttemptFindsInTheFallbackEndsTheChain() throws Exception {
        // The root's only loader answers after 5000 ms, so until then the fallback's already
        // loaded loader is the only fill.
        BiddingAdChain root = new BiddingAdChain(config(calls), new TestLoader(9, false, 5000));
        TestLoader late = loaded(3);
        BiddingAdChain spare = new BiddingAdChain(config(calls), late);
        root.setFallback(spare);
        spare.addLoader(late); // a fill the fallback was handed after it stopped waiting
        root.startLoad();
        settle(calls, 1);
        // settle also runs the 5000 ms failure, and the list still holds one event, so that late
        // answer reaches no one.
        assertEquals(Collections.singletonList("loaded"), calls);
        assertSame(late, root.getTopLoader());
    }

    @Test
    public void observersGetTheEventsInPlaceOfTheListener() throws Exception {
        BiddingAdChain chain = new BiddingAdChain(config(calls), new TestLoader(9, true, 10));
        List<AdEvent> events = new ArrayList<>();
        // Registering an observer is expected to take the events away from the listener, so calls
        // stays empty.
        chain.addObserver((o, event) -> events.add((AdEvent) event));
        chain.startLoad();
        // With 0 expected, the wait loop ends at once and settle only sleeps its fixed 50 ms.
        settle(calls, 0);
        assertTrue(calls.isEmpty());
        assertTrue(events.stream().anyMatch(e -> e.source == chain));
    }

    @Test
    public void loaderChainTellsItsLoadersResultAndShowsItsLoadedAd() {
        // loaded reward video, failed higher-priced ad, loaded ad
        AbstractAdSource video = new InterstitialRewardVideoAd(activity, null, null, null, null, "v"), empty = gdt(activity, ""), behind = gdt(activity, "b");
        // Setting 9 makes the failed ad the highest priced, so the chain must pass over it to
        // reach the loaded video.
        empty.ecpm = 9;
        for (AbstractAdSource ad : Arrays.asList(video, empty, behind)) ad.startLoad();
        ShadowLooper.idleMainLooper();
        AdChainLinker.link(video, empty, behind);
        AdLoaderChain chain = AdLoaderChain.create(config(calls), video);
        chain.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), calls);
        chain.show(activity, 5);
        ShadowLooper.idleMainLooper();
        assertTrue(video.isShown());
        assertEquals(Arrays.asList("loaded", "exposure"), calls);

        List<String> other = new CopyOnWriteArrayList<>();
        TestLoader failing = new TestLoader(5, false, 0);
        AdLoaderChain failed = AdLoaderChain.create(config(other), failing);
        failing.startLoad();
        ShadowLooper.idleMainLooper();
        // Showing with no activity and no loaded ad adds an error of code -500 after the failure.
        failed.show(null, 5);
        assertEquals(Arrays.asList("failed", "error:-500"), other);
        assertEquals(null, failed.getReadyLoader(true));
    }

    @Test
    public void aLoaderThatNeedsARetryIsReplacedByTheNextOrTheErrorReachesTheListener() throws Exception {
        // shown has already been used, so show must fall through to next.
        TestLoader shown = loaded(9), next = loaded(7);
        shown.markShown();
        shown.next = next;
        AdLoaderChain chain = AdLoaderChain.create(config(calls), shown);
        chain.startLoad();
        ShadowLooper.idleMainLooper();
        chain.show(null, 5);
        assertEquals(1, next.showCount);
        assertEquals(1, shown.showCount);
        assertSame(next, chain.getReadyLoader(true));

        TestLoader alone = loaded(9);
        alone.markShown();
        AdLoaderChain single = AdLoaderChain.create(config(calls), alone);
        single.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(single.hasNextLoader());
        // With no next loader, the listener gets error 507 instead of a show.
        single.show(null, 5);
        // calls holds both chains' events: the first chain's load and exposure, then the single
        // loader's load and error.
        assertEquals(Arrays.asList("loaded", "exposure", "loaded", "error:507"), calls);
    }
}
