package qiso.czc.event;

/**
 * A quality chosen in the goods lists: the lists reload with its id.
 */
public class ClassifyEvent {
    public String name;
    public long id;

    public ClassifyEvent(String name, String id) {
        this.name = name;
        this.id = Long.parseLong(id);
    }
}
