/*
 * Declares an empty package-private class with no members.
 */
package qiso.czc.activity.czc_version10;

class UnusedStub {
}
