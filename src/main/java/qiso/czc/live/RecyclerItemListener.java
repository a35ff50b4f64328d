/*
 * Listener for RecyclerView items, told when one becomes visible or changes state.
 */
package qiso.czc.live;

import android.support.v7.widget.RecyclerView;

public interface RecyclerItemListener {
    void onItemVisible(RecyclerView view, int position);

    void onItemChanged(RecyclerView view, int position, int state);
}
