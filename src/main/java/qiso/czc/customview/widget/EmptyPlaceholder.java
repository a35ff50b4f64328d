/*
 * Declares an empty package-private class that has no members or behavior.
 */
package qiso.czc.customview.widget;

class EmptyPlaceholder {}
