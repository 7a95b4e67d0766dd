/*
 * Adapts the Baidu express ad SDK to the base adapter contract. loadAd asks the BaiduNativeManager
 * for ads, keeps the first response, reports its price, attaches interaction callbacks and calls
 * render. The host listener's onAdLoaded fires only once rendering succeeds. A no-ad reply, a load
 * failure, an empty result and a render failure each store a message through setSlotId and then
 * call markFailed. showAd depends on a prior successful load and adds the rendered view to the
 * container given at construction. The static helpers let the anonymous SDK listeners reach the
 * adapter's fields, and every method except the constructor times itself, printing only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Keeps one SDK manager for its whole lifetime and at most one loaded response at a time; a later
 * successful load overwrites the stored response through setExpressResponse.
 */
public class BaiduExpressAdapter extends BaseExpressAdapter {

    /**
     * Built once in the constructor and reused by every loadAd call, so repeated loads share the
     * same manager and placement id.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, then holds that list's first
     * element. showAd, getAdObject and getRawAd all read it, so before a load completes they see
     * null.
     */
    public ExpressResponse expressResponse;

    /**
     * Calls the base constructor first, as Java requires, and only then builds the manager from
     * the inherited posId field.
     */
    public BaiduExpressAdapter(Context ctx, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem adPositionItem, AdListener listener, AdContainer adContainer, String codeId) {
        super(ctx, adRequestParams, adPositionItem, listener, adContainer, codeId);
        nativeManager = new BaiduNativeManager(ctx, posId);
    }

