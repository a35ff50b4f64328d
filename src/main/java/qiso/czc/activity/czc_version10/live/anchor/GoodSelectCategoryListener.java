/*
 * Handles taps in the popup list of LiveGoodSelectActivity. It marks the tapped row, writes the
 * choice into a header label and the presenter, then reloads goods and closes sortPopup.
 * currentTab decides whether the category filter or the sort order changes.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.live.LiveGoodSelectPopViewItemBean;

class GoodSelectCategoryListener implements BaseRecyclerAdapter.OnItemClickListener {
    final LiveGoodSelectActivity activity;
    final List items;
    GoodSelectCategoryListener(LiveGoodSelectActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(View view, int position) {
        // Tapping the row that is already selected does nothing, so no reload is sent.
        if(this.activity.popAdapter.getSelectedPosition() != position) {
            this.activity.popAdapter.setSelectedPosition(position);
            this.activity.popAdapter.notifyDataSetChanged();
            // items is a raw List, so this cast throws ClassCastException for any other element
            // type.
            LiveGoodSelectPopViewItemBean selectedItem = (LiveGoodSelectPopViewItemBean)this.items.get(position);
            // Tab 3 updates the category filter; every other tab updates the sort order.
            if(this.activity.currentTab == 3) {
                // Row 0 restores the default header text instead of its own label, but its type is
                // still sent to the presenter.
                if(position == 0) {
                    this.activity.categoryText.setText("分类");
                } else {
                    this.activity.categoryText.setText(selectedItem.getTextStr());
                }

                this.activity.presenter.setCategoryType(selectedItem.getType());
            } else {
                if(position == 0) {
                    this.activity.sortText.setText("排序");
                } else {
                    this.activity.sortText.setText(selectedItem.getTextStr());
                }

                this.activity.presenter.setSortType(selectedItem.getType());
            }

            this.activity.presenter.loadGoods();
            if(this.activity.sortPopup != null) {
                this.activity.sortPopup.dismissPopup();
            }

        }
    }
}
