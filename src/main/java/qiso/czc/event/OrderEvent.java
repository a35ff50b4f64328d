package qiso.czc.event;

/**
 * An order row changed (type 1: its countdown ended).
 */
public class OrderEvent {
    public int type;
    public int position;
    public Object data;

    public OrderEvent(int type, int position, Object data) {
        this.type = type;
        this.position = position;
        this.data = data;
    }
}
