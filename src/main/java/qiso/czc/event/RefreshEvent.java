package qiso.czc.event;

/**
 * Asks the cart and user screens to reload: 1 quantity changed, 2 cart, 3 orders, -100/-200/-300
 * cart page 1/2/3.
 */
public class RefreshEvent {
    public static final int TYPE_DEFAULT = 0;

    public int type;
    public boolean needRefresh;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
