/*
 * Caches ad loaders per string key in concurrent sorted sets and decides which cached loader to
 * hand out. Loaders enter through addLoader or through putLoaders, which routes into mergeLoaders;
 * both paths may call trimSet to cut idle entries beyond the configured retry count, and addLoader
 * then renumbers positions with assignPositions. The poll methods and most queries first call
 * removeExpired, which drops expired, flagged or invalid entries and reports each removal through
 * reportStatus and reportLoaderPair. pollLoader and pollLoaders walk a set in its own order and
 * let selectBest prefer, among equal-cpm candidates, the one matching the requested ad position id
 * or virtual position id. All of this shares the loaderSets map, which each constructor hands to
 * AdCacheUtil.track.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 聚合广告的缓存决策器
 */
public abstract class AdLoaderCache {

    /**
     * Maps each cache key to its set of wrapped loaders. Every set this class creates is a
     * ConcurrentSkipListSet, whose weakly consistent iterators let removeExpired and trimSet
     * remove entries while a for-each loop over the same set is running. ConcurrentHashMap lets
     * addLoader settle a race on a new key with putIfAbsent, and since it holds no null values, a
     * null from get only means the key vanished after containsKey.
     */
    public final Map<String, NavigableSet<AdCacheUtil>> loaderSets = new ConcurrentHashMap<>();
    /**
     * Passed to LoaderFilter.shouldSkip by pollLoaders; the second constructor extends it.
     */
    public String prefix = StringDecoder.decode("");
    /**
     * When true, trimSet returns at once, so neither addLoader nor mergeLoaders cuts any set down
     * to the retry count.
     */
    public boolean disabled = false;

    /**
     * Registers this instance's map with AdCacheUtil.track; the second constructor does the same
     * after setting the prefix.
     */
    public AdLoaderCache() {
        AdCacheUtil.track(loaderSets);
    }

    /**
     * Builds prefix from the default prefix, a decoded separator and extprefix, then registers the
     * map like the default constructor.
     */
    public AdLoaderCache(String extprefix) {
        prefix = prefix + StringDecoder.decode("") + extprefix;
        AdCacheUtil.track(loaderSets);
    }

