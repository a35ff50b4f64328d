/*
 * Single-method listener that receives a page index.
 */
package qiso.czc.live;

public interface PageChangeListener {
    void onPageChanged(int pageIndex);
}
