package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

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

/** The chains, with test loaders (the network adapters are not used here). */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /** Reports a fill or a failure on the main looper after {@code after} ms; records its shows. */
    static class TestLoader extends BiddingAdLoader {
        final boolean fill;
        final long after;
        int shows;

        TestLoader(double price, boolean fill, long after) {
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
            shows++;
            adListener.onAdExposure();
        }

        @Override public void onLoseReport() { }
        @Override public void onWinReport() { }
        @Override public void onShowReport() { }
    }

    final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        AdConfigManager.init(RuntimeEnvironment.getApplication());
    }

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
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        for (int i = 0; i < 100 && out.size() < expected; i++) Thread.sleep(20);
        Thread.sleep(50);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    static TestLoader loaded(double price) {
        TestLoader loader = new TestLoader(price, true, 0);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void biddingChainWaitsForTheHighestPriceAndSettlesTheBid() throws Exception {
        TestLoader p5 = new TestLoader(5, true, 10), p9 = new TestLoader(9, true, 30), p7 = new TestLoader(7, true, 20);
        BiddingAdChain chain = new BiddingAdChain(config(calls), p5, p9, p7);
        chain.startLoad();
        assertTrue(p5.loading && p9.loading && p7.loading);
        settle(calls, 1);
        assertEquals(Collections.singletonList("loaded"), calls);
        assertSame(p9, chain.getReadyLoader(true));
        assertTrue(chain.hasNextLoader());
        assertTrue(p9.won);
        assertSame(p7, p9.topLoader);
        assertSame(p9, p7.loserLoader);
        assertSame(p9, p5.loserLoader);

        chain.show(Robolectric.buildActivity(Activity.class).get(), 5);
        assertEquals(1, p9.shows);
        assertEquals(Arrays.asList("loaded", "exposure"), calls);

        // The highest fails last: the best of those that filled wins.
        List<String> other = new CopyOnWriteArrayList<>();
        TestLoader f9 = new TestLoader(9, false, 30), s7 = new TestLoader(7, true, 10), s5 = new TestLoader(5, true, 20);
        BiddingAdChain next = new BiddingAdChain(config(other), f9, s7, s5);
        next.startLoad();
        settle(other, 1);
        assertEquals(Collections.singletonList("loaded"), other);
        assertTrue(s7.won);
        assertSame(s7, s5.loserLoader);
        assertSame(s7, next.getReadyLoader(true));
    }

    @Test
    public void whenAllFailTheListenerHearsOrTheFallbackLoads() throws Exception {
        BiddingAdChain chain = new BiddingAdChain(config(calls), new TestLoader(5, false, 10), new TestLoader(9, false, 20));
        chain.startLoad();
        settle(calls, 1);
        assertEquals(Collections.singletonList("failed"), calls);
        assertFalse(chain.hasNextLoader());

        List<String> other = new CopyOnWriteArrayList<>();
        BiddingAdChain withFallback = new BiddingAdChain(config(other), new TestLoader(9, false, 10));
        TestLoader spare = new TestLoader(3, true, 10);
        withFallback.setFallback(new BiddingAdChain(config(other), spare));
        withFallback.startLoad();
        settle(other, 1);
        assertEquals(Collections.singletonList("loaded"), other);
        assertSame(spare, withFallback.getReadyLoader(true));
    }

    @Test
    public void observersGetTheEventsInPlaceOfTheListener() throws Exception {
        BiddingAdChain chain = new BiddingAdChain(config(calls), new TestLoader(9, true, 10));
        List<AdEvent> events = new ArrayList<>();
        chain.addObserver((o, event) -> events.add((AdEvent) event));
        chain.startLoad();
        settle(calls, 0);
        assertTrue(calls.isEmpty());
        assertTrue(events.stream().anyMatch(e -> e.source == chain));
    }

    @Test
    public void loaderChainTellsItsLoadersResultAndShows() throws Exception {
        TestLoader ad = loaded(5);
        AdLoaderChain chain = AdLoaderChain.create(config(calls), ad);
        chain.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), calls);
        chain.show(Robolectric.buildActivity(Activity.class).get(), 5);
        assertEquals(1, ad.shows);
        assertEquals(Arrays.asList("loaded", "exposure"), calls);

        List<String> other = new CopyOnWriteArrayList<>();
        TestLoader failing = new TestLoader(5, false, 0);
        AdLoaderChain failed = AdLoaderChain.create(config(other), failing);
        failing.startLoad();
        ShadowLooper.idleMainLooper();
        failed.show(null, 5);
        assertEquals(Arrays.asList("failed", "error:-500"), other);
        assertEquals(null, failed.getReadyLoader(true));
    }

    @Test
    public void aLoaderThatNeedsARetryIsReplacedByTheNextOrTheErrorReachesTheListener() throws Exception {
        TestLoader shown = loaded(9), next = loaded(7);
        shown.markShown();
        shown.next = next;
        AdLoaderChain chain = AdLoaderChain.create(config(calls), shown);
        chain.startLoad();
        ShadowLooper.idleMainLooper();
        chain.show(null, 5);
        assertEquals(1, next.shows);
        assertEquals(0, shown.shows);
        assertSame(next, chain.getReadyLoader(true));

        TestLoader alone = loaded(9);
        alone.markShown();
        AdLoaderChain single = AdLoaderChain.create(config(calls), alone);
        single.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(single.hasNextLoader());
        single.show(null, 5);
        assertEquals(Arrays.asList("loaded", "exposure", "loaded", "error:507"), calls);

        TestLoader again = loaded(9), spare = loaded(3);
        again.markShown();
        again.next = spare;
        AdLoaderChain switching = AdLoaderChain.create(config(calls), again);
        switching.startLoad();
        ShadowLooper.idleMainLooper();
        assertTrue(switching.hasNextLoader());
        assertSame(spare, switching.getReadyLoader(true));
    }
}
