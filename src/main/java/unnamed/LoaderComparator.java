/*
 * Sorts LoaderItem lists by eCPM, highest first, then by AdLoaderSelector.getPriority, highest
 * first. With prices 5 and 8 the 8 comes first, and equal prices fall back to priority.
 */
package unnamed;

import java.util.Comparator;

/** Orders gathered loaders by price, highest first, then by AdLoaderSelector's priority, highest first. */
public class LoaderComparator implements Comparator<LoaderItem> {

    @Override
    public int compare(LoaderItem first, LoaderItem second) {
        int byPrice = Double.compare(second.loader.getEcpm(), first.loader.getEcpm());
        // Equal price and equal priority compare as 0, so such items keep no defined order between
        // them.
        return byPrice != 0 ? byPrice
                : Integer.compare(AdLoaderSelector.getPriority(second.loader), AdLoaderSelector.getPriority(first.loader));
    }
}
