/*
 * Coordinates one position's loaders for the chains built on it. Loaders report a finished load
 * through onAdEvent, the ready ones are kept by type, and the search methods pick what to show.
 * They pick either the first usable loader after currentLoader or the highest score, and may go on
 * into the fallback nodes. canDisplay holds back a shown ad while a better-priced or bidding
 * loader is still loading. release and releaseLoader detach loaders, so their later results go to
 * the app's listener instead.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The common base of the loader chains: a node holds the config, the app's listener, the position's
 * handler, its loaders (a waterfall from {@link #head}, linked through each loader's next), the
 * current, last and top loader, its fallback node, parent and root, its log buffers and tags and
 * the task it posts to the root. A loader reports its finished load through {@link #onAdEvent}.
 */
public abstract class AbstractAdNode {

    public final AdConfig config;
    public AdListener listener;
    public XYAdHandler handler;
    public int adType;
    public String adPosition;
    /** How long the node waits for its loaders' results before it settles on what it has. */
    public long delay;

    /** Loaders handed to the node after it stopped waiting. */
    public final List<AdLoader> loaders = new CopyOnWriteArrayList<>();
    /** Loaded loaders, by ad type. */
    final Map<Integer, List<AdLoader>> readyLoaders = new HashMap<>();
    public AdLoader head;
    public AdLoader topLoader;
    public AdLoader currentLoader;
    public AdLoader lastLoader;
    public AbstractAdNode fallback;
    public AbstractAdNode parent;
    public final AdLoaderList pendingList = new AdLoaderList();

    public final StringBuffer log = new StringBuffer();
    public final StringBuffer traceLog = new StringBuffer();
    public String tag;
    public String mLogTag;
    public String mLogPrefix;
    public String mLogSuffix;
    /** Refreshes the node's state; posted to the root after each start and result. */
    public final Runnable task = this::refreshState;

    public boolean attempting;
    public boolean hasBest;
    public boolean changed;
    public boolean loadingFallback;
    public boolean loadSuccess;
    public boolean adPool;
    public boolean released;
    public int status;
    public Object adFactory;
    public Object loadOptions;
    public Object timeout;

    /**
     * The handler is created from the position id. The tag joins the class name and position, so
     * class Foo with position "12" gives "Foo12".
     */
    public AbstractAdNode(AdConfig config) {
        this.config = config;
        this.listener = config.getListener();
        this.adType = config.getType();
        this.adPosition = config.getPosId();
        this.delay = config.getDelay();
        this.handler = new XYAdHandler(adPosition);
        this.mLogPrefix = getClass().getSimpleName();
        this.mLogSuffix = Integer.toHexString(System.identityHashCode(this));
        this.tag = mLogPrefix + adPosition;
        this.mLogTag = tag;
    }

    // What each chain does in its own way.

    public abstract void startLoad();

    public abstract void show(Activity activity, int time);

    public abstract AdLoader getReadyLoader(boolean findNext);

    public abstract boolean hasNextLoader();

    /** A loader of this node finished its load. */
    public void onAdEvent(AdLoader loader) {
        // success is final at this point, because a loader calls this only once its load has
        // ended.
        if (loader.success) {
            onLoaderReady(loader);
        } else {
            onLoaderError(loader);
        }
    }

    public void onLoaderReady(AdLoader loader) {
    }

    public void onLoaderError(AdLoader loader) {
    }

    /** A loader joined the node with its result. */
    public void onLoaderAdded(AdLoader loader) {
        onAdEvent(loader);
    }

    /** Starts the node's loaders again. */
    public void reload() {
        startLoad();
    }

    /** The node's state may have changed. */
    public void requestDisplay() {
        refreshState();
    }

    /** This node reports to its listener only; the bidding chain keeps observers. */
    public void addObserver(Observer observer) {
    }

    /** This node keeps no cursor. */
    public AdCursor currentCursor() {
        return null;
    }

    public AdLoader fetchLoader(boolean recursive) {
        return getReadyLoader(recursive);
    }

