package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.model.cn.WholesaleBean;

/**
 * Row button of WholesaleAdapter. On the ongoing tab (type 2) "立即拼团" opens the product's group
 * buy; a sold-out row does nothing. On the upcoming tab the listener sets or cancels the reminder.
 */
class WholesaleBuyClickListener implements View.OnClickListener {
    final WholesaleAdapter adapter;
    final WholesaleBean.WholesaleListBean bean;

    WholesaleBuyClickListener(WholesaleAdapter adapter, WholesaleBean.WholesaleListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.type == 2) {
            if (bean.getGroupAvailableStock() > 0) {
                Intent intent = new Intent(adapter.context, ProductActivity.class);
                intent.putExtra("Good_Id", bean.getProductId());
                intent.putExtra("groupBuyId", bean.getGroupBuyId());
                adapter.context.startActivity(intent);
            }
        } else if (adapter.listener != null) {
            adapter.listener.onBuyClick(bean);
        }
    }
}
