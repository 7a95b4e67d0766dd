/*
 * Two public fields that a chain updates as it advances; both start null.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Where a bidding chain stands: the loader it last settled on as candidate and the one selected to follow. */
public class AdCursor {
    public AdLoader candidate;
    public AdLoader selected;
}
