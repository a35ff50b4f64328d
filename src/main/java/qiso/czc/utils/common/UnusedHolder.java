/*
 * A package-private class with no fields, constructors or methods.
 */
package qiso.czc.utils.common;

class UnusedHolder {
}
