/*
 * Expands or collapses one order's product list in OrderProductAdapter. The toggle's current label
 * decides the direction. The clicked product's parent order gets its isOpen flag set, and then the
 * adapter re-flattens its rows and refreshes.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.model.cn.OrdersManagmentLDetailsNew;

class CouponItemClickListener implements View.OnClickListener {
    final   OrderProductAdapter outer;

    final   OrderProductAdapter.ViewHolder holder;

    final   OrdersManagmentLDetailsNew.OrderProductlistBean item;

    CouponItemClickListener(OrderProductAdapter adapter, OrderProductAdapter.ViewHolder holder, OrdersManagmentLDetailsNew.OrderProductlistBean item) {
      outer=adapter;
      this.holder = holder;
      this.item = item;
    }

    @Override
    public void onClick(View view) {
      // The label set by OrderProductAdapter.getView is the only state read here, so the two label
      // strings must stay identical in both classes.
      if (this.holder.expandToggle.getText().toString().equals("查看所有商品")) {
        this.item.parent.isOpen = true;
        // rebuildProducts must run before notifyDataSetChanged, because the row count and the rows
        // come from the rebuilt list.
        outer.rebuildProducts();
        outer.notifyDataSetChanged();
      } else {
          this.item.parent.isOpen = false;
          outer.rebuildProducts();
          outer.notifyDataSetChanged();
      }
    }
  }
