package qiso.czc.event;

/**
 * The store address was changed.
 */
public class AddressChangedEvent {
    public String type;

    public AddressChangedEvent(String type) {
        this.type = type;
    }
}
