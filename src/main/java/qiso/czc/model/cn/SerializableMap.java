/*
 * Wraps a TreeMap of strings so the whole object is Serializable; keys stay in sorted string
 * order.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 可放进 Intent 的 Map
 */
public class SerializableMap implements Serializable {

    private TreeMap<String, String> map;

    /**
     * Returns the stored map itself, not a copy.
     */
    public TreeMap<String, String> getMap() {
        return map;
    }

    public void setMap(TreeMap<String, String> map) {
        this.map = map;
    }
}
