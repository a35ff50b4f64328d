package qiso.czc.event;

/**
 * Asks the retailer lists to reload.
 */
public class RetailerRefreshEvent {
    public int type;

    public RetailerRefreshEvent(int type) {
        this.type = type;
    }
}
