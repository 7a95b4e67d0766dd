/*
 * Declares a marker class that implements Fusible and adds no members.
 */
package unnamed;

public final class EmptyNativeAdHolder implements Fusible {

}
