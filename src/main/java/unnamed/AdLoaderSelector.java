/*
 * Chooses which ad loader to use for an ad position by gathering candidates from up to four
 * providers (cache helper, network source, record, fallback), each gated by its own switch and by
 * the position's config. collectLoaders wraps every candidate into one sorted list. selectLoaders
 * and selectBestLoader take the strongest candidate and decide whether it should replace the
 * current loader, comparing eCPM first and then getPriority. selectLoaders also returns a second,
 * alternate loader. Position config comes from PositionConfigManager; when it is missing, the
 * handler supplies the lookup keys.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 */
public class AdLoaderSelector {

    // 收集所有可用的加载器
    public static List<LoaderItem> collectLoaders(@NonNull String adPosId, int positionType) {
        // Config may be null; then trackPosId falls back to adPosId, and the cache branch is
        // skipped because cacheEnabled needs a non-null config.
        PositionConfigBean config = PositionConfigManager.getPositionConfig(adPosId);
        String trackPosId = config != null ? config.getVAdPosId() : null;
        if (TextUtils.isEmpty(trackPosId)) {
            trackPosId = adPosId;
        }
        // The network, record and fallback providers are all keyed by the same string of
        // positionType, e.g. type 3 gives "3" for each.
        String productId = String.valueOf(positionType);
        String flagKey = String.valueOf(positionType);
        String typeStr = String.valueOf(positionType);

        List<LoaderItem> result = new ArrayList<>();
        boolean networkEnabled = AdSourceSwitch.getInstance().isSourceEnabled(adPosId, config);
        boolean fallbackEnabled = ChannelSwitch.isEnabled();
        boolean cacheEnabled = (config != null && config.isEnableCache());
        boolean recordEnabled = CacheSwitch.getInstance().isEnabled(adPosId, config);

        // Providers are appended in the order cache, network, record, fallback. Collections.sort
        // is stable, so this order only decides the final position of loaders that
        // LoaderComparator ranks as equal.
        if (cacheEnabled) {
            appendLoaders(result, LoaderRepository.getHelperProvider().fetchLoaders(trackPosId, true));
        }

        if (networkEnabled) {
            appendLoaders(result, LoaderRepository.getNetworkProvider().fetchLoaders(flagKey, true));
        }

        if (recordEnabled) {
            appendLoaders(result, LoaderRepository.getRecordProvider().fetchLoaders(typeStr, true));
        }

        if (fallbackEnabled) {
            appendLoaders(result, LoaderRepository.getFallbackProvider().fetchLoaders(productId, true));
        }

        Collections.sort(result, new LoaderComparator());

        return result;
    }

    // 计算加载器优先级
    public static int getPriority(@Nullable AdLoader loader) {
        // Null scores -1, below any real loader, which scores at least 0.
        if (loader == null) {
            return -1;
        }
        boolean hasDisplayed = loader.isShown();
        boolean hasClicked = loader.isClicked();
        boolean isExpired = loader.isExpired();
        boolean isAvailable = loader.isValid();
        boolean fresh = isAvailable && !hasDisplayed && !hasClicked && !isExpired;

        // The checks run in a fixed order and the first match wins. A valid loader that was both
        // shown and clicked scores 8, not 7, because shown is tested first. A valid loader that is
        // only expired scores 6. An invalid loader scores 0 whatever its other flags.
        int priority;
        if (!loader.isValid()) {
            priority = 0;
        } else if (fresh) {
            priority = 9;
        } else if (hasDisplayed) {
            priority = 8;
        } else if (hasClicked) {
            priority = 7;
        } else if (isExpired) {
            priority = 6;
        } else {
            priority = 0;
        }

        return priority;
    }

    // 添加加载器到列表
    public static void appendLoaders(List<LoaderItem> list, Set<AdCacheUtil> pool) {
        // A null or empty pool leaves the list unchanged.
        if (pool == null || pool.size() == 0) {
            return;
        }

        // Each wrapper's loader is wrapped in a new LoaderItem, in the Set's own iteration order.
        for (AdCacheUtil wrapper : pool) {
            list.add(new LoaderItem(wrapper.loader));
        }
    }

    // 选择出价更高的加载器
    public static AdLoader pickHigherEcpm(AdLoader a, AdLoader b) {
        // Null is returned only when both arguments are null. Ties keep a: for a 5.0 and b 5.0 the
        // result is a, so argument order sets precedence.
        if (b == null) {
            return a;
        }
        if (a == null) {
            return b;
        }
        if (a.getEcpm() >= b.getEcpm()) {
            return a;
        } else {
            return b;
        }
    }

