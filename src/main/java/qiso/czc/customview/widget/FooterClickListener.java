package qiso.czc.customview.widget;

import android.view.View;

/**
 * A tap on the XListView footer loads the next page.
 */
class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
