/*
 * Binds a mixed list of payment group headers (type 1) and payment methods (type 2). convert tells
 * them apart by class: an OrderPayLatestList fills the group name, and any other item is cast to
 * OrderPayLatestList.ListBean.
 */
package qiso.czc.adapter;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.model.cn.OrderPayLatestList;

/**
 * 收银台的支付方式: 组名行 (type 1) 和支付方式行 (type 2), 选中的支付方式打勾
 */
public class PayLatestAdapter extends MultiItemTypeAdapter<CartItem> {
    /**
     * An index into the whole data list, group rows included. In [group, A, B] the value 2 ticks
     * B, and -1 ticks none.
     */
    int selectedPosition = -1;

    public PayLatestAdapter(Context context, List<CartItem> items) {
        super(context, items);
        addItemType(1, R.layout.item_pay_latest_group);
        addItemType(2, R.layout.item_pay_latest_item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so the old tick is cleared as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        if (item instanceof OrderPayLatestList) {
            helper.setText(R.id.pay_latest_group_name, ((OrderPayLatestList) item).name);
        } else {
            helper.setText(R.id.pay_latest_item_name, ((OrderPayLatestList.ListBean) item).payName);
            // indexOf matches by equals and returns the first hit, so an item equal to an earlier
            // one takes that earlier index.
            helper.setVisible(R.id.pay_latest_item_check, getData().indexOf(item) == selectedPosition);
        }
    }
}