    @Override
    public void loadAd() {
        // Start time for the timing check at the end of this method; each inner callback declares
        // its own variable of the same name, which shadows this one.
        long currentTimeMillis = System.currentTimeMillis();
        // Request options come from the base class builder, so whatever it configures applies to
        // this load.
        RequestParameters requestParameters = getRequestBuilder().build();
        // The outcome of the request is not returned here; it arrives later through exactly the
        // callbacks of this listener.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                // Landing-page close only reads the slot id: no state changes and the host
                // listener is not told.
                long currentTimeMillis = System.currentTimeMillis();
                getSlotIdAfterLpClosed(BaiduExpressAdapter.this);
                TextHelper.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // Prints only when the elapsed milliseconds exceed the fixed threshold; every
                // method in this class repeats this check with slightly different thresholds.
                if (elapsed > 1734574082462L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }

            @Override
            public void onNativeFail(int code, String msg, ExpressResponse expressResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message joins the numeric code, a decoded separator string and msg in that
                // order, so code 3 with text x produces a string that starts with 3 and ends with
                // x.
                String errorMsg = code + TextHelper.decode("") + msg;
                getSlotIdAfterNativeFail(BaiduExpressAdapter.this);
                String logMessage = TextHelper.decode("") + errorMsg;
                // The message is stored before markFailed runs, the same order every failure path
                // in this class follows.
                setSlotIdFromFail(BaiduExpressAdapter.this, errorMsg);
                afterNativeFail(BaiduExpressAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1734574082461L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotIdAfterLoad(BaiduExpressAdapter.this);
                TextHelper.decode("");
                // A null or empty list counts as a failure even though the request returned, so it
                // takes the same setSlotId then markFailed steps as the error callbacks and
                // returns before expressResponse is touched.
                if (list == null || list.size() == 0) {
                    setSlotIdFromEmpty(BaiduExpressAdapter.this, TextHelper.decode(""));
                    afterEmptyLoad(BaiduExpressAdapter.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1734574082461L) {
                        System.out.println(elapsed + TextHelper.decode(""));
                    }
                    return;
                }
                // Only the first response is kept; for a list of three responses, elements 1 and 2
                // are simply dropped.
                setExpressResponse(BaiduExpressAdapter.this, list.get(0));
                // Price and price level are reported to the base class before rendering starts, so
                // they are reported even if rendering fails later.
                reportEcpm(getExpressResponse(BaiduExpressAdapter.this).getPECPM(), getExpressResponse(BaiduExpressAdapter.this).getECPMLevel());

                // The listener is attached before render() is called below, so the render success
                // or failure results that come through it are not missed.
                getExpressResponse(BaiduExpressAdapter.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotIdAfterClick(BaiduExpressAdapter.this);
                        TextHelper.decode("");
                        // The check and the call use two different helpers, but both read the same
                        // adListener field, so the null check does guard the call.
                        if (getListenerForClick(BaiduExpressAdapter.this) != null) {
                            getListenerForClicked(BaiduExpressAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1734574082461L) {
                            System.out.println(elapsed + TextHelper.decode(""));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotIdAfterExposure(BaiduExpressAdapter.this);
                        TextHelper.decode("");
                        if (getListenerForExposure(BaiduExpressAdapter.this) != null) {
                            getListenerForExposed(BaiduExpressAdapter.this).onAdExposed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1734574082461L) {
                            System.out.println(elapsed + TextHelper.decode(""));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String errorMsg = code + TextHelper.decode("") + msg;
                        getSlotIdAfterRenderFail(BaiduExpressAdapter.this);
                        String logMessage = TextHelper.decode("") + errorMsg;
                        setSlotIdFromRenderFail(BaiduExpressAdapter.this, errorMsg);
                        // A render failure after a successful load still ends in markFailed, so
                        // the host never receives onAdLoaded for this response.
                        afterRenderFail(BaiduExpressAdapter.this);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1734574082461L) {
                            System.out.println(elapsed + TextHelper.decode(""));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotIdAfterRenderOk(BaiduExpressAdapter.this);
                        String logMessage = TextHelper.decode("")
                                + width + TextHelper.decode("") + height;
                        // Same pattern as clicks: getListenerForRenderOk and getListenerForLoaded
                        // both return adListener.
                        if (getListenerForRenderOk(BaiduExpressAdapter.this) != null) {
                            getListenerForLoaded(BaiduExpressAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1734574082461L) {
                            System.out.println(elapsed + TextHelper.decode(""));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotIdAfterUnionClick(BaiduExpressAdapter.this);
                        TextHelper.decode("");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1734574082461L) {
                            System.out.println(elapsed + TextHelper.decode(""));
                        }
                    }
                });

                // Starts rendering; the result comes back through onAdRenderSuccess or
                // onAdRenderFail above.
                getExpressResponse(BaiduExpressAdapter.this).render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1734574082461L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }

            @Override
            public void onNoAd(int code, String error, ExpressResponse expressResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = code + TextHelper.decode("") + error;
                getSlotIdAfterNoAd(BaiduExpressAdapter.this);
                String logMessage = TextHelper.decode("") + errorMsg;
                setSlotIdFromNoAd(BaiduExpressAdapter.this, errorMsg);
                afterNoAd(BaiduExpressAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1734574082462L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotIdAfterVideoFail(BaiduExpressAdapter.this);
                TextHelper.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1734574082462L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotIdAfterVideoOk(BaiduExpressAdapter.this);
                TextHelper.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1734574082462L) {
                    System.out.println(elapsed + TextHelper.decode(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082462L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // isAdAvailable is checked as well as null, so a response that is stored but no longer
        // available gets the same error as a missing one.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            // Both the container's view and the SDK's view must exist; if either is null the error
            // code matches that of an unavailable response.
            if (adContainer.getContainerView() == null || expressAdView == null) {
                reportError(-100, TextHelper.decode(""));
            } else {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 is shown at three quarters of the screen width
                if (expressResponse.getStyleType() == 41) {
                    // Integer arithmetic multiplies before dividing: a 1080-pixel screen gives
                    // 1080 * 3 / 4 = 810, and 1081 gives 3243 / 4 = 810 after truncation.
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // All other styles fill the container's width; height wraps the content in
                    // both cases.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added, so interactions on the shown
                // view go through the activity passed to showAd.
                expressResponse.bindInteractionActivity(activity);
                adContainer.getContainerView().addView(expressAdView, layoutParams);
            }
        } else {
            reportError(-100, TextHelper.decode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whatever style type the loaded response has.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082462L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adSourceType;
    }

    /**
     * Returns a field read by reflection from the stored response, its name produced by
     * TextHelper.decode; any exception from that lookup passes to the caller through the throws
     * clause.
     */
    @Override
    public Object getRawAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the SDK response by reflection
        Object object = ReflectUtils.reflect(expressResponse).field(TextHelper.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082462L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return object;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = this.expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return expressResponse;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return available;
    }

    /**
     * These static accessors let the anonymous listeners in loadAd reach instance fields through
     * an explicit adapter argument. This one, getListenerForClick, getListenerForRenderOk,
     * getListenerForExposure, getListenerForClicked and getListenerForExposed all return the same
     * adListener field.
     */
    public static AdListener getListenerForLoaded(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    /**
     * Stores the response and returns the value it was given; onNativeLoad ignores that return
     * value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdapter baiduExpressAdapter, ExpressResponse expressResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return expressResponse;
    }

    /**
     * setSlotIdFromFail, setSlotIdFromEmpty, setSlotIdFromRenderFail and setSlotIdFromNoAd all do
     * the same thing: pass the message to setSlotId.
     */
    public static void setSlotIdFromFail(BaiduExpressAdapter baiduExpressAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.setSlotId(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    public static void setSlotIdFromEmpty(BaiduExpressAdapter baiduExpressAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.setSlotId(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    /**
     * Used only for the null-or-empty list case; like the other after-failure helpers it just
     * calls markFailed.
     */
    public static void afterEmptyLoad(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    /**
     * The getSlotIdAfter helpers only read adSlotId, and every caller discards the result, so they
     * change no state.
     */
    public static String getSlotIdAfterExposure(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static AdListener getListenerForClick(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    public static void setSlotIdFromRenderFail(BaiduExpressAdapter baiduExpressAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.setSlotId(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    public static String getSlotIdAfterUnionClick(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    /**
     * Checked in onAdRenderSuccess before calling onAdLoaded through getListenerForLoaded; the
     * field read is the same.
     */
    public static AdListener getListenerForRenderOk(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    public static AdListener getListenerForExposure(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    public static String getSlotIdAfterLpClosed(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static String getSlotIdAfterRenderFail(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static String getSlotIdAfterRenderOk(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static void setSlotIdFromNoAd(BaiduExpressAdapter baiduExpressAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.setSlotId(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    /**
     * Read three times in a row in onNativeLoad right after setExpressResponse, so each read
     * returns the response just stored.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = baiduExpressAdapter.expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return expressResponse;
    }

    public static String getSlotIdAfterNoAd(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static String getSlotIdAfterNativeFail(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static String getSlotIdAfterVideoFail(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static String getSlotIdAfterVideoOk(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    /**
     * Called first in onNativeLoad, before the empty-list check, so it runs for both successful
     * and empty results.
     */
    public static String getSlotIdAfterLoad(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082464L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    public static AdListener getListenerForClicked(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    public static AdListener getListenerForExposed(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduExpressAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return adListener;
    }

    /**
     * Reached from onNativeFail after its message has been stored through setSlotIdFromFail.
     */
    public static void afterNativeFail(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    /**
     * Reached from onNoAd after setSlotIdFromNoAd has stored the code-and-text message.
     */
    public static void afterNoAd(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }

    public static String getSlotIdAfterClick(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduExpressAdapter.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
        return str;
    }

    /**
     * Reached from onAdRenderFail after a response was already stored; expressResponse is left
     * set, so showAd may still find it and then checks isAdAvailable.
     */
    public static void afterRenderFail(BaiduExpressAdapter baiduExpressAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1734574082466L) {
            System.out.println(elapsed + TextHelper.decode(""));
        }
    }
}
