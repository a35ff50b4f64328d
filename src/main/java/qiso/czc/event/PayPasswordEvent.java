package qiso.czc.event;

/**
 * Pay password events of the wallet: 2 password set, 3 balance changed.
 */
public class PayPasswordEvent {
    private int type;

    public PayPasswordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
