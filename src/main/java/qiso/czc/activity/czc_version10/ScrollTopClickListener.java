/*
 * Smoothly scrolls the given recycler view back to its first item on each debounced click; the
 * activity is stored, but the scroll uses only the list passed in.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class ScrollTopClickListener extends DebouncedClickListener {
    final User_BankManagerActivity activity;
    final  RecyclerView recyclerView;

    ScrollTopClickListener(User_BankManagerActivity activity,RecyclerView recyclerView){
        this.activity=activity;
        this.recyclerView=recyclerView;
    }
    @Override
    protected void onDebouncedClick(View view) {
        recyclerView.smoothScrollToPosition(0);
    }
}
