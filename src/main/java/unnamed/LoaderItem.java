/*
 * Holds one AdLoader, stored as given without a null check, for LoaderComparator to read directly.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** One loader gathered from a source. */
public class LoaderItem {

    public final AdLoader loader;

    public LoaderItem(AdLoader loader) {
        this.loader = loader;
    }
}
