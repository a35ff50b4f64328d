/*
 * Connects SwipeMenuAdapter's hooks to the listeners held on the owning SwipeMenuListView. Menu
 * building goes to its menuCreator, and a button tap goes to itemClickListener and then
 * menuCloseListener; each step is skipped when its listener is null.
 */
package qiso.czc.customview.cn.swipelistview;

import android.content.Context;
import android.widget.ListAdapter;

class SwipeMenuListAdapter extends SwipeMenuAdapter {
    final SwipeMenuListView listView;
    SwipeMenuListAdapter(SwipeMenuListView listView, Context context, ListAdapter mAdapter) {
        super(context, mAdapter);
        this.listView = listView;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        if (listView.menuCreator != null) {
            listView.menuCreator.create(menu);
        }
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        if (listView.itemClickListener != null) {
            listView.itemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
        // The close notification fires after every button tap, whether or not a click listener is
        // set.
        if (listView.menuCloseListener != null){
            listView.menuCloseListener.onMenuClosed();
        }
    }
}