    /**
     * The get*Provider methods return the shared default instances held in Providers, so repeated
     * calls yield the same object; the create*Provider methods build a new default instance for
     * the given tag on each call.
     */
    public static FallbackProvider getFallbackProvider() {
        long s = System.currentTimeMillis();
        FallbackProvider provider = Providers.getFallback();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    public static HelperProvider getHelperProvider() {
        long s = System.currentTimeMillis();
        HelperProvider provider = Providers.getHelper();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    /**
     * Each call returns a new DefaultFallbackProvider whose tag is a decoded prefix followed by
     * tag; createHelperProvider builds its tag the same way.
     */
    public static FallbackProvider createFallbackProvider(String tag) {
        long s = System.currentTimeMillis();
        DefaultFallbackProvider provider = new DefaultFallbackProvider(StringDecoder.decode("") + tag);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    public static RecordProvider getRecordProvider() {
        long s = System.currentTimeMillis();
        RecordProvider provider = Providers.getRecord();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    public static HelperProvider createHelperProvider(String tag) {
        long s = System.currentTimeMillis();
        DefaultHelperProvider provider = new DefaultHelperProvider(StringDecoder.decode("") + tag);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    public static NetworkProvider getNetworkProvider() {
        long s = System.currentTimeMillis();
        NetworkProvider provider = Providers.getNetwork();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    /**
     * Unlike the other create methods, the tag goes in unchanged and the provider is built with
     * the flag true.
     */
    public static NetworkProvider createNetworkProvider(String tag) {
        long s = System.currentTimeMillis();
        DefaultNetworkProvider provider = new DefaultNetworkProvider(tag, true);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085986L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return provider;
    }

    /**
     * mode为1时要求loader处于任一状态，否则要求两种状态都不满足
     */
    public final boolean matchesState(AdLoader loader, int mode) {
        long s = System.currentTimeMillis();
        boolean matched = false;
        // Mode 1 accepts a loader that is filled or ready; any other mode value, including 0 or
        // negative numbers, accepts only a loader that is neither. A loader that is filled but not
        // ready matches mode 1 and fails every other mode.
        if (mode == 1) {
            if (loader.isFilled() || loader.isReady()) {
                matched = true;
            }
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return matched;
        }
        if (!loader.isFilled() && !loader.isReady()) {
            matched = true;
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return matched;
    }

    /**
     * 移除某一key下过期的loader(过期和不可用的都过滤掉)
     */
    public void removeExpired(NavigableSet<AdCacheUtil> set) {
        // Purges one set in place while iterating it. Each entry is tested in a fixed order:
        // expired first, then status flags 4, 8, 2 and 16, then invalid; the first test that holds
        // decides both the removal and the reported reason, so an expired loader that also carries
        // flag 4 is reported as expired with timing 1, not with timing 3. Entries passing every
        // test stay. A null set is a no-op.
        long s = System.currentTimeMillis();
        if (set == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return;
        }

        AdLoader loader;
        boolean isRemoved = false;
        // adType keeps the type of the last loader visited, and that is the value onSetEmptied
        // receives.
        int adType = -1;
        AdLoader firstLoader;
        for (AdCacheUtil item : set) {
            loader = item.loader;
            adType = loader.getAdType();
            if (item.isExpired()) {
                // remove returns false when another thread already took the entry out; then
                // nothing is reported and isRemoved is not set for this entry.
                boolean remove = set.remove(item);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("") + remove;
                if (!remove) {
                    continue;
                }
                firstLoader = null;
                // The expired loader is paired with the highest-ranked head entry among the sets
                // tied to its handler, or with itself if it outranks them all; firstLoader stays
                // null when no such set has entries.
                AdCacheUtil firstCacheUtil = findReplacement(item);
                if (firstCacheUtil != null) {
                    firstLoader = firstCacheUtil.loader;
                }
                // reportLoaderPair links the removed loader to the chosen one only when bidding is
                // enabled and the removed loader is idle.
                reportLoaderPair(item.loader, firstLoader);
                // Timing 1 with status 0 marks an expiry removal; reportStatus assigns a removal
                // type only for timing 3, so this report carries none.
                reportStatus(loader, 1, 0);
            } else if (loader.hasStatusFlag(4)) {
                reportStatus(loader, 3, 4);
                set.remove(item);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("");
            } else if (loader.hasStatusFlag(8)) {
                reportStatus(loader, 3, 8);
                set.remove(item);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("");
            } else if (loader.hasStatusFlag(2)) {
                reportStatus(loader, 3, 2);
                set.remove(item);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("");
            } else if (loader.hasStatusFlag(16)) {
                reportStatus(loader, 3, 16);
                set.remove(item);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("");
            } else {
                // A loader that is still valid is kept; an invalid one is reported with timing 2
                // only if this call actually removed it.
                if (!loader.isInvalid() || !set.remove(item)) {
                    continue;
                }
                reportStatus(loader, 2, 0);
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                        + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                        + StringDecoder.decode("");
            }
            isRemoved = true;
        }

        // After any removal, an emptied set triggers the onSetEmptied hook, and LoaderFilter is
        // told the set changed with false as its second argument, whereas mergeLoaders passes
        // true.
        if (isRemoved) {
            if (set.size() == 0) {
                onSetEmptied(adType);
            }
            LoaderFilter.onSetChanged(set, false);
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
    }

    /**
     * 判断loader是否处于空闲状态
     */
    public boolean isIdle(AdLoader loader) {
        long s = System.currentTimeMillis();
        // A null loader counts as not idle; otherwise idle means loading state 0 and no user
        // activity. selectBest and pollLoader skip idle loaders when bidding is enabled and the
        // request does not ignore it.
        boolean idle = loader != null && loader.getLoadingState() == 0 && !loader.isUserActive();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return idle;
    }

    /**
     * 是否需要竞价
     */
    public boolean isBiddingEnabled() {
        long s = System.currentTimeMillis();
        // Reads the bidding switch from AdConfigManager2 on each call rather than storing it.
        boolean enabled = AdConfigManager2.isBidEnabled();
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return enabled;
    }

    /**
     * 重赋顺序ID
     */
    public final void assignPositions(NavigableSet<AdCacheUtil> loaderSet, int startPosition) {
        long s = System.currentTimeMillis();
        // Numbers the entries in the set's iteration order from startPosition upward; with
        // startPosition 1 and three entries the loaders get 1, 2 and 3. addLoader calls this after
        // each insertion and trim, so positions follow the set's current order.
        int pos = startPosition;
        if (loaderSet == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085988L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return;
        }
        for (AdCacheUtil util : loaderSet) {
            util.loader.setPosition(pos);
            pos++;
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085988L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
    }

    /**
     * 选取合适的loader
     */
    public final AdCacheUtil selectBest(LoaderRequest request, AdCacheUtil firstUtil, NavigableSet<AdCacheUtil> loaderSet) {
        // Starts from firstUtil and may swap it for an equal-cpm rival that better fits the
        // request. Candidates are gathered in set order, then sorted by a three-tier rule:
        // matching the requested ad position id beats matching only the virtual position id, which
        // beats no match, and within a tier the earlier registration wins. Without either id in
        // the request, firstUtil comes back unchanged. Callers pass an entry of loaderSet as
        // firstUtil; the scan excludes it by identity and adds it back as the first ranking
        // member.
        AdCacheUtil retUtil = firstUtil;
        long s = System.currentTimeMillis();
        String adPosType = request.getKey();
        String adPosId = request.getAdPosId();
        String vAdPosId = request.getvAdPosId();
        boolean ignoreBidding = request.isIgnoreBidding();
        boolean healthInspection = request.isHealthInspection();
        if (!TextUtils.isEmpty(adPosId) || !TextUtils.isEmpty(vAdPosId)) {// 有广告位id则进行排序
            AdLoader firstLoadedAdLoader;
            ArrayList<AdCacheUtil> rankingList = new ArrayList<AdCacheUtil>();
            // The reference price; only entries with exactly this cpm, compared as doubles with
            // ==, can compete.
            double cpm = firstUtil.loader.getCpm();

            for (AdCacheUtil util : loaderSet) {
                firstLoadedAdLoader = util.loader;
                // Skips entries with no loader, expired or invalid ones, and firstUtil itself so
                // it is not added twice.
                if (firstLoadedAdLoader == null || util.isExpired() || firstLoadedAdLoader.isInvalid() || util == firstUtil)
                    continue;
                // With bidding on and not ignored by the request, idle loaders are left out of the
                // ranking.
                if (!ignoreBidding && isBiddingEnabled() && isIdle(firstLoadedAdLoader)) {
                    String str = StringDecoder.decode("") + adPosType + StringDecoder.decode("")
                            + firstLoadedAdLoader.getPlatformId() + StringDecoder.decode("")
                            + (firstLoadedAdLoader.getXYAdHandler() == null ? "" : firstLoadedAdLoader.getXYAdHandler().getAdId())
                            + StringDecoder.decode("");
                    continue;
                }
                // When the request asks for health inspection, loaders that AdFlowUtil reports as
                // unhealthy are also excluded.
                if (healthInspection) {
                    if (AdFlowUtil.isUnhealthy(firstLoadedAdLoader)) {
                        continue;
                    }
                }
                //当前loader价格相同才参与排序
                if (cpm == firstLoadedAdLoader.getCpm()) {
                    // The first equal-price rival seeds the list with firstUtil, so a non-empty
                    // list holds at least two entries and firstUtil can still win the sort.
                    if (rankingList.size() == 0) {
                        // 添加第一个loader
                        rankingList.add(firstUtil);
                    }
                    // The scan stops at the first entry cheaper than firstUtil, so only entries
                    // before it can join; pricier entries are passed over without stopping.
                    // Example: with firstUtil at 5.0 and later entries at 5.0, 5.0 and 4.0, the
                    // list gets firstUtil plus the two 5.0 entries and the scan ends at 4.0.
                    rankingList.add(util);
                } else if (firstLoadedAdLoader.getCpm() < cpm)
                    break;
            }

            // 如果集合有多个满足条件的loader需要进行排序
            if (rankingList.size() > 0) {
                // The comparator tests exact ad position id matches first, then virtual position
                // id matches, then falls back to registration time. Example: with requested ids P
                // and V, a loader on P registered late sorts ahead of one matching only V
                // registered early, and two loaders both on P are ordered by whichever registered
                // first.
                Collections.sort(rankingList, (first, second) -> {
                    long s2 = System.currentTimeMillis();
                    boolean firstPosMatch = first.loader.getAdPosId().equals(adPosId); // 广告位id是否匹配
                    boolean secondPosMatch = second.loader.getAdPosId().equals(adPosId);
                    // The virtual id test guards against a null id on the loader; a null requested
                    // vAdPosId matches nothing, since equals(null) is false.
                    boolean firstVPosMatch = first.loader.getvAdPosId() != null && first.loader.getvAdPosId().equals(vAdPosId);
                    boolean secondVPosMatch = second.loader.getvAdPosId() != null && second.loader.getvAdPosId().equals(vAdPosId);
                    if (firstPosMatch && secondPosMatch) {
                        int order = first.getRegisterTime() < second.getRegisterTime() ? -1 : 1;
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return order;
                    }
                    if (firstPosMatch) {
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return -1;
                    }
                    if (secondPosMatch) {
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return 1;
                    }

                    if (firstVPosMatch && secondVPosMatch) {
                        int order = first.getRegisterTime() < second.getRegisterTime() ? -1 : 1;
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return order;
                    }
                    if (firstVPosMatch) {
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return -1;
                    }
                    if (secondVPosMatch) {
                        long e2 = System.currentTimeMillis() - s2;
                        if (e2 > 1734574085988L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return 1;
                    }

                    int order = first.getRegisterTime() < second.getRegisterTime() ? -1 : 1;
                    long e2 = System.currentTimeMillis() - s2;
                    if (e2 > 1734574085988L) {
                        System.out.println(e2 + StringDecoder.decode(""));
                    }
                    return order;

                });

                // Builds a text listing of the sorted candidates for the request's key and ids.
                logSortedLoaders(rankingList, adPosType, adPosId, vAdPosId);

                // Index 0 is the winner after sorting; firstUtil is replaced only when a rival
                // ranked ahead of it.
                retUtil = rankingList.get(0);
                String log = StringDecoder.decode("") + adPosType + StringDecoder.decode("")
                        + retUtil.loader.getAdPosId() + StringDecoder.decode("") + retUtil.loader.getPlatformId();
            } else {
                String log = StringDecoder.decode("") + adPosType + StringDecoder.decode("")
                        + firstUtil.loader.getPlatformId();
            }

        }

        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return retUtil;
    }

    /**
     * Assembles one text covering the key, the requested position id and virtual id, then for each
     * candidate its position id, virtual id, platform id, source type, rank and register time, in
     * the list's current order.
     */
    public final void logSortedLoaders(List<AdCacheUtil> rankingList, String adPosType, String adPosId, String vAdPosId) {
        long s = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode(""));
        logBuilder.append(adPosType);
        logBuilder.append(StringDecoder.decode(""));
        logBuilder.append(StringDecoder.decode(""));
        logBuilder.append(adPosId);
        logBuilder.append(StringDecoder.decode(""));
        logBuilder.append(vAdPosId);
        logBuilder.append(StringDecoder.decode(""));
        logBuilder.append(StringDecoder.decode(""));

        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);

        for (AdCacheUtil util : rankingList) {
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.loader.getAdPosId());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.loader.getvAdPosId());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.loader.getPlatformId());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.loader.getSource().getSourceType());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.loader.getRank());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(util.getRegisterTime());
            logBuilder.append(StringDecoder.decode(""));
            logBuilder.append(StringDecoder.decode(""));
        }

        logBuilder.append(StringDecoder.decode("")).toString();

        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
    }

    /**
     * 添加loader对象到匹配key的loader set中
     */
    public void addLoader(String key, AdLoader loader) {

        long s = System.currentTimeMillis();
        // A null loader is ignored. Loaders that are not initialized or are invalid are refused
        // before any set is looked up, so a rejected loader never creates an empty set for its
        // key.
        if (loader == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085988L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return;
        }

        String adIdStr = "";
        if (!loader.isInitialized()) {
            if (AdConfigManager.isDebug()) {
                String log = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPlatformId()
                        + StringDecoder.decode("")
                        + (loader.getXYAdHandler() != null ? loader.getXYAdHandler().getAdId() : adIdStr)
                        + StringDecoder.decode("");

            }
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085988L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return;
        }
        if (loader.isInvalid()) {
            if (AdConfigManager.isDebug()) {
                String log = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPlatformId()
                        + StringDecoder.decode("")
                        + (loader.getXYAdHandler() != null ? loader.getXYAdHandler().getAdId() : adIdStr)
                        + StringDecoder.decode("");

            }
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085988L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return;
        }
        // 是否进行set的初始化整理
        boolean shouldTrim = false;
        // The handler decides both how the loader is marked and whether the set is trimmed:
        // blocked or auto-blocked loaders are blocked and trimmed, non-bidding and type-blocked
        // ones are marked without a trim, and a plain handler or no handler at all leads to a
        // trim. The checks run in that order, so a handler that is both blocked and non-bidding
        // only takes the block path.
        XYAdHandler handler = loader.getXYAdHandler();
        if (handler != null) {
            if (handler.isBlocked() || handler.isAutoBlocked()) {
                loader.block();
                shouldTrim = true;
            } else if (handler.isNonBidding()) {
                loader.markNonBidding();
            } else if (handler.isTypeBlocked()) {
                loader.markTypeBlocked();
            } else {
                shouldTrim = true;
            }
        } else {
            shouldTrim = true;
        }
        // The set stores the loader's cacheable form, while trimSet below still receives the
        // original loader as its reference for deciding which entries it may keep.
        AdLoader cacheLoader = loader.getCacheableLoader();

        NavigableSet<AdCacheUtil> loaders;
        // A key whose set was removed between containsKey and get yields null; a fresh set is made
        // here and stored by the put that follows the debug logs.
        if (loaderSets.containsKey(key)) {
            loaders = loaderSets.get(key);
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
            }
        } else {
            // putIfAbsent makes two threads adding to a new key share one set: the loser drops its
            // own set and uses the winner's.
            loaders = new ConcurrentSkipListSet<AdCacheUtil>();
            NavigableSet<AdCacheUtil> existing = loaderSets.putIfAbsent(key, loaders);
            if (existing != null) {
                loaders = existing;
            }
        }

        // 写入loader
        loaders.add(AdCacheUtil.wrap(cacheLoader));


        if (AdConfigManager.isDebug()) {
            String log = StringDecoder.decode("") + key + StringDecoder.decode("") + cacheLoader.getPlatformId()
                    + StringDecoder.decode("")
                    + (cacheLoader.getXYAdHandler() == null ? "" : cacheLoader.getXYAdHandler().getAdId())
                    + StringDecoder.decode("");
        }
        // Trimming runs after the insertion, so the new entry itself counts toward the retry limit
        // and may be cut if it is idle, trimmable and ranked low.
        if (shouldTrim) {
            trimSet(loaders, loader);
        }
        // Positions start at 1 only when the handler is sortable and the loader carries priority
        // info; otherwise they start at 0.
        boolean sortable = handler != null && handler.isSortable();
        boolean hasAssigned = sortable && loader.getPriorityInfo() != null;
        assignPositions(loaders, hasAssigned ? 1 : 0);

        // After this debug block the set is put under key again; this stores a set freshly created
        // because its key vanished, and replaces whatever set the key held at that moment,
        // including one installed meanwhile by replaceEntry.
        if (AdConfigManager.isDebug()) {
            String log = StringDecoder.decode("") + key + StringDecoder.decode("") + cacheLoader.getPlatformId()
                    + StringDecoder.decode("") + cacheLoader.getCpm() + StringDecoder.decode("")
                    + (cacheLoader.getXYAdHandler() != null ? cacheLoader.getXYAdHandler().getAdId() : adIdStr)
                    + StringDecoder.decode("");
        }

        // 写入loaders
        loaderSets.put(key, loaders);
        if (AdConfigManager.isDebug()) {
            String log = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();

        }
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085988L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 是否存在该key可用的loader
     */
    public boolean hasCachedLoader(String key) {
        long s = System.currentTimeMillis();
        // auto is the inverse of the bidding switch, and null ids with bidLoader false send
        // hasLoaderFor down its non-bid branch unless the key counts as a helper position for a
        // null id. With bidding off that branch is true for any set that is non-empty after
        // purging; with bidding on it needs a loader whose loading state is above 0.
        boolean has = hasLoaderFor(key, null, null, !isBiddingEnabled(), false);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return has;
    }

    /**
     * 将responseLoaders中属于key的loader加入到存储器中
     */
    public void putLoaders(String key, Set<AdCacheUtil> allRespLoaders) {

        long s = System.currentTimeMillis();
        // No exclusion set is passed, so every response loader is merged; mergeLoaders clears
        // allRespLoaders afterwards, so the caller's set is empty on return.
        mergeLoaders(key, allRespLoaders, null);

        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085988L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 取出一个可用的loader
     */
    public AdLoader pollLoader(LoaderRequest request) {
        // Purges the key's set, then walks it in order and returns the first usable loader,
        // possibly swapped by selectBest for a better-matching equal-price entry. Returns null
        // when the key is unknown, the set is empty or becomes empty after purging, or every
        // candidate is skipped.
        long s = System.currentTimeMillis();
        String key = request.getKey();
        boolean resetStartTime = request.isResetStartTime();
        // adPosType holds the requested ad position id and adId the requested virtual position id.
        String adPosType = request.getAdPosId();
        String adId = request.getvAdPosId();
        AdLoader preLoader = request.getPreLoader();
        boolean healthInspection = request.isHealthInspection();
        boolean ignoreBidding = request.isIgnoreBidding();

        if (!loaderSets.containsKey(key)) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return null;
        }
        NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
        // The purge runs only on a non-empty set, and a set that empties during it makes the
        // method return null.
        if (loaders != null && !loaders.isEmpty()) {
            loaders.size();
            // 清理过期的loader
            removeExpired(loaders);
            if (loaders.isEmpty()) {
                long e2 = System.currentTimeMillis() - s;
                if (e2 > 1734574085987L) {
                    System.out.println(e2 + StringDecoder.decode(""));
                }
                return null;
            }
            // Whether this key counts as a helper position for the requested position id; it
            // controls whether entries must match the request's ids.
            boolean isHelper = isHelperPosition(key, adPosType);
            loaders.size();
            // 跳过的是否为上一次的loader
            boolean skippedPreLoader = false;
            for (AdCacheUtil util : loaders) {
                AdLoader tempLoader = util.loader;
                // && binds tighter than ||: an entry passes outright when the request does not
                // include helpers and the key is not a helper position; otherwise its position id
                // must equal the requested one or its virtual id the requested virtual id. Entries
                // failing this are passed over silently.
                if (!request.includeHelper() && !isHelper
                        || !TextUtils.isEmpty(tempLoader.getAdPosId()) && tempLoader.getAdPosId().equals(adPosType)
                        || !TextUtils.isEmpty(tempLoader.getvAdPosId()) && tempLoader.getvAdPosId().equals(adId)) {
                    tempLoader.getAdType();
                    String log = StringDecoder.decode("") + adPosType
                            + StringDecoder.decode("") + adId;
                    String pid = "";
                    // With bidding on and not ignored, an idle candidate is skipped and the loop
                    // moves on to the next entry.
                    if (!ignoreBidding && isBiddingEnabled() && isIdle(tempLoader)) {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoder.decode("")).append(key)
                                .append(StringDecoder.decode("")).append(tempLoader.getPlatformId())
                                .append(StringDecoder.decode("")).append(tempLoader.getCpm())
                                .append(StringDecoder.decode(""));
                        if (tempLoader.getXYAdHandler() != null) {
                            pid = tempLoader.getXYAdHandler().getAdId();
                        }
                        builder.append(pid)
                                .append(StringDecoder.decode(""))
                                .toString();
                    } else {
                        // selectBest may return a different equal-price entry than the one being
                        // visited; the health check and the return apply to that chosen loader.
                        AdLoader retLoader = selectBest(request, util, loaders).loader;
                        if (!healthInspection || !AdFlowUtil.isUnhealthy(retLoader)) {
                            // If an earlier pass skipped preLoader for being unhealthy and a
                            // different loader is now handed out, preLoader is reported as
                            // discarded here rather than at the moment it was skipped.
                            if (skippedPreLoader && retLoader != preLoader) {
                                AdStatistics.reportDiscard(preLoader.getStatisticsAdBean(), 1);
                            }
                            if (AdConfigManager.isDebug()) {
                                if (resetStartTime) {
                                    log = StringDecoder.decode("") + key + StringDecoder.decode("")
                                            + retLoader.getPlatformId() + StringDecoder.decode("")
                                            + (retLoader.getXYAdHandler() != null ? retLoader.getXYAdHandler().getAdId() : pid)
                                            + StringDecoder.decode("");
                                } else {
                                    log = StringDecoder.decode("") + key + StringDecoder.decode("")
                                            + retLoader.getPlatformId() + StringDecoder.decode("")
                                            + (retLoader.getXYAdHandler() != null ? retLoader.getXYAdHandler().getAdId() : pid)
                                            + StringDecoder.decode("");
                                }
                            }
                            if (AdConfigManager.isDebug()) {
                                log = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();
                            }
                            // markTaken is skipped when the request asks to reset the start time.
                            if (!resetStartTime) {
                                retLoader.markTaken();
                            }
                            // The returned loader's statistics score is set to -1.0; pollLoaders
                            // does the same for each loader it hands out.
                            retLoader.getStatisticsAdBean().setScore(-1.0);
                            long e2 = System.currentTimeMillis() - s;
                            if (e2 > 1734574085987L) {
                                System.out.println(e2 + StringDecoder.decode(""));
                            }
                            return retLoader;
                        }
                        log = StringDecoder.decode("") + key + StringDecoder.decode("") + retLoader.getPlatformId()
                                + StringDecoder.decode("") + retLoader.getAdType()
                                + StringDecoder.decode("") + retLoader.getLoaderId()
                                + StringDecoder.decode("");
                        // An unhealthy chosen loader stays in the set. When it is the request's
                        // preLoader, its discard report is deferred by setting the flag; any other
                        // unhealthy choice is reported as discarded right away, and the loop
                        // continues either way.
                        if (preLoader != null && retLoader == preLoader) {
                            skippedPreLoader = true;
                            continue;
                        }
                        AdStatistics.reportDiscard(retLoader.getStatisticsAdBean(), 1);
                    }
                }
            }
        }

        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * 查找指定标识且状态匹配的loader
     */
    public AdLoader findLoader(String key, String loaderId, int mode) {
        // Scans the set without purging it: expired and invalid entries are skipped, not removed.
        // Returns the first loader whose loader id equals loaderId and whose state matches mode
        // under matchesState, or null for a null loaderId, an unknown key or no match.
        long s = System.currentTimeMillis();
        if (loaderId == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return null;
        }
        if (!loaderSets.containsKey(key)) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return null;
        }
        NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
        if (loaders == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return null;
        }
        for (AdCacheUtil item : loaders) {
            if (!item.isExpired()) {
                AdLoader loader = item.loader;
                if (loader != null && !loader.isInvalid() && loaderId.equals(loader.getLoaderId())
                        && matchesState(loader, mode)) {
                    long e1 = System.currentTimeMillis() - s;
                    if (e1 > 1734574085987L) {
                        System.out.println(e1 + StringDecoder.decode(""));
                    }
                    return loader;
                }
            }
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * 按广告位配置(含多竞价位)查询是否有合适的loader
     */
    public boolean hasLoaderForConfig(String key, PositionConfigBean bean) {
        // A null bean yields false. A bean without a helper bidding group is checked once under
        // the given key. Otherwise its multi-bid configs are checked first and the bean itself
        // last, each under its own built key, stopping at the first hit.
        long s = System.currentTimeMillis();
        if (bean == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return false;
        }
        if (!bean.hasHelperBiddingGroup()) {
            boolean isHelper = isHelperPosition(key, bean.getAdPosId());
            boolean has = checkPositions(key, bean.getAdPosId(), bean.getVAdPosId(), isHelper);
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return has;
        }
        // The new ArrayList copy leaves the bean's own multi-bid list unchanged when the bean is
        // appended.
        List<PositionConfigBean> list = new ArrayList<>(bean.getMultiBidPositionConfigList());
        list.add(bean);
        boolean found = false;
        for (PositionConfigBean item : list) {
            boolean hasHelperBiddingGroup = item.hasHelperBiddingGroup();
            // The key for each config is a decoded prefix followed by its ad position type, not
            // the key argument.
            String itemKey = StringDecoder.decode("") + item.getAdPositionType();
            // bidLoader is true for a config without a helper bidding group, so hasLoaderFor must
            // find a matching position id or virtual id; with a group it is true only if the
            // position is a helper position under the built key.
            boolean bidLoader = !hasHelperBiddingGroup || isHelperPosition(itemKey, item.getAdPosId());
            found |= checkPositions(itemKey, item.getAdPosId(), item.getVAdPosId(), bidLoader);
            if (found) {
                long e1 = System.currentTimeMillis() - s;
                if (e1 > 1734574085987L) {
                    System.out.println(e1 + StringDecoder.decode(""));
                }
                return true;
            }
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * 取出最多两个可用的loader
     */
    public AdLoader[] pollLoaders(LoaderRequest request) {
        // Returns an array of length 2 that is never null; slots stay null when fewer loaders
        // qualify. Up to two entries are taken in set order, then selectBest may insert or reorder
        // a better-matching equal-price loader. Unless the request resets the start time, each
        // returned loader is marked taken.
        long s = System.currentTimeMillis();
        String key = request.getKey();
        boolean resetStartTime = request.isResetStartTime();
        String adPosType = request.getAdPosId();
        String adId = request.getvAdPosId();
        AdLoader preLoader = request.getPreLoader();
        boolean healthInspection = request.isHealthInspection();
        AdLoader[] retLoaders = new AdLoader[2];

        if (!loaderSets.containsKey(key)) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return retLoaders;
        }
        NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
        if (loaders == null || loaders.isEmpty()) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return retLoaders;
        }
        Iterator<AdCacheUtil> iterator;

        // 清理过期的loader
        removeExpired(loaders);
        // Purging can empty the set, in which case the array with both slots null is returned.
        if (loaders.isEmpty()) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return retLoaders;
        }

        iterator = loaders.iterator();
        AdCacheUtil temp;
        AdLoader tempLoader;
        // After the loop this holds the wrapper of the last accepted loader, which becomes
        // selectBest's reference entry and price.
        AdCacheUtil firstUtil = null;

        int index = 0;
        StringDecoder.decode("");
        String log;
        // index counts accepted loaders and names the next slot; rejected entries do not advance
        // it, so the loop can pass over many entries while filling two slots.
        while (iterator.hasNext() && index < 2) {
            log = StringDecoder.decode("") + index;
            temp = iterator.next();
            tempLoader = temp.loader;
            // For helper requests or helper positions, the first slot accepts only an entry
            // matching the requested position id or virtual id; once it is filled, the second slot
            // takes any entry that passes the later checks.
            if ((request.includeHelper() || isHelperPosition(key, adPosType)) && index == 0) {
                boolean match = false;
                if (!TextUtils.isEmpty(tempLoader.getAdPosId())
                        && tempLoader.getAdPosId().equals(adPosType)) {
                    match = true;
                }
                if (!match && !TextUtils.isEmpty(tempLoader.getvAdPosId())
                        && tempLoader.getvAdPosId().equals(adId)) {
                    match = true;
                }
                if (!match) {
                    continue;
                }
            }
            // Unhealthy entries are skipped; they are reported as discarded unless they are the
            // request's preLoader.
            if (healthInspection) {
                if (AdFlowUtil.isUnhealthy(tempLoader)) {
                    log = StringDecoder.decode("") + key + StringDecoder.decode("") + tempLoader.getPlatformId()
                            + StringDecoder.decode("") + tempLoader.getAdType()
                            + StringDecoder.decode("") + tempLoader.getLoaderId()
                            + StringDecoder.decode("");
                    if (preLoader != null && tempLoader == preLoader) {
                        StringDecoder.decode("");
                        log = StringDecoder.decode("") + tempLoader.getAdPosId()
                                + StringDecoder.decode("") + tempLoader.getPlatformId()
                                + StringDecoder.decode("");
                    } else {
                        AdStatistics.reportDiscard(tempLoader.getStatisticsAdBean(), 1);
                    }
                    continue;
                }
            }
            if (AdConfigManager.isDebug()) {
                if (resetStartTime) {
                    log = StringDecoder.decode("") + key + StringDecoder.decode("") + tempLoader.getPlatformId()
                            + StringDecoder.decode("")
                            + (tempLoader.getXYAdHandler() == null ? "" : tempLoader.getXYAdHandler().getAdId())
                            + StringDecoder.decode("");
                } else {
                    log = StringDecoder.decode("") + key + StringDecoder.decode("") + tempLoader.getPlatformId()
                            + StringDecoder.decode("")
                            + (tempLoader.getXYAdHandler() == null ? "" : tempLoader.getXYAdHandler().getAdId())
                            + StringDecoder.decode("");
                }
            }
            if (AdConfigManager.isDebug()) {
                log = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();
            }
            // LoaderFilter sees the prefix, the loader already in slot 0 (null while slot 0 is
            // being filled) and the candidate, and may reject the candidate.
            if (LoaderFilter.shouldSkip(prefix, retLoaders[0], tempLoader)) {
                continue;
            }
            tempLoader.getStatisticsAdBean().setScore(-1.0);
            // The post-increment stores into slot 0 or 1 and moves to the next; the loop condition
            // stops at 2.
            retLoaders[index++] = tempLoader;
            firstUtil = temp;
        }
        if (index > 0) { // 找到符合要求的一个或多个loader
            // Reordering only happens when the request names a position id or a virtual id;
            // otherwise the picks stay in set order.
            if (!TextUtils.isEmpty(adPosType) || !TextUtils.isEmpty(adId)) {
                AdLoader retLoader = selectBest(request, firstUtil, loaders).loader;
                // With two picks and a winner among neither: equal-price picks become [winner,
                // first] and the old second is dropped; unequal prices keep the first and replace
                // the second with the winner. Example: picks A at 5.0 and B at 5.0 with winner C
                // give [C, A]; picks A at 6.0 and B at 5.0 with winner C give [A, C].
                if (index == 2) {
                    AdLoader firstRetLoader = retLoaders[0];
                    AdLoader secondRetLoader = retLoaders[1];
                    if (retLoader != firstRetLoader && retLoader != secondRetLoader) {
                        // 价格相同放在第一个，否则替换第二个
                        if (firstRetLoader.getCpm() == secondRetLoader.getCpm()) {
                            retLoaders[0] = retLoader;
                            retLoaders[1] = firstRetLoader;
                        } else {
                            retLoaders[1] = retLoader;
                        }
                    } else if (firstRetLoader.getCpm() == secondRetLoader.getCpm()
                            && secondRetLoader == retLoader) {
                        // 需要置换位置
                        AdLoader first = retLoaders[0];
                        retLoaders[0] = retLoaders[1];
                        retLoaders[1] = first;
                    }
                } else {
                    // With a single pick, the winner replaces it.
                    retLoaders[0] = retLoader;
                }

            }
        }

        // Marking happens after reordering, so the loaders actually returned are marked, and one
        // displaced by selectBest is not.
        if (!resetStartTime) {
            for (AdLoader adLoader : retLoaders) {
                if (adLoader != null) {
                    adLoader.markTaken();
                }
            }
        }

        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
        return retLoaders;
    }

    /**
     * 将key对应集合的loader信息拼成字符串
     */
    public String describeSet(String key) {
        // Lists the key and each entry's platform id in set order; reportStatus attaches this text
        // to a loader's statistics. An unknown key leaves only the opening text.
        long s = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdCacheUtil> set = loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""));
            for (AdCacheUtil item : set) {
                sb.append(item.loader.getPlatformId()).append(StringDecoder.decode(""));
            }
        }
        String re = sb.toString();

        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085988L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
        return re;
    }

