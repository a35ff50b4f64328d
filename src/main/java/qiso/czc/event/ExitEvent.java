package qiso.czc.event;

/**
 * Asks the main screen to show a tab (1–5), and for tab 4 which page of it; other screens read
 * the same number as a code (1000: the order was not created).
 */
public class ExitEvent {
    private int tab;
    private int subType;

    public ExitEvent(int tab) {
        this.tab = tab;
    }

    public ExitEvent(int tab, int subType) {
        this.tab = tab;
        this.subType = subType;
    }

    public int getTab() {
        return tab;
    }

    public int getSubType() {
        return subType;
    }
}
