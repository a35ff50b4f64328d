/*
 * A generic interface over key and value types that declares no methods. StringCacheFactory
 * implements it.
 */
package qiso.czc.utils.common;

public interface MultiMapLoader<K, V> {
}
