/*
 * An empty package-private class with no fields or methods.
 */
package qiso.czc.customview.widget;

class PlaceholderHolder {
}
