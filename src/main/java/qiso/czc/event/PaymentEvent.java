package qiso.czc.event;

/**
 * The bank card binding page finished.
 */
public class PaymentEvent {
    public boolean success;

    public PaymentEvent(boolean success) {
        this.success = success;
    }
}
