/*
 * Gives every network adapter a common base on top of BiddingAdLoader. The constructor copies the
 * placement id and the position entry's fields into public fields under several aliases, so each
 * adapter can read the name it uses. showAd ties a NativeAdWrapper container back to this loader
 * before the base show runs. showInternal then attaches the banner to the host activity. The bid
 * and show report hooks forward to the base class's win notice, loss report and statistics record,
 * and every reset-style method ends in clearState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The base of the network adapters: a bidding loader whose ids come from its position's source
 * entry, and whose bid results and shows reach the adapter's notices.
 */
public abstract class AbstractAdSource extends BiddingAdLoader {

    /** The source's placement id, under the names the adapters use. */
    public String placementId;
    public String posId;
    public String positionId;
    public String appId;
    public String sourceName;
    /** The source entry's extra request parameter, under the names the adapters use. */
    public String extraParam;
    public String extra;
    public String routeParam;
    /** 0 sets no video option, 1 mutes, 2 does not. */
    public int videoMode;
    public int videoMuteMode;
    public boolean loaded;
    public boolean adLoaded;
    /**
     * Uses the runtime subclass's simple name, so each adapter logs under its own class name
     * rather than this base's.
     */
    public String logTag = getClass().getSimpleName();
    public AdListener listener;
    /** The placement id and the source's id (its type), under the names the native adapter uses. */
    public String adPlacementId;
    public String sourceId;
    /** A loaded native ad to show, and the render it was bound to. */
    public AdDisplayContainer displayContainer;
    public INativeAdRender render;

    public AbstractAdSource(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item,
                            AdListener adListener, AdContainer adContainer, String placementId) {
        super(context, params, item, adListener, adContainer, placementId);
        this.placementId = placementId;
        this.posId = placementId;
        // Copies the adListener field as the base constructor left it, so it must be read only
        // after super(...) has run.
        this.listener = this.adListener;
        this.adPlacementId = placementId;
        // With a null item, the id, app and extra fields stay null and both video modes stay 0.
        if (item != null) {
            positionId = item.adPosId;
            appId = item.appId;
            sourceName = item.sourceType;
            extraParam = item.extra;
            extra = item.extra;
            routeParam = item.extra;
            videoMode = item.videoMuteMode;
            videoMuteMode = item.videoMuteMode;
            sourceId = item.sourceType;
        }
    }

    public Activity getActivity() {
        // Null when the loader was built with a non-activity context such as the application
        // context; showInternal passes that null on to attachBanner.
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The position's source entry this loader was made for. */
    public PositionConfigBean.PositionConfigItem getItem() {
        return positionConfigItem;
    }

    /** Binds the loaded ad's data to the render and hands the render back. */
    public INativeAdRender bindRender(INativeAdRender render) {
        this.render = render;
        return render;
    }

    /** A loaded native ad is shown by this loader, in its container. */
    @Override
    public void showAd(Activity activity) {
        // Only a NativeAdWrapper container learns its loader; any other container goes to the base
        // showAd unchanged.
        if (displayContainer instanceof NativeAdWrapper) {
            ((NativeAdWrapper) displayContainer).loader = this;
        }
        super.showAd(activity);
    }

    /** The rest of the show, after an adapter has shown its ad: hands on along the show chain. */
    public void showInternal() {
        attachBanner(getActivity());
    }

    /** The host resumed: adapters resume their ad. */
    public void resumeAd() {
    }

    public boolean supportsBidding() {
        // Follows the base class's bidding switch, while the three answers below are fixed:
        // display supported, not cacheable, no retry.
        return isBiddingEnabled();
    }

    public boolean isSupportedDisplay() {
        return true;
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean allowsRetry() {
        return false;
    }

    /**
     * resetAd, clearAd and resetState all reach this one method, so overriding it changes all
     * four.
     */
    public void clearState() {
        loaded = false;
        adLoaded = false;
    }

    public void resetAd() {
        clearState();
    }

    public void clearAd() {
        clearState();
    }

    public void resetState() {
        clearState();
    }

    @Override
    public void onWinReport() {
        sendWinNotification();
    }

    @Override
    public void onLoseReport() {
        // Reports the loss with the winning loader's platform, or null when no winner was
        // recorded, together with lossPrice as the base class holds it.
        reportLoss(winnerLoader == null ? null : winnerLoader.getPlatform(), lossPrice);
    }

    @Override
    public void onShowReport() {
        // Any Throwable from getExtraData is caught and extraData set to null, so the show is
        // still recorded.
        try {
            statParams.extraData = getExtraData();
        } catch (Throwable e) {
            statParams.extraData = null;
        }
        // A count of 1, one show per call.
        AdStatistics.record(statParams, 1);
    }
}