    // 选择最佳加载器和备选加载器
    public static AdLoader[] selectLoaders(String adPosId, XYAdHandler handler, AdLoader current, boolean allowReplace, boolean skipPreload) {
        // With no current loader the price is -1, so a candidate with a non-negative eCPM is never
        // treated as cheaper than it.
        double currentPrice = current != null ? current.getEcpm() : -1;
        String productId = null;
        String typeStr = null;
        String flagKey = null;
        int positionType;
        // With a config, the provider keys come from its position type and adPosId. Without one,
        // the handler is initialised first and then supplies position type, product id and flag
        // key.
        PositionConfigBean config = PositionConfigManager.getPositionConfig(adPosId);
        if (config != null) {
            positionType = config.getAdPositionType();
            String trackPosId = config.getVAdPosId();
            if (TextUtils.isEmpty(trackPosId)) {
                trackPosId = config.getAdPosId();
            }
            productId = String.valueOf(positionType);
            typeStr = productId;
            flagKey = TextHelper.tag("") + adPosId;
        } else {
            handler.init();
            productId = handler.getPositionType();
            typeStr = handler.getProductId();
            flagKey = handler.getFlagKey();
        }


        // Each source is queried only when its switch is on. The provider returns an array whose
        // first element is inspected as that source's lead candidate, while addLoaders later adds
        // every non-null element.
        boolean sourceEnabled = AdSourceSwitch.getInstance().isSourceEnabled(adPosId, config);
        AdLoader[] source = null;
        if (sourceEnabled) {
            TextHelper.tag("");
            source = LoaderRepository.getNetworkProvider().findLoaders(productId, current, allowReplace);
            if (source != null && source[0] != null) {
                AdLoader cand = source[0];
                String candPlatform = TextHelper.tag("") + cand.getPlatformName();
                String candPrice = TextHelper.tag("") + cand.getEcpm();
            } else {
                TextHelper.tag("");
            }

        } else {
            TextHelper.tag("");
        }

        boolean fallbackEnabled = ChannelSwitch.isEnabled();
        AdLoader[] fallback = null;
        if (fallbackEnabled) {
            TextHelper.tag("");
            fallback = LoaderRepository.getFallbackProvider().findFallbackLoaders(config, current, allowReplace);
            if (fallback != null && fallback[0] != null) {
                AdLoader cand = fallback[0];
                String candPlatform = TextHelper.tag("") + cand.getPlatformName();
                String candPrice = TextHelper.tag("") + cand.getEcpm();
            } else {
                TextHelper.tag("");
            }

        } else {
            TextHelper.tag("");
        }

        // The cache source needs a non-null config that enables caching.
        boolean cacheEnabled = (config != null && config.isEnableCache());
        AdLoader[] cache = null;
        if (cacheEnabled) {
            TextHelper.tag("");
            cache = LoaderRepository.getHelperProvider().findCachedLoaders(config, current, allowReplace);
            if (cache != null && cache[0] != null) {
                AdLoader cand = cache[0];
                String candPlatform = TextHelper.tag("") + cand.getPlatformName();
                String candPrice = TextHelper.tag("") + cand.getEcpm();
            } else {
                TextHelper.tag("");
            }

        } else {
            TextHelper.tag("");
        }

        boolean recordEnabled = CacheSwitch.getInstance().isEnabled(adPosId, config);
        AdLoader[] record = null;
        if (recordEnabled) {
            TextHelper.tag("");
            record = LoaderRepository.getRecordProvider().findRecordLoaders(typeStr, current, allowReplace);
            if (record != null && record[0] != null) {
                AdLoader cand = record[0];
                String candPlatform = TextHelper.tag("") + cand.getPlatformName();
                String candPrice = TextHelper.tag("") + cand.getEcpm();
            } else {
                TextHelper.tag("");
            }

        } else {
            TextHelper.tag("");
        }

        // The TreeSet orders entries by SortedLoader's own comparison and drops any entry that
        // compares equal to one already present. The insertion order (cache, source, record,
        // fallback) therefore decides which of two equal entries survives.
        NavigableSet<SortedLoader> ordered = new TreeSet<>();
        addLoaders(ordered, cache);
        addLoaders(ordered, source);
        addLoaders(ordered, record);
        addLoaders(ordered, fallback);

        // The top candidate is taken before current is added, so current can never be chosen as
        // best but can still become the alternate.
        SortedLoader topCandidate = !ordered.isEmpty() ? ordered.first() : null;
        AdLoader bestCandidate = topCandidate != null ? topCandidate.loader : null;

        addLoaders(ordered, current);

        // 查找备选候选（排除首选）
        SortedLoader altCandidate = null;
        // The alternate is the first entry in set order, other than the top, whose eCPM is not
        // above the top's and which LoaderFilter does not exclude for flagKey. If none qualifies,
        // it stays null.
        if (topCandidate != null && ordered.size() > 1) {
            for (SortedLoader sw : ordered) {
                if (sw == null || topCandidate.equals(sw)) {
                    continue;
                }
                // 跳过出价高于首选或被过滤的候选
                boolean excluded = topCandidate.loader != null && sw.loader != null &&
                        topCandidate.loader.getEcpm() < sw.loader.getEcpm();
                if (excluded || LoaderFilter.isExcluded(flagKey, topCandidate.loader, sw.loader)) {
                    continue;
                }
                altCandidate = sw;
                break;
            }
        }

        // Slot 0 is the replacement to switch to and slot 1 an alternate. Slot 0 stays null unless
        // the checks below decide to replace current.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = altCandidate != null ? altCandidate.loader : null;

        if (bestCandidate == null) {
            return result;
        }

        // When the top candidate is current itself, nothing replaces it and only the alternate is
        // returned.
        if (bestCandidate == current) {
            TextHelper.tag("");
            return result;
        }

        // If allowReplace is set and current is replaceable, current is replaced regardless of
        // price. Otherwise a cheaper best is kept only as alternate, an equal-priced best wins
        // only with a strictly higher getPriority, and a pricier best replaces. Example: both at
        // 2.5, current shown (8) and best fresh (9), so best replaces; if current were fresh too,
        // it would be kept.
        double bestPrice = bestCandidate.getEcpm();
        String debugInfo = TextHelper.tag("") + bestCandidate.getLoaderType() +
                TextHelper.tag("") + bestCandidate.getPlatformName() + TextHelper.tag("") + bestPrice;


        // 比较差异
        if (allowReplace && current != null && LoaderChecker.isReplaceable(current)) {
            String debugInfo1 = TextHelper.tag("") + bestPrice;
        } else if (bestPrice < currentPrice) {
            String debugInfo1 = TextHelper.tag("") + bestPrice + TextHelper.tag("") + currentPrice + TextHelper.tag("");
            if (!LoaderFilter.isExcluded(flagKey, current, bestCandidate)) {
                // This overwrites the alternate found by the loop with the cheaper best. If
                // LoaderFilter excludes best, the loop's alternate remains.
                result[1] = bestCandidate; // 设为备选
            }

            return result;
        } else if (bestPrice == currentPrice) {
            // 比较优先级
            int bestPriority = getPriority(bestCandidate);
            int currentPriority = getPriority(current);
            if (currentPriority >= bestPriority) {
                String debugInfo1 = TextHelper.tag("") + bestPrice + TextHelper.tag("") +
                        bestCandidate.getPlatformName() + TextHelper.tag("") +
                        current.getPlatformName() + TextHelper.tag("");

                if (!LoaderFilter.isExcluded(flagKey, current, bestCandidate)) {
                    result[1] = bestCandidate; // 设为备选
                }

                return result;
            }
        }

        // 可以替换为最佳候选
        if (!skipPreload) {
            // Preloading happens only on the replacement path, before the loader is handed back.
            bestCandidate.preload();
        }
        result[0] = bestCandidate;

        return result;
    }

