/*
 * Owns a string MultiMap whose loader is a StringCacheFactory pointing back at this holder. The
 * holder passes this to it during field initialisation.
 */
package qiso.czc.utils.common;

public class StringMultiMapHolder {
  private MultiMap<String, String> cache = new MultiMap<>(new StringCacheFactory(this));
}
