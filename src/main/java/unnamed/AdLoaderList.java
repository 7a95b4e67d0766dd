package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/** The loaders an AdConfig carries (AdConfig.setLoader): those a chain put back for a later show. */
public class AdLoaderList extends ArrayList<AdLoader> {
}
