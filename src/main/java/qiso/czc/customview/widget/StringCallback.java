/*
 * Single-method callback that delivers one string result to its caller.
 */
package qiso.czc.customview.widget;

public interface StringCallback {
    void onResult(String string);
}
