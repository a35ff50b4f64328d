/*
 * Declares an empty package-private class that has no members.
 */
package qiso.czc.activity.czc_version10;

class EmptyPlaceholder {
}
