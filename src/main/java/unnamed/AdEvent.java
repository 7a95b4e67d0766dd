/*
 * Only the type is fixed at construction; source is set later, and price defaults to 0.
 */
package unnamed;

/** What a bidding chain tells its observers: the event's type, the chain it comes from, and a price. */
public class AdEvent {
    public final String type;
    public Object source;
    public double price;

    public AdEvent(String type) {
        this.type = type;
    }
}
