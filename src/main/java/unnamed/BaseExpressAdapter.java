/*
 * Base for the express feed adapters: it keeps the slot id, lets a subclass swap it, and turns
 * failures and show errors into calls on the loader and the app's listener.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The base of the express (template) feed adapters: the ad's slot id, which a failure replaces
 * with its error text before it fails the load, the SDK request's builder, and show errors.
 */
public abstract class BaseExpressAdapter extends AbstractAdSource {

    public String adSlotId;

    public BaseExpressAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                              AdListener adListener, AdContainer adContainer, String slotId) {
        super(context, params, item, adListener, adContainer, slotId);
        this.adSlotId = slotId;
    }

    public void setSlotId(String slotId) {
        adSlotId = slotId;
    }

    /** Fails the load with the slot id's text. */
    public void markFailed() {
        // Passes whatever setSlotId last stored, so after a failure the text sent is the error
        // text rather than the id.
        loadFailed(adSlotId);
    }

    public RequestParameters.Builder getRequestBuilder() {
        // Builds a fresh builder on every call, so no request settings are shared between
        // requests.
        return new RequestParameters.Builder();
    }

    /** A show error: reaches the app as onError. */
    public void reportError(int code, String message) {
        adListener.onError(new ValueHolder(code, message));
    }

    /** The SDK's ad object; none until an adapter has one. */
    public Object getAdObject() {
        // Subclasses that hold an SDK ad override this, so callers of the base must handle null.
        return null;
    }
}
