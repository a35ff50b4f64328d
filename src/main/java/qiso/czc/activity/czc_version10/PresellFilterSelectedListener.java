package qiso.czc.activity.czc_version10;

import java.util.Map;

import qiso.czc.fragment.home.PreselListRightFragment;

/**
 * 筛选抽屉确定：关上抽屉，按筛选条件从第 1 页重新加载商品
 */
class PresellFilterSelectedListener implements PreselListRightFragment.PresellFilterListener {
    final PresellListGoodsActivity activity;

    PresellFilterSelectedListener(PresellListGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(Map<String, String> extraParams) {
        activity.toggleDrawer();
        activity.extraParams = extraParams;
        activity.pageCount = 1;
        activity.goods.clear();
        activity.loadGoodsList(true, activity.qualityId, false);
    }
}
