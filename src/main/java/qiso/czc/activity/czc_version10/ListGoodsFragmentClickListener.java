/*
 * On click, calls updateMode(0) on the goods fragment to switch it back to mode 0.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class ListGoodsFragmentClickListener implements View.OnClickListener {
  final List_GoodsActivity.List_Goods_Fragment fragment;

  ListGoodsFragmentClickListener(List_GoodsActivity.List_Goods_Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.updateMode(0);
  }
}
