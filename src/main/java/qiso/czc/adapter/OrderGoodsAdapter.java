/*
 * Binds order goods into RecyclerView rows from item_order_goods: goods name, then spec, price and
 * quantity, and an optional fold bar. A row shows the bar only when its isFootShow is FootOpen or
 * FootClose. Tapping the bar passes that row's bean to the FoldListener set with setListener. The
 * adapter neither changes goodsList nor refreshes itself on a fold, so the listener must rearrange
 * the list and notify the adapter.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Goods_Kind;
import qiso.czc.model.cn.Goods_orderBean;

/**
 * 订单商品清单: 每个规格一行; 折叠栏(展开/收起)交给 FoldListener 重排列表
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    public interface FoldListener {
        void onFold(Goods_orderBean clicked);
    }

    final Context context;
    final List<Goods_orderBean> goodsList;
    /**
     * Optional and may be set after construction; taps are ignored while it is null.
     */
    FoldListener listener;

    public OrderGoodsAdapter(Context context, List<Goods_orderBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setListener(FoldListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Goods_orderBean bean = goodsList.get(position);
        holder.nameText.setText(bean.goodsName == null ? "" : bean.goodsName);
        // A null spec shows as empty. For example, specName "红色", price 9.9 and number 2 give "红色
        // ￥9.9 ×2".
        holder.specText.setText((bean.specName == null ? "" : bean.specName) + "  ￥" + bean.productPrice + " ×" + bean.productNumber);
        // FootOpen labels the bar "展开全部" and FootClose "收起"; any other value hides it.
        if (bean.isFootShow == Goods_Kind.FootOpen || bean.isFootShow == Goods_Kind.FootClose) {
            holder.footText.setVisibility(View.VISIBLE);
            holder.footText.setText(bean.isFootShow == Goods_Kind.FootOpen ? "展开全部" : "收起");
            holder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a listener set after binding still gets the event.
                    if (listener != null) {
                        listener.onFold(bean);
                    }
                }
            });
        } else {
            // Hiding is needed because a recycled holder may still show the bar of an earlier row.
            holder.footText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView specText;
        final TextView footText;

        ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.order_goods_name);
            specText = (TextView) view.findViewById(R.id.order_goods_spec);
            footText = (TextView) view.findViewById(R.id.order_goods_fold);
        }
    }
}
