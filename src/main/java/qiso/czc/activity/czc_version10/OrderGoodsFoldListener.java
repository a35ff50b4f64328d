/*
 * Rebuilds the visible order goods list when a goods entry's fold footer is tapped. onFold walks
 * the full intentGoods list: entries of the tapped goods are all shown when expanding or cut to
 * the first two when collapsing, while other goods keep their isShowAll state.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.OrderGoodsAdapter;
import qiso.czc.model.cn.Goods_Kind;
import qiso.czc.model.cn.Goods_orderBean;

class OrderGoodsFoldListener implements OrderGoodsAdapter.FoldListener {
  final MyOrderGoodsListActivity activity;

  OrderGoodsFoldListener(MyOrderGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFold(Goods_orderBean clicked) {
    this.activity.goodsList.clear();
    // Expanding is chosen only when the tapped footer is FootOpen.
    boolean expand = clicked.isFootShow == Goods_Kind.FootOpen;
    if (clicked.isFootShow == Goods_Kind.FootClose)
      expand = false;
    int count = 0;
    for (Goods_orderBean bean : this.activity.intentGoods) {
      if (clicked.goodsId.equals(bean.goodsId)) {
        count++;
        if (expand) {
          bean.isShowAll = true;
          // Example: four entries of one goods, expanded, are all listed and the second's footer
          // becomes NoneVisble; collapsed, entries one and two are listed, the second gets
          // FootOpen, and three and four are hidden.
          if (count == 2)
            bean.isFootShow = Goods_Kind.NoneVisble;
          this.activity.goodsList.add(bean);
        } else if (count > 2) {
          // Collapsed: only the first two items of this goods stay visible
          bean.isShowAll = false;
        } else {
          bean.isShowAll = true;
          if (count == 2)
            bean.isFootShow = Goods_Kind.FootOpen;
          this.activity.goodsList.add(bean);
        }
      } else if (bean.isShowAll) {
        this.activity.goodsList.add(bean);
      }
    }
    this.activity.goodsAdapter.notifyDataSetChanged();
  }
}
