/*
 * Robolectric tests of AdConfigManager2 against a local MockWebServer. Each test queues responses,
 * calls a fetch, and waits for the request and the state it leads to. It then checks the parsed
 * values, what was saved, and what a new instance reads back after a failed request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManager2Test {

    /**
     * The config body the second test expects to see parsed: retryCount 5, rates 2.5 and 1.5, one
     * ad unit with id 7, blocked id s1 and a mixed-case whitelist entry.
     */
    private static final String CONFIG = "{\"configId\":\"c9\",\"cacheKey\":\"k1\",\"sampleRate\":0,"
            + "\"allowedIds\":[\"tagA\"],\"rateBase\":\"2.5\",\"rateMultiplier\":\"1.5\",\"retryCount\":5,"
            + "\"adUnits\":[{\"id\":7}],\"adSources\":{\"\":{\"bidType\":2}},"
            + "\"settings\":{\"blockedIds\":[\"s1\"],\"bidEnabled\":true,"
            + "\"cacheEnabled\":true,\"remoteEnabled\":true,\"configuredRate\":0.8,\"whitelist\":[\"Com.App\"]}}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AdConfigManager.init(RuntimeEnvironment.getApplication());
        // Requests go to the mock server, and the config id cfg shows up in each expected path.
        AdConfigManager.getInstance().setBaseUrl(server.url("/").toString());
        AdConfigManager.getInstance().setCurrentConfigId("cfg");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitServerThen(String path, BooleanSupplier done) throws Exception {
        // takeRequest waits up to 5 s for the next request; the looper is then idled up to 500
        // times, 10 ms apart, until done holds.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith(path));
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void productMappingIsFetchedSavedAndResolved() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"productID\":\"p1\",\"positionId\":\"100\"}]"));
        AdConfigManager2 m = new AdConfigManager2();
        // An old entry that a successful fetch must clear.
        m.productPositionMap.put("old", "1");
        m.fetchProductPositionsFromNetwork();
        awaitServerThen("/products?configId=cfg", () -> !m.overrideMap.isEmpty());
        assertTrue(m.productPositionMap.isEmpty());

        // A new instance sees the mapping only through what loadOverrides reads from storage.
        AdConfigManager2 fresh = new AdConfigManager2();
        fresh.loadOverrides();
        assertEquals("100", fresh.resolvePositionId("p1"));
        // An unknown product id resolves to itself.
        assertEquals("zz", fresh.resolvePositionId("zz"));
        assertTrue(fresh.containsProduct("p1"));
        assertFalse(fresh.containsProduct("old"));
    }

    @Test
    public void remoteConfigIsAppliedSavedAndUsedOnError() throws Exception {
        AdConfigManager2 m = new AdConfigManager2();
        assertEquals(BigDecimal.ONE, m.getRateBase());
        assertEquals(BigDecimal.ONE, m.getRateMultiplier());
        // Zero counts as unset, so getRetryCount answers 3.
        m.retryCount = 0;
        assertEquals(3, m.getRetryCount());
        assertFalse(m.isWhitelisted("any"));
        // With fallbackEnabled set, every id passes the whitelist.
        m.fallbackEnabled = true;
        assertTrue(m.isWhitelisted("any"));

        server.enqueue(new MockResponse().setBody(CONFIG));
        m.fetchRemoteConfig();
        awaitServerThen("/config?configId=cfg", () -> "c9".equals(m.configId));
        assertEquals("c9", ConfigStore.getConfigResponse().configId);
        assertEquals(Integer.valueOf(2), m.bidType);
        assertTrue(m.isBlocked("s1"));
        assertFalse(m.isBlocked("s2"));
        // Whitelist matching ignores case: Com.App in the config matches com.APP.
        assertTrue(m.isWhitelisted("com.APP"));
        assertFalse(m.isWhitelisted("other"));
        assertTrue(m.isRemoteEnabled());
        assertTrue(m.isCacheEnabled());
        assertTrue(AdConfigManager2.isBidEnabled());
        assertEquals(0.8, AdConfigManager2.getConfiguredRate(), 0);
        assertEquals(7, m.getAdUnit(7).id);
        // An unknown unit id gives an object with id 0, not null.
        assertEquals(0, m.getAdUnit(99).id);
        assertEquals(5, m.getRetryCount());
        assertEquals(new BigDecimal("2.5"), m.getRateBase());
        assertEquals(new BigDecimal("1.5"), m.getRateMultiplier());
        // tagA passes because it is in allowedIds, although sampleRate is 0; tagB is not listed.
        assertTrue(m.shouldSample("tagA"));
        assertFalse(m.shouldSample("tagB"));

        // A 500 response makes the new instance fall back to the config saved by the first fetch,
        // with lastLoadTime left at 0.
        server.enqueue(new MockResponse().setResponseCode(500));
        AdConfigManager2 fresh = new AdConfigManager2();
        fresh.fetchRemoteConfig();
        awaitServerThen("/config", () -> fresh.lastLoadTime == 0);
        assertEquals("c9", fresh.configId);
        assertEquals(new BigDecimal("2.5"), fresh.getRateBase());
        assertTrue(fresh.allowedIds.contains("tagA"));
    }

    @Test
    public void adUnitIsRequestedOncePerPositionAndAgainAfterAnError() throws Exception {
        AdConfigManager2 m = new AdConfigManager2();
        // One response for two positions: both calls share one request, as the final count shows.
        server.enqueue(new MockResponse().setBody("{\"units\":[1]}"));
        m.requestAdUnit("posA");
        m.requestAdUnit("posB");
        awaitServerThen("/ad-units", () -> m.lastRequestTime > 0);
        // A position that was already requested sends nothing new.
        m.requestAdUnit("posA");
        assertEquals("{\"units\":[1]}", LocalDataStore.getInstance().prefs().getString(ConfigStore.KEY_RESULT, null));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, requestAdUnit sends nothing and the count stays at 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        m.requestAdUnit("posC");
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals(1, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(500));
        m.requestAdUnit("posD");
        // A failed request resets lastRequestTime to 0, which lets refreshIfExpired request again.
        awaitServerThen("/ad-units", () -> m.lastRequestTime == 0);
        server.enqueue(new MockResponse().setBody("{}"));
        m.refreshIfExpired();
        awaitServerThen("/ad-units", () -> m.lastRequestTime > 0);
        // Right after a successful request, refreshIfStale does not send.
        m.refreshIfStale();
        assertFalse(m.requestingFlag.get());
        // Storing a time two hours and one second in the past makes the next refreshIfStale send.
        KeyValueStore.open(TextHelper.getString("")).encode(TextHelper.getString(""),
                System.currentTimeMillis() - 2 * 3600 * 1000 - 1000);
        server.enqueue(new MockResponse().setBody("{}"));
        m.refreshIfStale();
        awaitServerThen("/ad-units", () -> !m.requestingFlag.get());
        // Four requests in all: posA with posB, posD, refreshIfExpired, and the last
        // refreshIfStale.
        assertEquals(4, server.getRequestCount());
    }
}
