/*
 * Broadcast receiver that turns goods actions, sent as boolean intent extras, into status requests
 * for Commodity_ManagementFragment. It checks Delete, SoldOut and Shelves in that order, so only
 * the first true flag is handled. It reads the list index from the extra position and looks up the
 * goods in the list for the fragment's current tab. It then passes that goods id, the index and a
 * status string to updateGoodsStatus.
 */
package qiso.czc.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import qiso.czc.model.cn.Goods;

class CommodityActionReceiver extends BroadcastReceiver {
    final Commodity_ManagementFragment fragment;

    CommodityActionReceiver(Commodity_ManagementFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delete is handled on tabs 0, 1 and 2, but tab 2 sends the status ShenHe instead of
        // Delete.
        if (intent.getBooleanExtra("Delete", false)) { //移除商品
            Bundle bundle = intent.getExtras();
            // This index points into the current tab's list. Bundle.getInt returns 0 when the
            // extra is missing.
            int position = bundle.getInt("position");
            if (fragment.position == 0) {
                if (fragment.goodsListTab0 != null) {
                    final String goods_id = ((Goods) fragment.goodsListTab0.get(position)).getGoodsId();
                    fragment.updateGoodsStatus(goods_id, position, "Delete");
                }
            } else if (fragment.position == 1) {
                if (fragment.goodsListTab1 != null) {
                    final String goods_id = ((Goods) fragment.goodsListTab1.get(position)).getGoodsId();
                    fragment.updateGoodsStatus(goods_id, position, "Delete");
                }
            } else if (fragment.position == 2) {
                if (fragment.goodsListTab2 != null) {
                    final String goods_id = ((Goods) fragment.goodsListTab2.get(position)).getGoodsId();
                    fragment.updateGoodsStatus(goods_id, position, "ShenHe");
                }
            }
            // Only the Delete branch notifies the adapter here, and it does so on every tab, even
            // when the tab's list was null.
            fragment.goodsAdapter.notifyDataSetChanged();
        } else if (intent.getBooleanExtra("SoldOut", false)) { //下架商品
            Bundle bundle = intent.getExtras();
            int position = bundle.getInt("position");
            if (fragment.position == 0) {
                if (fragment.goodsListTab0 != null) {
                    final String goods_id = ((Goods) fragment.goodsListTab0.get(position)).getGoodsId();
                    fragment.updateGoodsStatus(goods_id, position, "SoldOut");
                }
            }
        } else if (intent.getBooleanExtra("Shelves", false)) {//商品上架
            Bundle bundle = intent.getExtras();
            int position = bundle.getInt("position");
            if (fragment.position == 1) {
                if (fragment.goodsListTab1 != null) {
                    final String goods_id = ((Goods) fragment.goodsListTab1.get(position)).getGoodsId();
                    fragment.updateGoodsStatus(goods_id, position, "Shelves");
                }
            }
        }
    }
}