    // 选择最佳加载器
    public static AdLoader selectBestLoader(String adPosId, XYAdHandler handler, AdLoader current, boolean allowReplace, boolean skipPreload) {
        double currentPrice = current != null ? current.getEcpm() : -1;
        String productId = null;
        String typeStr = null;
        String flagKey = null;
        int positionType;
        // Unlike selectLoaders, the no-config path reads the handler without calling init() first.
        PositionConfigBean config = PositionConfigManager.getPositionConfig(adPosId);
        if (config != null) {
            positionType = config.getAdPositionType();
            String flagKey1 = TextHelper.tag("") + adPosId;
            productId = String.valueOf(positionType);
            typeStr = productId;
        } else {
            productId = handler.getPositionType();
            typeStr = handler.getProductId();
            flagKey = handler.getFlagKey();
        }


        // Gating matches selectLoaders, but each provider returns one loader instead of an array.
        boolean networkEnabled = AdSourceSwitch.getInstance().isSourceEnabled(adPosId, config);
        AdLoader network = null;
        if (networkEnabled) {
            TextHelper.tag("");
            network = LoaderRepository.getNetworkProvider().selectLoader(productId, current, allowReplace, true);
            if (network != null) {
                String netPlatform = TextHelper.tag("") + network.getPlatformName();
                String netPrice = TextHelper.tag("") + network.getEcpm();
            } else {
                TextHelper.tag("");
            }
        } else {
            TextHelper.tag("");
        }

        boolean fallbackEnabled = ChannelSwitch.isEnabled();
        AdLoader fallback = null;
        if (fallbackEnabled) {
            TextHelper.tag("");
            fallback = LoaderRepository.getFallbackProvider().selectFallbackLoader(config, current, allowReplace, true);
            if (fallback != null) {
                String fbPlatform = TextHelper.tag("") + fallback.getPlatformName();
                String fbPrice = TextHelper.tag("") + fallback.getEcpm();
            } else {
                TextHelper.tag("");
            }
        } else {
            TextHelper.tag("");
        }

        boolean cacheEnabled = (config != null && config.isEnableCache());
        AdLoader cache = null;
        if (cacheEnabled) {
            TextHelper.tag("");
            cache = LoaderRepository.getHelperProvider().selectCachedLoader(config, current, allowReplace, true);
            if (cache != null) {
                String cpPlatform = TextHelper.tag("") + cache.getPlatformName();
                String cpPrice = TextHelper.tag("") + cache.getEcpm();
            } else {
                TextHelper.tag("");
            }
        } else {
            TextHelper.tag("");
        }

        boolean recordEnabled = CacheSwitch.getInstance().isEnabled(adPosId, config);
        AdLoader cacheRec = null;
        if (recordEnabled) {
            TextHelper.tag("");
            cacheRec = LoaderRepository.getRecordProvider().selectRecordLoader(typeStr, current, allowReplace, true);
            if (cacheRec != null) {
                String crPlatform = TextHelper.tag("") + cacheRec.getPlatformName();
                String crPrice = TextHelper.tag("") + cacheRec.getEcpm();
            } else {
                TextHelper.tag("");
            }
        } else {
            TextHelper.tag("");
        }


        // The nesting sets tie precedence: cache over network, network over record, record over
        // fallback. Example: record 4.0 and fallback 4.0 give record; network 3.0 then loses to
        // it; cache 4.0 then wins the tie.
        AdLoader best = pickHigherEcpm(cache, pickHigherEcpm(network, pickHigherEcpm(cacheRec, fallback)));
        if (best == null) {
            return null;
        }

        // Null is returned both when no candidate exists and when the best is current itself;
        // either way the caller keeps current.
        if (best == current) {
            TextHelper.tag("");
            return null;
        }

        // The rules match selectLoaders, but a cheaper or lower-priority best is discarded rather
        // than kept as an alternate.
        double bestPrice = best.getEcpm();
        String debugInfo = TextHelper.tag("") + best.getLoaderType() +
                TextHelper.tag("") + best.getPlatformName() + TextHelper.tag("") + bestPrice;


        // 比较差异
        if (allowReplace && current != null && LoaderChecker.isReplaceable(current)) {
            String debugInfo1 = TextHelper.tag("") + bestPrice;
        } else if (bestPrice < currentPrice) {
            String debugInfo1 = TextHelper.tag("") + bestPrice + TextHelper.tag("") + currentPrice + TextHelper.tag("");

            return null;
        } else if (bestPrice == currentPrice) {
            // 比较优先级
            int bestPriority = getPriority(best);
            int currentPriority = getPriority(current);
            if (currentPriority >= bestPriority) {
                String debugInfo1 = TextHelper.tag("") + bestPrice + TextHelper.tag("") +
                        best.getPlatformName() + TextHelper.tag("") + current.getPlatformName() + TextHelper.tag("");

                return null;
            }
        }

        // 可以替换为最佳候选
        if (!skipPreload) {
            best.preload();
        }

        return best;
    }

    // 选择加载器
    public static AdLoader selectLoader(String adPosId, XYAdHandler handler, AdLoader current, boolean allowReplace) {
        // skipPreload is passed as false, so any returned replacement has already been preloaded.
        return selectBestLoader(adPosId, handler, current, allowReplace, false);
    }

    // 批量添加加载器
    public static void addLoaders(Collection<SortedLoader> container, AdLoader... candidates) {
        // A null varargs array is ignored and null elements are skipped, so addLoaders(set,
        // current) with a null current adds nothing.
        if (candidates != null) {
            for (AdLoader item : candidates) {
                if (item != null) {
                    container.add(new SortedLoader(item));
                }
            }
        }
    }
}
