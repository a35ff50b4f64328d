/*
 * A MultiMapLoader for string keys and values that keeps a reference to the StringMultiMapHolder
 * that built it.
 */
package qiso.czc.utils.common;

class StringCacheFactory implements MultiMapLoader<String, String> {

  final StringMultiMapHolder holder;

  StringCacheFactory(StringMultiMapHolder holder) {
    this.holder = holder;
  }
}
