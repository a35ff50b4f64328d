package qiso.czc.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.adapter.WholesaleAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.WholesaleBean;

/**
 * 首页拼单区：groupbuy/groupBuyList 的结果，点击商品或购买打开商品详情
 */
class WholesaleCallback extends DialogCallback<WholesaleBean> implements WholesaleAdapter.OnWholesaleBuyListener, BaseRecyclerAdapter.OnItemClickListener {
    final NewHomeFragment fragment;
    WholesaleBean bean;

    WholesaleCallback(NewHomeFragment fragment, Context context, Class<WholesaleBean> clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WholesaleBean wholesaleBean, okhttp3.Call call, okhttp3.Response response) {
        bean = wholesaleBean;
        if (wholesaleBean == null || wholesaleBean.list == null || wholesaleBean.list.size() == 0) {
            fragment.wholeLayout.setVisibility(View.GONE);
            return;
        }
        fragment.wholeLayout.setVisibility(View.VISIBLE);
        fragment.wholeRecycler.setLayoutManager(new GridLayoutManager(fragment.activity, 3));
        WholesaleAdapter adapter = new WholesaleAdapter(fragment.activity, wholesaleBean.list, 2, this);
        adapter.setOnItemClickListener(this);
        fragment.wholeRecycler.setAdapter(adapter);
    }

    @Override
    public void onBuyClick(WholesaleBean.WholesaleListBean item) {
        Intent intent = new Intent(fragment.activity, ProductActivity.class);
        intent.putExtra("Good_Id", item.getProductId());
        intent.putExtra("groupBuyId", item.getGroupBuyId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        onBuyClick(bean.list.get(position));
    }
}