    public void release() {
        released = true;
        // Detaching makes a loader that finishes later report to the app's listener instead of
        // this node.
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.getChain() == this) {
                loader.attachChain(null);
            }
        }
        loaders.clear();
        readyLoaders.clear();
    }

    // Tree of nodes: a node's fallback is its next node, and the fallback's parent.

    public void setFallback(AbstractAdNode node) {
        fallback = node;
        // Setting parent is what lets getRoot climb from any fallback up to the first node.
        node.parent = this;
    }

    public AbstractAdNode getRoot() {
        AbstractAdNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node;
    }

    public AbstractAdNode firstNode() {
        return this;
    }

    public AbstractAdNode nextNode() {
        return fallback;
    }

    public void post(Runnable task) {
        ThreadUtil.post(task, false);
    }

    public void postDelayed(Runnable task) {
        // Uses the node's delay, the time it waits for results.
        ThreadUtil.postDelayed(task, delay);
    }

    // Loaders.

    public void bindLoader(AdLoader loader) {
        // From now on, the loader reports its result to this node and shares the position's
        // handler.
        loader.attachChain(this);
        loader.handler = handler;
    }

    /** Keeps a loaded loader as ready for the ad type. */
    public void dispatchLoader(int type, AdLoader loader) {
        List<AdLoader> list = readyLoaders.get(type);
        if (list == null) {
            list = new ArrayList<>();
            readyLoaders.put(type, list);
        }
        // Adding the same loader twice keeps a single entry.
        if (!list.contains(loader)) {
            list.add(loader);
        }
        changed = true;
    }

    /** The ready loader of the type at the index, by price from the highest. */
    public AdLoader findLoader(int type, int index) {
        List<AdLoader> found = new ArrayList<>();
        List<AdLoader> list = readyLoaders.get(type);
        if (list != null) {
            for (AdLoader loader : list) {
                if (loader.isUsable() && !loader.isConsumed()) {
                    found.add(loader);
                }
            }
        }
        // Sorted from the highest score down. For example, usable scores 3, 5 and 1 become 5, 3,
        // 1, so index 1 gives the loader scoring 3. An index past the end gives null.
        found.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
        return index < found.size() ? found.get(index) : null;
    }

    /**
     * The next loader to show after the current one: with {@code bidding} the highest-priced ready
     * one, else the first ready one in order; {@code recursive} goes on into the fallback node.
     */
    public AdLoader findLoader(boolean bidding, boolean recursive) {
        AdLoader from = currentLoader;
        AdLoader found = null;
        // Starts after the current loader (or at head when none is current) and stops if the next
        // links lead back to it.
        for (AdLoader loader = from != null ? from.getNext() : head; loader != null && loader != from; loader = loader.getNext()) {
            // With bidding, a higher score replaces the earlier one, and a tie keeps the earlier
            // one.
            if (loader.isUsable() && (found == null || bidding && loader.getScore() > found.getScore())) {
                found = loader;
                if (!bidding) {
                    break;
                }
            }
        }
        // The fallback is searched only when nothing usable was found here.
        if (found == null && recursive && fallback != null) {
            found = fallback.findLoader(bidding, true);
        }
        return found;
    }

    public AdLoader nextLoader(boolean bidding) {
        return findLoader(bidding, false);
    }

    /** The highest-priced ready loader of the list. */
    public AdLoader selectBest(List<AdLoader> list) {
        AdLoader best = null;
        for (AdLoader loader : list) {
            if (loader.isUsable() && (best == null || loader.getScore() > best.getScore())) {
                best = loader;
            }
        }
        return best;
    }

    /** Takes the best of the loaders handed to the node late; {@code recursive} goes on into the fallback. */
    public AdLoader loadNext(boolean recursive) {
        AdLoader best = selectBest(loaders);
        if (best != null) {
            // The loader picked is taken out of the list, so the next call returns a different
            // one.
            loaders.remove(best);
        } else if (recursive && fallback != null) {
            best = fallback.loadNext(true);
        }
        return best;
    }

    /**
     * The node settles on the loader: the winner hears onWin with the runner-up, the other loaded
     * loaders hear onLose with the winner.
     */
    public void setBestLoader(AdLoader loader) {
        topLoader = loader;
        AdLoader runnerUp = null;
        for (AdLoader other = head; other != null; other = other.getNext()) {
            // The runner-up is the highest-scoring other loader that filled, or null when none
            // did.
            if (other != loader && other.success && (runnerUp == null || other.getScore() > runnerUp.getScore())) {
                runnerUp = other;
            }
        }
        loader.onWin(runnerUp);
        for (AdLoader other = head; other != null; other = other.getNext()) {
            if (other != loader && other.success) {
                other.onLose(loader);
            }
        }
    }

    public AdLoader getTopLoader() {
        return topLoader;
    }

    /** Takes the loader, or with null the best ready one, as the node's top; true when there is a top. */
    public boolean tryLoad(AdLoader loader) {
        if (loader == null) {
            // With no loader given, the highest-priced ready loader of the node's type is used. If
            // none is ready, the old topLoader is kept, and it decides the return value.
            loader = findLoader(adType, 0);
        }
        if (loader != null) {
            topLoader = loader;
        }
        return topLoader != null;
    }

    /**
     * Whether the loader may be shown now: it is usable, and no other usable or loading loader is
     * higher-priced, and no bidding loader is still loading (its price is known once it filled).
     */
    public boolean canDisplay(AdLoader loader) {
        if (!loader.isUsable()) {
            return false;
        }
        // For example, with this loader scoring 2: another loader still loading at 3 blocks it, a
        // bidding loader still loading blocks it even at 1, and a failed loader at 5 does not.
        for (AdLoader other = head; other != null; other = other.getNext()) {
            if (other != loader && (other.loading && other.isBidding() || (other.loading || other.isUsable())
                    && other.getScore() > loader.getScore())) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPending() {
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.loading) {
                return true;
            }
        }
        return false;
    }

    /** Every loader of the node finished its load. */
    public boolean isExhausted() {
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            // A node with no loaders counts as exhausted.
            if (!loader.done) {
                return false;
            }
        }
        return true;
    }

    /** The node has settled: it has a best loader, or nothing is left to load. */
    public boolean isComplete() {
        return hasBest || isExhausted();
    }

    public boolean isDone() {
        return released || currentLoader == null;
    }

    public void markLoaded(AdLoader loader) {
        lastLoader = loader;
    }

    public void trackLoader(AdLoader loader) {
        traceLog.append(loader.getLabel()).append('\n');
    }

    public boolean shouldNotify() {
        return handler != null && changed;
    }

    /** 0 idle, 1 loading, 2 has a best loader, 3 nothing loaded. */
    public void refreshState() {
        // For example, with no best loader, nothing loading and every loader done, the status is
        // 3. With no loaders at all, it stays 0.
        status = hasBest ? 2 : hasPending() ? 1 : head != null && isExhausted() ? 3 : 0;
        changed = false;
    }

    public int getStatus() {
        return status;
    }

    /** With {@code clear}, the node's loaders stop telling the app of their events. */
    public void setListenerNull(boolean clear) {
        if (clear) {
            for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                // Once a loader is also detached from its chain, its results reach no one.
                loader.appListener = null;
            }
        }
    }

    public AdConfig getConfig() {
        return config;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public void setCurrentLoader(AdLoader loader) {
        currentLoader = loader;
    }

    public void setCurrent(AdLoader loader) {
        setCurrentLoader(loader);
    }

    /** Takes the loader out of this node's lists and out of those of the chain it came from. */
    public void removeLoader(AdLoader loader) {
        loaders.remove(loader);
        for (List<AdLoader> list : readyLoaders.values()) {
            list.remove(loader);
        }
        // The chain the loader came from removes it from its own lists too. The recursion stops
        // there, because the loader's chain is that chain itself.
        AbstractAdNode chain = loader.getChain();
        if (chain != null && chain != this) {
            chain.removeLoader(loader);
        }
    }

    /** The loader no longer reports to this node; with {@code destroy} it is destroyed. */
    public void releaseLoader(AdLoader loader, boolean destroy) {
        // The loader is detached only if it reports to this node, so a loader moved to another
        // node stays attached to it.
        if (loader.getChain() == this) {
            loader.attachChain(null);
        }
        if (destroy) {
            loader.destroy();
        }
    }

    public void addLoader(AdLoaderList list, AdLoader loader) {
        if (!list.contains(loader)) {
            list.add(loader);
        }
    }

    public void notifyError(ValueHolder error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /** An ad that is not valid by the ad policy is retried when there is another loader to show. */
    public boolean shouldRetry(AdLoader loader) {
        // Asks for the next loader in the way that matches the loader's bidding, without going
        // into the fallback.
        return nextLoader(loader.isBidding()) != null;
    }

    public ValueHolder buildError(AdLoader loader, boolean needRetry, boolean cacheCleared) {
        // The code is chosen by needRetry alone.
        return needRetry
                ? new ValueHolder(507, "ad " + loader.getAdId() + " needs a retry")
                : new ValueHolder(508, "ad " + loader.getAdId() + " left the cache");
    }

    /**
     * The ready loader to show in place of the given one, found after it: when a loader of its chain
     * has nothing to show, the highest-priced ready one, if the given one has nothing to show itself
     * or that one pays more.
     */
    public AdLoader findAlternative(AdLoader loader, boolean hasUnfilled) {
        // For example, a given loader scoring 2 with a usable loader after it scoring 3 gives that
        // one. The same loader scoring 1 gives null unless the given one is unfilled.
        if (!hasUnfilled) {
            return null;
        }
        AdLoader best = null;
        for (AdLoader other = loader.getNext(); other != null && other != loader; other = other.getNext()) {
            if (other.isUsable() && (best == null || other.getScore() > best.getScore())) {
                best = other;
            }
        }
        return best != null && (AdFlowUtil.isUnfilled(loader) || best.getScore() > loader.getScore()) ? best : null;
    }

    /** The loader to show in place of the given one (as findAlternative) and the next ready one to stand by. */
    public AdLoader[] findAlternativePair(AdLoader loader, boolean hasUnfilled) {
        AdLoader target = findAlternative(loader, hasUnfilled);
        AdLoader standBy = null;
        for (AdLoader other = loader.getNext(); other != null && other != loader; other = other.getNext()) {
            // The stand-by is the first usable loader after the given one that is not the chosen
            // target.
            if (other != target && other.isUsable()) {
                standBy = other;
                break;
            }
        }
        return new AdLoader[]{target, standBy};
    }
}
