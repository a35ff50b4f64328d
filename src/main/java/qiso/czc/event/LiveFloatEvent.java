package qiso.czc.event;

/**
 * Shows or hides the floating live window.
 */
public class LiveFloatEvent {
    public boolean show;

    public LiveFloatEvent(boolean show) {
        this.show = show;
    }
}
