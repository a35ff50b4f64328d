package qiso.czc.event;

/**
 * Result code of the payment password check.
 */
public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
