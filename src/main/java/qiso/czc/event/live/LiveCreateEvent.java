package qiso.czc.event.live;

/**
 * A live payment finished ("0" times bought, "1" jump, "2" toast), or a session was picked in the
 * times-buy list (position of the page and index of the item).
 */
public class LiveCreateEvent {
    public String status;
    public int position;
    public String index;

    public LiveCreateEvent(String status) {
        this.status = status;
    }

    public LiveCreateEvent(int position, String index) {
        this.position = position;
        this.index = index;
    }
}
