/*
 * A public class with no fields, constructors or methods.
 */
package qiso.czc.utils.common;

public class EmptyHolder {
}
