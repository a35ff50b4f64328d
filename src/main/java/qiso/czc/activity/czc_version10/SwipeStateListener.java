/*
 * Swiping a goods row while in edit mode, where the button reads 完成, drops out of edit mode. It
 * hides the action bar, sets the button back to 编辑, unticks every item, puts the adapter in mode
 * "no" and resets the select-all icon.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

/**
 * Swiping a row leaves edit mode and clears every selection, as on the favourites list.
 */
class SwipeStateListener implements SwipeMenuListView.OnSwipeListener {
    final Supplier_CommodityActivity activity;

    SwipeStateListener(Supplier_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        // Outside edit mode a swipe changes nothing.
        if (activity.editButton.getText().equals("完成")) {
            activity.btnLayout.setVisibility(View.GONE);
            activity.editButton.setText("编辑");
            for (int i = 0; i < activity.goodsList.size(); ++i) {
                activity.goodsList.get(i).setSelect(false);
            }
            // Both the item flags and the adapter's own selection are cleared, then the list is
            // redrawn once.
            activity.adapter.setSelection(0, false);
            activity.adapter.setMode("no");
            activity.adapter.notifyDataSetChanged();
            // The icon and flag are reset only if select-all was on, which keeps them in line with
            // the now empty selection.
            if (activity.selectAll) {
                activity.selectImage.setImageResource(R.mipmap.purchass_dots_);
                activity.selectAll = false;
            }
        }
    }

    @Override
    public void onSwipeEnd(int position) {
    }
}
