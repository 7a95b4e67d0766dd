/*
 * Keeps one shared store of ad configuration and turns it into answers for callers: which position
 * ID a product maps to, whether a tag is sampled, blocked or whitelisted, and which ad unit or
 * rate values apply. Product-to-position mappings come from persisted overrides or a bundled asset
 * at startup, then from a network loader that replaces them. A remote config response is copied
 * into fields by applyConfigResponse, whether it arrives from the network, a recent cached copy or
 * the stored fallback. A separate single-flight HTTP request is gated by requestingFlag and timed
 * through lastRequestTime. shouldSample starts both refresh paths when their data is old, so
 * ordinary reads keep the configuration current.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager2 {

    /**
     * Copied from the response settings in applyConfigResponse. isWhitelisted returns it when the
     * stored response carries no whitelist.
     */
    @Deprecated
    public boolean fallbackEnabled;

    /**
     * Static, so one set is shared by every instance. A position ID is added only after all of
     * requestAdUnit's guards pass, and nothing in this class removes entries, so each ID reaches
     * startRequest through requestAdUnit at most once.
     */
    public static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Guards productPositionMap and overrideMap. The asset loader and the network handler take the
     * write lock, and resolvePositionId and containsProduct take the read lock.
     */
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * IDs that skip random sampling in shouldSample. A response replaces the whole list, and a
     * null response leaves an empty list.
     */
    public List<String> allowedIds;
    /**
     * Read by isBlocked. It changes only when a response carries settings, so a response without
     * settings keeps the previous list.
     */
    public List<String> blockedIds;
    /**
     * Parsed from the response's strings. If a value was never set, the getters replace null with
     * BigDecimal.ONE.
     */
    public BigDecimal rateBase;
    public BigDecimal rateMultiplier;

    public String configId;
    /**
     * -1 means no config has been applied yet, and shouldSample then skips its 12-hour age check.
     * A failed fetch sets it to 0, so the check compares against boot time and fires again once
     * uptime passes 12 hours.
     */
    public long lastLoadTime = -1;
    /**
     * After setForceRefresh, isRemoteEnabled returns true whatever the stored settings say.
     * Nothing here clears it.
     */
    public boolean forceRefresh;
    /**
     * Three states drive refreshIfExpired: -1 means no request yet and starts nothing, 0 marks a
     * failed request and retries on the next call, and a positive elapsedRealtime stamp retries
     * after 12 hours.
     */
    public long lastRequestTime = -1;
    /**
     * Percent of calls that shouldSample lets through. It is compared with a draw from 0 to 99, so
     * 100 passes every call and 0 passes none.
     */
    public int sampleRate = 100;
    /**
     * Copied as-is from each response. getRetryCount turns any value below 1 into 3.
     */
    public int retryCount = 3;
    /**
     * Set by init when the network mapping fetch is not started right away.
     * scheduleDeferredRefresh consumes it once.
     */
    public boolean pendingRefresh = false;

    /**
     * Set to true after the first successful remote config load. Nothing in this class sets it
     * back to false.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * True while fetchRemoteConfig's load is outstanding. Both callbacks clear it, and
     * refreshConfig clears it on both of its branches.
     */
    public final AtomicBoolean refreshingFlag = new AtomicBoolean(false);
    /**
     * Lets only one HttpClient request run at a time. startRequest claims it with compareAndSet,
     * and both request callbacks release it.
     */
    public final AtomicBoolean requestingFlag = new AtomicBoolean(false);

    //缓存地址映射
    public final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Base product-to-position mapping from persisted overrides or the asset file. Lookups use it
     * only while overrideMap is empty.
     */
    public final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Stays null until loadBidType finds a source config.
     */
    public Integer bidType;

    /**
     * Keyed by unit id. Each response adds or overwrites units but never removes them, so units
     * from earlier responses stay available.
     */
    public final Map<Integer, AdConfigResponse.AdUnit> adUnitMap = new HashMap<>();

    public AdConfigManager2() {
    }


    /**
     * Holder idiom: the JVM creates instance when this nested class is first initialized, which
     * happens on the first getInstance call, and it does so exactly once.
     */
    public static class SingletonHolder {
        public static final AdConfigManager2 instance = new AdConfigManager2();

        public static AdConfigManager2 getInstance() {
            long start_melisecond = System.currentTimeMillis();
            AdConfigManager2 returnObject = instance;
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574085999L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return returnObject;
        }
    }

    /**
     * Every caller gets the same instance through the holder, so all fields here are shared
     * app-wide.
     */
    public static AdConfigManager2 getInstance() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigManager2 returnObject = SingletonHolder.getInstance();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574085999L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * The order matters. Sources are preloaded and the mapping cache is filled before any network
     * fetch is scheduled. With auto-load off, neither the delayed fetch nor pendingRefresh is set,
     * so the network mapping is fetched only when someone calls fetchProductPositionsFromNetwork
     * directly.
     */
    public void init() {
        long start_melisecond = System.currentTimeMillis();
        AdSourceManager.preload();
        loadOverrides();
        if (AdConfigManager.getSettings().isAutoLoad()) {
            if (AdConfigManager.isFirstRun() && !AdConfigManager.getSettings().isDeferred()) {
                //首次运行且不延迟时，3秒后从网络加载地址映射
                ThreadUtil.postDelayed(AdConfigManager2.this::fetchProductPositionsFromNetwork, 3000L);
            } else {
                pendingRefresh = true;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public final void loadOverrides() {
        long start_melisecond = System.currentTimeMillis();
        // Saved overrides go into productPositionMap and not overrideMap, so they serve as the
        // base mapping until a network fetch fills overrideMap.
        Map<String, String> saved = ConfigStore.getOverrides();
        if (saved != null && !saved.isEmpty()) {
            productPositionMap.putAll(saved);
        } else {
            // With nothing saved, the asset is parsed on a background executor, so
            // productPositionMap can still be empty right after init returns.
            ExecutorUtils.execute(this::loadProductPositions);
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    //从assets读取默认的地址映射
    private void loadProductPositions() {
        // A null asset string or a parse failure leaves the map unchanged. A failed parse only
        // prints its stack trace.
        long start_melisecond = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(TextHelper.getString(""));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    // The lock is released both in the catch, which rethrows, and after the try.
                    // This works like a finally block, so the write lock is not left held when a
                    // bean access throws.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        // Entries with the same productID overwrite each other, so the last one in
                        // the asset file wins.
                        productPositionMap.put(item.productID, item.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574086000L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * pendingRefresh is checked and cleared before posting, so repeated calls start at most one
     * fetch for each time init set the flag.
     */
    public void scheduleDeferredRefresh() {
        long start_melisecond = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    long start_melisecond = System.currentTimeMillis();
                    // Goes through the static bridge because this anonymous Runnable calls the
                    // outer instance.
                    triggerProductFetch(AdConfigManager2.this);
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574085998L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                }
            });
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }


    /**
     * Synchronized, so the checks on requestedKeys and the later add happen together with respect
     * to other requestAdUnit calls.
     */
    public synchronized void requestAdUnit(String positionId) {
        long start_melisecond = System.currentTimeMillis();
        // A positionId equal to this string returns at once and is never recorded.
        if(TextHelper.getString("").equals(positionId)){
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return;
        }
        if (requestedKeys.contains(positionId)) {
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return;
        }
        // When a request is already in flight, or the network check fails just below, the ID is
        // not added to requestedKeys, so a later call for the same ID can still get through.
        if (requestingFlag.get()) {
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return;
        }
        boolean available = NetworkUtils.isAvailable(AdConfigManager.getCurrentConfigId());
        if (!available) {
            TextHelper.getString("");
            String message = TextHelper.getString("")+ positionId + TextHelper.getString("");
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return;
        }

        TextHelper.getString("");
        String message = TextHelper.getString("")+positionId+ TextHelper.getString("");

        // The ID is recorded before the request starts. startRequest does not receive the ID, so
        // the HTTP call is the same whichever ID triggered it.
        requestedKeys.add(positionId);
        startRequest();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }


    /**
     * Callers include requestAdUnit, refreshIfStale and refreshIfExpired. If a request is already
     * running, the call does nothing and is not queued, so callers must not expect one request per
     * call.
     */
    public void startRequest() {
        long start_melisecond = System.currentTimeMillis();
        if(requestingFlag.compareAndSet(false, true)){
            TextHelper.getString("");
            TextHelper.getString("");

            // Volley-style callbacks: the success path gets a LoadResult and the failure path gets
            // a VolleyError. Each one clears requestingFlag.
            HttpClient.getInstance().execute(result -> onRequestSuccess(result), error -> onRequestError(error));
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    private void onRequestSuccess(LoadResult response) {
        long start_melisecond = System.currentTimeMillis();
        if (DebugFlags.isDebug()) {
            TextHelper.getString("");
            String message = TextHelper.getString("")+ ResultFormatter.format(response);
        }
        // The flag is cleared before saving, so a new request can start while this result is still
        // being stored.
        requestingFlag.set(false);
        ConfigStore.saveResult(response);
        // The success stamp makes refreshIfExpired wait 12 hours from now before it requests
        // again.
        lastRequestTime = SystemClock.elapsedRealtime();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    private void onRequestError(VolleyError error) {
        long start_melisecond = System.currentTimeMillis();
        TextHelper.getString("");
        String message = TextHelper.getString("")+ error.getMessage();
        requestingFlag.set(false);
        // 0 is the failure marker in refreshIfExpired, so the next call there retries at once, not
        // after 12 hours.
        lastRequestTime = 0;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * When no source config is found, bidType keeps its previous value. It stays null if it was
     * never set.
     */
    public final void loadBidType(){
        long start_melisecond = System.currentTimeMillis();
        AdSourceIDConfig adSourceIDConfig = AdSourceManager.getInstance().getConfig(TextHelper.getString(""));
        if(adSourceIDConfig != null){
            bidType = adSourceIDConfig.bidType;
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public final void applyConfigResponse(AdConfigResponse response) {
        long start_melisecond = System.currentTimeMillis();
        if (response != null) {
            allowedIds = response.allowedIds;
            // A response without a sample rate resets it to 100, so every tag passes shouldSample.
            sampleRate = response.sampleRate != null ? response.sampleRate : 100;
            if (response.settings != null) {
                // When settings are absent, the previous blockedIds and fallbackEnabled stay in
                // place.
                blockedIds = response.settings.blockedIds;
                fallbackEnabled = response.settings.fallbackEnabled;
            }
            try {
                // Both values are parsed in one try. If rateBase fails, rateMultiplier is not
                // attempted. With "1.5" and "abc", rateBase becomes 1.5 and rateMultiplier keeps
                // its old value.
                rateBase = new BigDecimal(response.rateBase);
                rateMultiplier = new BigDecimal(response.rateMultiplier);
            } catch (Exception e) {
                //数值无效时保留原值
            }
            String cacheKey = response.cacheKey;
            configId = response.configId;
            // Only a non-empty cache key triggers the store update, the source reset, the commit
            // and a bidType reload. Exceptions from the commit or reload are swallowed, so bidType
            // can keep its previous value.
            if (!TextUtils.isEmpty(cacheKey)) {
                ConfigStore.setCacheKey(cacheKey);
                AdSourceManager.reset();
                try {
                    LocalDataStore.getInstance().commit();
                    loadBidType();
                } catch (Exception e) {

                }
            }

            // Units are merged into adUnitMap, so a response that lists no units keeps the earlier
            // ones.
            if(response.adUnits !=null &&!response.adUnits.isEmpty()){
                for(AdConfigResponse.AdUnit unit:response.adUnits){
                    adUnitMap.put(unit.id,unit);
                }
            }

            AdFlowUtil.onConfigApplied(response);
            // Copied even when it is zero or negative. getRetryCount handles values below 1.
            retryCount = response.retryCount;
        } else {
            // A null response resets only allowedIds and sampleRate. The blocked list, rates,
            // configId and ad units keep their previous values.
            allowedIds = new ArrayList<>();
            sampleRate = 100;
        }
        // Posted on both branches, so listeners can receive an event that wraps a null response.
        EventBus.getInstance().post(new ConfigChangedEvent(response));
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public boolean isLoading() {
        long start_melisecond = System.currentTimeMillis();
        boolean returnObject = loadingFlag.get();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * Returns false for an empty ID or an empty or missing block list. Otherwise it is an exact,
     * case-sensitive lookup in blockedIds.
     */
    public boolean isBlocked(String sourceId) {
        long start_melisecond = System.currentTimeMillis();
        if (TextUtils.isEmpty(sourceId)) {
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return false;
        }
        if (blockedIds == null || blockedIds.size() <= 0) {
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return false;
        }
        boolean contains = blockedIds.contains(sourceId);
        TextHelper.getString("");
        String message = TextHelper.getString("")+sourceId+ TextHelper.getString("")+TextHelper.getString(contains ? "" : "")+TextHelper.getString("");
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return contains;
    }

    /**
     * Example: a stored value of 0 returns 3, and 5 returns 5.
     */
    public int getRetryCount() {
        long start_melisecond = System.currentTimeMillis();
        if (retryCount < 1) {
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return 3;
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return retryCount;
    }



    /**
     * The start time is taken before the load begins, so the recorded duration covers the whole
     * loader round trip. Both maps are written only on a non-empty success.
     */
    public final void fetchProductPositionsFromNetwork() {
        long start_melisecond = System.currentTimeMillis();
        LoadTiming timing = new LoadTiming();
        timing.setStartTime(SystemClock.uptimeMillis());
        ProductLoader.getLoader(AdConfigManager.getCurrentConfigId()).load(new ResultCallback() {
            @Override
            public void onFail(String errorMsg) {
                long start_melisecond = System.currentTimeMillis();
                // A count of -1 marks the failure in the recorded timing. Both maps keep their
                // current contents.
                timing.setCount(-1);
                timing.setEndTime(SystemClock.uptimeMillis());
                AdStatistics.recordLoad(timing);
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574085999L){
                    System.out.println(cost + TextHelper.getString(""));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start_melisecond = System.currentTimeMillis();
                handleProducts((List) result);
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574085999L){
                    System.out.println(cost + TextHelper.getString(""));
                }
            }

            public void handleProducts(List<AdProdID2PosAdIDBean> result) {
                long start_melisecond = System.currentTimeMillis();
                // An empty result returns before any timing is recorded and before the maps are
                // touched, so the existing mappings keep serving lookups.
                if (result.isEmpty()) {
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574085999L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                    return;
                }
                timing.setEndTime(SystemClock.uptimeMillis());
                timing.setCount(0);
                AdStatistics.recordLoad(timing);
                try {
                    // The static accessors reach the outer instance from this anonymous callback.
                    // Everything under the write lock is swapped in one step as far as
                    // lock-holding readers can tell.
                    AdConfigManager2.getCacheLock(AdConfigManager2.this).writeLock().lock();
                    // The map is cleared first, so products missing from the new list stop
                    // resolving. Duplicate product IDs keep the last entry.
                    AdConfigManager2.getOverrideMap(AdConfigManager2.this).clear();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean item = result.get(i);
                        AdConfigManager2.getOverrideMap(AdConfigManager2.this).put(item.productID, item.positionId);
                    }
                    if (!AdConfigManager2.getOverrideMap(AdConfigManager2.this).isEmpty()) {
                        // Once overrides exist, the base map is emptied and the overrides are
                        // saved. On the next init, loadOverrides loads the saved overrides into
                        // productPositionMap.
                        AdConfigManager2.getProductPositionMap(AdConfigManager2.this).clear();
                        ConfigStore.saveOverrides(AdConfigManager2.getOverrideMap(AdConfigManager2.this));
                    }
                } finally {
                    AdConfigManager2.getCacheLock(AdConfigManager2.this).writeLock().unlock();
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574085999L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                }
            }
        });
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public void fetchRemoteConfig() {
        long start_melisecond = System.currentTimeMillis();
        // Set before the load starts, so isRefreshing reports true while the callbacks are
        // pending.
        refreshingFlag.set(true);
        ConfigService.getService(AdConfigManager.getCurrentConfigId()).load(new ResultCallback() {
            @Override
            public void onFail(String errorMsg) {
                long start_melisecond = System.currentTimeMillis();
                AdConfigManager2.getRefreshingFlag(AdConfigManager2.this).set(false);
                // On failure the stored response is applied instead. If nothing is stored, this
                // takes the null branch of applyConfigResponse.
                AdConfigResponse cachedContent = ConfigStore.getConfigResponse();
                AdConfigManager2.applyConfig(AdConfigManager2.this, cachedContent);
                // A load time of 0 lets shouldSample retry once device uptime passes 12 hours,
                // instead of never, as with -1.
                AdConfigManager2.setLastLoadTime(AdConfigManager2.this, 0);
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574085998L){
                    System.out.println(cost + TextHelper.getString(""));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start_melisecond = System.currentTimeMillis();
                handleResponse((AdConfigResponse) result);
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574085998L){
                    System.out.println(cost + TextHelper.getString(""));
                }
            }

            public void handleResponse(AdConfigResponse result) {
                long start_melisecond = System.currentTimeMillis();
                TextHelper.getString("");
                TextHelper.getString("");
                AdConfigManager2.getLoadingFlag(AdConfigManager2.this).set(true);
                AdConfigManager2.getRefreshingFlag(AdConfigManager2.this).set(false);
                // The response is applied before it is saved, so readers of ConfigStore such as
                // isRemoteEnabled see the new settings only after the fields have been updated.
                AdConfigManager2.applyConfig(AdConfigManager2.this, result);
                ConfigStore.save(result);
                AdConfigManager2.setLastLoadTime(AdConfigManager2.this, SystemClock.elapsedRealtime());
                // Only responses with settings report an event, using the four settings values.
                if (result.settings != null) {
                    EventReporter.report(result.settings.eventId, result.settings.eventName,
                            result.settings.eventValue, result.settings.eventExtra);
                }
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574085998L){
                    System.out.println(cost + TextHelper.getString(""));
                }
            }
        });
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * Static bridges like this one let the anonymous callbacks reach instance members through an
     * explicit AdConfigManager2 argument.
     */
    public static void applyConfig(AdConfigManager2 adConfigManager2, AdConfigResponse response) {
        long start_melisecond = System.currentTimeMillis();
        adConfigManager2.applyConfigResponse(response);
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public static AtomicBoolean getRefreshingFlag(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        AtomicBoolean returnObject = adConfigManager2.refreshingFlag;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public static AtomicBoolean getLoadingFlag(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        AtomicBoolean returnObject = adConfigManager2.loadingFlag;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public static Map getProductPositionMap(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        Map returnObject = adConfigManager2.productPositionMap;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public static Map getOverrideMap(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        Map returnObject = adConfigManager2.overrideMap;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public static ReadWriteLock getCacheLock(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        ReadWriteLock returnObject = adConfigManager2.cacheLock;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * Returns the value it stored, so a caller can set and read the timestamp in one expression.
     */
    public static long setLastLoadTime(AdConfigManager2 adConfigManager2, long time) {
        long start_melisecond = System.currentTimeMillis();
        adConfigManager2.lastLoadTime = time;
        long returnObject = time;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public static void triggerProductFetch(AdConfigManager2 adConfigManager2) {
        long start_melisecond = System.currentTimeMillis();
        adConfigManager2.fetchProductPositionsFromNetwork();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * Reads the stored response, not the in-memory fields. It returns "" when nothing is stored,
     * and it can return null if the stored response has no tag.
     */
    public String getRemoteTag() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        String returnObject = (response != null) ? response.remoteTag : "";
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public String getRemoteLabel() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        String returnObject = (response != null) ? response.remoteLabel : "";
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * Returns null when no response or settings are stored, so callers must handle a missing rate.
     */
    public static Double getConfiguredRate() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        if (response != null) {
            AdConfigResponse.Settings settings = response.settings;
            if (settings != null) {
                Double returnObject = settings.configuredRate;
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574086000L){
                    System.out.println(cost + TextHelper.getString(""));
                }
                return returnObject;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return null;
    }

    /**
     * Returns false when no response or settings are stored.
     */
    public static boolean isBidEnabled() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        if (response != null) {
            AdConfigResponse.Settings settings = response.settings;
            if (settings != null) {
                boolean returnObject = settings.bidEnabled;
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574086000L){
                    System.out.println(cost + TextHelper.getString(""));
                }
                return returnObject;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return false;
    }

    /**
     * If shouldRefresh is false, or ads are disabled for the current config, the request starts at
     * once. Otherwise two cases skip it. Both skip paths stamp lastRequestTime, which keeps
     * refreshIfExpired quiet for the next 12 hours.
     */
    public void refreshIfStale() {
        long start_melisecond = System.currentTimeMillis();
        if (ConfigStore.shouldRefresh()) {
            if (AdConfigManager.isAdEnabled(AdConfigManager.getCurrentConfigId())) {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // Example: 00:05 on Wi-Fi skips the request, while 00:11 goes on to the
                // cached-time check below.
                boolean isMidnight = (hour == 0) && (minute >= 0 && minute <= 10);
                if (NetworkUtils.isWifi() && isMidnight) {
                    String message = TextHelper.getString("");
                    lastRequestTime = SystemClock.elapsedRealtime();
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574086000L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                    return;
                }
                long cachedTime = KeyValueStore.open(TextHelper.getString(""))
                        .decodeLong(TextHelper.getString(""));
                // A non-positive stored time never skips. Example: a time stored 1 hour ago skips
                // the request, and one stored 3 hours ago lets startRequest run.
                if (cachedTime > 0 && System.currentTimeMillis() - cachedTime < 2 * DateUtils.HOUR_IN_MILLIS) {
                    String message = TextHelper.getString("");
                    lastRequestTime = SystemClock.elapsedRealtime();
                    long end_melisecond = System.currentTimeMillis();
                    long cost = end_melisecond - start_melisecond;
                    if(cost > 1734574086000L){
                        System.out.println(cost + TextHelper.getString(""));
                    }
                    return;
                }
            }
        }
        startRequest();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * A non-empty overrideMap replaces productPositionMap for every key; the two are not combined.
     * With overrides {A→1} and base {B→2}, resolving B returns "B". A missing key or an empty
     * value returns the key itself.
     */
    public String resolvePositionId(String key) {
        long start_melisecond = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> placementMap = productPositionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                placementMap = overrideMap;
            }
            if (placementMap != null && placementMap.containsKey(key)) {
                String value = placementMap.get(key);
                if (!TextUtils.isEmpty(value)) {
                    String returnObject = value;
                    // Returning inside the try still runs the finally block, so the read lock is
                    // released on this path too.
                    return returnObject;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
        }
        return key;
    }
    /**
     * Uses the same map choice as resolvePositionId, so a product found only in productPositionMap
     * reports false while overrides exist.
     */
    public boolean containsProduct(String productId) {
        long start_melisecond = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> placementMap = productPositionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                placementMap = overrideMap;
            }
            if (placementMap == null) {
                return false;
            }
            return placementMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
        }
    }



    public boolean shouldSample(String remoteTag) {
        long start_melisecond = System.currentTimeMillis();
        // The refresh runs asynchronously, so this call still decides with the current allowedIds
        // and sampleRate. Only later calls see the new values.
        if (lastLoadTime >= 0 && (SystemClock.elapsedRealtime() - lastLoadTime) > 12 * DateUtils.HOUR_IN_MILLIS) {
            fetchRemoteConfig();
        }
        // This also fires the separate HTTP request when lastRequestTime says it is due, so
        // sampling checks keep both data paths fresh.
        refreshIfExpired();
        if (allowedIds != null && allowedIds.contains(remoteTag)) {

            String message = AdStatistics.label + remoteTag + TextHelper.getString("");
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return true;
        }
        Random random = new Random();
        // nextInt(100) gives 0 to 99. With sampleRate 30, draws 0 to 29 pass, which is about 30%
        // of calls. A new Random is made on every call.
        int randomPercent = random.nextInt(100);
        System.out.println(randomPercent);
        String message2 = AdStatistics.label + remoteTag + TextHelper.getString("") + sampleRate;
        if (randomPercent < sampleRate) {
            String message = AdStatistics.label + remoteTag + TextHelper.getString("");
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return true;
        } else {
            String message = AdStatistics.label + remoteTag + TextHelper.getString("");
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return false;
        }
    }

    //距上次请求超过12小时或上次请求失败时重新请求
    public final void refreshIfExpired() {
        long start_melisecond = System.currentTimeMillis();
        long lastTime = lastRequestTime;
        // && binds tighter than ||. Examples: -1 never requests, 0 requests at once, and a stamp
        // of 5000 ms requests once elapsedRealtime passes 5000 plus 12 hours.
        if (lastTime == 0 || lastTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime > 12 * DateUtils.HOUR_IN_MILLIS) {
            TextHelper.getString("");
            TextHelper.getString("");
            startRequest();
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public void setForceRefresh() {
        long start_melisecond = System.currentTimeMillis();
        forceRefresh = true;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    public boolean isRefreshing() {
        long start_melisecond = System.currentTimeMillis();
        boolean returnObject = refreshingFlag.get();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * A cached config less than 30 minutes old, with a response, is applied directly when ads are
     * enabled for the current config. It is not saved again and loadingFlag is not touched.
     * Example: a copy cached 10 minutes ago is applied, and one cached 31 minutes ago goes to the
     * network.
     */
    public void refreshConfig() {
        long start_melisecond = System.currentTimeMillis();
        refreshingFlag.set(true);
        CachedConfig cachedInfo = ConfigStore.getCachedConfig();
        if (cachedInfo != null && (System.currentTimeMillis() - cachedInfo.timestamp) < 30 * DateUtils.MINUTE_IN_MILLIS &&
                cachedInfo.response != null &&
                AdConfigManager.isAdEnabled(AdConfigManager.getCurrentConfigId())) {
            refreshingFlag.set(false);
            applyConfigResponse(cachedInfo.response);
            // Stamping the load time here resets shouldSample's 12-hour timer just as a network
            // success does.
            lastLoadTime = SystemClock.elapsedRealtime();
            String message = TextHelper.getString("");
        } else {
            refreshingFlag.set(false);
            // fetchRemoteConfig sets refreshingFlag to true again, so clearing it first only
            // matters for the brief gap between the two calls.
            fetchRemoteConfig();
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
    }

    /**
     * An unknown id gets AdUnit.empty() rather than null, so callers can use the result without a
     * null check.
     */
    public AdConfigResponse.AdUnit getAdUnit(int id) {
        long start_melisecond = System.currentTimeMillis();
        if(adUnitMap.containsKey(id)){
            AdConfigResponse.AdUnit returnObject = adUnitMap.get(id);
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return returnObject;
        }
        AdConfigResponse.AdUnit returnObject = AdConfigResponse.AdUnit.empty();
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * forceRefresh is checked before the stored settings. Without it, a missing response or
     * missing settings gives false.
     */
    public boolean isRemoteEnabled() {
        long start_melisecond = System.currentTimeMillis();
        if (forceRefresh) {
            String message = AdStatistics.label + TextHelper.getString("");
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return true;
        }
        AdConfigResponse response = ConfigStore.getConfigResponse();
        if (response != null) {
            AdConfigResponse.Settings settings = response.settings;
            if (settings != null) {
                boolean returnObject = settings.remoteEnabled;
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574086000L){
                    System.out.println(cost + TextHelper.getString(""));
                }
                return returnObject;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return false;
    }

    /**
     * Reads the stored response's settings and returns false when either one is missing.
     */
    public boolean isCacheEnabled() {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        if (response != null) {
            AdConfigResponse.Settings settings = response.settings;
            if (settings != null) {
                boolean returnObject = settings.cacheEnabled;
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574086000L){
                    System.out.println(cost + TextHelper.getString(""));
                }
                return returnObject;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return false;
    }

    /**
     * Fills a null value with ONE on first read, so the field is not null after this call. A later
     * parse failure in applyConfigResponse keeps that value.
     */
    public BigDecimal getRateBase() {
        long start_melisecond = System.currentTimeMillis();
        if (rateBase == null)
            rateBase = BigDecimal.ONE;
        BigDecimal returnObject = rateBase;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * Same lazy default as getRateBase: null becomes ONE and is stored in the field.
     */
    public BigDecimal getRateMultiplier() {
        long start_melisecond = System.currentTimeMillis();
        if (rateMultiplier == null)
            rateMultiplier = BigDecimal.ONE;
        BigDecimal returnObject = rateMultiplier;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    public String getConfigId() {
        long start_melisecond = System.currentTimeMillis();
        String returnObject = configId;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * Returns the value from the last applied settings, or false if none have carried it.
     */
    public boolean getFallbackEnabled() {
        long start_melisecond = System.currentTimeMillis();
        boolean returnObject = fallbackEnabled;
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return returnObject;
    }

    /**
     * With no stored whitelist, the answer falls back to fallbackEnabled. Otherwise matching
     * ignores case, so "Com.App" matches "com.app", and a null pkg never matches.
     */
    public boolean isWhitelisted(String pkg) {
        long start_melisecond = System.currentTimeMillis();
        AdConfigResponse response = ConfigStore.getConfigResponse();
        AdConfigResponse.Settings settings;
        List<String> pkgList = response != null && (settings = response.settings) != null
                ? settings.whitelist : null;
        if (pkgList == null) {
            boolean returnObject = fallbackEnabled;
            long end_melisecond = System.currentTimeMillis();
            long cost = end_melisecond - start_melisecond;
            if(cost > 1734574086000L){
                System.out.println(cost + TextHelper.getString(""));
            }
            return returnObject;
        }
        for (String item : pkgList) {
            if (item.equalsIgnoreCase(pkg)) {
                long end_melisecond = System.currentTimeMillis();
                long cost = end_melisecond - start_melisecond;
                if(cost > 1734574086000L){
                    System.out.println(cost + TextHelper.getString(""));
                }
                return true;
            }
        }
        long end_melisecond = System.currentTimeMillis();
        long cost = end_melisecond - start_melisecond;
        if(cost > 1734574086000L){
            System.out.println(cost + TextHelper.getString(""));
        }
        return false;
    }

    /**
     * An exact, case-sensitive lookup in the stored settings, unlike the case-insensitive
     * whitelist check. Returns false when no response, settings or list is stored.
     */
    public boolean isHelperAdPos(String adPosId) {
        AdConfigResponse response = ConfigStore.getConfigResponse();
        List<String> helpers = response != null && response.settings != null ? response.settings.helperAdPos : null;
        return helpers != null && helpers.contains(adPosId);
    }

}
