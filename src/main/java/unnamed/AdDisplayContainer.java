/*
 * One method: show the ad and report through the callback given.
 */
package unnamed;

/** A loaded ad that can be shown; the callback hears when it was shown. */
public interface AdDisplayContainer {

    void show(AdShowCallback callback);
}
