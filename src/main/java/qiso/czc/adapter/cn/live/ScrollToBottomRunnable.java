/*
 * Scrolls the adapter's ListView to its last row; on an empty list the index passed is -1.
 */
package qiso.czc.adapter.cn.live;

class ScrollToBottomRunnable implements Runnable{
    final MsgListAdapter adapter;
    ScrollToBottomRunnable(MsgListAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void run() {
        adapter.listView.setSelection(adapter.listView.getCount() - 1);
    }
}