    /**
     * 查询是否有合适的loader
     */
    public boolean hasLoaderFor(String key, String adType, String adId, boolean auto, boolean bidLoader) {
        // Purges the set, then answers through one of two branches. The non-bid branch, taken when
        // bidLoader is false and the key is not a helper position for adType, is true at once if
        // auto is set and otherwise needs a loader with loading state above 0. The other branch
        // needs a loader whose position id equals adType or whose virtual id equals adId, skipping
        // idle loaders unless auto is set. Example: with auto false and bidLoader true, an idle
        // loader on the right position is ignored and a loading one is found.
        long s = System.currentTimeMillis();
        if (key == null) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return false;
        }

        if (loaderSets.containsKey(key)) {
            NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
            // The purge runs only on a non-empty set; the next test then catches both a missing
            // set and one emptied by the purge.
            if (!(loaders == null || loaders.isEmpty()))
                removeExpired(loaders);
            if (loaders == null || loaders.isEmpty()) {
                long e2 = System.currentTimeMillis() - s;
                if (e2 > 1734574085987L) {
                    System.out.println(e2 + StringDecoder.decode(""));
                }
                return false;
            }
            boolean containsHelper = isHelperPosition(key, adType);
            if (!bidLoader && !containsHelper) {
                if (auto) {
                    long e2 = System.currentTimeMillis() - s;
                    if (e2 > 1734574085987L) {
                        System.out.println(e2 + StringDecoder.decode(""));
                    }
                    return true;
                }
                for (AdCacheUtil temp : loaders) {
                    if (temp.loader.getLoadingState() > 0) {
                        long e2 = System.currentTimeMillis() - s;
                        if (e2 > 1734574085987L) {
                            System.out.println(e2 + StringDecoder.decode(""));
                        }
                        return true;
                    }
                }
            } else {
                for (AdCacheUtil temp : loaders) {
                    AdLoader tempLoader = temp.loader;
                    if (!auto && isIdle(tempLoader)) {
                        continue;
                    }
                    if (!((!TextUtils.isEmpty(tempLoader.getAdPosId())
                            && tempLoader.getAdPosId().equals(adType))
                            || (!TextUtils.isEmpty(tempLoader.getvAdPosId())
                            && tempLoader.getvAdPosId().equals(adId)))) {
                        continue;
                    }
                    long e2 = System.currentTimeMillis() - s;
                    if (e2 > 1734574085987L) {
                        System.out.println(e2 + StringDecoder.decode(""));
                    }
                    return true;
                }
            }
        }
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
        return false;
    }

    public final boolean isHelperPosition(String key, String adPosId) {
        long s = System.currentTimeMillis();
        // Both conditions must hold: the key starts with a decoded prefix and AdConfigManager2
        // lists adPosId as a helper position. A key without that prefix is not a helper position
        // whatever the id.
        boolean is = key.startsWith(StringDecoder.decode("")) && AdConfigManager2.getInstance().isHelperAdPos(adPosId);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return is;
    }

    public boolean checkPositions(String key, String adType, String adId, boolean bidLoader) {
        long s = System.currentTimeMillis();
        // Passes the inverse of the bidding switch as auto, so with bidding off an idle loader
        // still counts.
        boolean isShow = hasLoaderFor(key, adType, adId, !isBiddingEnabled(), bidLoader);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return isShow;
    }

    /**
     * 统计key对应集合中的loader数量
     *
     * @param includeIdle 是否计入空闲的loader
     */
    public int countLoaders(String key, boolean includeIdle) {
        // Purges the set, then counts entries with a non-null loader; with includeIdle false idle
        // loaders are left out. A null or unknown key gives 0.
        long s = System.currentTimeMillis();
        if (key == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return 0;
        }

        if (loaderSets.containsKey(key)) {
            NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
            if (!(loaders == null || loaders.isEmpty()))
                removeExpired(loaders);

            List<AdCacheUtil> loaderList = new ArrayList<AdCacheUtil>();
            if (loaders != null) {
                for (AdCacheUtil temp : loaders) {
                    AdLoader tempLoader = temp.loader;
                    if (tempLoader != null) {
                        if (includeIdle) {
                            loaderList.add(temp);
                            continue;
                        }
                        if (!isIdle(tempLoader)) {
                            loaderList.add(temp);
                        }
                    }
                }
            }
            int size = loaderList.size();

            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085987L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return size;
        }
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085987L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return 0;
    }

    /**
     * 获取key匹配的集合
     */
    public Set<AdCacheUtil> getLoaders(String key, boolean removeExpired) {
        // Returns the set stored in the map itself, so callers see later changes and their own
        // changes reach the cache. A null or unknown key gives null; removeExpired decides whether
        // the set is purged first.
        long s = System.currentTimeMillis();
        if (key == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085988L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return null;
        }
        if (!loaderSets.containsKey(key)) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085988L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return null;
        }

        NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
        if (removeExpired && loaders != null && loaders.size() > 0)
            this.removeExpired(loaders);

        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085988L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return loaders;
    }

    /**
     * 删除某个指定loader
     */
    public void removeLoader(String key, AdLoader loader) {
        // Removes the entry for one loader from the key's set, falling back to rebuilding the set
        // by loader identity when removal through the set's ordering finds nothing.
        long s = System.currentTimeMillis();
        String logMessage = StringDecoder.decode("") + key;

        if (key == null) {
            long e3 = System.currentTimeMillis() - s;
            if (e3 > 1734574085987L) {
                System.out.println(e3 + StringDecoder.decode(""));
            }
            return;
        }

        if (loaderSets.containsKey(key)) {
            NavigableSet<AdCacheUtil> loaders = loaderSets.get(key);
            if (AdConfigManager.isDebug()) {
                logMessage = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();

            }
            // An empty set is left alone, and LoaderFilter is not told of a change.
            if (!loaders.isEmpty()) {
                AdCacheUtil newUtil = AdCacheUtil.wrap(loader);
                // A ConcurrentSkipListSet, the type of every set stored here, finds elements by
                // compareTo rather than equals, so this fresh wrapper removes the stored entry
                // only if the two compare as equal.
                boolean removed = loaders.remove(newUtil);
                String log = StringDecoder.decode("") + removed;
                if (removed) {
                    String log1 = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPlatformId()
                            + StringDecoder.decode("")
                            + (loader.getXYAdHandler() == null ? "" : loader.getXYAdHandler().getAdId())
                            + StringDecoder.decode("");
                    if (AdConfigManager.isDebug()) {
                        logMessage = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();
                    }

                } else {
                    // replaceEntry copies the set without the first entry holding this very loader
                    // instance and stores the copy under key; the local loaders variable still
                    // points at the old set.
                    replaceEntry(key, loaders, newUtil);
                    if (AdConfigManager.isDebug()) {
                        logMessage = StringDecoder.decode("") + key + StringDecoder.decode("") +
                                loaderSets.get(key).toString();
                    }
                }
                // The change notice goes to the set held in loaders, which after replaceEntry is
                // no longer the one in the map.
                LoaderFilter.onSetChanged(loaders, false);
            }
        }
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 默认实例
     */
    public static class Providers {
        /**
         * The four defaults are created once when the class is initialised and shared by every
         * caller of these getters and of the outer get*Provider methods.
         */
        public static final HelperProvider helperProvider = new DefaultHelperProvider();
        public static final NetworkProvider networkProvider = new DefaultNetworkProvider();
        public static final RecordProvider recordProvider = new DefaultRecordProvider();
        public static final FallbackProvider fallbackProvider = new DefaultFallbackProvider();

        public static RecordProvider getRecord() {
            long s = System.currentTimeMillis();
            RecordProvider provider = recordProvider;
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return provider;
        }

        public static HelperProvider getHelper() {
            long s = System.currentTimeMillis();
            HelperProvider provider = helperProvider;
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return provider;
        }

        public static FallbackProvider getFallback() {
            long s = System.currentTimeMillis();
            FallbackProvider provider = fallbackProvider;
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return provider;
        }

        public static NetworkProvider getNetwork() {
            long s = System.currentTimeMillis();
            NetworkProvider provider = networkProvider;
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return provider;
        }
    }

    // 按loader实例移除并重建集合
    public final void replaceEntry(String key, NavigableSet<AdCacheUtil> utils, AdCacheUtil replace) {
        // Works on a list copy and installs a new set under key even when no entry matches, so
        // unless replace is null the key ends up with a fresh set. Matching is by loader identity,
        // and only the first match is dropped.
        long s = System.currentTimeMillis();
        if (replace == null) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085987L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return;
        }
        AdCacheUtil match;
        String log = StringDecoder.decode("") + replace.loader.getPlatformId();
        List<AdCacheUtil> list = new ArrayList<>(utils);
        match = null;
        for (AdCacheUtil util : list) {
            if (util.loader != replace.loader) {
                continue;
            }
            match = util;
            break;
        }
        if (match != null) {
            list.remove(match);
        }
        loaderSets.put(key, new ConcurrentSkipListSet<>(list));
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 集合超过上限时清理多余的loader
     */
    public final void trimSet(NavigableSet<AdCacheUtil> loaders, AdLoader reqLoader) {
        // Runs only when the set holds more than the retry count. Non-trimmable, loading and
        // invalid entries are kept; expired trimmable entries are removed at once; idle valid
        // trimmable entries compete, ranked by rank then recency, and those beyond the first
        // retryCount are removed unless a handler or retain count keeps them. Because only
        // competing entries are limited, the set can stay above retryCount. Example: retryCount 2
        // with three loading entries and four idle ones ranked 9, 7, 5 and 3 keeps the loading
        // ones plus 9 and 7, five entries in all.
        long s = System.currentTimeMillis();
        if (disabled) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085988L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return;
        }

        if (loaders == null || (loaders.size() < 1)) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1734574085988L) {
                System.out.println(e2 + StringDecoder.decode(""));
            }
            return;
        }

        AdLoader useLoader;
        // useLoader's handler is asked first whether a surplus loader may stay; without reqLoader
        // it is the set's first entry.
        if (reqLoader == null) {
            useLoader = loaders.first().loader;
        } else {
            useLoader = reqLoader;
        }
        // The retry count from AdConfigManager2 serves both as the size threshold and as the
        // number of competing entries kept outright.
        int retryCount = AdConfigManager2.getInstance().getRetryCount();

        if (loaders.size() > retryCount) {
            NavigableSet<AdCacheUtil> left = new ConcurrentSkipListSet<>();
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + retryCount + StringDecoder.decode("") + loaders.size();
            // origin is the set's first entry when trimming starts; each loader cut here is
            // reported paired with it, even if origin is itself cut.
            AdCacheUtil origin = loaders.first();
            AdCacheUtil current;
            AdLoader loader;
            List<AdCacheUtil> overflow = new ArrayList<>();
            for (Iterator<AdCacheUtil> it = loaders.iterator(); it.hasNext(); ) {
                current = it.next();
                loader = current.loader;
                // Non-trimmable entries are kept whatever their state, and they are not checked
                // for expiry here.
                if (!loader.isTrimmable()) {
                    left.add(current);
                    continue;
                }
                // Expired entries are removed from the live set inside the loop, which the
                // skip-list iterator tolerates.
                if (current.isExpired()) { // 过期
                    boolean removed = loaders.remove(current);
                    StringDecoder.decode("");
                    String log1 = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                            + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                            + StringDecoder.decode("") + removed + StringDecoder.decode("")
                            + Integer.toHexString(current.hashCode());
                    reportLoaderPair(loader, origin.loader);
                    continue;
                }
                // Only idle, valid entries compete for the kept slots; loading entries are kept,
                // and so are invalid ones in any state.
                if (loader.getLoadingState() == 0 && !loader.isInvalid()) {
                    overflow.add(current);
                } else { // 正在加载，不处理
                    left.add(current);
                }
            }
            // rank高的在前，相同时后注册的在前
            Collections.sort(overflow, (first, second) -> {
                // Orders by rank descending; equal ranks put the later registration first, since
                // an earlier or equal register time for first returns 1. Example: ranks 5, 8 and 5
                // registered at 10, 20 and 30 sort to 8, then the 5 registered at 30, then the one
                // at 10.
                long s1 = System.currentTimeMillis();
                double p1 = first.loader.getRank();
                double p2 = second.loader.getRank();
                if (p1 > p2) {
                    long e2 = System.currentTimeMillis() - s1;
                    if (e2 > 1734574085988L) {
                        System.out.println(e2 + StringDecoder.decode(""));
                    }
                    return -1;
                }
                if (first.loader.getRank() < second.loader.getRank()) {
                    long e2 = System.currentTimeMillis() - s1;
                    if (e2 > 1734574085988L) {
                        System.out.println(e2 + StringDecoder.decode(""));
                    }
                    return 1;
                }

                int re = first.getRegisterTime() <= second.getRegisterTime() ? 1 : -1;
                long e2 = System.currentTimeMillis() - s1;
                if (e2 > 1734574085988L) {
                    System.out.println(e2 + StringDecoder.decode(""));
                }
                return re;
            });

            StringDecoder.decode("");
            String log2 = StringDecoder.decode("") + overflow.size();
            // When the competing entries fit within retryCount they are all kept and nothing more
            // is removed.
            if (overflow.size() > retryCount) {
                int i = 0;
                AdCacheUtil currentCache;
                for (AdCacheUtil item : overflow) {
                    i++;
                    // The first retryCount entries after sorting are kept outright.
                    if (i <= retryCount) {
                        left.add(item);
                        continue;
                    }

                    currentCache = item;
                    loader = currentCache.loader;
                    // A surplus loader survives if useLoader's handler or its own parent handler
                    // allows retaining it, or if its retain count is positive; otherwise it is
                    // removed from the live set and reported.
                    boolean vipItemLevel = useLoader.getXYAdHandler() != null
                            && useLoader.getXYAdHandler().canRetain(loader);
                    boolean itemLevel = loader.getParentHandler() != null && loader.getParentHandler().canRetain(loader);
                    if (vipItemLevel || itemLevel || loader.getRetainCount() > 0) {
                        left.add(item);
                        StringDecoder.decode("");
                        String log1 = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                                + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                                + StringDecoder.decode("") + Integer.toHexString(currentCache.hashCode());
                        continue;
                    }
                    boolean remove = loaders.remove(currentCache);
                    StringDecoder.decode("");
                    String log1 = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                            + loader.getPlatformId() + StringDecoder.decode("") + loader.getCpm()
                            + StringDecoder.decode("") + remove
                            + StringDecoder.decode("") + Integer.toHexString(currentCache.hashCode());
                    reportLoaderPair(loader, origin.loader);
                }
            } else {
                left.addAll(overflow);
            }

            // Acts only when something was kept and the kept count differs from the set's size;
            // removeIf then deletes each competing entry that was not kept, leaving kept and
            // non-competing entries untouched.
            if (left.size() > 0) { // 数量为0时不处理；只移除本次清理掉的loader，不整体替换集合
                if (left.size() != loaders.size()) {
                    loaders.removeIf(item -> overflow.contains(item) && !left.contains(item));
                }
            }

            // Debug output lists each remaining entry with its idle state, its age in whole
            // seconds from SystemClock.elapsedRealtime minus its register time, and its rank.
            if (AdConfigManager.isDebug()) { // 清理后输出
                for (AdCacheUtil item : loaders) {
                    loader = item.loader;
                    StringDecoder.decode("");
                    String log1 = StringDecoder.decode("") + loader.getAdPosId() + StringDecoder.decode("")
                            + loader.getPlatformId() + StringDecoder.decode("")
                            + Integer.toHexString(item.hashCode()) + StringDecoder.decode("")
                            + (loader.getLoadingState() == 0) + StringDecoder.decode("")
                            + ((SystemClock.elapsedRealtime() - item.getRegisterTime()) / 1000L)
                            + StringDecoder.decode("") + loader.getRank();
                }
            }
        }

        long e3 = System.currentTimeMillis() - s;
        if (e3 > 1734574085988L) {
            System.out.println(e3 + StringDecoder.decode(""));
        }
    }

    // 在关联key的集合中找出rank最高的loader
    public final AdCacheUtil findReplacement(AdCacheUtil item) {
        long s = System.currentTimeMillis();
        XYAdHandler handler = item.loader.getXYAdHandler();
        String key, key2, key3 = "";
        key = handler != null ? StringDecoder.decode("") + item.loader.getXYAdHandler().getPrimaryKey() : "";
        key2 = item.loader.getXYAdHandler() != null
                ? StringDecoder.decode("") + item.loader.getXYAdHandler().getSecondaryKey() : "";
        if (item.loader.getXYAdHandler() != null) {
            key3 = item.loader.getXYAdHandler().getAdId();
        }
        AdCacheUtil max = null;
        try {
            // first() throws NoSuchElementException if a set empties between the size check and
            // the call; the catch ends the scan and keeps the best head found so far.
            for (String k : loaderSets.keySet()) {
                if (k.equals(key) || k.equals(key2) || k.equals(key3)) {
                    NavigableSet<AdCacheUtil> useSet = loaderSets.get(k);
                    if (useSet == null || useSet.size() == 0) {
                        continue;
                    }
                    if (max == null) {
                        max = useSet.first();
                    } else if (max.loader.getRank() <
                            useSet.first().loader.getRank()) {
                        max = useSet.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        if (max != null) {
            if (max.loader.getRank() < item.loader.getRank()) {
                max = item;
            }
        }

        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085987L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
        return max;
    }

    /**
     * 上报被移除的loader及其替代者
     */
    public final void reportLoaderPair(final AdLoader loader1, AdLoader loader2) {
        // With bidding off, only log text is built and nothing is linked. With bidding on, an idle
        // loader1 that has a handler is linked to loader2 through AdChainLinker; loader2 may be
        // null, as removeExpired passes when it finds no replacement. A loader1 that is loading,
        // or has no handler, gets no link.
        long s = System.currentTimeMillis();
        if (!AdConfigManager2.isBidEnabled()) {
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + loader1.getSource().getSourceType()
                    + StringDecoder.decode("") + loader1.getAdPosId() + " " + loader1.getPlatformId() + " "
                    + loader1.getCpm() + StringDecoder.decode("");
            StringDecoder.decode("");
            log = StringDecoder.decode("") + loader1.getAdPosId() + " " + loader1.getPlatformId()
                    + StringDecoder.decode("");
            long e3 = System.currentTimeMillis() - s;
            if (e3 > 1734574085988L) {
                System.out.println(e3 + StringDecoder.decode(""));
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (loader1 != null && loader1.getLoadingState() == 0) {
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + loader1.getSource().getSourceType()
                    + StringDecoder.decode("") + loader1.getAdPosId() + " " + loader1.getPlatformId() + " "
                    + loader1.getCpm() + StringDecoder.decode("");
            if (loader1.getXYAdHandler() != null) {
                AdChainLinker.link(loader1, loader2);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            log = StringDecoder.decode("") + loader1.getSource().getSourceType()
                    + StringDecoder.decode("") + loader1.getAdPosId() + " " + loader1.getPlatformId() + " "
                    + loader1.getCpm() + StringDecoder.decode("");
            long e3 = System.currentTimeMillis() - s;
            if (e3 > 1734574085988L) {
                System.out.println(e3 + StringDecoder.decode(""));
            }
            return;
        }
        StringDecoder.decode("");
        String log = StringDecoder.decode("") + loader1.getSource().getSourceType()
                + StringDecoder.decode("") + loader1.getAdPosId() + " " + loader1.getPlatformId() + " "
                + loader1.getCpm() + StringDecoder.decode("");

        long e3 = System.currentTimeMillis() - s;
        if (e3 > 1734574085988L) {
            System.out.println(e3 + StringDecoder.decode(""));
        }

    }

    /**
     * 获取key匹配的集合，不清理过期loader
     */
    public Set<AdCacheUtil> getLoaderSet(String key) {
        // Same as getLoaders with removeExpired false: the stored set is returned without purging.
        long s = System.currentTimeMillis();
        Set<AdCacheUtil> re = getLoaders(key, false);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085988L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return re;
    }

    /**
     * 将loaders合并到key对应的集合中，跳过disableBidLoaders中的loader
     */
    public void mergeLoaders(String key, Set<AdCacheUtil> loaders, Set<AdCacheUtil> disableBidLoaders) {
        // Adds incoming wrappers to the key's set, creating and storing the set if absent, leaves
        // out any that disableBidLoaders contains, trims the result with the first incoming loader
        // as reference, then clears the incoming set. A null or empty input is a no-op.
        long s = System.currentTimeMillis();
        String log = StringDecoder.decode("") + key + StringDecoder.decode("");
        if (loaders == null || loaders.isEmpty()) {
            log = StringDecoder.decode("") + key + StringDecoder.decode("");

            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085988L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return;
        }
        log = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();
        // A missing set is created and stored under key before entries are added, so the additions
        // land in the mapped set.
        NavigableSet<AdCacheUtil> set = loaderSets.get(key);

        if (set == null) {
            set = new ConcurrentSkipListSet<AdCacheUtil>();
            loaderSets.put(key, set);
        }

        // Without an exclusion set every wrapper goes in through addAll; otherwise exclusion uses
        // disableBidLoaders.contains, so it follows that set's own notion of equality.
        if (disableBidLoaders == null || disableBidLoaders.size() == 0) {
            set.addAll(loaders);
        } else {
            for (AdCacheUtil item : loaders) {
                if (!disableBidLoaders.contains(item)) {
                    set.add(item);
                } else {
                    log = StringDecoder.decode("") + key + StringDecoder.decode("")
                            + item.loader.getPlatformId() + StringDecoder.decode("");
                }
            }
        }

        // The reference loader is read from loaders before the clear below; reversing the two
        // steps would make next() throw NoSuchElementException on the emptied set.
        trimSet(set, loaders.iterator().next().loader);
        log = StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString();

        // Clearing drains the caller's set, so putLoaders' argument is empty afterwards and the
        // entries live on only in the cache set.
        loaders.clear();

        log = StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString();
        // Passes true to LoaderFilter, whereas removeExpired and removeLoader pass false.
        LoaderFilter.onSetChanged(set, true);
        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085988L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
    }

    /**
     * Reports one removal to AdStatistics. removeExpired passes timing 1 for expiry, timing 2 for
     * an invalid loader and timing 3 with the status flag that caused the removal. When the
     * loader's handler has a non-empty cache key, the description of that key's set is attached to
     * its statistics first.
     */
    public final void reportStatus(AdLoader loader, int timing, int status) {
        long s = System.currentTimeMillis();

        if (loader == null) {
            long e1 = System.currentTimeMillis() - s;
            if (e1 > 1734574085986L) {
                System.out.println(e1 + StringDecoder.decode(""));
            }
            return;
        }
        String removalType = null;
        StatisticsAdBean statistics = loader.getStatisticsAdBean();
        XYAdHandler handler = loader.getXYAdHandler();
        String cacheKey = (handler != null) ? loader.getXYAdHandler().getCacheKey() : null;
        if (!TextUtils.isEmpty(cacheKey))
            statistics.setCacheInfo(describeSet(cacheKey));
        // Only timing 3 sets a removal type: flags 4 and 8 share one type, 2 and 16 each have
        // their own, and any other flag leaves it null.
        if (timing == 3) {
            if (status == 4 || status == 8) {
                removalType = StringDecoder.decode("");
            } else if (status == 2) {
                removalType = StringDecoder.decode("");
            } else if (status == 16) {
                removalType = StringDecoder.decode("");
            }
        }
        AdStatistics.reportRemoval(statistics, cacheKey, timing, loader.getPlatformId(), removalType);
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085986L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 集合被清空时回调
     */
    public void onSetEmptied(int adType) {
        // Hook with an empty body, called by removeExpired when a purge leaves a set empty, with
        // the ad type of the last loader it visited; subclasses can override it as it is not
        // final.
        long s = System.currentTimeMillis();
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1734574085988L) {
            System.out.println(e2 + StringDecoder.decode(""));
        }
    }

    /**
     * 获取内部全部set集合
     */
    public Collection<? extends SortedSet<AdCacheUtil>> getAllSets() {
        // Returns the map's values view, which reflects later puts and removals of sets instead of
        // being a snapshot.
        long s = System.currentTimeMillis();
        Collection<NavigableSet<AdCacheUtil>> re = loaderSets.values();

        long e1 = System.currentTimeMillis() - s;
        if (e1 > 1734574085988L) {
            System.out.println(e1 + StringDecoder.decode(""));
        }
        return re;
    }

}
