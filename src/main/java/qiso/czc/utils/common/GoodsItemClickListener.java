/*
 * Handles a tap in the goods-category list: it marks the row selected, hides the list and posts a
 * ClassifyEvent with that category's qualityId on the default EventBus.
 */
package qiso.czc.utils.common;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import qiso.czc.event.ClassifyEvent;
import qiso.czc.model.cn.NewGoodsData;

// 事件点击
class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsQualityCallback parent;

    GoodsItemClickListener(
            GoodsQualityCallback goodsQualityCallback) {
        this.parent = goodsQualityCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // position indexes goodsList directly, which lines up because the adapter was built over
        // that same list.
        parent.owner.adapter.setSelectedPosition(position);
        parent.owner.adapter.notifyDataSetChanged();
        // 设置隐藏
        parent.owner.listView.setVisibility(View.GONE);
        // 发送所选商品分类事件
        EventBus.getDefault().post(new ClassifyEvent("0", ((NewGoodsData) parent.owner.goodsList.get(position)).qualityId));
    }

}
