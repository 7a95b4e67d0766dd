/*
 * Runs one ad position through a series of loaders and decides which one is finally shown. A bound
 * loader's result comes back through onLoaderReady or onLoaderError. handleResult then sets the
 * shared loadSuccess flag and notifies the listener on the main thread. Later, show checks the
 * current loader again: it moves to another loader when the current one needs a retry, had its
 * cache cleared or is judged invalid, and otherwise may swap in an alternative before creating and
 * showing the chosen loader. startLoad reads currentLoader, so a loader must be bound first, as
 * create does.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载链
 * <p>
 * 管理广告加载器的执行流程，支持：
 * - 兜底广告逻辑
 * - 重试机制
 * - 自动替换
 */
public class AdLoaderChain extends AbstractAdNode {

    /**
     * Builds the log tag from the inherited prefix and suffix and the configuration's position id,
     * with one segment that depends on FeatureSwitch.isEnabled().
     */
    public AdLoaderChain(AdConfig config) {
        super(config);
        String emptySuffix = StringDecoder.decode("");
        String suffix = FeatureSwitch.isEnabled() ? StringDecoder.decode("") : emptySuffix;
        this.mLogTag = StringDecoder.decode("") + super.mLogPrefix
                + StringDecoder.decode("") + config.getPosId()
                + StringDecoder.decode("") + super.mLogSuffix
                + StringDecoder.decode("") + suffix
                + StringDecoder.decode("");
    }
    /**
     * Binding right after construction means currentLoader and lastLoader are set before startLoad
     * or show can read them.
     */
    public static AdLoaderChain create(AdConfig config, AdLoader adLoader) {
        AdLoaderChain adLoaderChain = new AdLoaderChain(config);
        adLoaderChain.bindLoader(adLoader);
        return adLoaderChain;
    }

