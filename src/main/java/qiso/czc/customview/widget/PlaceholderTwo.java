/*
 * Declares an empty package-private class with no fields or methods.
 */
package qiso.czc.customview.widget;

class PlaceholderTwo {}
