package qiso.czc.event;

/**
 * A goods price was changed.
 */
public class PriceChangedEvent {
    public int type;

    public PriceChangedEvent(int type) {
        this.type = type;
    }
}