    /**
     * Reached only through handleResult's main-thread post; the listener is checked for null
     * because none may be registered.
     */
    private void notifyLoaded() {
        String loadedMessage = mLogTag + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Hands the current loader back as a ready result, so the outcome comes from that loader's
     * success flag; onLoaderReady ignores a null loader.
     */
    private void dispatchCurrent() {
        onLoaderReady(currentLoader);
    }

    /**
     * 开始加载
     */
    @Override
    public void startLoad() {
        // Once the inherited done state is set, no further result is dispatched.
        if (isDone()) {
            return;
        }
        String startMessage = mLogTag + StringDecoder.decode("") + currentLoader.getAdId();
        // Posts the dispatch through ThreadUtil instead of calling it directly, so the result is
        // delivered after startLoad returns.
        ThreadUtil.post(() -> dispatchCurrent(), false);
    }

    //绑定第一个加载器
    @Override
    public final void bindLoader(AdLoader adLoader) {
        // Both fields are assigned again after removeLoader below, so the bound loader ends up
        // current whatever removeLoader does to them.
        currentLoader = adLoader;
        lastLoader = adLoader;
        // A loader that already belongs to an AdLoaderChain keeps its chain; any other loader is
        // detached from the list and attached to this chain.
        if (adLoader.getChain() == null || !(adLoader.getChain() instanceof AdLoaderChain)) {
            traceLog.append(StringDecoder.decode(""));
            removeLoader(adLoader);
            currentLoader = adLoader;
            lastLoader = adLoader;
            adLoader.attachChain(this);
        }
    }

    /**
     * 展示广告
     *
     * @param activity 展示广告的activity
     */
    @Override
    public void show(Activity activity, int time) {
        String showMessage = mLogTag + StringDecoder.decode("");
        // Only a load that handleResult marked successful may be shown; otherwise the final branch
        // reports -500.
        if (loadSuccess) {
            AdLoader currentLoader = getCurrentLoader();

            if (currentLoader == null) {
                // 没有当前 loader，通知展示失败
                if (getConfig() != null && getConfig().isEnabled()) {
                    if (listener != null) {
                        listener.onError(new ValueHolder(
                                506,
                                StringDecoder.decode("")
                        ));
                        return;
                    }
                }
                String notFoundMessage = mLogTag + StringDecoder.decode("");
                notifyError(new ValueHolder(509, StringDecoder.decode("")));
                return;
            }

            // Attaches again so callbacks from this loader are routed to this chain.
            currentLoader.attachChain(this);
            String checkMessage = mLogTag + StringDecoder.decode("");
            //判断是否需要重试
            boolean needRetry = currentLoader.needsRetry();
            // 缓存已清理
            boolean cacheCleared = AdCacheUtil.isCacheCleared(currentLoader);
            //无效广告
            boolean invalid = false;
            // The invalid-ad policy is consulted only when neither a retry nor a cleared cache has
            // already decided the case; entity type 0 is passed as true.
            if (!needRetry && !cacheCleared) {
                invalid = AdPolicyUtil.isInvalidAd(currentLoader.getAdSource().getSourceType(), currentLoader.getAdType(), currentLoader.getEntityType() == 0);
            }
            if (invalid) {
                // An invalid ad turns into a retry only if shouldRetry agrees; otherwise both
                // flags stay false and display continues with this loader.
                needRetry = shouldRetry(currentLoader);
            }
            if (needRetry || cacheCleared) {
                ValueHolder valueHolder = buildError(currentLoader, needRetry, cacheCleared);
                String retryMessage = mLogTag + valueHolder.getMessage() + StringDecoder.decode("") + currentLoader.getAdId();
                // The failing loader is removed before the search so it is not picked again; the
                // identity check below guards against getting it back anyway.
                removeLoader(currentLoader);
                AdLoader nextLoader = findLoader(currentLoader.isBidding(), true);//尝试重试
                if (nextLoader == currentLoader) {
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    String switchMessage = mLogTag + StringDecoder.decode("") + nextLoader.getAdId();
                    traceLog.append(StringDecoder.decode(""));
                    releaseLoader(currentLoader, false);//释放当前
                    // 切换到下一个
                    setCurrentLoader(nextLoader);
                    // Recursion runs every check again on the new loader; each round removes the
                    // loader that failed.
                    show(activity, time);
                } else {
                    String failMessage = mLogTag + StringDecoder.decode("");

                    String errorCode = valueHolder.getCode() + StringDecoder.decode("") + valueHolder.getMessage();
                    // With no replacement, the loader gets the code and message joined into one
                    // string, and the listener gets the error.
                    currentLoader.reportShowFailed(getConfig(), errorCode);//上报失败原因
                    notifyError(valueHolder);
                }
                return;
            }
            String currentMessage = mLogTag + StringDecoder.decode("")
                    + currentLoader.getAdId();

            boolean hasUnfilled = AdFlowUtil.hasUnfilled(currentLoader);
            AdLoader targetLoader = null;//实际展示的
            AdLoader standByLoader = null;//备用的
            // Without the ad pool a single alternative is searched; with it, a target and a
            // standby pair.
            if (!adPool) {
                targetLoader = findAlternative(currentLoader, hasUnfilled);
                if (targetLoader != null) {
                    //替换当前广告
                    traceLog.append(StringDecoder.decode(""));
                    removeLoader(currentLoader);
                    setCurrentLoader(targetLoader);
                    // The local currentLoader still refers to the old loader here, because
                    // setCurrentLoader changed only the field. The old loader goes back into
                    // pendingList unless it came from cache, and the config takes that list.
                    if (!currentLoader.isFromCache()) {
                        // 将当前加载器（旧的）放入待加载列表
                        addLoader(pendingList, currentLoader);
                        getConfig().setLoader(pendingList);
                    }

                    String replaceMessage = mLogTag + StringDecoder.decode("") + targetLoader.getLabel() + StringDecoder.decode("") + currentLoader.getLabel() + StringDecoder.decode("");

                } else {//需要展示自身
                    // No alternative and an unfilled current loader: the fallback is counted,
                    // loadSuccess is cleared so later show calls fail with -500, and the listener
                    // gets -500.
                    if (AdFlowUtil.isUnfilled(currentLoader)) {
                        StringDecoder.decode("");
                        String fallbackMessage = mLogTag + StringDecoder.decode("");
                        //统计兜底广告展示
                        if(currentLoader.isFromCache()){
                            String cacheMessage = mLogTag + StringDecoder.decode("");
                            currentLoader.removeFromCache();
                        }
                        AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                        this.loadSuccess = false;
                        if (listener != null) {
                            listener.onError(new ValueHolder(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    String selfMessage = mLogTag + StringDecoder.decode("");
                    targetLoader = currentLoader;
                }
            } else {
                // Element 0 is the loader to show and element 1 a standby; either may be null.
                AdLoader[] adLoaders = findAlternativePair(currentLoader, hasUnfilled);
                targetLoader = adLoaders[0];
                standByLoader = adLoaders[1];

                if (targetLoader != null) {
                    //替换当前广告
                    if(currentLoader.isFromCache()){
                        currentLoader.removeFromCache();
                    }
                    traceLog.append(StringDecoder.decode(""));
                    removeLoader(currentLoader);
                    setCurrentLoader(targetLoader);
                    if (!currentLoader.isFromCache()) {
                        // 将当前加载器（旧的）放入待加载列表
                        addLoader(pendingList, currentLoader);
                        getConfig().setLoader(pendingList);
                    }

                    // The fallback statistic is recorded when the replaced, old loader was
                    // unfilled.
                    if (AdFlowUtil.isUnfilled(currentLoader)) {
                        AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                    }
                    String replaceMessage = mLogTag + StringDecoder.decode("") + targetLoader.getLabel() + StringDecoder.decode("") + currentLoader.getLabel() + StringDecoder.decode("");

                } else {//需要展示自身
                    if (AdFlowUtil.isUnfilled(currentLoader)) {
                        StringDecoder.decode("");
                        String fallbackMessage = mLogTag + StringDecoder.decode("");
                        if(currentLoader.isFromCache()){
                            String cacheMessage = mLogTag + StringDecoder.decode("");
                            currentLoader.removeFromCache();
                        }
                        AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                        this.loadSuccess = false;
                        if (listener != null) {
                            listener.onError(new ValueHolder(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    String selfMessage = mLogTag + StringDecoder.decode("");
                    targetLoader = currentLoader;
                }
                // Links the shown loader, the original one and the standby; when the chain shows
                // itself, target and current are the same loader.
                AdChainLinker.link(targetLoader,currentLoader,standByLoader);
            }

            // The loader returned by createLoader replaces the target, so attachChain and show act
            // on that new instance.
            targetLoader = targetLoader.createLoader(adFactory, getConfig(), loadOptions, timeout, listener);
            targetLoader.attachChain(this);
            targetLoader.show(activity, time);

        } else {
            String cancelMessage = mLogTag + StringDecoder.decode("");

            notifyError(new ValueHolder(-500, StringDecoder.decode("")));
        }
    }

    /**
     * 获取用于展示的加载器，必要时切换到下一个加载器
     */
    @Override
    public AdLoader getReadyLoader(boolean findNext) {
        // Returns the real loader behind the current one. When there is none and findNext is true,
        // it advances to the next non-bidding loader and makes it current.
        if (loadSuccess) {
            AdLoader loader = currentLoader;
            if (loader != null) {
                return loader.getRealLoader();
            }
            if (!findNext) {
                return null;
            }
            AdLoader next = nextLoader(false);
            if (next != null) {
                String nextMessage = mLogTag + StringDecoder.decode("") + next.getAdId();
                setCurrentLoader(next);
                return getCurrentLoader();
            }
        }
        return null;
    }

    /**
     * 判断是否需要继续执行链条
     */
    @Override
    public boolean hasNextLoader() {
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            // Only cached, mediation or bidding loaders that need a retry are skipped. For
            // example, a bidding loader needing a retry followed by a normal loader skips to the
            // normal one and returns true. It returns false when no replacement exists.
            if (currentLoader.isFromCache() || currentLoader.isMediation() || currentLoader.isBidding()) {
                if (currentLoader.needsRetry()) {
                    AdLoader retryLoader = nextLoader(currentLoader.isBidding());
                    if (retryLoader != null) {
                        String nextMessage = mLogTag + StringDecoder.decode("") + retryLoader.getAdId();
                        traceLog.append(StringDecoder.decode(""));
                        removeLoader(currentLoader);
                        setCurrentLoader(retryLoader); // 重试
                        return hasNextLoader();
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void handleResult(AdLoader loader) {
        if (isDone()) {
            return;
        }
        // The outcome comes from the loader's success flag, not from which callback delivered it.
        if (loader.success) {
            // loadSuccess is set before the main-thread post, so a show call made from the
            // listener already sees the result.
            this.loadSuccess = true;
            AdLoader currentLoader = getCurrentLoader();
            String currentLoaderInfo = "";
            if (currentLoader != null) {
                currentLoaderInfo = StringDecoder.decode("") + currentLoader.getPlatform() +
                        StringDecoder.decode("") + currentLoader.getAdId() +
                        StringDecoder.decode("") + currentLoader.getExtraInfo() +
                        StringDecoder.decode("");
            }
            String resultMessage = mLogTag + StringDecoder.decode("") + loader.getLoaderName() +
                    StringDecoder.decode("") + loader.getAdId() +
                    StringDecoder.decode("") + loader.getAdId();
            String currentMessage = mLogTag + StringDecoder.decode("") + currentLoaderInfo;

            ThreadUtil.runOnMain(this::notifyLoaded);
        } else {
            this.loadSuccess = false;
            ThreadUtil.runOnMain(this::notifyFailed);
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Null loaders are dropped before the log message is built, because the message reads the
        // loader's name and id.
        String readyMessage = mLogTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("")
                + loader.getAdId() + StringDecoder.decode("");
        handleResult(loader);
    }

    @Override
    public void onLoaderError(AdLoader loader) {
        // The error path also goes through handleResult, so a loader flagged successful is still
        // treated as loaded.
        String errorMessage = mLogTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("")
                + loader.getAdId() + StringDecoder.decode("");
        handleResult(loader);
    }

    /**
     * Releasing the chain does nothing here.
     */
    @Override
    public void release() {
    }
}
