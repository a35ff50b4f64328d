/*
 * Adds page selection by index to RecyclerItemListener's item callbacks.
 */
package qiso.czc.live;

public interface PageSelectListener extends RecyclerItemListener{
    void onPageSelected(int pageIndex);
}
