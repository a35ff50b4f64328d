/*
 * Declares a package-private class with no members of its own.
 */
package qiso.czc.activity.czc_version10.base;

class EmptyHolder {
}
