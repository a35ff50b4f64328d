package qiso.czc.event.live;

/**
 * Live room UI events: "softkey" (keyboard shown or hidden, its height and the layout mode) and
 * "LiveScrollSelected" (the room page now selected).
 */
public class SoftKeyEvent {
    public String type;
    public boolean shown;
    public int height;
    public int mode;
    public int position;

    public SoftKeyEvent(String type, boolean shown, int height, int mode) {
        this.type = type;
        this.shown = shown;
        this.height = height;
        this.mode = mode;
    }

    public SoftKeyEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }
}
