/*
 * Expands or collapses the pay-method list. It reads the toggle label, sets isOpen on every pay
 * entry, rebuilds the activity's open list through filterOpen and refreshes the adapter.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import qiso.czc.model.cn.OrderPayList;

/**
 * 付款方式切换点击监听器
 */
class PayModeToggleClickListener implements View.OnClickListener {
    final PayModeItemClickListener itemClickListener;

    PayModeToggleClickListener(PayModeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View viewOnClick) {
        // The label is read from inside the clicked view and trimmed. It must match one of the two
        // case texts exactly.
        final TextView showAll = (TextView) viewOnClick.findViewById(R.id.orderPayAllTextView);
        final String showAllText = showAll.getText().toString().trim();
        // The open list is cleared before the label is checked. A label that matches neither case
        // therefore leaves it empty, with no adapter refresh.
        itemClickListener.loadCallback.activity.openPayList.clear();
        switch (showAllText) {
            // Expand: every entry is marked open (for example, all 5 of 5 entries get isOpen
            // true), and then filterOpen refills openPayList from the full list.
            case "点击展开更多支付方式":
                for (int i = 0; i < itemClickListener.loadCallback.activity.payList.size(); i++) {
                    ((OrderPayList) itemClickListener.loadCallback.activity.payList.get(i)).isOpen = true;
                }
                itemClickListener.loadCallback.activity.filterOpen(itemClickListener.loadCallback.activity.payList);

                itemClickListener.loadCallback.activity.payAdapter.notifyDataSetChanged();
                break;

            // Collapse: every entry gets isOpen false before filterOpen refills openPayList. The
            // label text itself is not changed here.
            case "点击收起更多支付方式":
                for (int i = 0; i < itemClickListener.loadCallback.activity.payList.size(); i++) {
                    ((OrderPayList) itemClickListener.loadCallback.activity.payList.get(i)).isOpen = false;
                }
                itemClickListener.loadCallback.activity.filterOpen(itemClickListener.loadCallback.activity.payList);

                itemClickListener.loadCallback.activity.payAdapter.notifyDataSetChanged();
                break;
        }

    }
}
