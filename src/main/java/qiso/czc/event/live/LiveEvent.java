package qiso.czc.event.live;

/**
 * A picture picked for a live report.
 */
public class LiveEvent {
    public static final int TYPE_PICTURE = 1;

    public int type;
    public String data;
}
