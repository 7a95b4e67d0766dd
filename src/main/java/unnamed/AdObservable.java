/*
 * Delivers each AdEvent to the registered observers on every call.
 */
package unnamed;

import java.util.Observable;

/** Tells a chain's observers of its AdEvents. */
public class AdObservable extends Observable {

    public void notifyObservers(AdEvent event) {
        // Observable sends nothing unless the changed flag is set first.
        setChanged();
        super.notifyObservers(event);
    }
}
