package qiso.czc.event;

/**
 * The markup chosen for sharing, in yuan ("0": none).
 */
public class PriceEvent {
    public String price;

    public PriceEvent(String price) {
        this.price = price;
    }
}
