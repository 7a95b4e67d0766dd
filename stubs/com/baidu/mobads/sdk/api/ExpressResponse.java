// Stand-in for the Baidu Mobads SDK's ExpressResponse (one loaded express feed ad); not the real SDK.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ExpressResponse {

    /** The ad's view: a plain placeholder; a test may clear it. Showing it is the exposure, a click on it the click. */
    public View adView;
    public int styleType;
    public final double pecpm;
    public final String ecpmLevel;
    public Activity interactionActivity;
    public ExpressInteractionListener interactionListener;

    public ExpressResponse(Context context, double pecpm, String ecpmLevel) {
        this.pecpm = pecpm;
        this.ecpmLevel = ecpmLevel;
        adView = new View(context);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClick();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The price in cents, -1 when none was given. */
    public double getPECPM() {
        return pecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getStyleType() {
        return styleType;
    }

    /** Available while the ad still has its view. */
    public boolean isAdAvailable() {
        return adView != null;
    }

    public void bindInteractionActivity(Activity activity) {
        interactionActivity = activity;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    /** Renders the ad: the render success with its view, on the main looper. */
    public void render() {
        // This always reports success and never calls onAdRenderFail, unlike the Baidu SDK, which
        // can report a failed render.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
