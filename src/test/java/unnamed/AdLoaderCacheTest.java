/*
 * Tests the four loader caches reached through LoaderRepository (network, helper, record and
 * fallback) and AdLoaderSelector, which chooses among them. TestLoader reports a load or an
 * exposure straight to its listener, so loaded() returns a loader that has already succeeded. The
 * caches and AdConfigManager2 are shared static state. setUp clears every cache set, resets the
 * fallback, blocking and retry switches, saves settings with caching off and registers position
 * "p1" (virtual id "v1", type 7) in PositionConfigManager.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    /**
     * Its load succeeds at once and its show reports an exposure. The placement id is "id"
     * followed by its price.
     */
    static class TestLoader extends AdLoader {
        TestLoader(String adPosId, double ecpm) {
            super(RuntimeEnvironment.getApplication(), null, item(adPosId, ecpm), null, null, "id" + ecpm);
        }

        @Override
        public void loadAd() {
            adListener.onAdLoaded();
        }

        @Override public void showAd(Activity activity) { adListener.onAdExposure(); }
    }

    static PositionConfigBean.PositionConfigItem item(String adPosId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPosId = adPosId;
        item.sourceType = "net";
        item.ecpm = ecpm;
        return item;
    }

    /**
     * The load is started here so the loader is already filled when it is cached.
     */
    static TestLoader loaded(String adPosId, double ecpm) {
        TestLoader loader = new TestLoader(adPosId, ecpm);
        loader.startLoad();
        return loader;
    }

    /**
     * The providers are cast to AdLoaderCache so the tests can reach loaderSets and addLoader
     * directly.
     */
    private final AdLoaderCache network = (AdLoaderCache) LoaderRepository.getNetworkProvider();
    private final AdLoaderCache helper = (AdLoaderCache) LoaderRepository.getHelperProvider();
    private final AdLoaderCache record = (AdLoaderCache) LoaderRepository.getRecordProvider();
    private final AdLoaderCache fallback = (AdLoaderCache) LoaderRepository.getFallbackProvider();
    private PositionConfigBean config;

    @Before
    public void setUp() {
        AdConfigManager.init(RuntimeEnvironment.getApplication());
        saveSettings(false);
        for (AdLoaderCache cache : Arrays.asList(network, helper, record, fallback)) {
            cache.loaderSets.clear();
        }
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        manager.fallbackEnabled = false;
        manager.blockedIds = null;
        manager.retryCount = 3;
        config = new PositionConfigBean();
        config.adPosId = "p1";
        config.vAdPosId = "v1";
        config.adPositionType = 7;
        config.enableCache = true;
        PositionConfigManager.configs.put("p1", config);
    }

    private static void saveSettings(boolean cacheEnabled) {
        AdConfigResponse response = new AdConfigResponse();
        response.settings = new AdConfigResponse.Settings();
        response.settings.cacheEnabled = cacheEnabled;
        ConfigStore.save(response);
    }

    /**
     * Returns the cache entries' loaders in the set's iteration order, which the assertions use to
     * check sorting.
     */
    private static List<AdLoader> loadersOf(Set<AdCacheUtil> set) {
        List<AdLoader> list = new ArrayList<>();
        for (AdCacheUtil entry : set) {
            list.add(entry.loader);
        }
        return list;
    }

    @Test
    public void addAndPollThroughProviders() {
        TestLoader notLoaded = new TestLoader("p1", 20);
        TestLoader destroyed = loaded("p1", 30);
        destroyed.destroy();
        TestLoader a = loaded("p1", 5), b = loaded("p1", 9), c = loaded("p1", 7);
        // An unfilled loader and a destroyed one are added as well, so the fetch below shows that
        // both are skipped.
        for (AdLoader loader : Arrays.asList(notLoaded, destroyed, a, b, c)) {
            network.addLoader("7", loader);
        }
        NetworkProvider provider = LoaderRepository.getNetworkProvider();
        // Only the three filled, live loaders come back, highest price first: 9, 7, 5.
        assertEquals(Arrays.asList(b, c, a), loadersOf(provider.fetchLoaders("7", true)));

        // selectLoader hands out the top loader and marks it taken. findLoaders is then expected
        // to return exactly b and c.
        assertSame(b, provider.selectLoader("7", null, true, false));
        assertTrue(b.taken);
        AdLoader[] two = provider.findLoaders("7", null, true);
        assertEquals(2, two.length);
        assertArrayEquals(new AdLoader[]{b, c}, two);

        // equal prices: the loader of the requested position
        TestLoader other = loaded("p0", 6), own = loaded("p1", 6);
        helper.addLoader("v1", other);
        helper.addLoader("v1", own);
        // Both loaders sit in the helper cache under the config's vAdPosId, "v1". With both priced
        // 6, the tie goes to the loader whose adPosId matches "p1", and this call leaves it
        // untaken.
        assertSame(own, LoaderRepository.getHelperProvider().selectCachedLoader(config, null, true, true));
        assertTrue(!own.taken);

        // a handler made as an app makes it: its keys follow from its id
        TestLoader solo = loaded("p9", 3);
        network.addLoader("p9", solo);
        // A handler built from the id alone finds the loader cached under that same id.
        assertSame(solo, AdLoaderSelector.selectBestLoader("p9", new XYAdHandler("p9"), null, false, true));
    }

    @Test
    public void dropsExpiredAndFlaggedCountsAndRemoves() {
        AdConfigManager2.getInstance().retryCount = 10;
        List<TestLoader> bad = new ArrayList<>();
        // The loaders are priced 10, 12, 14, 18 and 26. The first gets no flag and each of the
        // others gets one status flag. The first is then aged past EXPIRE_MILLIS, so all five are
        // unusable.
        for (int flag : new int[]{0, 2, 4, 8, 16}) {
            TestLoader loader = loaded("p1", 10 + flag);
            network.addLoader("7", loader);
            bad.add(loader);
            if (flag > 0) {
                loader.addStatusFlag(flag);
            }
        }
        bad.get(0).loadedTime = System.currentTimeMillis() - AdLoader.EXPIRE_MILLIS - 1;
        TestLoader good = loaded("p1", 1), busy = loaded("p1", 2);
        busy.userActive = true;
        network.addLoader("7", good);
        network.addLoader("7", busy);
        ShadowLog.clear();

        // With true, good and the user-active busy are both counted. With false, busy is left out.
        // Counting also drops the five unusable loaders and logs one "removal" statistic for each.
        assertEquals(2, network.countLoaders("7", true));
        assertEquals(1, network.countLoaders("7", false));
        int reports = 0;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(AdStatistics.label)) {
            reports += log.msg.startsWith("removal") ? 1 : 0;
        }
        assertEquals(5, reports);

        // Removing busy leaves only good cached and marks busy's cache entry as cleared.
        network.removeLoader("7", busy);
        assertEquals(Collections.singletonList(good), loadersOf(network.getLoaders("7", false)));
        assertTrue(AdCacheUtil.isCacheCleared(busy));
        // a loader that was never cached still shows after a removeLoader
        TestLoader never = loaded("p1", 3);
        network.removeLoader("7", never);
        RecordingListener app = new RecordingListener();
        AdLoaderChain chain = AdLoaderChain.create(AdConfig.builder().listener(app).build(), never);
        chain.startLoad();
        ShadowLooper.idleMainLooper();
        chain.show(null, 5);
        assertEquals(List.of("loaded", "exposure"), app.events);

        // removeFromCache empties the cache and leaves good neither marked as from cache nor as
        // cleared.
        good.removeFromCache();
        assertTrue(network.getLoaders("7", false).isEmpty());
        assertTrue(!good.isFromCache() && !AdCacheUtil.isCacheCleared(good));
    }

    @Test
    public void trimKeepsTheHighestPricedAndMergeLeavesOutDisabled() {
        TestLoader taken = loaded("p1", 1), a9 = loaded("p1", 9), b9 = loaded("p1", 9), c7 = loaded("p1", 7);
        taken.markTaken();
        for (AdLoader loader : Arrays.asList(taken, loaded("p1", 5), c7, a9, b9)) {
            network.addLoader("7", loader);
        }
        // Five loaders go in and four remain. The three untaken ones are ordered by price, with
        // the two priced 9 in the order they were added; the one priced 5 is dropped and the taken
        // one comes last.
        assertEquals(Arrays.asList(a9, b9, c7, taken), loadersOf(network.getLoaders("7", false)));

        AdCacheUtil a = AdCacheUtil.wrap(loaded("p1", 3)), b = AdCacheUtil.wrap(loaded("p1", 2));
        Set<AdCacheUtil> incoming = new HashSet<>(Arrays.asList(a, b));
        // Only entries not in the excluded set are merged under "m", and only merged loaders are
        // marked as from cache.
        network.mergeLoaders("m", incoming, Collections.singleton(b));
        assertEquals(Collections.singletonList(a.loader), loadersOf(network.getLoaders("m", false)));
        assertTrue(a.loader.isFromCache() && !b.loader.isFromCache());
    }

    @Test
    public void selectorPriorityAndSelection() throws Exception {
        TestLoader fresh = loaded("p1", 1), shown = loaded("p1", 1), clicked = loaded("p1", 1);
        TestLoader expired = loaded("p1", 1), failed = new TestLoader("p1", 1);
        shown.shown = true;
        clicked.clicked = true;
        expired.loadedTime = 1;
        failed.onFailure("no ad");
        // A failed loader ranks 0 and a fresh filled one ranks 9. Being shown, clicked or expired
        // ranks it 8, 7 and 6; loadedTime 1 is long past.
        assertEquals(0, AdLoaderSelector.getPriority(failed));
        assertEquals(9, AdLoaderSelector.getPriority(fresh));
        assertEquals(8, AdLoaderSelector.getPriority(shown));
        assertEquals(7, AdLoaderSelector.getPriority(clicked));
        assertEquals(6, AdLoaderSelector.getPriority(expired));

        // There is one loader per cache, priced 4, 8, 12 and 6. Helper is keyed by "v1" and the
        // others by the type, "7".
        TestLoader h = loaded("p1", 4), n = loaded("p1", 8), r = loaded("p1", 12), f = loaded("p1", 6);
        helper.addLoader("v1", h);
        network.addLoader("7", n);
        record.addLoader("7", r);
        fallback.addLoader("7", f);
        // the served config turns fallback on and has no whitelist
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"settings\":{\"fallbackEnabled\":true}}"));
        AdConfigManager.getInstance().setBaseUrl(server.url("/").toString());
        AdConfigManager2.getInstance().fetchRemoteConfig();
        for (int i = 0; i < 500 && !ChannelSwitch.isEnabled(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        server.shutdown();

        // record source off: the best of helper, network and fallback
        assertSame(n, AdLoaderSelector.selectBestLoader("p1", null, null, false, true));
        // A current loader priced 9 or 8 is not beaten by 8, so nothing is returned. A current
        // loader that was shown or failed is replaced even at an equal price.
        assertNull(AdLoaderSelector.selectBestLoader("p1", null, loaded("p1", 9), false, true));
        assertNull(AdLoaderSelector.selectBestLoader("p1", null, loaded("p1", 8), false, true));
        TestLoader shownCurrent = loaded("p1", 8);
        shownCurrent.shown = true;
        assertSame(n, AdLoaderSelector.selectBestLoader("p1", null, shownCurrent, false, true));
        TestLoader failedCurrent = new TestLoader("p1", 8);
        failedCurrent.onFailure("no ad");
        assertSame(n, AdLoaderSelector.selectBestLoader("p1", null, failedCurrent, false, true));
        // selectLoaders returns network then fallback, without helper. collectLoaders for type 7
        // lists all three sources, with helper last.
        assertArrayEquals(new AdLoader[]{n, f}, AdLoaderSelector.selectLoaders("p1", null, null, false, true));
        List<AdLoader> collected = new ArrayList<>();
        for (LoaderItem item : AdLoaderSelector.collectLoaders("p1", 7)) {
            collected.add(item.loader);
        }
        assertEquals(Arrays.asList(n, f, h), collected);

        // network blocked, record on
        AdConfigManager2.getInstance().blockedIds = Collections.singletonList("p1");
        saveSettings(true);
        assertSame(f, AdLoaderSelector.selectBestLoader("p1", null, null, false, true));
        AdConfigManager2.getInstance().blockedIds = null;
        assertSame(r, AdLoaderSelector.selectBestLoader("p1", null, null, false, true));
    }
}
