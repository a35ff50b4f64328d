/*
 * Replaces the search adapter's rows with a prepared list and refreshes the ListView;
 * SearchFriendCallback posts it to that view so the change runs on the UI thread.
 */
package qiso.czc.im.ui.fragment;

import java.util.ArrayList;

class FriendListUpdater implements Runnable{
    final SearchFriendCallback callback;
    final ArrayList list;
    FriendListUpdater(SearchFriendCallback callback, ArrayList list){
        this.callback = callback;
        this.list = list;
    }
    @Override
    public void run() {
        callback.fragment.resultAdapter.getItems().clear();
        callback.fragment.resultAdapter.getItems().addAll(list);
        callback.fragment.resultAdapter.notifyDataSetChanged();
    }
}
