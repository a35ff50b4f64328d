package qiso.czc.event;

/**
 * EventBus message: a code with data (refund and order screens) or a text ("clearMessage",
 * "closeLive", "care") with the user it concerns.
 */
public class EventMessage {
    public int type;
    public Object data;
    public String message;
    public String userId;

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public EventMessage(String message) {
        this.message = message;
    }
}
