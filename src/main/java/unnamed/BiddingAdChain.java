/*
 * Builds a singly linked list of loaders ordered by score, highest first, and drives loading,
 * settling and showing through the parent chain's helpers.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plain bidding chain: its loaders, from the highest price down, load together; the chain
 * settles on the best one that filled and hands it out, or goes on to its fallback.
 */
public class BiddingAdChain extends AbstractAdChain {

    public BiddingAdChain(AdConfig config, AdLoader... adLoaders) {
        super(config);
        // The varargs are copied into a new list, so sorting leaves the caller's array alone.
        // List.sort is stable, so loaders with equal scores keep their given order.
        List<AdLoader> sorted = new ArrayList<>(Arrays.asList(adLoaders));
        sorted.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
        AdLoader previous = null;
        for (AdLoader loader : sorted) {
            bindLoader(loader);
            // The first loader after sorting becomes head, and each later one hangs off the one
            // before it through next. With no loaders, head stays as the parent class left it.
            if (previous == null) {
                head = loader;
            } else {
                previous.next = loader;
            }
            previous = loader;
        }
    }

    @Override
    public void startLoad() {
        // In this chain, starting a load is the same as a reload.
        reload();
    }

    /** A fill that is not the best one may be the last answer: the chain then settles on the best one. */
    @Override
    public void onLoaderResult(AdLoader loader) {
        super.onLoaderResult(loader);
        // A loader is offered only when it succeeded and the chain is not attempting.
        if (loader.success && !attempting) {
            offerLoader(loader);
        }
    }

    @Override
    public void show(Activity activity, int time) {
        AdLoader loader = getReadyLoader(true);
        // The ready loader builds a fresh loader to show from. With none ready, the app gets error
        // -500 instead of a show.
        if (loader != null) {
            loader.createLoader(adFactory, config, loadOptions, timeout, listener).show(activity, time);
        } else {
            notifyError(new ValueHolder(-500, "no ad loaded"));
        }
    }

    @Override
    public AdLoader getReadyLoader(boolean findNext) {
        return fetchLoader(findNext);
    }

    @Override
    public boolean hasNextLoader() {
        // Uses the same fetchLoader lookup, with findNext true, that show relies on.
        return fetchLoader(true) != null;
    }
}
