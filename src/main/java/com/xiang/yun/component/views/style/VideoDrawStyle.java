/*
 * Adds one button to a container the caller supplies and restyles it on request.
 * setBtnBackgroundColors replaces the button's background drawable on every call, and
 * setBtnTextColor sets only the text colour.
 */
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The render of a full-screen draw-feed video ad: its button, shown in the given container in the
 * colours set on it.
 */
public class VideoDrawStyle implements INativeAdRender {

    public final ViewGroup container;
    public final Button button;

    public VideoDrawStyle(Context context, ViewGroup container) {
        this.container = container;
        this.button = new Button(context);
        // The button is attached at once, so it shows with default styling until the setters run.
        container.addView(button);
    }

    /** The button's background: one colour, or a left-to-right gradient of several. */
    public void setBtnBackgroundColors(int[] colors) {
        GradientDrawable background = new GradientDrawable();
        // colors must not be null, since its length is read first. One colour gives a solid fill,
        // so {0xFFFF0000} gives plain red. Two or more give a gradient from the first colour at
        // the left to the last at the right.
        if (colors.length == 1) {
            background.setColor(colors[0]);
        } else {
            background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            background.setColors(colors);
        }
        button.setBackground(background);
    }

    public void setBtnTextColor(int color) {
        button.setTextColor(color);
    }
}
