package com.xiang.yun.component.views.style;

/**
 * A view style that renders one native ad; a loader binds its ad's data to it.
 */
public interface INativeAdRender {
}
