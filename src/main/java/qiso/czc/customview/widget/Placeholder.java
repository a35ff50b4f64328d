/*
 * Declares an empty package-private class with no members.
 */
package qiso.czc.customview.widget;

class Placeholder {
}
