/*
 * Holds the view group an ad's view is added to, plus the button colours. Only the container view
 * is set by the constructor, so the colour array stays null and the text colour 0 until assigned.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * The app's container for an ad: the view an ad's view is added to, and the colours of the
 * ad's button.
 */
public class AdContainer {

    public ViewGroup containerView;
    public int[] btnBackgroundColors;
    public int btnTextColor;

    public AdContainer(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public int[] getBtnBackgroundColors() {
        return btnBackgroundColors;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }
}
