/*
 * Pairs an ordered list of keys with a map from each key to its list of values, and keeps a loader
 * given at construction. The shown class only stores these three fields.
 */
package qiso.czc.utils.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * key-value (key-list)的映射关系及全部keys列表
 * @param <K> key
 * @param <V> value
 */
public class MultiMap<K, V> {

  private List<K> keys = new ArrayList<K>();
  private HashMap<K, List<V>> valueMap = new HashMap<>();
  private MultiMapLoader<K, V> loader;

  public MultiMap(MultiMapLoader<K, V> loader) {
    this.loader = loader;
  }
}
