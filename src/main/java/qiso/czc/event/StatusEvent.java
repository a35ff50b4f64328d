package qiso.czc.event;

/**
 * A status change; type 4: the collect state changed.
 */
public class StatusEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
