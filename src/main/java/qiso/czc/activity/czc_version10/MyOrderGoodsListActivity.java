/*
 * Shows a read-only list of the goods in an order. start packs the list into the intent as a
 * Serializable extra, and onCreate reads it back and copies it into goodsList. The list is then
 * shown through an OrderGoodsAdapter in a vertical LinearLayoutManager, with an
 * OrderGoodsFoldListener attached to the adapter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import qiso.czc.adapter.OrderGoodsAdapter;
import qiso.czc.model.cn.Goods_orderBean;

/**
 * 查看订单的货品清单
 */
public class MyOrderGoodsListActivity extends ActivityBase {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 接收上一个页面传过来的 货品清单
     */
    ArrayList<Goods_orderBean> intentGoods;
    /**
     * 填充的货品清单
     */
    ArrayList<Goods_orderBean> goodsList = new ArrayList<>();

    OrderGoodsAdapter goodsAdapter;

    /**
     * The list goes under the key MyOrder_Good_LIST, the same key onCreate reads. The activity
     * must be opened with this extra, because addAll on a null list throws NullPointerException.
     */
    public static void start(Context context, ArrayList<Goods_orderBean> orderList){
        Intent intent = new Intent(context, MyOrderGoodsListActivity.class);
        intent.putExtra("MyOrder_Good_LIST", orderList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_goods_list);
        ButterKnife.bind(this);

        setTitle("货品清单");

        intentGoods = (ArrayList<Goods_orderBean>) getIntent().getSerializableExtra("MyOrder_Good_LIST");

        // 填充的ArrayList对象所有内容
        goodsList.addAll(intentGoods);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new OrderGoodsAdapter(context, goodsList);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setListener(new OrderGoodsFoldListener(this));
    }
}
