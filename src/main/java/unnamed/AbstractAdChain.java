/*
 * Runs one link of a chain of ad loaders. reload walks the loaders from head, starting some and
 * binding others; their results come back through onAdEvent or onLoaderAdded into onLoaderResult,
 * and the first displayable success is committed through onLoaderReady. scheduleAttempt posts
 * attemptLoad on the main looper after a delay. That post is cancelled when a loader is committed,
 * when offerLoader finds the chain exhausted, or on release. When this link ends without a winner,
 * notifyNext reloads the fallback chain or, at the end of the chain, calls loadFallback. The flags
 * hasBest, attempting and finished, plus bestLoader and the cursor, carry state between these
 * paths; once observers exist, onLoaderReady, loadFallback and requestDisplay send events to them
 * instead of acting locally.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Observer;

public abstract class AbstractAdChain extends AbstractAdNode {
    /**
     * Holds this chain's candidate and selected loaders; updateCursor and reload write it, and
     * getCursor may return a fallback chain's cursor instead.
     */
    public final AdCursor cursor;
    /**
     * Bound to the main looper, so attemptLoad always runs on the main thread;
     * removeCallbacksAndMessages(null) on it drops any pending attempt.
     */
    public final Handler mainHandler;
    /**
     * Created lazily by addObserver; while it is null or has no observers, hasObservers is false
     * and every branch acts locally.
     */
    public AdObservable observable;
    /**
     * Loader held for a later commit: the highest-scoring success that could not be committed at
     * once in onLoaderResult, or the one committed there; offerLoader commits it if it becomes
     * displayable.
     */
    public AdLoader bestLoader;
    /**
     * Starts at -1.0 so notifyNext sends no price event until reload has walked at least one
     * loader and stored a price.
     */
    public double bestPrice;
    public volatile boolean isRunning;
    /**
     * Set once a loader is committed or the chain has fallen through to loadFallback; it stops
     * later results from committing again and sends them down the late-result path in
     * onLoaderResult.
     */
    public boolean finished;

    public AbstractAdChain(AdConfig config) {
        super(config);
        this.cursor = new AdCursor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.bestPrice = -1.0;
        this.isRunning = false;
    }

    /**
     * Runs on a background task from loadFallback when a top loader exists, and only tells the
     * listener that an ad loaded.
     */
    private void reportLoaded(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        String name = this.tag + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("");
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        // Elapsed time is printed only when it exceeds a fixed threshold; every method in this
        // class ends with the same check.
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Runs after the delay set in scheduleAttempt. attempting is set first so that results
     * arriving during the attempt are only collected by addLoader and not committed directly.
     */
    private void attemptLoad() {
        long startNs = System.currentTimeMillis();
        this.attempting = true;
        this.hasBest = false;
        // Asks for a loader of this ad type first; if one is found it is committed right away and
        // display is requested.
        AdLoader selected = this.findLoader(this.adType, 0);
        if (selected != null) {
            String name = this.tag + TextHelper.decode("") + selected.getAdId();
            this.setBestLoader(selected);
            this.hasBest = true;
            this.onLoaderReady(selected);
            name = this.tag + TextHelper.decode("");
            this.requestDisplay();
        } else {
            String name = this.tag + TextHelper.decode("");
            // Only the root chain, which has no parent, scans the other nodes. It takes the first
            // node whose selectBest returns a loader and clears its own loaders before committing
            // that one.
            if (this.parent == null) {
                for (AbstractAdNode node = this.getRoot().firstNode(); node != null; node = node.nextNode()) {
                    if (node.loaders.size() > 0) {
                        AdLoader top = this.selectBest(node.loaders);
                        if (top != null) {
                            name = this.tag + TextHelper.decode("") + top.getAdId();
                            this.setBestLoader(top);
                            this.hasBest = true;
                            this.loaders.clear();
                            this.onLoaderReady(top);
                            break;
                        }
                    }
                }

                // Display is requested even when the scan found nothing, so requestDisplay can
                // post the root task.
                name = this.tag + TextHelper.decode("");
                this.requestDisplay();
            }

            // A non-root chain that found nothing, or a root whose scan failed, hands control on
            // to the next link.
            if (!this.hasBest) {
                this.notifyNext();
            }
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Runs on a background task from loadFallback when no top loader exists; it logs to the
     * handler and reports failure to the listener.
     */
    private void reportFailed() {
        long startNs = System.currentTimeMillis();
        if (this.handler != null) {
            this.handler.appendLog(TextHelper.decode(""));
        }

        String name = this.tag + TextHelper.decode("");
        if (this.listener != null) {
            this.listener.onAdFailed(TextHelper.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Runs on a background task from onLoaderReady. It writes the top loader's source type,
     * position, score, handler state and id to the handler log, then makes that loader current
     * before telling the listener.
     */
    private void reportSuccess() {
        long startNs = System.currentTimeMillis();
        if (this.handler != null) {
            AdLoader top = this.getTopLoader();
            if (top != null) {
                this.handler.appendLog(TextHelper.decode("") + top.getSource().getSourceType());
                this.handler.appendLog(TextHelper.decode("") + this.adPosition);
                this.handler.appendLog(TextHelper.decode("") + top.getScore());
                this.handler.appendLog(TextHelper.decode("") + this.handler.getState());
                this.handler.appendLog(TextHelper.decode("") + top.getAdId());
            }
        }

        AdLoader top = this.getTopLoader();
        // With no top loader the id falls back to an empty string, and setCurrent still receives
        // null.
        String adId = top != null ? top.getAdId() : "";
        String topLoaderName = this.tag + TextHelper.decode("") + adId + TextHelper.decode("");
        this.setCurrent(top);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Passes control down the chain. Observers first get the last price stored by reload, but only
     * once that price is non-negative. Example: bestPrice 2.5 sends an event with price 2.5, while
     * the initial -1.0 sends nothing.
     */
    public void notifyNext() {
        long startNs = System.currentTimeMillis();
        if (this.hasObservers() && this.bestPrice >= 0.0) {
            AdEvent event = new AdEvent(TextHelper.decode(""));
            event.price = this.bestPrice;
            this.observable.notifyObservers(event);
        }

        // With a fallback chain, its log is cleared and it reloads; without one this is the last
        // link, so loadFallback runs and the chain is marked finished.
        if (this.fallback != null) {
            String tag = this.tag + TextHelper.decode("");
            this.log.setLength(0);
            this.fallback.reload();
        } else {
            String tag = this.tag + TextHelper.decode("");
            this.loadFallback();
            this.finished = true;
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    @Override
    public void reload() {
        long startNs = System.currentTimeMillis();
        // Loaders collected by an earlier round are dropped before the new walk.
        this.loaders.clear();
        // A chain that is already complete does no loading and goes straight to the next link.
        if (this.isComplete()) {
            this.notifyNext();
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085927L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else {
            // Walks every loader from head. A loader priced at or below the current top loader is
            // only bound; a higher one starts loading and posts the root task.
            AdLoader loader = this.head;
            while (loader != null) {
                String logBase = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getSource().getSourceType() + TextHelper.decode("");
                this.log.append(TextHelper.decode("")).append(this.getStatus()).append(TextHelper.decode(""));
                double price = loader.getPrice();
                // The test is written as not-less-than, so a NaN price on either side also takes
                // the bind branch. Example: top price 4, loaders priced 5 then 3: 5 starts
                // loading, 3 is bound, and bestPrice ends as 3.
                if (this.topLoader != null && !(this.topLoader.getPrice() < price)) {
                    TextHelper.decode("");
                    String detail = this.tag + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + price + TextHelper.decode("") + this.topLoader.getPrice() + TextHelper.decode("");
                    // The successor is read before bindLoader runs, so the walk continues from the
                    // successor the loader had before binding.
                    AdLoader next = loader.getNext();
                    this.bindLoader(loader);
                    loader = next;
                } else {
                    loader.startLoad();
                    this.getRoot().post(this.task);
                    loader = loader.getNext();
                }

                // Only the price of the last loader walked is kept in bestPrice.
                if (loader == null) {
                    this.bestPrice = price;
                }
            }

            // Completeness is checked again because the walk may have finished the chain;
            // otherwise a delayed attempt is armed and the cursor points at head.
            if (this.isComplete()) {
                this.notifyNext();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

            } else {
                this.scheduleAttempt();
                this.cursor.selected = this.head;
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

            }
        }
    }

    /**
     * Uses this.delay as the wait. Calls from a commit path or release are dropped by
     * removeCallbacksAndMessages before they fire.
     */
    public void scheduleAttempt() {
        long startNs = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> this.attemptLoad(), this.delay);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085927L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Used by onLoaderResult during an attempt to collect successes. A null loader is skipped, but
     * refreshState still runs.
     */
    public void addLoader(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        if (loader != null) {
            String logBase = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getAdId();
            this.log.append(TextHelper.decode(""));
            this.bindLoader(loader);
            this.dispatchLoader(this.adType, loader);
            this.log.append(TextHelper.decode(""));
            this.trackLoader(loader);
            this.changed = true;
            this.loaders.add(loader);
            // The handler is told the ad type is ready only when shouldNotify allows it, after the
            // loader is bound, dispatched, tracked and added.
            if (this.shouldNotify()) {
                this.handler.notifyReady(this.adType);
            }
        } else {
            String tag = this.tag + TextHelper.decode("");
        }

        this.refreshState();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Runs after a failed result outside an attempt. It commits the held bestLoader if it can now
     * be displayed, or, when nothing is left and nothing is held, stops waiting and moves to the
     * next link.
     */
    public void offerLoader(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        // finished guards against committing twice once a loader has won.
        if (this.bestLoader != null && !this.finished && this.canDisplay(this.bestLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.hasBest = true;
            String name = this.tag + TextHelper.decode("") + this.bestLoader.getLabel() + TextHelper.decode("") + this.bestLoader.getAdId() + TextHelper.decode("") + this.bestLoader.getAdId();
            this.setBestLoader(this.bestLoader);
            this.onLoaderReady(this.bestLoader);
            this.finished = true;
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085928L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else {
            // Pending attempts are cancelled and the listener is cleared. notifyNext is skipped
            // while an attempt is running, because attemptLoad makes that decision itself.
            if (this.isExhausted() && this.bestLoader == null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.hasBest = false;
                this.prepare();
                this.setListenerNull(true);
                if (!this.attempting) {
                    String name = this.tag + TextHelper.decode("");
                    this.notifyNext();
                }
            }

            this.refreshState();
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085928L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        }
    }

    /**
     * Compares scores, not prices, and uses strict greater-than, so on a tie the existing base
     * loader is kept.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader base) {
        long startNs = System.currentTimeMillis();
        boolean result = loader.getScore() > base.getScore();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return result;
    }

    /**
     * Returns nothing unless a best loader has been marked. With a head, the first available
     * loader from head is returned.
     */
    public AdLoader pollNextLoader(boolean recursive) {
        long startNs = System.currentTimeMillis();
        if (this.hasBest) {
            if (this.head != null) {
                AdLoader next = this.head.firstAvailable();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

                return next;
            }

            // Without a head and with recursion allowed, loadNext(false) supplies a candidate; it
            // is marked best and the lookup runs again. The lookup ends when a head appears or
            // loadNext returns null.
            if (!recursive) {
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

                return null;
            }

            AdLoader candidate = this.loadNext(false);
            if (candidate != null) {
                String name = this.tag + TextHelper.decode("") + candidate.getAdId();
                this.hasBest = true;
                this.setBestLoader(candidate);
                AdLoader result = this.pollNextLoader(recursive);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085927L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return null;
    }

    /**
     * The check recurses down the fallbacks, so the cursor of a deeper chain wins if that chain
     * has a candidate. Example: A to B to C with only C's candidate set returns C's cursor from A.
     */
    public AdCursor getCursor() {
        long startNs = System.currentTimeMillis();
        if (this.fallback != null && this.fallback instanceof AbstractAdChain) {
            AdCursor fallbackCursor = ((AbstractAdChain) this.fallback).getCursor();
            if (fallbackCursor.candidate != null) {
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085928L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

                return fallbackCursor;
            }
        }

        AdCursor result = this.cursor;
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return result;
    }

    /**
     * This chain is asked first; only when it yields nothing is the request forwarded to the
     * fallback chain, which may forward it further.
     */
    @Override
    public AdLoader fetchLoader(boolean recursive) {
        long startNs = System.currentTimeMillis();
        AdLoader loader = this.pollNextLoader(recursive);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085927L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

            return loader;
        } else if (this.fallback != null) {
            AdLoader result = this.fallback.fetchLoader(recursive);
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085927L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085927L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

            return null;
        }
    }

    /**
     * Returns the chain's own log buffer, so appends made by the caller show up in later chain
     * logs.
     */
    public StringBuffer getLog() {
        long startNs = System.currentTimeMillis();
        StringBuffer result = this.log;
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return result;
    }

    /**
     * With observers, only an event naming this chain as the source is sent and the observers take
     * over. Otherwise the top loader is marked selected, tryLoad runs, success is reported in the
     * background and the handler is notified.
     */
    public void onLoaderReady(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(TextHelper.decode(""));
            event.source = this;
            this.observable.notifyObservers(event);
        } else {
            AdLoader top = this.getTopLoader();
            if (top != null) {
                top.onSelected();
            }

            // tryLoad runs even when the top loader is null.
            this.tryLoad(top);
            String tag = this.tag + TextHelper.decode("");
            ThreadUtil.runAsync(() -> this.reportSuccess());
            XYAdHandler handler = this.handler;
            if (handler != null) {
                handler.notifyReady(this.adType);
            }
        }

        this.finishTiming();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Pending attempts and observers are cleared before the parent's release, so no delayed
     * attemptLoad or event outlives the chain.
     */
    @Override
    public void release() {
        long startNs = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }

        super.release();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Central result handler. After the chain has completed and finished, late successes not yet
     * consumed are only bound and dispatched. Before that, each result updates the cursor and is
     * either collected, committed, held or passed to offerLoader.
     */
    public void onLoaderResult(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        if (this.isComplete() && this.finished) {
            String name = this.tag + TextHelper.decode("");
            if (loader.success && !loader.isConsumed()) {
                this.bindLoader(loader);
                this.dispatchLoader(this.adType, loader);
                if (this.shouldNotify()) {
                    this.handler.notifyReady(this.adType);
                }
            }

            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085927L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else {
            this.updateCursor();
            this.log.append(TextHelper.decode(""));
            this.log.append(loader.getAdId());
            this.log.append(TextHelper.decode(""));
            this.log.append(loader.getScore());
            this.log.append(TextHelper.decode(""));
            if (loader.success) {
                this.markLoaded(loader);
                // During an attempt a success is only collected through addLoader; attemptLoad
                // chooses among the collected loaders.
                if (this.attempting) {
                    this.addLoader(loader);
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1734574085927L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }

                    return;
                }

                // The first displayable success before finishing cancels the pending attempt, is
                // committed, and sets finished so no later result can commit.
                boolean canDisplay = this.canDisplay(loader);
                if (!this.finished && canDisplay) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.hasBest = true;
                    this.log.append(TextHelper.decode(""));
                    this.bindLoader(loader);
                    this.dispatchLoader(this.adType, loader);
                    this.setBestLoader(loader);
                    String name = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getAdId();
                    this.bestLoader = loader;
                    this.onLoaderReady(loader);
                    this.finished = true;
                } else {
                    // A success that cannot be committed is held if it beats the current
                    // bestLoader by score. Example: held score 3 and new score 5 replace it, while
                    // an equal 3 keeps the old one.
                    if (this.bestLoader == null || this.isHigherPrice(loader, this.bestLoader)) {
                        this.bestLoader = loader;
                    }

                    String name = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getAdId();
                    this.log.append(TextHelper.decode(""));
                    this.bindLoader(loader);
                    this.dispatchLoader(this.adType, loader);
                }

                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085927L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

            } else {
                String name = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getAdId();
                // A failure during an attempt is ignored. Outside one, offerLoader may commit the
                // held loader or end the chain.
                if (this.attempting) {
                    name = this.tag + TextHelper.decode("");
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1734574085927L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }

                } else {
                    this.offerLoader(loader);
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1734574085927L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }

                }
            }
        }
    }

    /**
     * Its body only times itself; onLoaderReady and loadFallback call it as their last step.
     */
    public void finishTiming() {
        long startNs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Appends the loader's stage, id and score to the log, then handles the result and requests
     * display, in that order, so display sees the state after the result.
     */
    @Override
    public void onAdEvent(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        String tag = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("") + loader.getPrice();
        this.log.append(TextHelper.decode("")).append(loader.getStage()).append(TextHelper.decode("")).append(TextHelper.decode("")).append(loader.getAdId()).append(TextHelper.decode("")).append(loader.getScore()).append(TextHelper.decode(""));
        this.onLoaderResult(loader);
        this.requestDisplay();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085927L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * The observable is created on first registration, which switches the event-routing branches
     * elsewhere from local handling to notifying observers.
     */
    @Override
    public void addObserver(Observer observer) {
        long startNs = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new AdObservable();
        }

        this.observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085927L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Final step of the last chain. Observers get an event; otherwise a top loader means a
     * background loaded report and a missing one means a background failure report, and the
     * handler is notified in both cases.
     */
    public void loadFallback() {
        long startNs = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(TextHelper.decode(""));
            this.observable.notifyObservers(event);
        } else {
            // hasBest is set when tryLoad(null) succeeds, and again when a top loader exists
            // afterwards.
            if (this.tryLoad(null)) {
                this.hasBest = true;
            }

            AdLoader top = this.getTopLoader();
            if (top != null) {
                this.loadingFallback = true;
                this.hasBest = true;
                String name = this.tag + TextHelper.decode("");
                ThreadUtil.runAsync(() -> this.reportLoaded(top));
            } else {
                String name = this.tag + TextHelper.decode("");
                ThreadUtil.runAsync(() -> this.reportFailed());
            }

            XYAdHandler handler = this.handler;
            if (handler != null) {
                handler.notifyReady(this.adType);
            }
        }

        this.finishTiming();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * True only when the observable exists and holds at least one observer.
     */
    public boolean hasObservers() {
        long startNs = System.currentTimeMillis();
        boolean result = this.observable != null && this.observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return result;
    }

    @Override
    public AdCursor currentCursor() {
        long startNs = System.currentTimeMillis();
        AdCursor current = this.getCursor();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

        return current;
    }

    /**
     * Same sequence as onAdEvent: the loader's stage, id and score are logged, the result is
     * handled, then display is requested.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startNs = System.currentTimeMillis();
        String tag = this.tag + TextHelper.decode("") + loader.getLabel() + TextHelper.decode("") + loader.getAdId() + TextHelper.decode("");
        this.log.append(TextHelper.decode("")).append(loader.getStage()).append(TextHelper.decode("")).append(TextHelper.decode("")).append(loader.getAdId()).append(TextHelper.decode("")).append(loader.getScore()).append(TextHelper.decode(""));
        this.onLoaderResult(loader);
        this.requestDisplay();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Its body only times itself; offerLoader calls it when the chain is exhausted with nothing
     * held.
     */
    public void prepare() {
        long startNs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Walks loaders from head and stops at the first that is not done. The first done loader
     * becomes the candidate, and a later unskipped loader replaces a candidate that did not
     * succeed. Example: A done and failed, B done and succeeded, C pending gives candidate B.
     */
    public void updateCursor() {
        long startNs = System.currentTimeMillis();

        for (AdLoader loader = this.head; loader != null && loader.done; loader = loader.getNext()) {
            if (this.cursor.candidate != null) {
                if (!this.cursor.candidate.success && !loader.isSkipped()) {
                    this.cursor.candidate = loader;
                }
            } else {
                this.cursor.candidate = loader;
            }
        }

        // With a candidate, the selection is bestLoader if held, else the candidate's successor,
        // else the fallback chain's head; without a candidate the selection is left unchanged.
        if (this.cursor.candidate != null) {
            if (this.bestLoader != null) {
                this.cursor.selected = this.bestLoader;
            } else {
                AdLoader selected = this.cursor.candidate.getNext();
                if (selected != null) {
                    this.cursor.selected = selected;
                } else if (this.fallback != null && this.fallback.head != null) {
                    this.cursor.selected = this.fallback.head;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1734574085928L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }

    }

    /**
     * Decides whether to post the root task. Observers only get an event. An exhausted chain, or
     * one with pending loaders and no best, posts only when it has no fallback, because otherwise
     * the fallback chain carries on.
     */
    @Override
    public void requestDisplay() {
        long startNs = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(TextHelper.decode(""));
            this.observable.notifyObservers(event);
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085928L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else if (this.isExhausted()) {
            if (this.fallback == null) {
                this.getRoot().postDelayed(this.task);
            }

            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085928L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else if (this.hasPending() && !this.hasBest) {
            if (this.fallback == null) {
                this.getRoot().postDelayed(this.task);
            }

            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1734574085928L) {
                System.out.println(elapsed + TextHelper.decode(""));
            }

        } else {
            // During an attempt, a top loader always posts the task, and a chain without a
            // fallback posts even without a top loader.
            if (this.attempting) {
                if (this.getTopLoader() != null) {
                    this.getRoot().postDelayed(this.task);
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1734574085928L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }

                    return;
                }

                if (this.fallback == null) {
                    this.getRoot().postDelayed(this.task);
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1734574085928L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }

                    return;
                }
            }

            // Outside those cases, the task is posted only while loaders are still pending.
            if (this.hasPending()) {
                this.getRoot().postDelayed(this.task);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085928L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

            } else {
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1734574085928L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }

            }
        }
    }
}
