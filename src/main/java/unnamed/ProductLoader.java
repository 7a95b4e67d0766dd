/*
 * Each getLoader call makes a new loader for one config id. load sends one GET to HttpClient's
 * products path and reports either the parsed list or an error text through the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.List;

/** Loads a config id's product id to position id mapping (a list of {@link AdProdID2PosAdIDBean}). */
public final class ProductLoader {

    private final String configId;

    private ProductLoader(String configId) {
        this.configId = configId;
    }

    public static ProductLoader getLoader(String configId) {
        return new ProductLoader(configId);
    }

    public void load(ResultCallback callback) {
        HttpClient.getInstance().get(HttpClient.PATH_PRODUCTS, configId, body -> {
            List<AdProdID2PosAdIDBean> list;
            // A body that is not a JSON array of these beans ends in onFail with the parser's
            // message, and no further callback follows.
            try {
                list = JSON.parseArray(body, AdProdID2PosAdIDBean.class);
            } catch (RuntimeException e) {
                callback.onFail(e.getMessage());
                return;
            }
            // A body that parses to null is passed to onFail as it is.
            if (list == null) {
                callback.onFail(body);
            } else {
                callback.onSuccess(list);
            }
        }, error -> callback.onFail(String.valueOf(error)));
    }
}
